/*
 * Binds the btn_layout_dialog_buy layout. inflate creates the view tree, then bind looks up the
 * two TextViews by id under the root and builds a holder whose fields never change. If either
 * child is absent, bind throws with that id's resource name and never returns a partial binding.
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatix.eggluckybag.R;

public final class BtnLayoutDialogBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txDialogBuy1;

  @NonNull
  public final TextView txDialogNum;

  private BtnLayoutDialogBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txDialogBuy1, @NonNull TextView txDialogNum) {
    this.rootView = rootView;
    this.txDialogBuy1 = txDialogBuy1;
    this.txDialogNum = txDialogNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnLayoutDialogBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnLayoutDialogBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so that bind always gets the layout's own root rather than
    // the parent. attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.btn_layout_dialog_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnLayoutDialogBuyBinding bind(@NonNull View rootView) {
    // Tracks the id of the child being looked up so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // child's id. Reaching the return means both views were found.
    missingId: {
      id = R.id.tx_dialog_buy1;
      TextView txDialogBuy1 = ViewBindings.findChildViewById(rootView, id);
      if (txDialogBuy1 == null) {
        break missingId;
      }

      id = R.id.tx_dialog_num;
      TextView txDialogNum = ViewBindings.findChildViewById(rootView, id);
      if (txDialogNum == null) {
        break missingId;
      }

      return new BtnLayoutDialogBuyBinding((ConstraintLayout) rootView, txDialogBuy1, txDialogNum);
    }
    // For example, if tx_dialog_buy1 is found but tx_dialog_num is not, id was set to
    // R.id.tx_dialog_num before the break, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
