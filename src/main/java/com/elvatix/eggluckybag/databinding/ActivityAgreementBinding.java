/*
 * Gives typed access to the activity_agreement views and creates instances either by inflating
 * R.layout.activity_agreement through ViewDataBinding.inflateInternal or by wrapping a tree that
 * is already inflated with bind. The protected constructor just stores the views it receives in
 * final fields, so they stay fixed for the life of the binding.
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvatix.eggluckybag.R;

/**
 * Binding for the activity_agreement layout. It holds the views its callers read; titleBar is the
 * binding of an included layout, not a view.
 */
public abstract class ActivityAgreementBinding extends ViewDataBinding {
  /**
   * The binding of the included title_bar_layout; ActivityAgreementBindingImpl makes it a
   * contained binding, so it is rebound together with this one.
   */
  @NonNull
  public final TitleBarLayoutBinding titleBar;

  @NonNull
  public final TextView tvAgreement;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its observed-field table; the Impl
   * subclass passes 1, for titleBar.
   */
  protected ActivityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarLayoutBinding titleBar, TextView tvAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
  }

  /**
   * attachToRoot true adds the tree to root; false with a non-null root only borrows root's layout
   * parameters for the new root view.
   */
  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAgreementBinding>inflateInternal(inflater, R.layout.activity_agreement, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so layout parameters on the layout's root are
   * not resolved against any parent.
   */
  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAgreementBinding>inflateInternal(inflater, R.layout.activity_agreement, null, false, component);
  }

  public static ActivityAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_agreement layout.
    return (ActivityAgreementBinding)bind(component, view, R.layout.activity_agreement);
  }
}
