/*
 * Gives typed, final access to the dialog_simple layout's two buttons and content text, and offers
 * static factories that inflate that layout or wrap an existing view. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.dialog_simple, and the bind overloads reach the
 * inherited bind with the same id. Overloads without a component use DataBindingUtil's default
 * component.
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvatix.eggluckybag.R;

public abstract class DialogSimpleBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView txContent;

  /**
   * Stores views that the subclass has already found; _localFieldCount goes unchanged to the base
   * class.
   */
  protected DialogSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancle, Button btnOk, TextView txContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancle = btnCancle;
    this.btnOk = btnOk;
    this.txContent = txContent;
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters.
    return ViewDataBinding.<DialogSimpleBinding>inflateInternal(inflater, R.layout.dialog_simple, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is created with no parent, so the caller has to attach it.
    return ViewDataBinding.<DialogSimpleBinding>inflateInternal(inflater, R.layout.dialog_simple, null, false, component);
  }

  public static DialogSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes view is the root of a dialog_simple layout.
    return (DialogSimpleBinding)bind(component, view, R.layout.dialog_simple);
  }
}
