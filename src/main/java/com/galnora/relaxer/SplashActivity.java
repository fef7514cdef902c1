/*
 * Posts a SplashRunnable on the main looper SPLASH_DELAY_MS after creation; per LaunchTest, it
 * then starts MainActivity and finishes this screen.
 */
package com.galnora.relaxer;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Launcher screen: opens MainActivity after a short delay.
 */
public class SplashActivity extends Activity {
    static final long SPLASH_DELAY_MS = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(this), SPLASH_DELAY_MS);
    }
}
