/*
 * Builds the concrete binding for dialog_base. A static table maps 43 view ids to slots 1 to 43,
 * mapBindings walks the inflated tree to fill a 44-slot array with the root at slot 0, and the
 * private constructor casts each slot into the parent's fields. After that the binding tracks only
 * one dirty bit, set by invalidateAll and cleared by executeBindings, which writes nothing into
 * the views.
 */
package com.elvatix.eggluckybag.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvatix.eggluckybag.R;

public class DialogBaseBindingImpl extends DialogBaseBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array, and mapBindings puts the
        // view with that id at that index. For example, R.id.btn_ok maps to 42, and the
        // constructor reads bindings[42] as the btnOk Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad, 1);
        sViewsWithIds.put(R.id.ll_top, 2);
        sViewsWithIds.put(R.id.tx_dialog_title, 3);
        sViewsWithIds.put(R.id.cl_content, 4);
        sViewsWithIds.put(R.id.ll_sign, 5);
        sViewsWithIds.put(R.id.tv_sign, 6);
        sViewsWithIds.put(R.id.rv_sign, 7);
        sViewsWithIds.put(R.id.ll_seven_day, 8);
        sViewsWithIds.put(R.id.iv_seven_day, 9);
        sViewsWithIds.put(R.id.tv_seven_day, 10);
        sViewsWithIds.put(R.id.tx_tip_content, 11);
        sViewsWithIds.put(R.id.img_logo, 12);
        sViewsWithIds.put(R.id.tx_ed_tip_content, 13);
        sViewsWithIds.put(R.id.ed_input, 14);
        sViewsWithIds.put(R.id.tx_ed_tip_bottom, 15);
        sViewsWithIds.put(R.id.tx_tx_tip_content, 16);
        sViewsWithIds.put(R.id.cl_super_task, 17);
        sViewsWithIds.put(R.id.ll_gold_box_super, 18);
        sViewsWithIds.put(R.id.iv_gold_box_super, 19);
        sViewsWithIds.put(R.id.tv_gold_box_num_super, 20);
        sViewsWithIds.put(R.id.tv_task_tip, 21);
        sViewsWithIds.put(R.id.iv_mutil, 22);
        sViewsWithIds.put(R.id.tv_super_num, 23);
        sViewsWithIds.put(R.id.img_task_bg, 24);
        sViewsWithIds.put(R.id.tx_task_1, 25);
        sViewsWithIds.put(R.id.tx_task_2, 26);
        sViewsWithIds.put(R.id.tx_task_3, 27);
        sViewsWithIds.put(R.id.ll_gold_box, 28);
        sViewsWithIds.put(R.id.iv_gold_box, 29);
        sViewsWithIds.put(R.id.tv_gold_box_num, 30);
        sViewsWithIds.put(R.id.ll_invite_code, 31);
        sViewsWithIds.put(R.id.et_invite_input, 32);
        sViewsWithIds.put(R.id.group_super_task, 33);
        sViewsWithIds.put(R.id.group_invite_code, 34);
        sViewsWithIds.put(R.id.group_img_logo, 35);
        sViewsWithIds.put(R.id.group_ed, 36);
        sViewsWithIds.put(R.id.group_text, 37);
        sViewsWithIds.put(R.id.group_box, 38);
        sViewsWithIds.put(R.id.group_sign, 39);
        sViewsWithIds.put(R.id.cl_bottom, 40);
        sViewsWithIds.put(R.id.btn_cancle, 41);
        sViewsWithIds.put(R.id.btn_ok, 42);
        // Slots run from 1 to 43 with no gaps or repeats. Together with the root at 0, that gives
        // the array size of 44 passed to mapBindings.
        sViewsWithIds.put(R.id.btn_sign, 43);
    }
    /**
     * Holds the root ConstraintLayout from slot 0. DialogBaseBinding has no field for it, and it
     * is kept here so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Every bit starts set, so hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public DialogBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the array size: the highest slot in sViewsWithIds is 43, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private DialogBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow DialogBaseBinding's constructor order, not slot order; for example,
        // btnCancle comes second but reads slot 41. A view in the layout whose type differs from
        // its cast throws a ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.Button) bindings[41]
            , (android.widget.Button) bindings[42]
            , (android.widget.Button) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[32]
            , (androidx.constraintlayout.widget.Group) bindings[38]
            , (androidx.constraintlayout.widget.Group) bindings[36]
            , (androidx.constraintlayout.widget.Group) bindings[35]
            , (androidx.constraintlayout.widget.Group) bindings[34]
            , (androidx.constraintlayout.widget.Group) bindings[39]
            , (androidx.constraintlayout.widget.Group) bindings[33]
            , (androidx.constraintlayout.widget.Group) bindings[37]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (com.elvatix.eggluckybag.views.GradientTextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root, then setRootTag stores this binding on root so a
        // later DataBindingUtil lookup returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the lock. It schedules executeBindings rather than
        // running it within this call.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value without storing either, and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes 0, so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the dirty bits are reset, under the same lock that invalidateAll writes under.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
