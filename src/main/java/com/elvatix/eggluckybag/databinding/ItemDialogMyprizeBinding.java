/*
 * Exposes five views of the item_dialog_myprize layout: two images, two text views and the
 * ConstraintLayout that is the layout's root. inflate and bind hand off to ViewDataBinding, which
 * creates ItemDialogMyprizeBindingImpl. That subclass maps the root to slot 0 and the four id'd
 * views to slots 1 to 4, then passes them to the protected constructor. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvatix.eggluckybag.R;

/**
 * Binding for the item_dialog_myprize layout. It holds the views its callers read, with no
 * variables.
 */
public abstract class ItemDialogMyprizeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgContent;

  /**
   * This is the binding's own root view, since ItemDialogMyprizeBindingImpl fills it from slot 0,
   * so changing its background or listeners affects the whole item.
   */
  @NonNull
  public final ConstraintLayout itemBg;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txNum;

  /**
   * The argument order imgBg, imgContent, itemBg, txName, txNum must match what
   * ItemDialogMyprizeBindingImpl passes, which is slots 1, 2, 0, 3 and 4.
   */
  protected ItemDialogMyprizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBg, ImageView imgContent, ConstraintLayout itemBg, TextView txName,
      TextView txNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBg = imgBg;
    this.imgContent = imgContent;
    this.itemBg = itemBg;
    this.txName = txName;
    this.txNum = txNum;
  }

  @NonNull
  public static ItemDialogMyprizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogMyprizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and the view is attached to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemDialogMyprizeBinding>inflateInternal(inflater, R.layout.item_dialog_myprize, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogMyprizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogMyprizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root stays unattached and gets no layout params from a parent.
    return ViewDataBinding.<ItemDialogMyprizeBinding>inflateInternal(inflater, R.layout.item_dialog_myprize, null, false, component);
  }

  public static ItemDialogMyprizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogMyprizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_dialog_myprize layout.
    return (ItemDialogMyprizeBinding)bind(component, view, R.layout.item_dialog_myprize);
  }
}
