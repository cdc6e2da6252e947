/*
 * Concrete binding for the blind-box fragment layout. mapBindings builds an eight-slot view array,
 * with the ScrollView root kept in slot 0. Seven entries go to the superclass in its alphabetical
 * field order. With no variables or observable fields, executeBindings only clears the dirty flag
 * that the constructor set.
 */
package com.elvatix.eggluckybag.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvatix.eggluckybag.R;

public class FragmentBlindBoxLayoutBindingImpl extends FragmentBlindBoxLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order, not field order: tx_notice takes slot 1 but is passed
        // last, as txNotice.
        sViewsWithIds.put(R.id.tx_notice, 1);
        sViewsWithIds.put(R.id.ll_gold_box, 2);
        sViewsWithIds.put(R.id.tv_gold_handle, 3);
        sViewsWithIds.put(R.id.ll_bless_box, 4);
        sViewsWithIds.put(R.id.tv_bless_handle, 5);
        sViewsWithIds.put(R.id.ll_task, 6);
        sViewsWithIds.put(R.id.rv_task, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentBlindBoxLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Eight slots: the seven mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBlindBoxLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each cast must match the superclass field type. For example, llBlessBox is the first
        // argument but comes from bindings[4], because ll_bless_box was mapped to 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextSwitcher) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag the layout gave the root; setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit, since it runs before this body;
        // invalidateAll narrows the flags to 1 and requests a rebind.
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
        // Reports true from invalidateAll until executeBindings resets the flag to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and its value ignored, and the method returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to write into the views, the rebind just clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
