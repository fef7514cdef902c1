/*
 * Holds direct references to the main screen's views: the ad banner, the master volume, play/pause
 * and stop buttons, the header image, the sound grid and the master volume slider. An activity can
 * reach them through these fields without looking the views up itself.
 */
package com.galnora.relaxer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public abstract class ActivityMainBinding extends ViewDataBinding {

  public final AdView adView;

  public final ImageView allVolumeButton;

  public final ImageView imageView;

  public final ImageView playPauseButton;

  public final RecyclerView soundsRecycler;

  public final ImageView stopButton;

  public final SeekBar volumeSeekBar;

  /**
   * Subclasses pass in views already found in the inflated layout; the local field count goes
   * straight to the base binding.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, ImageView allVolumeButton, ImageView imageView, ImageView playPauseButton,
      RecyclerView soundsRecycler, ImageView stopButton, SeekBar volumeSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.allVolumeButton = allVolumeButton;
    this.imageView = imageView;
    this.playPauseButton = playPauseButton;
    this.soundsRecycler = soundsRecycler;
    this.stopButton = stopButton;
    this.volumeSeekBar = volumeSeekBar;
  }
}
