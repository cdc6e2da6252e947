/*
 * Fills the fields of DialogMyprizeEggBinding from an inflated dialog_myprize_egg tree and tracks
 * whether the one included binding still needs to run. The two static tables give each mapped view
 * and the include a slot in a 12-entry array. mapBindings fills that array, and the private
 * constructor casts each slot into the matching superclass field, clears the lookup tags and calls
 * invalidateAll. The layout declares no variables, so the only binding work is delegating to
 * dialogContent, and mDirtyFlags records whether that work is pending.
 */
package com.elvatix.eggluckybag.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogMyprizeEggBindingImpl extends DialogMyprizeEggBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots cover indices 0 to 11. Slot 1, the RelativeLayout, hosts the include, and
        // its item_dialog_myprize child goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"item_dialog_myprize"},
            new int[] {2},
            new int[] {com.elvatix.eggluckybag.R.layout.item_dialog_myprize});
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 3 to 11; slots 0 to 2 are the root, the include's host and the
        // include itself, which are found another way.
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.ad, 3);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.dialog_bg_top, 4);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.recyclerview, 5);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.dialog_bg_bottom, 6);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.btn_cancle, 7);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.btn_nine, 8);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.btn_one, 9);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.btn_show_cancle, 10);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.btn_show_ok, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogMyprizeEggBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogMyprizeEggBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, the include, which matches case 0 in onFieldChange.
        // Arguments follow the superclass parameter order, not slot order; for example, btnCancle
        // is slot 7 but comes second.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.elvatix.eggluckybag.databinding.ItemDialogMyprizeBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Removes the tag that marked this view for lookup during mapping.
        this.dialogBgCenter.setTag(null);
        // Registers the include as a child so that its bindings run along with this one.
        setContainedBinding(this.dialogContent);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 (0x2), which is tied to no field, to force a full pass; the include
                // is invalidated on its own on the next line.
                mDirtyFlags = 0x2L;
        }
        dialogContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are zero.
        if (dialogContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    /**
     * Forwards the owner so that the included binding follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dialogContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogContent((com.elvatix.eggluckybag.databinding.ItemDialogMyprizeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogContent(com.elvatix.eggluckybag.databinding.ItemDialogMyprizeBinding DialogContent, int fieldId) {
        // Only field id 0, a change to the include as a whole, sets bit 0 (0x1); any other id
        // returns false and leaves the flags untouched.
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
        synchronized(this) {
            // Flags are cleared before the child runs, so a change raised during the run is kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(dialogContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogContent
        flag 1 (0x2L): null
    flag mapping end*/
}
