/*
 * Gives typed access to the activity_collect views: a PageRefreshLayout, a RecyclerView and the
 * included title bar's binding. An instance comes either from inflate, which builds a new tree
 * from R.layout.activity_collect through ViewDataBinding.inflateInternal, or from bind on a tree
 * that is already inflated. The protected constructor only stores the views it is given in final
 * fields.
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
 * Binding for the activity_collect layout. It holds the views its callers read; titleBar is the
 * binding of an included layout, not a view.
 */
public abstract class ActivityCollectBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout rlCollect;

  @NonNull
  public final RecyclerView rvCollect;

  /**
   * Binding of the included title_bar_layout, not a view; ActivityCollectBindingImpl registers it
   * as contained, so it is rebound with this binding.
   */
  @NonNull
  public final TitleBarLayoutBinding titleBar;

  /**
   * _localFieldCount is passed on to ViewDataBinding to size its observed-field table;
   * ActivityCollectBindingImpl uses 1, for titleBar.
   */
  protected ActivityCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageRefreshLayout rlCollect, RecyclerView rvCollect, TitleBarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCollect = rlCollect;
    this.rvCollect = rvCollect;
    this.titleBar = titleBar;
  }

  /**
   * attachToRoot true attaches the new tree to root; false with a non-null root still uses root to
   * build the layout parameters of the tree's root view.
   */
  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectBinding>inflateInternal(inflater, R.layout.activity_collect, root, attachToRoot, component);
  }

  /**
   * Equivalent to passing a null parent and false: nothing is attached and the root view's layout
   * parameters are not resolved against a parent.
   */
  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectBinding>inflateInternal(inflater, R.layout.activity_collect, null, false, component);
  }

  public static ActivityCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_collect layout.
    return (ActivityCollectBinding)bind(component, view, R.layout.activity_collect);
  }
}
