/*
 * Toggles one sound when its icon is tapped: it flips the shared on/off state, swaps the icon and
 * starts or stops the holder's player.
 */
package com.galnora.relaxer;

import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;

class SoundClickListener implements View.OnClickListener {
    final SoundAdapter.SoundViewHolder holder;
    final int position;
    final String soundName;

    SoundClickListener(SoundAdapter.SoundViewHolder holder, int position, String soundName) {
        this.holder = holder;
        this.position = position;
        this.soundName = soundName;
    }

    @Override
    public void onClick(View v) {
        // Positions 16 and above need the stored purchased flag; without it the purchase listener,
        // if one is set, is told and nothing else happens.
        if (position > 15) {
            if (!holder.isPurchased()) {
                if (holder.soundAdapter.purchaseListener != null) {
                    holder.soundAdapter.purchaseListener.onPurchaseRequired();
                }
                return;
            }
        }

        // A sound that is off may start while at most seven players exist: with 7 running the
        // eighth starts, and with 8 running the tap only shows a toast. The state is set before
        // startPlayer, which creates the player but only starts it if the adapter is playing.
        if ((position > 15 && RelaxerApplication.getSoundStates().get(position) == false && holder.isPurchased() && holder.countPlayers() <= 7)
                || (position <= 15 && RelaxerApplication.getSoundStates().get(position) == false && holder.countPlayers() <= 7)) {
            RelaxerApplication.getSoundStates().set(position, true);
            Glide.with(holder.soundAdapter.activity).load(holder.soundAdapter.getResourceId(soundName, "drawable", holder.soundAdapter.activity.getPackageName())).into(holder.getIcon());
            holder.startPlayer();
        } else if ((position > 15 && RelaxerApplication.getSoundStates().get(position) == false && holder.isPurchased() && holder.countPlayers() > 7) || (position <= 15 && RelaxerApplication.getSoundStates().get(position) == false && holder.countPlayers() > 7)) {
            Toast.makeText(holder.soundAdapter.activity, "Limit reached", Toast.LENGTH_SHORT).show();
        } else if (RelaxerApplication.getSoundStates().get(position) == true) {
            RelaxerApplication.getSoundStates().set(position, false);
            Glide.with(holder.soundAdapter.activity).load(holder.soundAdapter.getResourceId(soundName + "_s", "drawable", holder.soundAdapter.activity.getPackageName())).into(holder.getIcon());
            holder.stopPlayer();
        }
    }
}
