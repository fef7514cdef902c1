/*
 * Filters the shared names through the on/off flags, keeping grid order, and shows them in a
 * vertical list through VolumesAdapter; the back button is handled by BackClickListener.
 */
package com.galnora.relaxer;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnora.relaxer.databinding.ActivityVolumesBinding;
import com.galnora.relaxer.databinding.ActivityVolumesBindingImpl;

import java.util.ArrayList;

/**
 * The mixer: a volume bar for each sound that is on.
 */
public class VolumesActivity extends Activity {
    private ActivityVolumesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityVolumesBindingImpl(null, getLayoutInflater().inflate(R.layout.activity_volumes, null));
        setContentView(binding.getRoot());

        // Mixer positions are not sound indexes. With rows 1 and 3 on, the list is [thunder,
        // forest], so mixer row 1 is sound 3. With nothing on, the list is empty.
        ArrayList<String> soundsOn = new ArrayList<>();
        for (int x = 0; x < RelaxerApplication.getSoundNames().size(); x++) {
            if (RelaxerApplication.getSoundStates().get(x)) {
                soundsOn.add(RelaxerApplication.getSoundNames().get(x));
            }
        }
        binding.volumesRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.volumesRecycler.setAdapter(new VolumesAdapter(this, this, soundsOn));
        binding.backButton.setOnClickListener(new BackClickListener(this));
    }
}
