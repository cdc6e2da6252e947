/*
 * Gives callers typed access to the views of an item_order layout, either by inflating the layout
 * or by attaching to a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component on to their deprecated twins, which hand R.layout.item_order
 * to the library's inflateInternal or bind. ItemOrderBindingImpl finds the views by id and passes
 * them to the constructor here, so the public fields are set once per inflation.
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvatix.eggluckybag.R;

/**
 * Binding for the item_order layout. It holds the views its callers read, with no variables.
 */
public abstract class ItemOrderBinding extends ViewDataBinding {
  @NonNull
  public final Group groupCollect;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvCollected;

  @NonNull
  public final TextView tvName;

  /**
   * The views arrive in field declaration order, not in id order. ItemOrderBindingImpl passes 0
   * for _localFieldCount because nothing is observed.
   */
  protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupCollect, ImageView img, TextView tvCollected, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupCollect = groupCollect;
    this.img = img;
    this.tvCollected = tvCollected;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, so a caller
    // that needs them must set layout params when it adds the view.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
  }

  public static ItemOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_order layout.
    return (ItemOrderBinding)bind(component, view, R.layout.item_order);
  }
}
