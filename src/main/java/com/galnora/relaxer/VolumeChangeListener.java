/*
 * Stores a volume slider's progress as the volume of its sound and announces each change with a
 * local broadcast.
 */
package com.galnora.relaxer;

import android.content.Intent;
import android.widget.SeekBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

class VolumeChangeListener implements SeekBar.OnSeekBarChangeListener {
    final VolumesAdapter.VolumeViewHolder owner;
    final String soundName;

    VolumeChangeListener(VolumesAdapter.VolumeViewHolder owner, String soundName) {
        this.owner = owner;
        this.soundName = soundName;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The sound is found by name in the shared name list, so the volume lands at that name's
        // index whatever the row position; a name listed twice has each entry set and sends one
        // broadcast per entry.
        for (int x = 0; x < RelaxerApplication.getSoundNames().size(); x++) {
            if (RelaxerApplication.getSoundNames().get(x).equals(soundName)) {
                RelaxerApplication.getVolumes().set(x, (float) progress);

                Intent intent = new Intent();
                // The broadcast carries no extras, so receivers must read the shared volumes
                // themselves.
                intent.setAction("volume.changed");

                LocalBroadcastManager.getInstance(owner.volumesAdapter.activity).sendBroadcast(intent);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
