/*
 * Opens the main screen and closes the splash activity, so the splash is not left on the back
 * stack.
 */
package com.galnora.relaxer;

import android.content.Intent;

class SplashRunnable implements Runnable {
    final SplashActivity activity;

    SplashRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
