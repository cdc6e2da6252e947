/*
 * Gives typed access to the image and name text views of the item_collect layout. The static
 * inflate and bind methods hand the work to ViewDataBinding, which builds ItemCollectBindingImpl
 * for this layout. That subclass maps the views by id and passes them to the protected
 * constructor, which stores them in the final fields. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for the item_collect layout. It holds the views its callers read, with no variables.
 */
public abstract class ItemCollectBinding extends ViewDataBinding {
  /**
   * ItemCollectBindingImpl fills this from slot 1, the view with id img, and tvName from slot 2.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvName;

  protected ItemCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, TextView tvName) {
    // The superclass is set up with the root before the view fields are stored;
    // ItemCollectBindingImpl passes 0 as the field count because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params for the inflated view, which is added to root only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectBinding>inflateInternal(inflater, R.layout.item_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the result is left unattached and its root's layout_ attributes have no
    // parent to be resolved against.
    return ViewDataBinding.<ItemCollectBinding>inflateInternal(inflater, R.layout.item_collect, null, false, component);
  }

  public static ItemCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_collect layout.
    return (ItemCollectBinding)bind(component, view, R.layout.item_collect);
  }
}
