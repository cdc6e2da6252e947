/*
 * Abstract binding for the fragment_blind_box_layout resource. It exposes seven of the layout's
 * views as public final fields and offers static factories to inflate the layout or bind an
 * existing view. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id, and every bind overload ends in ViewDataBinding.bind; the shorter forms fill in
 * DataBindingUtil's default component. FragmentBlindBoxLayoutBindingImpl looks up the views and
 * passes them to the constructor once.
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvatix.eggluckybag.R;

public abstract class FragmentBlindBoxLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBlessBox;

  @NonNull
  public final LinearLayout llGoldBox;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TextView tvBlessHandle;

  @NonNull
  public final TextView tvGoldHandle;

  @NonNull
  public final TextSwitcher txNotice;

  /**
   * The views arrive in alphabetical field order, not layout order, so a subclass must line its
   * arguments up with this list. Two LinearLayouts swapped by mistake would still compile but
   * expose the wrong view.
   */
  protected FragmentBlindBoxLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBlessBox, LinearLayout llGoldBox, LinearLayout llTask, RecyclerView rvTask,
      TextView tvBlessHandle, TextView tvGoldHandle, TextSwitcher txNotice) {
    // _localFieldCount tells the base class how many observable fields it will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBlessBox = llBlessBox;
    this.llGoldBox = llGoldBox;
    this.llTask = llTask;
    this.rvTask = rvTask;
    this.tvBlessHandle = tvBlessHandle;
    this.tvGoldHandle = tvGoldHandle;
    this.txNotice = txNotice;
  }

  @NonNull
  public static FragmentBlindBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, like the overload below, which passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlindBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, no parent layout params are applied and the caller must add the returned
    // root to a container itself.
    return ViewDataBinding.<FragmentBlindBoxLayoutBinding>inflateInternal(inflater, R.layout.fragment_blind_box_layout, null, false, component);
  }

  @NonNull
  public static FragmentBlindBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlindBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBlindBoxLayoutBinding>inflateInternal(inflater, R.layout.fragment_blind_box_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlindBoxLayoutBinding bind(@NonNull View view) {
    // The default component comes from DataBindingUtil, the same as in the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlindBoxLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of this layout; the runtime's result is cast to this type.
    return (FragmentBlindBoxLayoutBinding)bind(component, view, R.layout.fragment_blind_box_layout);
  }
}
