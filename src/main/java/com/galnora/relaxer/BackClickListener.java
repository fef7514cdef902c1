/*
 * Finishes the volumes screen when its view is clicked, first setting RESULT_FIRST_USER as the
 * result the calling activity receives.
 */
package com.galnora.relaxer;

import android.app.Activity;
import android.view.View;

class BackClickListener implements View.OnClickListener {
    final VolumesActivity activity;

    BackClickListener(VolumesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_FIRST_USER);
        activity.finish();
    }
}
