/*
 * Gives typed access to the activity_complaint views: two text inputs, a submit TextView and the
 * included title bar's binding. Instances come from inflate, which builds a new tree from
 * R.layout.activity_complaint through ViewDataBinding.inflateInternal, or from bind on a tree that
 * is already inflated. The protected constructor stores the views it receives in final fields, so
 * each is fixed once set.
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvatix.eggluckybag.R;

/**
 * Binding for the activity_complaint layout. It holds the views its callers read; titleBar is the
 * binding of an included layout, not a view.
 */
public abstract class ActivityComplaintBinding extends ViewDataBinding {
  @NonNull
  public final EditText etComplaint;

  @NonNull
  public final EditText etComplaintPhone;

  /**
   * Binding of the included title_bar_layout; ActivityComplaintBindingImpl makes it a contained
   * binding, so it is rebound along with this one.
   */
  @NonNull
  public final TitleBarLayoutBinding titleBar;

  @NonNull
  public final TextView tvSubmit;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observed-field table;
   * ActivityComplaintBindingImpl passes 1, the slot for titleBar.
   */
  protected ActivityComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etComplaint, EditText etComplaintPhone, TitleBarLayoutBinding titleBar,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComplaint = etComplaint;
    this.etComplaintPhone = etComplaintPhone;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
  }

  /**
   * attachToRoot true adds the tree to root; false with a non-null root only takes layout
   * parameters for the new root view from it.
   */
  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityComplaintBinding>inflateInternal(inflater, R.layout.activity_complaint, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the layout's root keeps layout parameters
   * that are not resolved against any parent.
   */
  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityComplaintBinding>inflateInternal(inflater, R.layout.activity_complaint, null, false, component);
  }

  /**
   * Uses the component set through DataBindingUtil.setDefaultComponent and otherwise works like
   * the two-argument bind below.
   */
  public static ActivityComplaintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplaintBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_complaint layout.
    return (ActivityComplaintBinding)bind(component, view, R.layout.activity_complaint);
  }
}
