/*
 * Binds the activity_egg_prize_preview_task layout. A static table maps the root, the included
 * item_dialog_myprize layout and four views with ids to slots 0 through 5, which the private
 * constructor casts into the parent's final fields. A single dirty-flag word, read and written
 * under synchronized(this), tracks pending rebinds. Invalidation, pending checks, lifecycle owner
 * and execution are all mirrored onto the item1 binding.
 */
package com.elvatix.eggluckybag.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The layout declares no variables. The only binding work is forwarding rebinds to the included
 * binding.
 */
public class ActivityEggPrizePreviewTaskBindingImpl extends ActivityEggPrizePreviewTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits directly under the root, at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"item_dialog_myprize"},
            new int[] {1},
            new int[] {com.elvatix.eggluckybag.R.layout.item_dialog_myprize});
        // These indices must match the casts in the private constructor. A mismatch would hand the
        // wrong view type to a cast and fail at construction.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.group_super_task, 2);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.group_normal_task, 3);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.btn_cancle, 4);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.btn_ok, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEggPrizePreviewTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: the root plus 1 include and 4 id'd views, at indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEggPrizePreviewTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order: slot 4 is btnCancle, 5 is btnOk, 3 is
        // groupNormalTask, 2 is groupSuperTask and 1 is item1. The count 1 reserves local field 0
        // for item1.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (com.elvatix.eggluckybag.databinding.ItemDialogMyprizeBinding) bindings[1]
            );
        // Without this registration, item1's change notifications would never reach onFieldChange.
        setContainedBinding(this.item1);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The root tag links the view back to this binding. invalidateAll runs last, after every
        // field is set, because it touches item1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-refresh flag; the lower bits mark changed includes.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full refresh of this layout also refreshes
        // the prize item.
        item1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True when either level has work queued. For example, clean flags here combined with a
        // dirty item1 still return true.
        if (item1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        item1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem1((com.elvatix.eggluckybag.databinding.ItemDialogMyprizeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 ORs 0x1 into the flags and reports the change as handled. Other field ids are
     * ignored and return false.
     */
    private boolean onChangeItem1(com.elvatix.eggluckybag.databinding.ItemDialogMyprizeBinding Item1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing inside the lock before executeBindingsOn(item1) means a notification that races
        // with execution re-marks the binding rather than being dropped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(item1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item1
        flag 1 (0x2L): null
    flag mapping end*/
}
