/*
 * Builds the concrete binding for a layout rooted at a ConstraintLayout. A static table gives each
 * of 48 view ids a slot from 1 to 48, mapBindings fills a 49-slot array by walking the inflated
 * tree, and the private constructor casts each slot to its widget type and passes it up to the
 * parent constructor. A single dirty flag tracks whether a binding pass is pending: the
 * constructor and invalidateAll set it and schedule a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. No expressions are evaluated, so a pass changes no view state.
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
public class FragmentEggLayoutBindingImpl extends FragmentEggLayoutBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot indices fix the casts in the private constructor. Slot 0 is always the root.
        sViewsWithIds = new SparseIntArray();
        // Indices run from 1 to 48 with no gaps or repeats, and the private constructor reads each
        // of them exactly once.
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.top_bg, 1);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.img_gold_coin, 2);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.tx_gold_coin, 3);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.img_fu_coin, 4);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.tx_fu_coin, 5);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.img_egg_tip, 6);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.tx_egg_tip, 7);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.tx_egg_tip_num, 8);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.img_more, 9);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.recyclerview, 10);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.btn_refresh, 11);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.tx_tip, 12);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg_bg1, 13);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg_bg2, 14);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg_bg3, 15);
        // The nine egg_seat ids take three slots each: the seat, then its anim and anim2 views.
        // Seat n in listing order sits at 16 + 3(n-1). For example, egg_seat22 is fifth and gets
        // 28, 29 and 30.
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg_seat11, 16);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg11_anim, 17);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg11_anim2, 18);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg_seat12, 19);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg12_anim, 20);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg12_anim2, 21);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg_seat13, 22);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg13_anim, 23);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg13_anim2, 24);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg_seat21, 25);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg21_anim, 26);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg21_anim2, 27);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg_seat22, 28);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg22_anim, 29);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg22_anim2, 30);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg_seat23, 31);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg23_anim, 32);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg23_anim2, 33);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg_seat31, 34);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg31_anim, 35);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg31_anim2, 36);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg_seat32, 37);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg32_anim, 38);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg32_anim2, 39);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg_seat33, 40);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg33_anim, 41);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.egg33_anim2, 42);
        // Slots 43 to 48 form two runs of three ids, each cast later as ImageView, ImageView,
        // TextView; changing one of these view types in the layout means changing its cast too.
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.btn_small_click, 43);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.img_coin, 44);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.btn_small_content, 45);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.btn_big_click, 46);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.img_big_coin, 47);
        sViewsWithIds.put(com.elvatix.eggluckybag.R.id.btn_big_content, 48);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * This constructor only gathers the views; every field is assigned in the private constructor,
     * which needs the filled array.
     */
    public FragmentEggLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 49 slots: the root plus 48 id'd views, at indices 0 to 48.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Field initializers of this class, including mDirtyFlags, run after super returns and before
     * the statements that follow it.
     */
    private FragmentEggLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in by position, not slot order: slot 46 is passed first and slot 12 last.
        // Many neighbouring arguments share a type, so a swapped index still compiles but binds
        // the wrong view. A wrong type throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (com.airbnb.lottie.LottieAnimationView) bindings[27]
            , (com.airbnb.lottie.LottieAnimationView) bindings[29]
            , (com.airbnb.lottie.LottieAnimationView) bindings[30]
            , (com.airbnb.lottie.LottieAnimationView) bindings[32]
            , (com.airbnb.lottie.LottieAnimationView) bindings[33]
            , (com.airbnb.lottie.LottieAnimationView) bindings[35]
            , (com.airbnb.lottie.LottieAnimationView) bindings[36]
            , (com.airbnb.lottie.LottieAnimationView) bindings[38]
            , (com.airbnb.lottie.LottieAnimationView) bindings[39]
            , (com.airbnb.lottie.LottieAnimationView) bindings[41]
            , (com.airbnb.lottie.LottieAnimationView) bindings[42]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 is the root; in this class it is used only to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that it can be found again from that view.
        setRootTag(root);
        // Marks the one flag dirty and schedules the first pass, so hasPendingBindings is true
        // from construction until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only inside synchronized(this), so a write here and the
        // clear in executeBindings never interleave.
        synchronized(this) {
                // Only bit 0x1 is defined, so this sets every flag. The all-ones initial value and
                // 0x1 both count as pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later rather than calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts. For example, 0x1 after invalidateAll gives true, and 0
            // after executeBindings gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returning true reports every variable id as accepted even though nothing is stored, so a
     * caller setting any variable sees success and no view changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    /**
     * Returning false tells the base class that no rebind is needed for any field change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    /**
     * With no expressions to evaluate, clearing the flag to 0 is the whole pass;
     * hasPendingBindings then stays false until the next invalidateAll.
     */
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
