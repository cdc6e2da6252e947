/*
 * Wraps the views of the dialog_base_simple layout in typed fields. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up each required child by id, wraps the
 * two buy-button views in their own bindings, and builds the holder only if every lookup succeeds.
 * The first missing view aborts the whole bind with an exception naming its resource id, so a
 * caller never receives a partly filled binding.
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatix.eggluckybag.R;

public final class DialogBaseSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as a BtnLayoutDialogBuyBinding built from the view found under btn_dialog_buy1, not as
   * a plain view.
   */
  @NonNull
  public final BtnLayoutDialogBuyBinding btnDialogBuy1;

  @NonNull
  public final BtnLayoutDialogBuyBinding btnDialogBuy2;

  @NonNull
  public final Button btnDialogOk;

  @NonNull
  public final RecyclerView recyclerviewDialog;

  @NonNull
  public final TextView txDialogTitle;

  private DialogBaseSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BtnLayoutDialogBuyBinding btnDialogBuy1,
      @NonNull BtnLayoutDialogBuyBinding btnDialogBuy2, @NonNull Button btnDialogOk,
      @NonNull RecyclerView recyclerviewDialog, @NonNull TextView txDialogTitle) {
    this.rootView = rootView;
    this.btnDialogBuy1 = btnDialogBuy1;
    this.btnDialogBuy2 = btnDialogBuy2;
    this.btnDialogOk = btnDialogOk;
    this.recyclerviewDialog = recyclerviewDialog;
    this.txDialogTitle = txDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens by hand below. A non-null
    // parent still supplies layout params during inflation. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_base_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseSimpleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the id that failed. If
    // btn_dialog_ok is absent, the break at that check leaves id = R.id.btn_dialog_ok, and the
    // message names that id.
    missingId: {
      id = R.id.btn_dialog_buy1;
      View btnDialogBuy1;
      btnDialogBuy1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogBuy1 == null) {
        break missingId;
      }
      BtnLayoutDialogBuyBinding binding_btnDialogBuy1 = BtnLayoutDialogBuyBinding.bind(btnDialogBuy1);
      id = R.id.btn_dialog_buy2;
      View btnDialogBuy2;
      btnDialogBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogBuy2 == null) {
        break missingId;
      }
      BtnLayoutDialogBuyBinding binding_btnDialogBuy2 = BtnLayoutDialogBuyBinding.bind(btnDialogBuy2);
      id = R.id.btn_dialog_ok;
      Button btnDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogOk == null) {
        break missingId;
      }
      id = R.id.recyclerview_dialog;
      RecyclerView recyclerviewDialog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewDialog == null) {
        break missingId;
      }
      id = R.id.tx_dialog_title;
      TextView txDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txDialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException rather than with the missing-view error.
      return new DialogBaseSimpleBinding((ConstraintLayout) rootView, binding_btnDialogBuy1,
          binding_btnDialogBuy2, btnDialogOk, recyclerviewDialog, txDialogTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
