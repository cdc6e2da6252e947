/*
 * Gives typed access to the content image and number text of the item_egg_top layout. inflate and
 * bind go through ViewDataBinding, which creates ItemEggTopBindingImpl. That subclass maps
 * img_content to slot 1 and tx_num to slot 2 and passes both to the protected constructor.
 * Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvatix.eggluckybag.R;

/**
 * Binding for the item_egg_top layout. It holds the views its callers read, with no variables.
 */
public abstract class ItemEggTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final TextView txNum;

  /**
   * ItemEggTopBindingImpl passes 0 as the local field count because it observes nothing, and the
   * two views in slot order.
   */
  protected ItemEggTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgContent, TextView txNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgContent = imgContent;
    this.txNum = txNum;
  }

  @NonNull
  public static ItemEggTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEggTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and the view is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<ItemEggTopBinding>inflateInternal(inflater, R.layout.item_egg_top, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEggTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEggTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back unattached, ready for the caller to add wherever it
    // needs.
    return ViewDataBinding.<ItemEggTopBinding>inflateInternal(inflater, R.layout.item_egg_top, null, false, component);
  }

  public static ItemEggTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEggTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_egg_top layout.
    return (ItemEggTopBinding)bind(component, view, R.layout.item_egg_top);
  }
}
