/*
 * Follows the launch chain. SplashLaunchActivity must start ad_StartingActivity and finish, and
 * the start screen's btnStart must then start RS_Main2Activity and finish too.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.Activity.RS_Main2Activity;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.SplashExit.SplashLaunchActivity;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.SplashExit.ad_StartingActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherLeadsThroughStartScreenToHome() {
        SplashLaunchActivity splash = Robolectric.setupActivity(SplashLaunchActivity.class);
        // getNextStartedActivity removes the intent it returns, so each start is read only once.
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(ad_StartingActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The start screen is built from the exact intent the splash fired, so any extras the
        // splash added reach it.
        ad_StartingActivity start = Robolectric.buildActivity(ad_StartingActivity.class, started).setup().get();
        start.findViewById(R.id.btnStart).performClick();
        assertEquals(RS_Main2Activity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }
}
