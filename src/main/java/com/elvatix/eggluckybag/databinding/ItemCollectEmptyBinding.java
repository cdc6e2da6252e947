/*
 * Binds the item_collect_empty layout, whose root is its only mapped view, so the binding carries
 * no view fields. The inflate overloads and bind route through ViewDataBinding, which creates
 * ItemCollectEmptyBindingImpl for this layout. That subclass maps a single slot, the root, and
 * calls this protected constructor. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvatix.eggluckybag.R;

/**
 * Binding for the item_collect_empty layout. No view of it is read by id, so it has no fields.
 */
public abstract class ItemCollectEmptyBinding extends ViewDataBinding {
  protected ItemCollectEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // ItemCollectEmptyBindingImpl passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCollectEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_collect_empty. A non-null root supplies layout params, and the view
    // is added to it only if attachToRoot is true.
    return ViewDataBinding.<ItemCollectEmptyBinding>inflateInternal(inflater, R.layout.item_collect_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the result unattached, for callers that add the root view
    // themselves.
    return ViewDataBinding.<ItemCollectEmptyBinding>inflateInternal(inflater, R.layout.item_collect_empty, null, false, component);
  }

  public static ItemCollectEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_collect_empty layout.
    return (ItemCollectEmptyBinding)bind(component, view, R.layout.item_collect_empty);
  }
}
