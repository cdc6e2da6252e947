/*
 * Binds an inflated activity_egg_blind_box tree and drives rebinds for its five included item
 * bindings. mapBindings fills ten slots: the root, five includes of item_dialog_myprize and four
 * id'd views. The private constructor casts them into the base fields, adopts each item as a
 * contained binding and tags the root. mDirtyFlags, locked on this, uses one bit per item plus a
 * refresh bit: invalidateAll and the onChangeItem methods set bits, hasPendingBindings reads them,
 * and executeBindings clears them before rebinding item1 through item5 in order.
 */
package com.elvatix.eggluckybag.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The layout declares no variables. The only binding work is forwarding rebinds to the included
 * bindings.
 */
public class ActivityEggBlindBoxBindingImpl extends ActivityEggBlindBoxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots; every include sits directly under the root at slot 0, and the three parallel
        // arrays pair each include tag with its slot and layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The includes sit directly under the root, at slots 1, 2, 3, 4, 5.
        sIncludes.setIncludes(0, 
            new String[] {"item_dialog_myprize", "item_dialog_myprize", "item_dialog_myprize", "item_dialog_myprize", "item_dialog_myprize"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {com.elvatix.eggluckybag.R.layout.item_dialog_myprize, com.elvatix.eggluckybag.R.layout.item_dialog_myprize, com.elvatix.eggluckybag.R.layout.item_dialog_myprize, com.elvatix.eggluckybag.R.layout.item_dialog_myprize, com.elvatix.eggluckybag.R.layout.item_dialog_myprize});
        // The id'd views take slots 6 to 9: group_normal, group_super_task, btn_cancle, btn_ok.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.group_normal, 6);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.group_super_task, 7);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.btn_cancle, 8);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.btn_ok, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEggBlindBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 10 slots: the root plus 5 includes and 4 id'd views, at indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityEggBlindBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves observed slots with local ids 0 to 4, which onFieldChange maps to item1
        // to item5. The casts follow the base parameter order, so slots 8, 9, 6, 7 go to
        // btnCancle, btnOk, groupNormal, groupSuperTask, and slots 1 to 5 go to item1 to item5.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (com.elvatix.eggluckybag.databinding.ItemDialogMyprizeBinding) bindings[1]
            , (com.elvatix.eggluckybag.databinding.ItemDialogMyprizeBinding) bindings[2]
            , (com.elvatix.eggluckybag.databinding.ItemDialogMyprizeBinding) bindings[3]
            , (com.elvatix.eggluckybag.databinding.ItemDialogMyprizeBinding) bindings[4]
            , (com.elvatix.eggluckybag.databinding.ItemDialogMyprizeBinding) bindings[5]
            );
        // Each item binding routes its rebind requests through this binding from now on, so one
        // pass here covers all five.
        setContainedBinding(this.item1);
        setContainedBinding(this.item2);
        setContainedBinding(this.item3);
        setContainedBinding(this.item4);
        setContainedBinding(this.item5);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag mapBindings matched on the root; setRootTag then stores this
        // binding on the root so DataBindingUtil.getBinding can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags holds all ones from its initializer here; invalidateAll replaces that with
        // 0x20L and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20L is the full-refresh flag; the lower bits mark changed includes.
                mDirtyFlags = 0x20L;
        }
        // Every item is invalidated as well, so executeBindingsOn re-applies each one instead of
        // finding it with nothing pending.
        item1.invalidateAll();
        item2.invalidateAll();
        item3.invalidateAll();
        item4.invalidateAll();
        item5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock; the items are asked afterwards, outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first item that reports pending work, so the later items are not
        // asked.
        if (item1.hasPendingBindings()) {
            return true;
        }
        if (item2.hasPendingBindings()) {
            return true;
        }
        if (item3.hasPendingBindings()) {
            return true;
        }
        if (item4.hasPendingBindings()) {
            return true;
        }
        if (item5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to all five items so their observers follow the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        item1.setLifecycleOwner(lifecycleOwner);
        item2.setLifecycleOwner(lifecycleOwner);
        item3.setLifecycleOwner(lifecycleOwner);
        item4.setLifecycleOwner(lifecycleOwner);
        item5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id from 0 to 4 maps to one item; any other id falls through and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem1((com.elvatix.eggluckybag.databinding.ItemDialogMyprizeBinding) object, fieldId);
            case 1 :
                return onChangeItem2((com.elvatix.eggluckybag.databinding.ItemDialogMyprizeBinding) object, fieldId);
            case 2 :
                return onChangeItem3((com.elvatix.eggluckybag.databinding.ItemDialogMyprizeBinding) object, fieldId);
            case 3 :
                return onChangeItem4((com.elvatix.eggluckybag.databinding.ItemDialogMyprizeBinding) object, fieldId);
            case 4 :
                return onChangeItem5((com.elvatix.eggluckybag.databinding.ItemDialogMyprizeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem1(com.elvatix.eggluckybag.databinding.ItemDialogMyprizeBinding Item1, int fieldId) {
        // Each onChangeItem method works the same way: field id 0, a change of the whole item
        // binding, sets that item's bit, and other ids return false. The bit is 1 shifted by the
        // item's local id, so item3, local id 2, sets 0x4L.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem2(com.elvatix.eggluckybag.databinding.ItemDialogMyprizeBinding Item2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem3(com.elvatix.eggluckybag.databinding.ItemDialogMyprizeBinding Item3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem4(com.elvatix.eggluckybag.databinding.ItemDialogMyprizeBinding Item4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem5(com.elvatix.eggluckybag.databinding.ItemDialogMyprizeBinding Item5, int fieldId) {
        // Worked example: after invalidateAll the flags are 0x20L; a whole-object change of item5
        // adds 0x10L, giving 0x30L, which hasPendingBindings reports as pending.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are cleared before the items run, so a change reported while an item rebinds sets
        // them again and triggers another pass instead of being lost. No individual bit is tested,
        // so any pending bit reruns all five items.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Items rebind one after another in order 1 to 5.
        executeBindingsOn(item1);
        executeBindingsOn(item2);
        executeBindingsOn(item3);
        executeBindingsOn(item4);
        executeBindingsOn(item5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item1
        flag 1 (0x2L): item2
        flag 2 (0x4L): item3
        flag 3 (0x8L): item4
        flag 4 (0x10L): item5
        flag 5 (0x20L): null
    flag mapping end*/
}
