/*
 * Exposes the five views of an item_sign_day cell to callers through inflate or bind. Each
 * overload without a component supplies DataBindingUtil's default one and forwards the call,
 * ending in the library's inflateInternal or bind with R.layout.item_sign_day.
 * ItemSignDayBindingImpl locates the views by id and passes them to the constructor.
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvatix.eggluckybag.R;

/**
 * Binding for the item_sign_day layout. It holds the views its callers read, with no variables.
 */
public abstract class ItemSignDayBinding extends ViewDataBinding {
  /**
   * clRoot is the layout's root view itself. ItemSignDayBindingImpl fills it from slot 0, so it is
   * the same object as getRoot(), and the subclass keeps no separate root field.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivDay;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvPoints;

  /**
   * Argument order is field order. ItemSignDayBindingImpl maps slots 0, 1, 4, 2 and 3 onto it, and
   * it passes 0 local fields because nothing is observed.
   */
  protected ItemSignDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivDay, ImageView ivSignIn, TextView tvDay,
      TextView tvPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivDay = ivDay;
    this.ivSignIn = ivSignIn;
    this.tvDay = tvDay;
    this.tvPoints = tvPoints;
  }

  @NonNull
  public static ItemSignDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSignDayBinding>inflateInternal(inflater, R.layout.item_sign_day, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSignDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSignDayBinding>inflateInternal(inflater, R.layout.item_sign_day, null, false, component);
  }

  public static ItemSignDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSignDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_sign_day layout.
    return (ItemSignDayBinding)bind(component, view, R.layout.item_sign_day);
  }
}
