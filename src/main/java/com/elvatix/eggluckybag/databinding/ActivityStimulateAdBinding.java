/*
 * Wraps the inflated activity_stimulate_ad layout so callers can reach its root as a typed
 * ConstraintLayout. inflate loads the layout and passes the result to bind, which casts the view
 * and builds the holder.
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvatix.eggluckybag.R;

public final class ActivityStimulateAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root view for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  private ActivityStimulateAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout_2) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStimulateAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStimulateAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand below. parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_stimulate_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStimulateAdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with a ClassCastException.
    ConstraintLayout layout_2 = (ConstraintLayout) rootView;

    return new ActivityStimulateAdBinding((ConstraintLayout) rootView, layout_2);
  }
}
