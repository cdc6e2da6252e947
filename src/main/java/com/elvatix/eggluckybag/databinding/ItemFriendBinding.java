/*
 * Exposes the name text view of the item_friend layout. The static inflate and bind methods hand
 * off to ViewDataBinding with R.layout.item_friend. The binding that ViewDataBinding returns has
 * tvName set through the protected constructor. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvatix.eggluckybag.R;

/**
 * Binding for the item_friend layout: the friend's name.
 */
public abstract class ItemFriendBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  protected ItemFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    // The superclass is set up with the root and field count before tvName is stored, and this
    // constructor is the only place the final field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and the view is attached to it only if attachToRoot
    // is true.
    return ViewDataBinding.<ItemFriendBinding>inflateInternal(inflater, R.layout.item_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is left unattached and gets no parent layout params.
    return ViewDataBinding.<ItemFriendBinding>inflateInternal(inflater, R.layout.item_friend, null, false, component);
  }

  public static ItemFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_friend layout.
    return (ItemFriendBinding)bind(component, view, R.layout.item_friend);
  }
}
