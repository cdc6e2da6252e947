/*
 * Exposes the RecyclerView of activity_my_friends and the binding of its included title bar, plus
 * static factories that inflate the layout or bind to a view already inflated from it. All
 * factories end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_my_friends, so the library builds the instance returned. The overloads without
 * a component use DataBindingUtil.getDefaultComponent().
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvatix.eggluckybag.R;

/**
 * Binding for the activity_my_friends layout. It holds the views its callers read; titleBar is the
 * binding of an included layout, not a view.
 */
public abstract class ActivityMyFriendsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFriend;

  /**
   * Callers reach the title bar's own views through this nested binding, and the subclass forwards
   * its lifecycle owner and rebinds to it.
   */
  @NonNull
  public final TitleBarLayoutBinding titleBar;

  /**
   * The parameters follow the alphabetical order of the field names, and the subclass supplies
   * each one from its slot array.
   */
  protected ActivityMyFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFriend, TitleBarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFriend = rvFriend;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root is used only for layout
    // parameters.
    return ViewDataBinding.<ActivityMyFriendsBinding>inflateInternal(inflater, R.layout.activity_my_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyFriendsBinding>inflateInternal(inflater, R.layout.activity_my_friends, null, false, component);
  }

  public static ActivityMyFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_my_friends layout.
    return (ActivityMyFriendsBinding)bind(component, view, R.layout.activity_my_friends);
  }
}
