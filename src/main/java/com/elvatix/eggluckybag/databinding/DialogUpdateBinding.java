/*
 * Gives typed, final access to the views of the dialog_update layout: a frame named ad, two
 * buttons, a container named layoutUpdate, and title and content texts. It also offers static
 * factories that inflate the layout or wrap an already inflated view. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.dialog_update, and both bind overloads end in the
 * inherited bind with that id. Overloads without a component use DataBindingUtil's default
 * component.
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvatix.eggluckybag.R;

public abstract class DialogUpdateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final TextView btnCancle;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ConstraintLayout layoutUpdate;

  @NonNull
  public final TextView txContent;

  @NonNull
  public final TextView txTitle;

  /**
   * Stores views that the subclass has already found; _localFieldCount is forwarded to the base
   * class.
   */
  protected DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ad, TextView btnCancle, TextView btnOk, ConstraintLayout layoutUpdate,
      TextView txContent, TextView txTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
    this.btnCancle = btnCancle;
    this.btnOk = btnOk;
    this.layoutUpdate = layoutUpdate;
    this.txContent = txContent;
    this.txTitle = txTitle;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root gives only layout parameters and does not get the view as a
    // child.
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root must be added to a container by the caller.
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, null, false, component);
  }

  public static DialogUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a dialog_update layout.
    return (DialogUpdateBinding)bind(component, view, R.layout.dialog_update);
  }
}
