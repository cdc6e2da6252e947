/*
 * Gives typed, final access to the views of the dialog_protocol layout: two buttons, a background
 * container, two line views and title and content texts. It also offers static factories that
 * inflate that layout or wrap an already inflated view. All inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.dialog_protocol, and both bind overloads reach the
 * inherited bind with the same id. The forms without a component use DataBindingUtil's default
 * component.
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvatix.eggluckybag.R;

public abstract class DialogProtocolBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancle;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ConstraintLayout dialogBg;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView txContent;

  @NonNull
  public final TextView txTitle;

  /**
   * Only stores views that the subclass has already located; _localFieldCount is handed to the
   * base class unchanged.
   */
  protected DialogProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancle, TextView btnOk, ConstraintLayout dialogBg, View line1, View line2,
      TextView txContent, TextView txTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancle = btnCancle;
    this.btnOk = btnOk;
    this.dialogBg = dialogBg;
    this.line1 = line1;
    this.line2 = line2;
    this.txContent = txContent;
    this.txTitle = txTitle;
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and does not receive the view.
    return ViewDataBinding.<DialogProtocolBinding>inflateInternal(inflater, R.layout.dialog_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the caller is responsible for placing the returned root in a container.
    return ViewDataBinding.<DialogProtocolBinding>inflateInternal(inflater, R.layout.dialog_protocol, null, false, component);
  }

  public static DialogProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a dialog_protocol layout.
    return (DialogProtocolBinding)bind(component, view, R.layout.dialog_protocol);
  }
}
