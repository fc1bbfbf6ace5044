/*
 * Robolectric tests check that the app's generated resource ids, its launcher entry and the ads
 * video-play layout match what the code expects. Each test reads from the one application instance
 * held in a field, and no test relies on another's state.
 */
package com.ws.angry.shark.simulator;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;
import com.unity3d.player.UnityPlayerActivity;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdResolvesToItsTypeAndName() throws Exception {
        // Each nested R class, such as R.string, holds static int fields, so getInt(null) reads
        // the id without an instance. For R.string.app_name the expected name is
        // "<package>:string/app_name".
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                assertEquals(app.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName(),
                        app.getResources().getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void launcherStartsUnderAppLabelIconAndTheme() {
        // If the manifest declares no launcher activity this is null, and the next line fails with
        // a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(UnityPlayerActivity.class.getName(), launch.getComponent().getClassName());
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class, launch).setup().get();
        assertEquals(app.getString(R.string.app_name), activity.getTitle().toString());
        assertEquals(R.drawable.app_icon, activity.getApplicationInfo().icon);
        assertEquals(R.style.UnityThemeSelector, activity.getThemeResId());
    }

    @Test
    public void videoPlayViewHoldsItsViews() {
        View play = LayoutInflater.from(app).inflate(R.layout.unityads_view_video_play, null);
        assertTrue(play.findViewById(R.id.unityAdsVideoView) instanceof VideoView);
        // Every integer between the two ids is treated as a TextView id, so this relies on how
        // resource ids are numbered.
        for (int id = R.id.unityAdsVideoSkipText; id <= R.id.unityAdsVideoTimeLeftSuffix; id++) {
            assertTrue(play.findViewById(id) instanceof TextView);
        }
        // The mute button is searched only inside the audio toggle view, so it must be one of that
        // view's descendants.
        assertNotNull(play.findViewById(R.id.unityAdsAudioToggleView).findViewById(R.id.unityAdsMuteButtonSpeakerX));
    }
}
