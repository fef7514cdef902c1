/*
 * Builds the main screen's binding by matching view ids to slots in one array and passing those
 * views to the abstract binding. The layout has no variables or observed fields, so binding work
 * comes down to one dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.galnora.relaxer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.galnora.relaxer.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    private static final IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root layout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.sounds_rv, 2);
        sViewsWithIds.put(R.id.volumeSeekBar, 3);
        sViewsWithIds.put(R.id.all_volume_btn, 4);
        sViewsWithIds.put(R.id.play_pause_btn, 5);
        sViewsWithIds.put(R.id.stop_btn, 6);
        sViewsWithIds.put(R.id.adView, 7);
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * Starts nonzero, so the binding counts as pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.SeekBar) bindings[3]
            );
        // The root layout's own tag is cleared, and setRootTag then ties root to this binding.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Only clears the dirty flag, because no expressions are bound.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Marks the binding dirty and asks for a rebind, which ends in executeBindings clearing the
     * flag again.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
    /**
     * No fields are observed, so no change ever marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
