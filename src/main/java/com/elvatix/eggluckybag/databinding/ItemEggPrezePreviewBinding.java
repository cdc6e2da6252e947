/*
 * Holds the button, image and two text views of the item_egg_preze_preview layout, for callers to
 * fill and wire up. inflate and bind hand off to ViewDataBinding, which creates
 * ItemEggPrezePreviewBindingImpl. That subclass maps the id'd views into slots and passes them to
 * the protected constructor, which stores them in the final fields. Overloads without a component
 * use DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvatix.eggluckybag.R;

/**
 * Binding for the item_egg_preze_preview layout. It holds the views its callers read, with no
 * variables.
 */
public abstract class ItemEggPrezePreviewBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txCoin;

  @NonNull
  public final TextView txName;

  /**
   * Parameter order differs from slot order. ItemEggPrezePreviewBindingImpl passes btn from slot
   * 4, img from 1, txCoin from 3 and txName from 2, so a new view must be placed consistently in
   * both classes.
   */
  protected ItemEggPrezePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn, ImageView img, TextView txCoin, TextView txName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.img = img;
    this.txCoin = txCoin;
    this.txName = txName;
  }

  @NonNull
  public static ItemEggPrezePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEggPrezePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_egg_preze_preview. A non-null root supplies layout params, and
    // attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<ItemEggPrezePreviewBinding>inflateInternal(inflater, R.layout.item_egg_preze_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEggPrezePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEggPrezePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the result is unattached and its root's layout_ attributes are not resolved
    // against any parent.
    return ViewDataBinding.<ItemEggPrezePreviewBinding>inflateInternal(inflater, R.layout.item_egg_preze_preview, null, false, component);
  }

  public static ItemEggPrezePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEggPrezePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_egg_preze_preview layout.
    return (ItemEggPrezePreviewBinding)bind(component, view, R.layout.item_egg_preze_preview);
  }
}
