/*
 * Exposes an ImageView and three TextViews from item_blind_box_task as public final fields,
 * assigned once in the protected constructor. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_blind_box_task, and the bind overloads end in
 * ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is filled in wherever no component
 * is passed.
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvatix.eggluckybag.R;

/**
 * Binding for the item_blind_box_task layout. It holds the views its callers read, with no
 * variables.
 */
public abstract class ItemBlindBoxTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTaskHandle;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * tvTaskDesc, tvTaskHandle and tvTaskTitle are three TextView parameters in a row, so any
   * reordering among them compiles but binds the wrong views. The subclass passes slots 3, 4 and 2
   * here, in that order.
   */
  protected ItemBlindBoxTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTask, TextView tvTaskDesc, TextView tvTaskHandle, TextView tvTaskTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTask = ivTask;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskHandle = tvTaskHandle;
    this.tvTaskTitle = tvTaskTitle;
  }

  /**
   * With a parent given and attachToRoot false, the inflated view takes its layout parameters from
   * the parent without being added to it.
   */
  @NonNull
  public static ItemBlindBoxTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlindBoxTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBlindBoxTaskBinding>inflateInternal(inflater, R.layout.item_blind_box_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBlindBoxTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlindBoxTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBlindBoxTaskBinding>inflateInternal(inflater, R.layout.item_blind_box_task, null, false, component);
  }

  public static ItemBlindBoxTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * In this deprecated overload a null component is passed on unchanged instead of being replaced
   * by the default one.
   */
  @Deprecated
  public static ItemBlindBoxTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_blind_box_task layout.
    return (ItemBlindBoxTaskBinding)bind(component, view, R.layout.item_blind_box_task);
  }
}
