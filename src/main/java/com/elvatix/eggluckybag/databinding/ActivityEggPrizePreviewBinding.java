/*
 * Exposes typed fields for the views of the activity_egg_prize_preview layout, plus static entry
 * points that either inflate that layout or attach to a root that is already inflated. Each
 * inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its component-taking twin. That twin hands the layout
 * id to ViewDataBinding, which builds the concrete binding.
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvatix.eggluckybag.R;

/**
 * Binding for the activity_egg_prize_preview layout. It holds the views its callers read; titleBar
 * is the binding of an included layout, not a view.
 */
public abstract class ActivityEggPrizePreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TitleBarLayoutBinding titleBar;

  @NonNull
  public final TextView txNotice;

  /**
   * Only subclasses call this. _localFieldCount goes to ViewDataBinding as the number of locally
   * observed fields, and the four views are kept as final references.
   */
  protected ActivityEggPrizePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnRefresh, RecyclerView recyclerview,
      TitleBarLayoutBinding titleBar, TextView txNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
    this.recyclerview = recyclerview;
    this.titleBar = titleBar;
    this.txNotice = txNotice;
  }

  @NonNull
  public static ActivityEggPrizePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEggPrizePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_egg_prize_preview under root, attaching it only
    // when attachToRoot is true, and returns the binding built for that tree.
    return ViewDataBinding.<ActivityEggPrizePreviewBinding>inflateInternal(inflater, R.layout.activity_egg_prize_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEggPrizePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEggPrizePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false leaves the inflated tree detached, so the caller must add it
    // to a parent itself.
    return ViewDataBinding.<ActivityEggPrizePreviewBinding>inflateInternal(inflater, R.layout.activity_egg_prize_preview, null, false, component);
  }

  public static ActivityEggPrizePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEggPrizePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_egg_prize_preview layout.
    return (ActivityEggPrizePreviewBinding)bind(component, view, R.layout.activity_egg_prize_preview);
  }
}
