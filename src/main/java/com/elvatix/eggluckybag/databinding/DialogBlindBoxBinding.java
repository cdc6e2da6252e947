/*
 * Declares the typed view holder for the dialog_blind_box layout as a data-binding base class. It
 * keeps one final field for each id'd view and leaves the rebinding logic to a subclass such as
 * DialogBlindBoxBindingImpl. Every inflate and bind overload ends in a ViewDataBinding helper with
 * R.layout.dialog_blind_box. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The constructor is protected, so only a subclass can
 * create an instance, and that subclass must resolve each view and pass it in.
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

/**
 * Abstract because the dirty-flag and executeBindings logic lives in the subclass; this type fixes
 * the set of fields that callers code against.
 */
public abstract class DialogBlindBoxBinding extends ViewDataBinding {
  /**
   * A container reserved in the layout under the id ad; nothing in this class puts content into
   * it.
   */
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

  @NonNull
  public final EditText edInput;

  @NonNull
  public final EditText etInviteInput;

  /**
   * A Group holds no content of its own. Setting a Group's visibility applies to every view it
   * references in the layout, so whole sections of the dialog can be shown or hidden with one
   * call.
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
  public final LinearLayout llGoldBox;

  @NonNull
  public final LinearLayout llGoldBoxSuper;

  @NonNull
  public final LinearLayout llInviteCode;

  @NonNull
  public final LinearLayout llSevenDay;

  /**
   * Typed as ConstraintLayout, unlike the other ll-prefixed fields, which are LinearLayouts. Code
   * that treats it as a LinearLayout would fail to compile or cast.
   */
  @NonNull
  public final ConstraintLayout llSign;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Like any RecyclerView, it shows nothing until a caller gives it a layout manager and an
   * adapter.
   */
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
   * Declared as the app's GradientTextView, so callers reach that class's own methods without a
   * cast.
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
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The view arguments
   * must follow the field order exactly: many share a type, so a swapped pair would still compile
   * but bind the wrong view.
   */
  protected DialogBlindBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ad, Button btnCancle, Button btnOk, Button btnSign,
      ConstraintLayout clBottom, ConstraintLayout clContent, ConstraintLayout clSuperTask,
      EditText edInput, EditText etInviteInput, Group groupBox, Group groupEd,
      Group groupImgLogo, Group groupInviteCode, Group groupSign, Group groupSuperTask,
      Group groupText, ImageView imgLogo, ImageView imgTaskBg, ImageView ivGoldBox,
      ImageView ivGoldBoxSuper, ImageView ivMutil, ImageView ivSevenDay,
      LinearLayout llGoldBox, LinearLayout llGoldBoxSuper, LinearLayout llInviteCode,
      LinearLayout llSevenDay, ConstraintLayout llSign, LinearLayout llTop, RecyclerView rvSign,
      TextView tvGoldBoxNum, TextView tvGoldBoxNumSuper, TextView tvSevenDay, TextView tvSign,
      TextView tvSuperNum, TextView tvTaskTip, GradientTextView txDialogTitle,
      TextView txEdTipBottom, TextView txEdTipContent, TextView txTask1, TextView txTask2,
      TextView txTask3, TextView txTipContent, TextView txTxTipContent) {
    // The base class is initialised first. The view fields assigned afterwards are final, so they
    // never change once construction ends.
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

  /**
   * The default-component variant. When attachToParent is true, the inflated root is added to
   * parent.
   */
  public static DialogBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout through the data binding library and returns the binding made for its
   * root, using the given component.
   */
  @Deprecated
  public static DialogBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_blind_box, parent, attachToParent, component);
  }

  /**
   * Parentless variant: the root is neither attached to a container nor given layout params from
   * one.
   */
  public static DialogBlindBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBlindBoxBinding>inflateInternal(inflater, R.layout.dialog_blind_box, null, false, component);
  }

  /**
   * For a view already inflated from dialog_blind_box; uses the default component.
   */
  public static DialogBlindBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBlindBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build or fetch for the view; the result
    // is then cast to this type.
    return (DialogBlindBoxBinding)bind(component, view, R.layout.dialog_blind_box);
  }
}
