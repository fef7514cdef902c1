/*
 * Shows a grid of looping sounds and keeps one MediaPlayer slot per sound in a list parallel to
 * the sound names, so an adapter position indexes the sound, its player and the shared on/off and
 * volume lists of RelaxerApplication. A tap on an icon goes through SoundClickListener to the
 * holder's startPlayer or stopPlayer, which fill or empty that slot. A single playing flag decides
 * whether a newly created player starts at once. pauseAll, playAll and stopAll act on every filled
 * slot, and stopAll also clears the shared states and rebinds the rows so the icons show their off
 * image.
 */
package com.galnora.relaxer;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class SoundAdapter extends RecyclerView.Adapter<SoundAdapter.SoundViewHolder> {
    private Context context;
    MainActivity activity;
    private ArrayList<String> sounds;
    /**
     * One entry per sound, null while that sound is off; startPlayer fills an entry, and
     * stopPlayer or stopAll empties it.
     */
    private ArrayList<MediaPlayer> players;
    /**
     * True from playAll until the next pauseAll or stopAll; a player created while this is false
     * is prepared and set to loop, but stays silent until playAll starts it.
     */
    private boolean playing = false;
    private PlaybackListener playListener;

    public interface PlaybackListener {
        /**
         * Called by startPlayer once more than six players exist.
         */
        void onManyPlaying();
    }

    PurchaseListener purchaseListener;

    /**
     * Looks a resource up by name; getIdentifier gives 0 when no such resource exists, and -1 is
     * returned only if the lookup throws.
     */
    public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
        try {
            return context.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public class SoundViewHolder extends RecyclerView.ViewHolder {
        // Enclosing adapter, read by SoundClickListener.
        final SoundAdapter soundAdapter = SoundAdapter.this;
        private String soundName;
        private int position;
        private ImageView icon;

        public boolean isPurchased() {
            return Prefs.getBoolean("purchased", false);
        }

        public SoundViewHolder(View v) {
            super(v);
            icon = v.findViewById(R.id.sound_iv);
        }

        public ImageView getIcon() {
            return icon;
        }

        /**
         * Counts filled slots across all sounds, not just the visible rows; SoundClickListener
         * checks this count against its limit before it starts another sound.
         */
        public int countPlayers() {
            int count = 0;
            for (int x = 0; x < players.size(); x++) {
                if (players.get(x) != null) {
                    count += 1;
                }
            }
            return count;
        }

        /**
         * Does nothing if this position already has a player, so a second start for the same sound
         * never stacks players.
         */
        public void startPlayer() {
            if (players.get(position) == null) {
                MediaPlayer player = new MediaPlayer();
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);

                // The sound file is read from res/raw under the same name the icon drawables use.
                Uri myUri = Uri.parse("android.resource://" + activity.getPackageName() + "/raw/" + soundName);
                try {
                    player.setDataSource(context, myUri);
                    player.prepare();
                    player.setLooping(true);
                    // Maps the stored volume v to the gain 1 - log10(10 - v): v = 0 gives 0, v = 5
                    // gives about 0.30, v = 8 about 0.70 and v = 9 gives 1, so loudness rises
                    // fastest near the top of the scale.
                    float log1 = (float) (Math.log(10.0F - RelaxerApplication.getVolumes().get(position)) / Math.log(10.0));
                    player.setVolume(1.0F - log1, 1.0F - log1);

                    if(playing) {
                        player.start();
                    }

                    // The slot is filled only after prepare succeeds; on an IOException the slot
                    // stays null.
                    players.set(position, player);

                    // The count is taken after the slot is filled, so the listener fires when the
                    // seventh or any later player is added.
                    if (countPlayers() > 6) {
                        if (playListener != null) {
                            playListener.onManyPlaying();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Stops and releases the player before emptying the slot, so a later startPlayer for this
         * position builds a fresh player.
         */
        public void stopPlayer() {
            if (players.get(position) != null) {
                players.get(position).stop();
                players.get(position).release();
                players.set(position, null);
            }
        }

        /**
         * Position and name are stored because a recycled holder is reused for other rows; the
         * icon shows the name's drawable while the shared state is on and the name plus _s
         * drawable while it is off.
         */
        public void bind(int pos, String sound) {
            position = pos;
            soundName = sound;

            if (RelaxerApplication.getSoundStates().get(pos) == false) {
                Glide.with(activity).load(getResourceId(sound + "_s", "drawable", activity.getPackageName())).into(getIcon());
            } else {
                Glide.with(activity).load(getResourceId(sound, "drawable", activity.getPackageName())).into(getIcon());
            }

            // A new listener on each bind captures this row's current position and name.
            getIcon().setOnClickListener(new SoundClickListener(this, pos, sound));
        }
    }

    public interface PurchaseListener {
        void onPurchaseRequired();
    }

    /**
     * Every slot starts null and the list is sized to the sound list given here, which must line
     * up with the shared state and volume lists indexed by position.
     */
    public SoundAdapter(Context c, MainActivity activity, ArrayList<String> sounds, PlaybackListener listener, PurchaseListener pl) {
        this.context = c;
        this.activity = activity;

        players = new ArrayList<>(Collections.nCopies(sounds.size(), null));

        this.sounds = sounds;
        this.playListener = listener;
        this.purchaseListener = pl;
    }

    @Override
    public int getItemCount() {
        return sounds.size();
    }

    /**
     * Writes the same volume into the shared list only for sounds that have a player; sounds that
     * are off keep their stored volume.
     */
    public void setMasterVolume(float volume) {
        for (int x = 0; x < players.size(); x++) {
            if(players.get(x) != null) {
                RelaxerApplication.getVolumes().set(x, volume);

                float log1 = (float) (Math.log(10.0F - volume) / Math.log(10.0));
                players.get(x).setVolume(1.0F - log1, 1.0F - log1);
            }
        }
    }

    @Override
    public void onBindViewHolder(SoundViewHolder holder, int position) {
        holder.bind(position, sounds.get(position));
    }

    @Override
    public SoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sound_item_view, parent, false);
        return new SoundViewHolder(view);
    }

    public boolean isPlaying() {
        return this.playing;
    }

    /**
     * Pauses the players but keeps them in their slots, so playAll can resume them.
     */
    public void pauseAll() {
        playing = false;
        for (int x = 0; x < players.size(); x++) {
            if (players.get(x) != null) {
                players.get(x).pause();
            }
        }
    }

    /**
     * Reapplies each stored volume before starting, so volume changes made while paused take
     * effect on resume.
     */
    public void playAll() {
        playing = true;
        for (int x = 0; x < players.size(); x++) {
            if (players.get(x) != null) {
                float log1 = (float) (Math.log(10.0F - RelaxerApplication.getVolumes().get(x)) / Math.log(10.0));
                players.get(x).setVolume(1.0F - log1, 1.0F - log1);
                players.get(x).start();
            }
        }
    }

    /**
     * Applies the shared volumes to live players without touching the playing flag, so paused
     * players stay paused.
     */
    public void updateVolumes() {
        for (int x = 0; x < players.size(); x++) {
            if (players.get(x) != null) {
                float log1 = (float) (Math.log(10.0F - RelaxerApplication.getVolumes().get(x)) / Math.log(10.0));
                players.get(x).setVolume(1.0F - log1, 1.0F - log1);
            }
        }
    }

    /**
     * Turns off only the sounds that have a player, then rebinds every row so those icons switch
     * to their _s image.
     */
    public void stopAll() {
        playing = false;
        for (int x = 0; x < players.size(); x++) {
            if (players.get(x) != null) {
                RelaxerApplication.getSoundStates().set(x, false);
                players.get(x).stop();
                players.get(x).release();
                players.set(x, null);
            }
        }

        notifyDataSetChanged();
    }
}
