/*
 * Lets callers reach the eight views of an item_shop_world row by field instead of looking each
 * one up. Inflation goes through the library's inflateInternal with R.layout.item_shop_world, and
 * binding to an existing view goes through its bind. In both cases the component-less overload
 * first fills in DataBindingUtil's default component. ItemShopWorldBindingImpl looks the views up
 * by id and feeds them to the constructor, so each field holds the view of one inflation.
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvatix.eggluckybag.R;

/**
 * Binding for the item_shop_world layout. It holds the views its callers read, with no variables.
 */
public abstract class ItemShopWorldBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final TextView txCoin;

  @NonNull
  public final TextView txCoinDel;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txStatus;

  /**
   * Parameters follow field order, with btn first, while ItemShopWorldBindingImpl's slot indices
   * follow id order, so btn comes from slot 8 and imgBg from slot 1. A swapped pair of same-typed
   * arguments, such as two TextViews, would still compile and bind the wrong view.
   */
  protected ItemShopWorldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn, ImageView img, ImageView imgBg, ImageView imgCoin, TextView txCoin,
      TextView txCoinDel, TextView txName, TextView txStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.img = img;
    this.imgBg = imgBg;
    this.imgCoin = imgCoin;
    this.txCoin = txCoin;
    this.txCoinDel = txCoinDel;
    this.txName = txName;
    this.txStatus = txStatus;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the returned binding's root is
   * not yet added to it.
   */
  @NonNull
  public static ItemShopWorldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopWorldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopWorldBinding>inflateInternal(inflater, R.layout.item_shop_world, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopWorldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopWorldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShopWorldBinding>inflateInternal(inflater, R.layout.item_shop_world, null, false, component);
  }

  public static ItemShopWorldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopWorldBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_shop_world layout.
    return (ItemShopWorldBinding)bind(component, view, R.layout.item_shop_world);
  }
}
