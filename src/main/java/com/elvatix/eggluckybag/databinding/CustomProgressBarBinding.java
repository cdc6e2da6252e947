/*
 * Declares the data-binding holder for the custom_progress_bar layout, exposing its single
 * ProgressBar. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.custom_progress_bar, and the library builds the concrete
 * subclass that fills the field. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvatix.eggluckybag.R;

public abstract class CustomProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar customProgressBar;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * CustomProgressBarBindingImpl passes 0.
   */
  protected CustomProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar customProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customProgressBar = customProgressBar;
  }

  @NonNull
  public static CustomProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, but the returned binding still
    // wraps the layout's own root view.
    return ViewDataBinding.<CustomProgressBarBinding>inflateInternal(inflater, R.layout.custom_progress_bar, root, attachToRoot, component);
  }

  @NonNull
  public static CustomProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated detached, so the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<CustomProgressBarBinding>inflateInternal(inflater, R.layout.custom_progress_bar, null, false, component);
  }

  public static CustomProgressBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomProgressBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved through the library by layout id, and the cast assumes view was
    // inflated from custom_progress_bar.
    return (CustomProgressBarBinding)bind(component, view, R.layout.custom_progress_bar);
  }
}
