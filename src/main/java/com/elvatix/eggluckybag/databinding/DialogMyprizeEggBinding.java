/*
 * Gives typed, final access to the views of the dialog_myprize_egg layout and offers static
 * factories that either inflate that layout or wrap a view that is already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.dialog_myprize_egg. Both bind
 * overloads end in the inherited bind with the same layout id. Which subclass fills the fields is
 * therefore decided by data binding for that layout. The overloads without a component use
 * DataBindingUtil's default component, and the ones that take a component are deprecated.
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvatix.eggluckybag.R;

public abstract class DialogMyprizeEggBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final TextView btnCancle;

  @NonNull
  public final TextView btnNine;

  @NonNull
  public final TextView btnOne;

  @NonNull
  public final Button btnShowCancle;

  @NonNull
  public final Button btnShowOk;

  @NonNull
  public final ImageView dialogBgBottom;

  @NonNull
  public final RelativeLayout dialogBgCenter;

  @NonNull
  public final ImageView dialogBgTop;

  /**
   * Holds the binding of the included item_dialog_myprize layout rather than a plain view, so the
   * views inside the include are reached through this object.
   */
  @NonNull
  public final ItemDialogMyprizeBinding dialogContent;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Stores views that the subclass has already found; _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected DialogMyprizeEggBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ad, TextView btnCancle, TextView btnNine, TextView btnOne, Button btnShowCancle,
      Button btnShowOk, ImageView dialogBgBottom, RelativeLayout dialogBgCenter,
      ImageView dialogBgTop, ItemDialogMyprizeBinding dialogContent, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
    this.btnCancle = btnCancle;
    this.btnNine = btnNine;
    this.btnOne = btnOne;
    this.btnShowCancle = btnShowCancle;
    this.btnShowOk = btnShowOk;
    this.dialogBgBottom = dialogBgBottom;
    this.dialogBgCenter = dialogBgCenter;
    this.dialogBgTop = dialogBgTop;
    this.dialogContent = dialogContent;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static DialogMyprizeEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyprizeEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters, and the returned root view is
    // not added to it.
    return ViewDataBinding.<DialogMyprizeEggBinding>inflateInternal(inflater, R.layout.dialog_myprize_egg, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMyprizeEggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyprizeEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the inflated root to a container.
    return ViewDataBinding.<DialogMyprizeEggBinding>inflateInternal(inflater, R.layout.dialog_myprize_egg, null, false, component);
  }

  public static DialogMyprizeEggBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMyprizeEggBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a dialog_myprize_egg layout.
    return (DialogMyprizeEggBinding)bind(component, view, R.layout.dialog_myprize_egg);
  }
}
