/*
 * Builds the volumes screen's binding by placing its three views with ids into array slots and
 * passing them to the abstract binding. With no variables, binding only sets and clears a dirty
 * flag.
 */
package com.galnora.relaxer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.galnora.relaxer.R;

public class ActivityVolumesBindingImpl extends ActivityVolumesBinding  {

    private static final IncludedLayouts includes = null;
    /**
     * Slots 1 to 3 hold the back button, the title and the list; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.volumes_rv, 3);
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * Nonzero at start, so bindings count as pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivityVolumesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root and three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    private ActivityVolumesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The root's tag is cleared before setRootTag ties root to this binding.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Only clears the dirty flag, as nothing is bound.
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
     * Sets the flag and requests a rebind, which clears it again in executeBindings.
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
     * No fields are observed, so nothing marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
