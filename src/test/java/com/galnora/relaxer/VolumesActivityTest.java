/*
 * Each test first builds MainActivity, sets forest's stored volume to 2 and turns rows 1 and 3 on.
 * It then clicks the mixer button and builds VolumesActivity from the captured intent. The mixer
 * therefore has two rows, and players 0 and 1 belong to thunder and forest.
 */
package com.galnora.relaxer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The mixer, opened from MainActivity's all_volume_btn with "thunder" (row 1) and "forest" (row 3) on. */
public class VolumesActivityTest extends AppTestBase {
    private MainActivity main;
    private Intent mixerIntent;
    private VolumesActivity mixer;

    @Before
    public void openMixer() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Set before the taps, so the mixer's second bar must read 2 rather than the default 5.
        RelaxerApplication.getVolumes().set(3, 2F);
        tap(main, 1, 3);
        main.findViewById(R.id.all_volume_btn).performClick();
        // Taken from the for-result queue because the button uses startActivityForResult; the same
        // intent later routes the result back.
        mixerIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(VolumesActivity.class.getName(), mixerIntent.getComponent().getClassName());
        mixer = Robolectric.buildActivity(VolumesActivity.class, mixerIntent).setup().get();
    }

    private SeekBar bar(int row) {
        RecyclerView list = mixer.findViewById(R.id.volumes_rv);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.item_volume_sb);
    }

    @Test
    public void listsSoundsThatAreOnAtStoredVolumes() {
        assertEquals(2, ((RecyclerView) mixer.findViewById(R.id.volumes_rv)).getAdapter().getItemCount());
        assertEquals(5, bar(0).getProgress());
        assertEquals(2, bar(1).getProgress());
    }

    @Test
    public void movingBarSetsThatSoundsVolumeInMainActivity() {
        // Mixer row 1 is forest, sound 3. Volume 8 gives gain 1 - log10(2) = 0.69897 on
        // players.get(1), while thunder keeps 0.30103 from volume 5. Idle runs posted main-looper
        // work before the gains are read.
        bar(1).setProgress(8);
        idle();
        assertEquals(8F, RelaxerApplication.getVolumes().get(3), 0F);
        assertEquals(5F, RelaxerApplication.getVolumes().get(1), 0F);
        assertEquals(0.69897F, shadowOf(players.get(1)).getLeftVolume(), 1e-4F);
        assertEquals(0.30103F, shadowOf(players.get(0)).getLeftVolume(), 1e-4F);
    }

    @Test
    public void recycledRowBoundToAnotherSoundKeepsThePreviousSoundsVolume() {
        RecyclerView list = mixer.findViewById(R.id.volumes_rv);
        // Rebinding row 0's holder to forest moves its bar to 2, and that must not be written back
        // into thunder's entry, which stays 5.
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
        assertEquals(5F, RelaxerApplication.getVolumes().get(1), 0F);
        assertEquals(2, bar(0).getProgress());
    }

    @Test
    public void backReturnsFirstUserAndMainAppliesVolumes() {
        mixer.findViewById(R.id.back_btn).performClick();
        assertTrue(mixer.isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(mixer).getResultCode());

        // Set after the mixer has closed, so only onActivityResult can carry it to the player:
        // volume 9 gives thunder gain 1.
        RelaxerApplication.getVolumes().set(1, 9F);
        shadowOf(main).receiveResult(mixerIntent, shadowOf(mixer).getResultCode(), null);
        assertEquals(1F, shadowOf(players.get(0)).getLeftVolume(), 1e-6F);
    }
}
