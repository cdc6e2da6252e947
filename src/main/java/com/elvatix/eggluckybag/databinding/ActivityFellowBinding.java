/*
 * Declares typed fields for the background image, the included title bar and three text views of
 * activity_fellow, along with static ways to inflate the layout or bind an inflated root. Every
 * overload without a component supplies DataBindingUtil.getDefaultComponent() and delegates to the
 * matching overload, which passes the layout id to ViewDataBinding.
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
 * Binding for the activity_fellow layout. It holds the views its callers read; titleBar is the
 * binding of an included layout, not a view.
 */
public abstract class ActivityFellowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TitleBarLayoutBinding titleBar;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvInviteCode;

  /**
   * Only subclasses construct this. Each view reference becomes a final field, and
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityFellowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, TitleBarLayoutBinding titleBar, TextView tvCopy, TextView tvInvite,
      TextView tvInviteCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.titleBar = titleBar;
    this.tvCopy = tvCopy;
    this.tvInvite = tvInvite;
    this.tvInviteCode = tvInviteCode;
  }

  @NonNull
  public static ActivityFellowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFellowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_fellow into root, attaching only when attachToRoot is true, and
    // returns the binding ViewDataBinding creates for that tree.
    return ViewDataBinding.<ActivityFellowBinding>inflateInternal(inflater, R.layout.activity_fellow, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFellowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFellowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent and left unattached; adding it to a view hierarchy is
    // up to the caller.
    return ViewDataBinding.<ActivityFellowBinding>inflateInternal(inflater, R.layout.activity_fellow, null, false, component);
  }

  public static ActivityFellowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFellowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_fellow layout.
    return (ActivityFellowBinding)bind(component, view, R.layout.activity_fellow);
  }
}
