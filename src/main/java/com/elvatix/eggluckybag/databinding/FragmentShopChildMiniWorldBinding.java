/*
 * Gives callers a PageRefreshLayout and a RecyclerView from fragment_shop__child_mini_world
 * through public final fields, assigned once in the protected constructor. The inflate overloads
 * all reach ViewDataBinding.inflateInternal with this layout id, and the bind overloads reach
 * ViewDataBinding.bind. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() in its place.
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.elvatix.eggluckybag.R;

/**
 * Binding for the fragment_shop__child_mini_world layout. It holds the views its callers read, with
 * no variables.
 */
public abstract class FragmentShopChildMiniWorldBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout plShop;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * plShop and recyclerView have different types, so a swapped argument fails to compile rather
   * than binding the wrong view. Both views are stored without null checks.
   */
  protected FragmentShopChildMiniWorldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PageRefreshLayout plShop, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plShop = plShop;
    this.recyclerView = recyclerView;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only to build the root
   * view's layout parameters.
   */
  @NonNull
  public static FragmentShopChildMiniWorldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopChildMiniWorldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopChildMiniWorldBinding>inflateInternal(inflater, R.layout.fragment_shop__child_mini_world, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopChildMiniWorldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * In this deprecated overload the component is passed through as given, while the non-deprecated
   * one supplies the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentShopChildMiniWorldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShopChildMiniWorldBinding>inflateInternal(inflater, R.layout.fragment_shop__child_mini_world, null, false, component);
  }

  public static FragmentShopChildMiniWorldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopChildMiniWorldBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_shop__child_mini_world layout.
    return (FragmentShopChildMiniWorldBinding)bind(component, view, R.layout.fragment_shop__child_mini_world);
  }
}
