/*
 * Fills the fields of DialogExchangeBinding from a sixteen-slot array that mapBindings builds from
 * the root view. Its only state is a dirty-flag long, guarded by synchronizing on this. The layout
 * has no includes, variables or observed fields. So invalidateAll sets the single flag 0x1 and
 * requests a rebind, executeBindings only clears it, and hasPendingBindings is true just between
 * the two.
 */
package com.elvatix.eggluckybag.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * No variables and no observed fields, so a binding pass only clears the dirty flag.
 */
public class DialogExchangeBindingImpl extends DialogExchangeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes, so mapBindings fills every slot with a view.
        sIncludes = null;
        // Slot indices fix the casts in the private constructor. Slot 0 is always the root.
        sViewsWithIds = new SparseIntArray();
        // For example, tx_dialog_title in slot 1 is cast to TextView for txDialogTitle, and
        // btn_konw in slot 15 is cast to Button for btnKonw, the second constructor parameter.
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.tx_dialog_title, 1);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.tx_tip_content, 2);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.img_logo, 3);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.group_img_logo, 4);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.tx_tx_tip_content, 5);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.group_text, 6);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.ed_input, 7);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.group_ed, 8);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.tx_task_tip_content, 9);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.group_task, 10);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.tx_normal_task_tip_content, 11);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.group_normal_task, 12);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.btn_cancle, 13);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.btn_ok, 14);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.btn_konw, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 16 slots: the root plus 15 id'd views, at indices 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments go in the base constructor's alphabetical field order, each read from its slot,
     * such as bindings[13] for btnCancle and bindings[14] for btnOk. The 0 passed to super means
     * no observed slots. invalidateAll comes last, after setRootTag has replaced the root's tag
     * with this binding's.
     */
    private DialogExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            , (android.widget.EditText) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it, so repeated calls before the next pass
        // share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags start at all ones and the constructor's invalidateAll sets 0x1, so this stays
            // true until the first executeBindings.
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
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, since no view takes a bound value.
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
