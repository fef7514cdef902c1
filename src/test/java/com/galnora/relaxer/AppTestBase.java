/*
 * Robolectric base for the app's tests. Before each test it registers audio for every sound and
 * records the players that get created; after each test it tears Glide down. Its static helpers
 * find a grid cell by adapter position, click it and run the main looper. Another helper waits
 * until an ImageView shows a given drawable, compared by one sampled pixel.
 */
package com.galnora.relaxer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared set-up: the shadowed MediaPlayer learns every raw sound, and each player the app creates
 * is collected in {@link #players}. The screen is tall enough to show every row of the grid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public abstract class AppTestBase {
    /**
     * Holds players in creation order, not by sound row: with rows 1 and 3 tapped, index 1 is row
     * 3's player.
     */
    final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void registerSounds() {
        Application app = RuntimeEnvironment.getApplication();
        for (String name : RelaxerApplication.getSoundNames()) {
            Uri uri = Uri.parse("android.resource://" + app.getPackageName() + "/raw/" + name);
            // MediaInfo(1000, 0) gives each source a 1000 ms duration and no preparation delay,
            // keyed by the android.resource URI of raw/<name>.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @After
    public void tearDownGlide() {
        // Clears Glide's singleton so one test's loads and caches do not carry into the next.
        Glide.tearDown();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ImageView icon(MainActivity main, int row) {
        RecyclerView grid = main.findViewById(R.id.sounds_rv);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out; the
        // w400dp-h1400dp qualifier keeps all 6 grid rows of the 18 sounds laid out.
        return grid.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.sound_iv);
    }

    static void tap(MainActivity main, int... rows) {
        for (int row : rows) {
            icon(main, row).performClick();
            idle();
        }
    }

    /** Waits for the image loader, then compares a pixel of the shown image with the drawable's. */
    static void assertShows(ImageView view, String drawableName) throws InterruptedException {
        Resources res = view.getResources();
        int want = sample(BitmapFactory.decodeResource(res, res.getIdentifier(drawableName, "drawable", view.getContext().getPackageName())));
        // Polls up to 300 times with 10 ms sleeps, about 3 seconds, running the looper each time
        // so the image loader can deliver the drawable.
        for (int i = 0; i < 300 && shown(view) != want; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(drawableName, Integer.toHexString(want), Integer.toHexString(shown(view)));
    }

    private static int shown(ImageView view) {
        // A drawable that is not a BitmapDrawable, or no drawable at all, counts as 0.
        return view.getDrawable() instanceof BitmapDrawable ? sample(((BitmapDrawable) view.getDrawable()).getBitmap()) : 0;
    }

    private static int sample(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 8);
    }
}
