/*
 * Declares the data-binding holder for the dialog_base layout, giving typed access to 43 of its
 * views. These are buttons, text and input fields, containers, a RecyclerView, a GradientTextView
 * and several ConstraintLayout Groups. Every field is public final and set once by the protected
 * constructor, which a concrete subclass calls with the views the library mapped. Every inflate
 * and bind overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_base, and those without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvatix.eggluckybag.R;
import com.elvatix.eggluckybag.views.GradientTextView;

public abstract class DialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clSuperTask;

  /**
   * edInput and etInviteInput are the two EditTexts. This class neither reads nor writes their
   * text, so input handling belongs to whoever holds the binding.
   */
  @NonNull
  public final EditText edInput;

  @NonNull
  public final EditText etInviteInput;

  /**
   * Each Group applies its visibility to all the views it references at once; which views those
   * are is set in the layout.
   */
  @NonNull
  public final Group groupBox;

  @NonNull
  public final Group groupEd;

  @NonNull
  public final Group groupImgLogo;

  @NonNull
  public final Group groupInviteCode;

  @NonNull
  public final Group groupSign;

  @NonNull
  public final Group groupSuperTask;

  @NonNull
  public final Group groupText;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgTaskBg;

  @NonNull
  public final ImageView ivGoldBox;

  @NonNull
  public final ImageView ivGoldBoxSuper;

  @NonNull
  public final ImageView ivMutil;

  @NonNull
  public final ImageView ivSevenDay;

  @NonNull
  public final FrameLayout llGoldBox;

  @NonNull
  public final FrameLayout llGoldBoxSuper;

  @NonNull
  public final LinearLayout llInviteCode;

  @NonNull
  public final LinearLayout llSevenDay;

  /**
   * This is typed as ConstraintLayout, while llInviteCode, llSevenDay and llTop are LinearLayouts
   * and llGoldBox and llGoldBoxSuper are FrameLayouts, so the prefix does not tell the type.
   */
  @NonNull
  public final ConstraintLayout llSign;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvSign;

  @NonNull
  public final TextView tvGoldBoxNum;

  @NonNull
  public final TextView tvGoldBoxNumSuper;

  @NonNull
  public final TextView tvSevenDay;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSuperNum;

  @NonNull
  public final TextView tvTaskTip;

  /**
   * This uses the app's GradientTextView type, so the layout view with this id must be of that
   * class for the subclass's cast to succeed.
   */
  @NonNull
  public final GradientTextView txDialogTitle;

  @NonNull
  public final TextView txEdTipBottom;

  @NonNull
  public final TextView txEdTipContent;

  @NonNull
  public final TextView txTask1;

  @NonNull
  public final TextView txTask2;

  @NonNull
  public final TextView txTask3;

  @NonNull
  public final TextView txTipContent;

  @NonNull
  public final TextView txTxTipContent;

  /**
   * Parameters come in the same order as the field declarations, and the subclass passes views by
   * position. Two swapped parameters of the same type would silently store views in the wrong
   * fields.
   */
  protected DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ad, Button btnCancle, Button btnOk, Button btnSign, ConstraintLayout clBottom,
      ConstraintLayout clContent, ConstraintLayout clSuperTask, EditText edInput,
      EditText etInviteInput, Group groupBox, Group groupEd, Group groupImgLogo,
      Group groupInviteCode, Group groupSign, Group groupSuperTask, Group groupText,
      ImageView imgLogo, ImageView imgTaskBg, ImageView ivGoldBox, ImageView ivGoldBoxSuper,
      ImageView ivMutil, ImageView ivSevenDay, FrameLayout llGoldBox, FrameLayout llGoldBoxSuper,
      LinearLayout llInviteCode, LinearLayout llSevenDay, ConstraintLayout llSign,
      LinearLayout llTop, RecyclerView rvSign, TextView tvGoldBoxNum, TextView tvGoldBoxNumSuper,
      TextView tvSevenDay, TextView tvSign, TextView tvSuperNum, TextView tvTaskTip,
      GradientTextView txDialogTitle, TextView txEdTipBottom, TextView txEdTipContent,
      TextView txTask1, TextView txTask2, TextView txTask3, TextView txTipContent,
      TextView txTxTipContent) {
    // super records the component and root and sizes observer tracking for _localFieldCount
    // observable fields; DialogBaseBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
    this.btnCancle = btnCancle;
    this.btnOk = btnOk;
    this.btnSign = btnSign;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.clSuperTask = clSuperTask;
    this.edInput = edInput;
    this.etInviteInput = etInviteInput;
    this.groupBox = groupBox;
    this.groupEd = groupEd;
    this.groupImgLogo = groupImgLogo;
    this.groupInviteCode = groupInviteCode;
    this.groupSign = groupSign;
    this.groupSuperTask = groupSuperTask;
    this.groupText = groupText;
    this.imgLogo = imgLogo;
    this.imgTaskBg = imgTaskBg;
    this.ivGoldBox = ivGoldBox;
    this.ivGoldBoxSuper = ivGoldBoxSuper;
    this.ivMutil = ivMutil;
    this.ivSevenDay = ivSevenDay;
    this.llGoldBox = llGoldBox;
    this.llGoldBoxSuper = llGoldBoxSuper;
    this.llInviteCode = llInviteCode;
    this.llSevenDay = llSevenDay;
    this.llSign = llSign;
    this.llTop = llTop;
    this.rvSign = rvSign;
    this.tvGoldBoxNum = tvGoldBoxNum;
    this.tvGoldBoxNumSuper = tvGoldBoxNumSuper;
    this.tvSevenDay = tvSevenDay;
    this.tvSign = tvSign;
    this.tvSuperNum = tvSuperNum;
    this.tvTaskTip = tvTaskTip;
    this.txDialogTitle = txDialogTitle;
    this.txEdTipBottom = txEdTipBottom;
    this.txEdTipContent = txEdTipContent;
    this.txTask1 = txTask1;
    this.txTask2 = txTask2;
    this.txTask3 = txTask3;
    this.txTipContent = txTipContent;
    this.txTxTipContent = txTxTipContent;
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, but the binding still wraps dialog_base's
    // own root, not root.
    return ViewDataBinding.<DialogBaseBinding>inflateInternal(inflater, R.layout.dialog_base, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated detached, with a null root and attachToRoot false, so the caller must
    // place getRoot() in a parent or a dialog itself.
    return ViewDataBinding.<DialogBaseBinding>inflateInternal(inflater, R.layout.dialog_base, null, false, component);
  }

  public static DialogBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the dialog_base binding for this layout id, so view
    // should be the root of an inflated dialog_base.
    return (DialogBaseBinding)bind(component, view, R.layout.dialog_base);
  }
}
