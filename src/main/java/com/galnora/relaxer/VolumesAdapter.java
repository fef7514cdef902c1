/*
 * Lists the sounds with one slider each for the volumes screen. Binding a row loads the sound's _s
 * icon and sets the slider from the shared volume found under the sound's name. It then attaches a
 * VolumeChangeListener, which writes later slider moves back to that shared volume and broadcasts
 * them.
 */
package com.galnora.relaxer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class VolumesAdapter extends RecyclerView.Adapter<VolumesAdapter.VolumeViewHolder> {
    private Context context;
    VolumesActivity activity;
    private ArrayList<String> sounds;
    private boolean enabled = false;

    public class VolumeViewHolder extends RecyclerView.ViewHolder {
        // Enclosing adapter, read by VolumeChangeListener.
        final VolumesAdapter volumesAdapter = VolumesAdapter.this;
        private ImageView icon;
        private SeekBar seekBar;
        private String soundName;
        private int position;

        public VolumeViewHolder(View v) {
            super(v);
            icon = v.findViewById(R.id.item_sound_iv);
            seekBar = v.findViewById(R.id.item_volume_sb);
        }

        public ImageView getIcon() {
            return icon;
        }

        public SeekBar getSeekBar() {
            return seekBar;
        }

        /**
         * Rows are recycled, so position and name are overwritten on every bind.
         */
        public void bind(int pos, String sound) {
            position = pos;
            soundName = sound;

            // This screen always shows the _s icon, whatever the sound's on/off state.
            Glide.with(activity).load(getResourceId(sound + "_s", "drawable", activity.getPackageName())).into(getIcon());

            // The previous sound's listener is dropped first, so setting this sound's progress
            // does not overwrite that sound's volume.
            getSeekBar().setOnSeekBarChangeListener(null);

            // Progress comes from the volume at the name's index, truncated to an int, so a stored
            // 4.0 shows as 4; if the name is not found, the slider keeps whatever progress the
            // recycled row had.
            for (int x = 0; x < RelaxerApplication.getSoundNames().size(); x++) {
                if (RelaxerApplication.getSoundNames().get(x).equals(sound)) {
                    getSeekBar().setProgress(RelaxerApplication.getVolumes().get(x).intValue());
                }
            }

            // The red tint is applied on every bind to both the track and the thumb.
            getSeekBar().getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
            getSeekBar().getThumb().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);

            // The listener is attached last, so it only sees changes made after binding.
            getSeekBar().setOnSeekBarChangeListener(new VolumeChangeListener(this, sound));
        }

    }

    /**
     * The sound list is held by reference, and rows follow its order.
     */
    public VolumesAdapter(Context c, VolumesActivity activity, ArrayList<String> sounds) {
        this.context = c;
        this.activity = activity;
        this.sounds = sounds;
    }

    @Override
    public int getItemCount() {
        return sounds.size();
    }

    /**
     * Returns 0 when getIdentifier finds no resource of that name, and -1 only if the lookup
     * throws.
     */
    public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
        try {
            return context.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(VolumeViewHolder holder, int position) {
        holder.bind(position, sounds.get(position));
    }

    @Override
    public VolumeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.volumes_item_view, parent, false);
        return new VolumeViewHolder(view);
    }
}
