/*
 * Exposes five views of dialog_login as public final fields, set once by the protected constructor
 * that the concrete subclass calls with the views it has located. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_login, and every bind overload ends in
 * ViewDataBinding.bind. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() in its place.
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvatix.eggluckybag.R;

/**
 * Binding for the dialog_login layout. It holds the views its callers read, with no variables.
 */
public abstract class DialogLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ConstraintLayout dialogBg;

  @NonNull
  public final CheckBox rbCheck;

  @NonNull
  public final TextView txContent;

  /**
   * Views are stored as passed, with no checks. btnCancle and btnOk share the Button type, so
   * swapping those two arguments still compiles but wires each field to the other button.
   */
  protected DialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancle, Button btnOk, ConstraintLayout dialogBg, CheckBox rbCheck,
      TextView txContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancle = btnCancle;
    this.btnOk = btnOk;
    this.dialogBg = dialogBg;
    this.rbCheck = rbCheck;
    this.txContent = txContent;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters for the inflated root view.
   */
  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, R.layout.dialog_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not applied until the caller adds
   * the view somewhere.
   */
  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, R.layout.dialog_login, null, false, component);
  }

  /**
   * Wraps a view tree that was inflated earlier instead of creating a new one.
   */
  public static DialogLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_login layout.
    return (DialogLoginBinding)bind(component, view, R.layout.dialog_login);
  }
}
