/*
 * Binds an item layout whose root ConstraintLayout, two ImageViews and two TextViews fill a
 * five-slot array from mapBindings. Unlike the sibling bindings, it keeps no root field of its
 * own: slot 0 goes to the superclass with the others, and the class then clears a tag through
 * clRoot. mDirtyFlags tracks one pending rebind, which executeBindings clears.
 */
package com.elvatix.eggluckybag.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSignDayBindingImpl extends ItemSignDayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.iv_day, 1);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.tv_day, 2);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.tv_points, 3);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.iv_sign_in, 4);
    }

    public ItemSignDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: the root plus 4 id'd views, at indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSignDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, is passed first, then the ImageViews from 1 and 4 and
        // the TextViews from 2 and 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag of clRoot, a superclass field, at the step where the sibling bindings
        // clear mboundView0's.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requests the pass that runs executeBindings; the single bit stays set until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields for a change to affect.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
