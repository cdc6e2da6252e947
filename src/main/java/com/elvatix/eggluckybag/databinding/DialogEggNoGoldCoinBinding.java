/*
 * Declares the view holder for dialog_egg_no_gold_coin: an abstract data-binding class with a
 * final field for each of its eight id'd views. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and all of them end in ViewDataBinding.inflateInternal
 * with R.layout.dialog_egg_no_gold_coin. The bind overloads end in ViewDataBinding.bind with the
 * same layout id. A subclass supplies the views to the protected constructor.
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvatix.eggluckybag.R;

public abstract class DialogEggNoGoldCoinBinding extends ViewDataBinding {
  /**
   * A container reserved under the id ad; nothing in this class puts content into it.
   */
  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView layer;

  @NonNull
  public final TextView txDialogTitle;

  @NonNull
  public final TextView txNoFu;

  @NonNull
  public final TextView txTipContent;

  /**
   * Buttons, ImageViews and TextViews each appear more than once here, so a swapped argument
   * compiles yet binds the wrong view; keep the field order.
   */
  protected DialogEggNoGoldCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ad, Button btnCancle, Button btnOk, ImageView imgLogo, ImageView layer,
      TextView txDialogTitle, TextView txNoFu, TextView txTipContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
    this.btnCancle = btnCancle;
    this.btnOk = btnOk;
    this.imgLogo = imgLogo;
    this.layer = layer;
    this.txDialogTitle = txDialogTitle;
    this.txNoFu = txNoFu;
    this.txTipContent = txTipContent;
  }

  public static DialogEggNoGoldCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default-component variant. When attachToParent is true, the root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEggNoGoldCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_egg_no_gold_coin, parent, attachToParent, component);
  }

  public static DialogEggNoGoldCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEggNoGoldCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place the root.
    return ViewDataBinding.<DialogEggNoGoldCoinBinding>inflateInternal(inflater, R.layout.dialog_egg_no_gold_coin, null, false, component);
  }

  public static DialogEggNoGoldCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEggNoGoldCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being of this type.
    return (DialogEggNoGoldCoinBinding)bind(component, view, R.layout.dialog_egg_no_gold_coin);
  }
}
