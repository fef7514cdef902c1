/*
 * Holds direct references to the volumes screen's back button, title text and volume list.
 */
package com.galnora.relaxer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityVolumesBinding extends ViewDataBinding {

  public final ImageView backButton;

  public final TextView titleText;

  public final RecyclerView volumesRecycler;

  /**
   * Subclasses pass in views already found in the inflated layout.
   */
  protected ActivityVolumesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView titleText, RecyclerView volumesRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.volumesRecycler = volumesRecycler;
  }
}
