/*
 * Follows the launch path in one test. The manifest's launcher intent names SplashActivity, and
 * nothing starts before the delay. Then MainActivity starts, the splash finishes, and MainActivity
 * built from that intent shows every sound off.
 */
package com.galnora.relaxer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The start: the launcher intent opens the splash, which hands over to the sound grid. */
public class LaunchTest extends AppTestBase {
    @Test
    public void launcherOpensSoundGridWithEverySoundOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The main looper is paused, so the delayed runnable has not run yet.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Advances the main looper clock by exactly the delay, which runs the posted
        // SplashRunnable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView grid = main.findViewById(R.id.sounds_rv);
        assertEquals(RelaxerApplication.getSoundNames().size(), grid.getAdapter().getItemCount());
        for (int row = 0; row < RelaxerApplication.getSoundNames().size(); row++) {
            assertFalse(RelaxerApplication.getSoundStates().get(row));
            // Off icons are the name plus "_s", so row 0 must show rain_s and row 17 must show
            // whale_s.
            assertShows(icon(main, row), RelaxerApplication.getSoundNames().get(row) + "_s");
        }
    }
}
