/*
 * Gives typed access to the PageRefreshLayout and RecyclerView of activity_order and to the
 * binding of its included title bar. Static factories inflate the layout or attach to a view
 * already inflated from it. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_order, so the library builds the instance returned,
 * and overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for the activity_order layout. It holds the views its callers read; titleBar is the
 * binding of an included layout, not a view.
 */
public abstract class ActivityOrderBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout rlOrder;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TitleBarLayoutBinding titleBar;

  /**
   * The parameters follow the alphabetical order of the field names, so rlOrder comes before
   * rvOrder, which comes before titleBar.
   */
  protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageRefreshLayout rlOrder, RecyclerView rvOrder, TitleBarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlOrder = rlOrder;
    this.rvOrder = rvOrder;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever DataBindingUtil.setDefaultComponent last set, or null
    // if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null, the layout root's layout_ attributes yield no LayoutParams until the
    // caller attaches the view.
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, null, false, component);
  }

  public static ActivityOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_order layout.
    return (ActivityOrderBinding)bind(component, view, R.layout.activity_order);
  }
}
