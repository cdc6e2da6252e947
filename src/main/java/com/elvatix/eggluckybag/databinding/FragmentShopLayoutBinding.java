/*
 * Makes five views of fragment_shop_layout, an EditText, a TabLayout, two TextViews and a
 * ViewPager2, available as public final fields, assigned once by the protected constructor. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_shop_layout, and
 * every bind overload ends in ViewDataBinding.bind. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elvatix.eggluckybag.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the fragment_shop_layout layout. It holds the views its callers read, with no
 * variables.
 */
public abstract class FragmentShopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txCoin;

  @NonNull
  public final TextView txNotice;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * txCoin and txNotice are both TextView, so swapping those two arguments compiles and binds each
   * field to the other view. The argument order the subclass uses must match this parameter list.
   */
  protected FragmentShopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtSearch, TabLayout tabLayout, TextView txCoin, TextView txNotice,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.tabLayout = tabLayout;
    this.txCoin = txCoin;
    this.txNotice = txNotice;
    this.viewPager = viewPager;
  }

  /**
   * With attachToRoot false and a non-null root, the inflated view gets layout parameters from
   * root but is not added to it; the caller must add it.
   */
  @NonNull
  public static FragmentShopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopLayoutBinding>inflateInternal(inflater, R.layout.fragment_shop_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so layout parameters on the layout's root element are not resolved against
   * one.
   */
  @NonNull
  public static FragmentShopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShopLayoutBinding>inflateInternal(inflater, R.layout.fragment_shop_layout, null, false, component);
  }

  /**
   * Returns the binding for an already inflated view tree rather than inflating a new one.
   */
  public static FragmentShopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_shop_layout layout.
    return (FragmentShopLayoutBinding)bind(component, view, R.layout.fragment_shop_layout);
  }
}
