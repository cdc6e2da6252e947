/*
 * Exposes fifteen views of the dialog_exchange layout as final fields, among them three buttons,
 * an EditText and five ConstraintLayout Groups. It also gives static entry points that inflate the
 * layout or attach to views already inflated from it. Overloads without a component pass
 * DataBindingUtil's default component to deprecated overloads, which call inflateInternal or bind
 * with R.layout.dialog_exchange. DialogExchangeBindingImpl extends this class, taking each field
 * from a fixed slot of the views it maps.
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvatix.eggluckybag.R;

/**
 * Binding for the dialog_exchange layout. It holds the views its callers read, with no variables.
 */
public abstract class DialogExchangeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnKonw;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edInput;

  /**
   * Like the four Group fields after it, this is a ConstraintLayout Group: changing its visibility
   * changes that of every view it references.
   */
  @NonNull
  public final Group groupEd;

  @NonNull
  public final Group groupImgLogo;

  @NonNull
  public final Group groupNormalTask;

  @NonNull
  public final Group groupTask;

  @NonNull
  public final Group groupText;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView txDialogTitle;

  @NonNull
  public final TextView txNormalTaskTipContent;

  @NonNull
  public final TextView txTaskTipContent;

  @NonNull
  public final TextView txTipContent;

  @NonNull
  public final TextView txTxTipContent;

  /**
   * Parameters follow the field names in alphabetical order, not the slot order of the layout, and
   * DialogExchangeBindingImpl maps between the two; for example, it passes slot 15 as btnKonw. It
   * passes 0 as _localFieldCount since nothing is observed.
   */
  protected DialogExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancle, Button btnKonw, Button btnOk, EditText edInput, Group groupEd,
      Group groupImgLogo, Group groupNormalTask, Group groupTask, Group groupText,
      ImageView imgLogo, TextView txDialogTitle, TextView txNormalTaskTipContent,
      TextView txTaskTipContent, TextView txTipContent, TextView txTxTipContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancle = btnCancle;
    this.btnKonw = btnKonw;
    this.btnOk = btnOk;
    this.edInput = edInput;
    this.groupEd = groupEd;
    this.groupImgLogo = groupImgLogo;
    this.groupNormalTask = groupNormalTask;
    this.groupTask = groupTask;
    this.groupText = groupText;
    this.imgLogo = imgLogo;
    this.txDialogTitle = txDialogTitle;
    this.txNormalTaskTipContent = txNormalTaskTipContent;
    this.txTaskTipContent = txTaskTipContent;
    this.txTipContent = txTipContent;
    this.txTxTipContent = txTxTipContent;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
   * inflated view.
   */
  @NonNull
  public static DialogExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogExchangeBinding>inflateInternal(inflater, R.layout.dialog_exchange, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent, so the caller must add getRoot() to a window or view
   * itself.
   */
  @NonNull
  public static DialogExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogExchangeBinding>inflateInternal(inflater, R.layout.dialog_exchange, null, false, component);
  }

  /**
   * Wraps views already inflated from dialog_exchange instead of creating new ones.
   */
  public static DialogExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_exchange layout.
    return (DialogExchangeBinding)bind(component, view, R.layout.dialog_exchange);
  }
}
