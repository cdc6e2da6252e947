/*
 * Binds an item layout's root ConstraintLayout plus a Button, three ImageViews and four TextViews,
 * found by id through a nine-slot array from mapBindings. The constructor keeps the root, hands
 * the eight other views to the superclass and marks one pending rebind. There are no expressions,
 * so executeBindings only clears mDirtyFlags.
 */
package com.elvatix.eggluckybag.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemShopWorldBindingImpl extends ItemShopWorldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this list, from img_bg at 1 through btn at 8; the constructor's
        // casts depend on them.
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.img_bg, 1);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.img, 2);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.tx_name, 3);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.img_coin, 4);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.tx_coin, 5);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.tx_coin_del, 6);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.tx_status, 7);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.btn, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemShopWorldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 9 slots: the root plus 8 id'd views, at indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemShopWorldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: the Button from 8, ImageViews from 2, 1 and 4,
        // and TextViews from 5, 6, 3 and 7.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the ones in invalidateAll and executeBindings, so this read sees
        // their latest write.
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
        // Returns false for every field id, consistent with the 0 observed fields passed to the
        // superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole rebind: hasPendingBindings now answers false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
