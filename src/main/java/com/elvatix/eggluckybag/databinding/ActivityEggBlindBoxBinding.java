/*
 * Gives typed access to the activity_egg_blind_box views: two buttons, two ConstraintLayout Groups
 * and five bindings of the included item_dialog_myprize layout. Instances come either from
 * inflate, which builds a new tree from R.layout.activity_egg_blind_box through
 * ViewDataBinding.inflateInternal, or from bind on a tree that is already inflated. The protected
 * constructor only stores what it receives in final fields, so each reference is fixed for the
 * life of the binding.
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
 * Binding for the activity_egg_blind_box layout. It holds the views its callers read; item1, item2,
 * item3, item4, item5 are bindings of included layouts, not views.
 */
public abstract class ActivityEggBlindBoxBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnOk;

  /**
   * A Group changes the visibility of the views it lists together, so one call on groupNormal or
   * groupSuperTask shows or hides that whole set.
   */
  @NonNull
  public final Group groupNormal;

  @NonNull
  public final Group groupSuperTask;

  /**
   * item1 to item5 are five separate bindings of the same item_dialog_myprize layout, one per
   * include; each is a contained binding of this one.
   */
  @NonNull
  public final ItemDialogMyprizeBinding item1;

  @NonNull
  public final ItemDialogMyprizeBinding item2;

  @NonNull
  public final ItemDialogMyprizeBinding item3;

  @NonNull
  public final ItemDialogMyprizeBinding item4;

  @NonNull
  public final ItemDialogMyprizeBinding item5;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observed-field table;
   * ActivityEggBlindBoxBindingImpl passes 5, one slot per item binding.
   */
  protected ActivityEggBlindBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancle, Button btnOk, Group groupNormal, Group groupSuperTask,
      ItemDialogMyprizeBinding item1, ItemDialogMyprizeBinding item2,
      ItemDialogMyprizeBinding item3, ItemDialogMyprizeBinding item4,
      ItemDialogMyprizeBinding item5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancle = btnCancle;
    this.btnOk = btnOk;
    this.groupNormal = groupNormal;
    this.groupSuperTask = groupSuperTask;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
  }

  /**
   * attachToRoot true adds the new tree to root; false with a non-null root only uses it to build
   * the root view's layout parameters.
   */
  @NonNull
  public static ActivityEggBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEggBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEggBlindBoxBinding>inflateInternal(inflater, R.layout.activity_egg_blind_box, root, attachToRoot, component);
  }

  /**
   * Nothing is attached and no parent resolves the root's layout parameters, the same as calling
   * the three-argument form with null and false.
   */
  @NonNull
  public static ActivityEggBlindBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEggBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEggBlindBoxBinding>inflateInternal(inflater, R.layout.activity_egg_blind_box, null, false, component);
  }

  /**
   * Uses the default component from DataBindingUtil and otherwise behaves like the two-argument
   * bind below.
   */
  public static ActivityEggBlindBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEggBlindBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_egg_blind_box layout.
    return (ActivityEggBlindBoxBinding)bind(component, view, R.layout.activity_egg_blind_box);
  }
}
