/*
 * Abstract binding for fragment_eden_layout that exposes twenty-two views as public final fields.
 * They are two ConstraintLayouts, one ShapeableImageView, four ImageViews, nine LinearLayouts and
 * six TextViews. Static inflate and bind factories route to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent. FragmentEdenLayoutBindingImpl hands every view to the
 * protected constructor once, and the fields keep those references from then on.
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvatix.eggluckybag.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentEdenLayoutBinding extends ViewDataBinding {
  /**
   * The two ConstraintLayouts, clBless and clGold, come first in the alphabetical field order.
   */
  @NonNull
  public final ConstraintLayout clBless;

  @NonNull
  public final ConstraintLayout clGold;

  /**
   * A Material ShapeableImageView, unlike the four other iv fields, which are plain ImageViews.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBless;

  @NonNull
  public final ImageView ivBlessArrow;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivGoldArrow;

  /**
   * Nine LinearLayouts, llAbout through llSign, follow in alphabetical order.
   */
  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llComplaint;

  @NonNull
  public final LinearLayout llFellow;

  @NonNull
  public final LinearLayout llFunc;

  @NonNull
  public final LinearLayout llGoldBox;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llSign;

  /**
   * Six TextViews end the list, tvAvatarFunc through tvVisitorName.
   */
  @NonNull
  public final TextView tvAvatarFunc;

  @NonNull
  public final TextView tvBlessLabel;

  @NonNull
  public final TextView tvBlessNum;

  @NonNull
  public final TextView tvGoldLabel;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvVisitorName;

  /**
   * Takes twenty-two views after the three base arguments, in alphabetical order of field names. A
   * subclass must pass its looked-up views in exactly this order, because swapping two views of
   * the same type compiles but wires the wrong view.
   */
  protected FragmentEdenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBless, ConstraintLayout clGold, ShapeableImageView ivAvatar,
      ImageView ivBless, ImageView ivBlessArrow, ImageView ivGold, ImageView ivGoldArrow,
      LinearLayout llAbout, LinearLayout llCollect, LinearLayout llComplaint, LinearLayout llFellow,
      LinearLayout llFunc, LinearLayout llGoldBox, LinearLayout llOrder, LinearLayout llSetting,
      LinearLayout llSign, TextView tvAvatarFunc, TextView tvBlessLabel, TextView tvBlessNum,
      TextView tvGoldLabel, TextView tvGoldNum, TextView tvVisitorName) {
    // The base class sizes its observable-field tracking from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBless = clBless;
    this.clGold = clGold;
    this.ivAvatar = ivAvatar;
    this.ivBless = ivBless;
    this.ivBlessArrow = ivBlessArrow;
    this.ivGold = ivGold;
    this.ivGoldArrow = ivGoldArrow;
    this.llAbout = llAbout;
    this.llCollect = llCollect;
    this.llComplaint = llComplaint;
    this.llFellow = llFellow;
    this.llFunc = llFunc;
    this.llGoldBox = llGoldBox;
    this.llOrder = llOrder;
    this.llSetting = llSetting;
    this.llSign = llSign;
    this.tvAvatarFunc = tvAvatarFunc;
    this.tvBlessLabel = tvBlessLabel;
    this.tvBlessNum = tvBlessNum;
    this.tvGoldLabel = tvGoldLabel;
    this.tvGoldNum = tvGoldNum;
    this.tvVisitorName = tvVisitorName;
  }

  @NonNull
  public static FragmentEdenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent by delegating with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEdenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean no parent layout params are applied and the caller adds the
    // returned view to a container itself.
    return ViewDataBinding.<FragmentEdenLayoutBinding>inflateInternal(inflater, R.layout.fragment_eden_layout, null, false, component);
  }

  @NonNull
  public static FragmentEdenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload below with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEdenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation for this binding ends here; the layout id tells the data binding runtime which
    // binding to build.
    return ViewDataBinding.<FragmentEdenLayoutBinding>inflateInternal(inflater, R.layout.fragment_eden_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEdenLayoutBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEdenLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of this layout; the runtime's result is cast to this type.
    return (FragmentEdenLayoutBinding)bind(component, view, R.layout.fragment_eden_layout);
  }
}
