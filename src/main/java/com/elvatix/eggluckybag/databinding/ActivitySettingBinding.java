/*
 * Gives typed access to six LinearLayouts, a TextView and the included title bar binding of
 * activity_setting. Static factories inflate the layout or attach to a view already inflated from
 * it. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_setting, so the library builds the instance returned, and overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvatix.eggluckybag.R;

/**
 * Binding for the activity_setting layout. It holds the views its callers read; titleBar is the
 * binding of an included layout, not a view.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBindWechat;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llRedemptionInstructions;

  @NonNull
  public final LinearLayout llSignOut;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TitleBarLayoutBinding titleBar;

  @NonNull
  public final TextView tvBindWechat;

  /**
   * The eight parameters follow the alphabetical order of the field names, not the layout order.
   * Each slot cast in the subclass must therefore line up with the parameter at the same position.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBindWechat, LinearLayout llLogout, LinearLayout llPrivacy,
      LinearLayout llRedemptionInstructions, LinearLayout llSignOut, LinearLayout llUser,
      TitleBarLayoutBinding titleBar, TextView tvBindWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBindWechat = llBindWechat;
    this.llLogout = llLogout;
    this.llPrivacy = llPrivacy;
    this.llRedemptionInstructions = llRedemptionInstructions;
    this.llSignOut = llSignOut;
    this.llUser = llUser;
    this.titleBar = titleBar;
    this.tvBindWechat = tvBindWechat;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent may return null when no default component has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until the view is
    // added to a container.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_setting layout.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
