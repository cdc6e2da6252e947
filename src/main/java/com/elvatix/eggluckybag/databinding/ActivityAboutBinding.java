/*
 * Holds the activity_about views that callers read and offers two ways to get an instance: inflate
 * builds a new tree from R.layout.activity_about through ViewDataBinding.inflateInternal, and bind
 * wraps a tree that is already inflated. The protected constructor only stores the views it is
 * handed, and since the fields are final each is set once per instance.
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvatix.eggluckybag.R;

/**
 * Binding for the activity_about layout. It holds the views its callers read; titleBar is the
 * binding of an included layout, not a view.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llUser;

  /**
   * Not a view but the binding of the included title_bar_layout; ActivityAboutBindingImpl adopts
   * it as a contained binding, so it is rebound together with this one.
   */
  @NonNull
  public final TitleBarLayoutBinding titleBar;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which sizes its table of observed fields
   * by it; ActivityAboutBindingImpl passes 1, the one slot used for titleBar.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPrivacy, LinearLayout llUser, TitleBarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPrivacy = llPrivacy;
    this.llUser = llUser;
    this.titleBar = titleBar;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, a non-null root only
   * supplies layout parameters for the tree's root view.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view's layout parameters are not resolved against one and
   * nothing is attached, the same as passing null and false.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_about layout.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
