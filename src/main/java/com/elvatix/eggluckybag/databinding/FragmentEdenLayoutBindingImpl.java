/*
 * Concrete binding for the eden fragment layout. The public constructor runs mapBindings once over
 * the root and collects twenty-two id'd views plus the ScrollView root into a 23-slot array. The
 * private constructor casts each slot to its field type and passes them to the superclass in that
 * class's alphabetical order. The layout has no variables or observed fields, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear a single dirty bit.
 */
package com.elvatix.eggluckybag.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvatix.eggluckybag.R;

public class FragmentEdenLayoutBindingImpl extends FragmentEdenLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run in layout order from 1 to 22, with iv_avatar at 1 and ll_setting at 22; slot 0
        // is left for the root.
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.ll_sign, 2);
        sViewsWithIds.put(R.id.tv_avatar_func, 3);
        sViewsWithIds.put(R.id.tv_visitor_name, 4);
        sViewsWithIds.put(R.id.ll_gold_box, 5);
        sViewsWithIds.put(R.id.cl_gold, 6);
        sViewsWithIds.put(R.id.iv_gold, 7);
        sViewsWithIds.put(R.id.tv_gold_num, 8);
        sViewsWithIds.put(R.id.tv_gold_label, 9);
        sViewsWithIds.put(R.id.iv_gold_arrow, 10);
        sViewsWithIds.put(R.id.cl_bless, 11);
        sViewsWithIds.put(R.id.iv_bless, 12);
        sViewsWithIds.put(R.id.tv_bless_num, 13);
        sViewsWithIds.put(R.id.tv_bless_label, 14);
        sViewsWithIds.put(R.id.iv_bless_arrow, 15);
        sViewsWithIds.put(R.id.ll_func, 16);
        sViewsWithIds.put(R.id.ll_collect, 17);
        sViewsWithIds.put(R.id.ll_order, 18);
        sViewsWithIds.put(R.id.ll_fellow, 19);
        sViewsWithIds.put(R.id.ll_complaint, 20);
        sViewsWithIds.put(R.id.ll_about, 21);
        sViewsWithIds.put(R.id.ll_setting, 22);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentEdenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 23 is the 22 mapped ids plus the root; adding an id to the map means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentEdenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow superclass field order, so the indices jump. For example, clBless comes
        // first but reads slot 11 because cl_bless was mapped to 11, and clGold reads slot 6. A
        // wrong index between two LinearLayouts would pass the cast and quietly swap those views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 always holds the root, which here is a ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag the layout gave the root; setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By now the field initializer has set every flag bit; this call narrows them to 1 and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; the lock keeps the write consistent with
                // hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id is accepted, the value is dropped and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views, so the rebind only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
