/*
 * Holds per-sound state in static lists that share one index: a fixed name list, plus volumes and
 * on/off flags that onCreate fills with 5.0 and false for each name. The getters return the live
 * lists, so every caller reads and changes the same objects. Volumes and states are null until
 * onCreate runs, and onCreate also sets up the Prefs store before any activity starts.
 */
package com.galnora.relaxer;

import android.app.Application;
import android.content.ContextWrapper;

import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Holds the app's shared sound state: names, volumes (0..9) and on/off states, one entry a sound
 * in one order. Rows 16 and on are premium sounds.
 */
public class RelaxerApplication extends Application {
    private static final float DEFAULT_VOLUME = 5.0F;

    /**
     * Each name also picks resources: raw/<name> for audio, and drawables <name> and <name>_s for
     * the on and off icons, per the tests.
     */
    private static final ArrayList<String> soundNames = new ArrayList<>(Arrays.asList(
            "rain", "thunder", "wind", "forest", "birds", "waves", "river", "fire",
            "night", "cafe", "train", "fan", "clock", "crickets", "frogs", "snow",
            "piano", "whale"));
    private static ArrayList<Float> volumes;
    private static ArrayList<Boolean> soundStates;

    @Override
    public void onCreate() {
        super.onCreate();
        volumes = new ArrayList<>(Collections.nCopies(soundNames.size(), DEFAULT_VOLUME));
        soundStates = new ArrayList<>(Collections.nCopies(soundNames.size(), false));
        new Prefs.Builder()
                .setContext(this)
                .setMode(ContextWrapper.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
    }

    public static ArrayList<String> getSoundNames() {
        return soundNames;
    }

    public static ArrayList<Float> getVolumes() {
        return volumes;
    }

    public static ArrayList<Boolean> getSoundStates() {
        return soundStates;
    }
}
