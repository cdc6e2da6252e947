/*
 * Declares the view holder for dialog_egg_game_type as an abstract data-binding class with one
 * final field for each id'd view, leaving rebinding to a subclass. Every inflate and bind overload
 * ends in ViewDataBinding with R.layout.dialog_egg_game_type. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvatix.eggluckybag.R;

public abstract class DialogEggGameTypeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnShowCancle;

  @NonNull
  public final Button btnShowOk;

  @NonNull
  public final ImageView dialogBgBottom;

  /**
   * The center piece is a ConstraintLayout container, while the top and bottom background pieces
   * are ImageViews.
   */
  @NonNull
  public final ConstraintLayout dialogBgCenter;

  @NonNull
  public final ImageView dialogBgTop;

  /**
   * Shows nothing until a caller sets a layout manager and an adapter on it.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tip;

  /**
   * Two Buttons and two ImageViews share a type, so a swapped argument would compile and bind the
   * wrong view; keep the field order.
   */
  protected DialogEggGameTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnShowCancle, Button btnShowOk, ImageView dialogBgBottom,
      ConstraintLayout dialogBgCenter, ImageView dialogBgTop, RecyclerView recyclerview,
      TextView tip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowCancle = btnShowCancle;
    this.btnShowOk = btnShowOk;
    this.dialogBgBottom = dialogBgBottom;
    this.dialogBgCenter = dialogBgCenter;
    this.dialogBgTop = dialogBgTop;
    this.recyclerview = recyclerview;
    this.tip = tip;
  }

  public static DialogEggGameTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches the root to parent only when attachToParent is true; otherwise parent may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEggGameTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_egg_game_type, parent, attachToParent, component);
  }

  public static DialogEggGameTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEggGameTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEggGameTypeBinding>inflateInternal(inflater, R.layout.dialog_egg_game_type, null, false, component);
  }

  public static DialogEggGameTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEggGameTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding the base bind returns for the view; that binding is then
    // cast to this type.
    return (DialogEggGameTypeBinding)bind(component, view, R.layout.dialog_egg_game_type);
  }
}
