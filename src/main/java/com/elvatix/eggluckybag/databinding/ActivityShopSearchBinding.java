/*
 * Exposes the views of the activity_shop_search layout as final fields, including a
 * PageRefreshLayout and a RecyclerView. It also gives static entry points that inflate the layout
 * or attach to views already inflated from it. Overloads without a component forward to deprecated
 * ones using DataBindingUtil's default component, which call the base class's inflateInternal or
 * bind with R.layout.activity_shop_search. ActivityShopSearchBindingImpl extends this class and
 * fills each field from its mapped slot.
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.elvatix.eggluckybag.R;

/**
 * Binding for the activity_shop_search layout. It holds the views its callers read; titleBar is the
 * binding of an included layout, not a view.
 */
public abstract class ActivityShopSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final Button btnCommit;

  /**
   * Declared as a plain View, so callers need a cast for anything widget-specific.
   */
  @NonNull
  public final View mainBg;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group nothigGroup;

  @NonNull
  public final PageRefreshLayout plShop;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A binding for the included title_bar_layout rather than a view. The subclass forwards rebinds
   * and the lifecycle owner to it.
   */
  @NonNull
  public final TitleBarLayoutBinding titleBar;

  /**
   * ActivityShopSearchBindingImpl passes 1 as _localFieldCount, the single observed slot it uses
   * for titleBar.
   */
  protected ActivityShopSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ad, Button btnCommit, View mainBg, Group nothigGroup, PageRefreshLayout plShop,
      RecyclerView recyclerView, TitleBarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
    this.btnCommit = btnCommit;
    this.mainBg = mainBg;
    this.nothigGroup = nothigGroup;
    this.plShop = plShop;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  /**
   * root gives the inflated layout its layout parameters and, if attachToRoot is true, becomes its
   * parent.
   */
  @NonNull
  public static ActivityShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShopSearchBinding>inflateInternal(inflater, R.layout.activity_shop_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityShopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShopSearchBinding>inflateInternal(inflater, R.layout.activity_shop_search, null, false, component);
  }

  /**
   * Wraps views already inflated from this layout instead of creating new ones.
   */
  public static ActivityShopSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_shop_search layout.
    return (ActivityShopSearchBinding)bind(component, view, R.layout.activity_shop_search);
  }
}
