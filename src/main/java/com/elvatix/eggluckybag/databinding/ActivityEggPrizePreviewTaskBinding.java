/*
 * Gives typed access to the buttons, the two constraint groups and the included prize item of the
 * activity_egg_prize_preview_task layout. It also provides static inflate and bind entry points.
 * Overloads that omit the component fill in DataBindingUtil.getDefaultComponent() and defer to the
 * overload that takes one, which asks ViewDataBinding to build the concrete binding for this
 * layout id.
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvatix.eggluckybag.R;

/**
 * Binding for the activity_egg_prize_preview_task layout. It holds the views its callers read;
 * item1 is the binding of an included layout, not a view.
 */
public abstract class ActivityEggPrizePreviewTaskBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Group groupNormalTask;

  @NonNull
  public final Group groupSuperTask;

  @NonNull
  public final ItemDialogMyprizeBinding item1;

  /**
   * Subclasses pass the views already cast from their slots. _localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  protected ActivityEggPrizePreviewTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancle, Button btnOk, Group groupNormalTask,
      Group groupSuperTask, ItemDialogMyprizeBinding item1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancle = btnCancle;
    this.btnOk = btnOk;
    this.groupNormalTask = groupNormalTask;
    this.groupSuperTask = groupSuperTask;
    this.item1 = item1;
  }

  @NonNull
  public static ActivityEggPrizePreviewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEggPrizePreviewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching the tree only when attachToRoot is
    // true, and returns the binding bound to it.
    return ViewDataBinding.<ActivityEggPrizePreviewTaskBinding>inflateInternal(inflater, R.layout.activity_egg_prize_preview_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEggPrizePreviewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEggPrizePreviewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, nothing is attached, so the caller owns placing the
    // returned root view.
    return ViewDataBinding.<ActivityEggPrizePreviewTaskBinding>inflateInternal(inflater, R.layout.activity_egg_prize_preview_task, null, false, component);
  }

  public static ActivityEggPrizePreviewTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEggPrizePreviewTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_egg_prize_preview_task layout.
    return (ActivityEggPrizePreviewTaskBinding)bind(component, view, R.layout.activity_egg_prize_preview_task);
  }
}
