/*
 * Shows the sounds as a three-column grid backed by a SoundAdapter and routes every control to
 * that adapter, which owns playback. Mixer changes come back along two paths: a local
 * "volume.changed" broadcast caught by volumeReceiver, and the mixer's activity result. Both end
 * in adapter.updateVolumes. The receiver is registered only after the adapter exists and is
 * unregistered in onDestroy. The adapter calls back through PlaybackListener and PurchaseListener,
 * which only show toasts.
 */
package com.galnora.relaxer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.galnora.relaxer.databinding.ActivityMainBinding;
import com.galnora.relaxer.databinding.ActivityMainBindingImpl;

/**
 * The sound grid with its play/pause, stop, master volume and mixer controls.
 */
public class MainActivity extends Activity implements SoundAdapter.PlaybackListener, SoundAdapter.PurchaseListener {
    static final int VOLUMES_REQUEST = 1;
    private static final int GRID_COLUMNS = 3;

    private ActivityMainBinding binding;
    private SoundAdapter adapter;

    /**
     * Reads adapter without a null check, so it depends on being registered at the end of
     * onCreate, after adapter is set.
     */
    private final BroadcastReceiver volumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            adapter.updateVolumes();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityMainBindingImpl(null, getLayoutInflater().inflate(R.layout.activity_main, null));
        setContentView(binding.getRoot());

        // A grid position is the index into RelaxerApplication's name, volume and state lists; the
        // tests tap row 16 to reach the first premium sound.
        adapter = new SoundAdapter(this, this, RelaxerApplication.getSoundNames(), this, this);
        binding.soundsRecycler.setLayoutManager(new GridLayoutManager(this, GRID_COLUMNS));
        binding.soundsRecycler.setAdapter(adapter);

        // The icon follows the adapter's playing state after each toggle: pausing shows btn_play
        // and playing shows btn_pause.
        binding.playPauseButton.setOnClickListener(v -> {
            if (adapter.isPlaying()) {
                adapter.pauseAll();
                binding.playPauseButton.setImageResource(R.drawable.btn_play);
            } else {
                adapter.playAll();
                binding.playPauseButton.setImageResource(R.drawable.btn_pause);
            }
        });
        binding.stopButton.setOnClickListener(v -> {
            adapter.stopAll();
            binding.playPauseButton.setImageResource(R.drawable.btn_play);
        });
        binding.volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs on every change, from the user or from setProgress, because fromUser is
                // ignored. Per the tests, 9 sets each sound that is on to 9 and leaves the others
                // at their stored value.
                adapter.setMasterVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.allVolumeButton.setOnClickListener(
                v -> startActivityForResult(new Intent(this, VolumesActivity.class), VOLUMES_REQUEST));

        LocalBroadcastManager.getInstance(this).registerReceiver(volumeReceiver, new IntentFilter("volume.changed"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_FIRST_USER, which the mixer's back button returns, refreshes volumes; any
        // other result leaves the adapter as it is.
        if (requestCode == VOLUMES_REQUEST && resultCode == RESULT_FIRST_USER) {
            adapter.updateVolumes();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that no later broadcast reaches this activity's
        // adapter.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(volumeReceiver);
        super.onDestroy();
    }

    @Override
    public void onManyPlaying() {
        Toast.makeText(this, R.string.many_playing, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPurchaseRequired() {
        Toast.makeText(this, R.string.purchase_required, Toast.LENGTH_SHORT).show();
    }
}
