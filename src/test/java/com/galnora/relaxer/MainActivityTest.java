/*
 * Each test builds a fresh MainActivity. Robolectric creates the application anew for each test,
 * and its onCreate resets every volume to 5 and every sound to off. Tests tap grid cells and
 * buttons, then check the shared state lists, the players recorded by AppTestBase and the latest
 * toast.
 */
package com.galnora.relaxer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the sound grid, driven through MainActivity's own views. */
public class MainActivityTest extends AppTestBase {
    private MainActivity main;

    @Before
    public void startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private boolean on(int row) {
        return RelaxerApplication.getSoundStates().get(row);
    }

    /**
     * END is the state a player enters once it has been released.
     */
    private static boolean released(MediaPlayer player) {
        return shadowOf(player).getState() == ShadowMediaPlayer.State.END;
    }

    @Test
    public void tapTurnsFreeSoundOnThenOff() throws Exception {
        tap(main, 0);
        assertTrue(on(0));
        assertShows(icon(main, 0), "rain");
        assertEquals(1, players.size());
        ShadowMediaPlayer player = shadowOf(players.get(0));
        assertTrue(players.get(0).isLooping());
        // Stored volume 5 gives gain 1 - log10(5).
        assertEquals(0.30103F, player.getLeftVolume(), 1e-4F);
        // Turning a sound on while nothing plays prepares a looping player without starting it.
        assertFalse(players.get(0).isPlaying());

        tap(main, 0);
        assertFalse(on(0));
        // Turning a sound off releases its player rather than pausing it.
        assertTrue(released(players.get(0)));
        assertShows(icon(main, 0), "rain_s");
    }

    @Test
    public void premiumSoundNeedsPurchase() throws Exception {
        // Row 16 is the first premium sound: without the "purchased" flag in Prefs, the tap
        // creates no player and only shows the purchase toast.
        tap(main, 16);
        assertFalse(on(16));
        assertTrue(players.isEmpty());
        assertEquals(main.getString(R.string.purchase_required), ShadowToast.getTextOfLatestToast());

        Prefs.putBoolean("purchased", true);
        tap(main, 16);
        assertTrue(on(16));
        assertEquals(1, players.size());
    }

    @Test
    public void ninthSoundHitsLimit() {
        // Eight sounds on is the limit; the ninth tap is refused with a fixed "Limit reached" text
        // rather than a string resource.
        tap(main, 0, 1, 2, 3, 4, 5, 6, 7);
        assertEquals(8, players.size());
        tap(main, 8);
        assertFalse(on(8));
        assertEquals(8, players.size());
        assertEquals("Limit reached", ShadowToast.getTextOfLatestToast());
        // A sound that is on still turns off at the limit.
        tap(main, 7);
        assertFalse(on(7));
    }

    @Test
    public void seventhPlayerTellsManyPlaying() {
        // Six players give no toast; the seventh brings the many_playing warning, one below the
        // limit of eight.
        tap(main, 0, 1, 2, 3, 4, 5);
        assertEquals(0, ShadowToast.shownToastCount());
        tap(main, 6);
        assertEquals(main.getString(R.string.many_playing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playPauseStartsAndPausesAll() throws Exception {
        tap(main, 0);
        main.findViewById(R.id.play_pause_btn).performClick();
        assertTrue(players.get(0).isPlaying());
        assertShows(main.findViewById(R.id.play_pause_btn), "btn_pause");
        // A sound turned on while the grid plays starts at once.
        tap(main, 1);
        assertTrue(players.get(1).isPlaying());

        main.findViewById(R.id.play_pause_btn).performClick();
        assertFalse(players.get(0).isPlaying());
        assertFalse(players.get(1).isPlaying());
        assertShows(main.findViewById(R.id.play_pause_btn), "btn_play");
    }

    @Test
    public void stopTurnsEverySoundOff() throws Exception {
        tap(main, 0, 1);
        main.findViewById(R.id.stop_btn).performClick();
        idle();
        assertFalse(on(0));
        assertFalse(on(1));
        assertTrue(released(players.get(0)) && released(players.get(1)));
        assertShows(icon(main, 0), "rain_s");
        assertShows(icon(main, 1), "thunder_s");
    }

    @Test
    public void masterVolumeSetsSoundsWithPlayers() {
        tap(main, 0);
        ((SeekBar) main.findViewById(R.id.volumeSeekBar)).setProgress(9);
        assertEquals(9F, RelaxerApplication.getVolumes().get(0), 0F);
        assertEquals(1F, shadowOf(players.get(0)).getLeftVolume(), 1e-6F);
        // Row 1 has no player, so the master bar leaves its stored 5.
        assertEquals(5F, RelaxerApplication.getVolumes().get(1), 0F);
    }
}
