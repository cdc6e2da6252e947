/*
 * Exposes the views of the activity_shop_detail layout as final fields. It also gives static entry
 * points that either inflate that layout or attach to views already inflated from it. Each
 * overload without a component argument forwards to a deprecated one with DataBindingUtil's
 * default component. Those overloads call the base class's inflateInternal or bind with
 * R.layout.activity_shop_detail. ActivityShopDetailBindingImpl extends this class, fills the
 * fields from mapped view slots and keeps the included title bar's binding in step.
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvatix.eggluckybag.R;

/**
 * Binding for the activity_shop_detail layout. It holds the views its callers read; titleBar is the
 * binding of an included layout, not a view.
 */
public abstract class ActivityShopDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExchange;

  @NonNull
  public final Button btnQuestion;

  @NonNull
  public final CheckBox cboxStar;

  @NonNull
  public final ImageView imgLogo;

  /**
   * Holds the included title_bar_layout's binding, not a view, and its own views are reached
   * through it. The subclass forwards rebinds and the lifecycle owner to it.
   */
  @NonNull
  public final TitleBarLayoutBinding titleBar;

  @NonNull
  public final TextView txCoin;

  @NonNull
  public final TextView txCoinDel;

  /**
   * _localFieldCount sizes the base class's table of observed slots. ActivityShopDetailBindingImpl
   * passes 1, the slot it uses for titleBar.
   */
  protected ActivityShopDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnExchange, Button btnQuestion, CheckBox cboxStar, ImageView imgLogo,
      TitleBarLayoutBinding titleBar, TextView txCoin, TextView txCoinDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExchange = btnExchange;
    this.btnQuestion = btnQuestion;
    this.cboxStar = cboxStar;
    this.imgLogo = imgLogo;
    this.titleBar = titleBar;
    this.txCoin = txCoin;
    this.txCoinDel = txCoinDel;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
   * inflated view.
   */
  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShopDetailBinding>inflateInternal(inflater, R.layout.activity_shop_detail, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and no attach, so the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShopDetailBinding>inflateInternal(inflater, R.layout.activity_shop_detail, null, false, component);
  }

  /**
   * Unlike inflate, creates no views: it wraps a view already inflated from this layout.
   */
  public static ActivityShopDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_shop_detail layout.
    return (ActivityShopDetailBinding)bind(component, view, R.layout.activity_shop_detail);
  }
}
