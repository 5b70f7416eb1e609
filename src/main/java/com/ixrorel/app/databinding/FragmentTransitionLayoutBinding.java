/*
 * Binds fragment_transition_layout, whose root is a CardView containing a ProgressBar and a
 * TextView, to typed fields. inflate builds the tree and calls bind, which finds both children by
 * id and returns the binding, or throws a NullPointerException naming the first one missing.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;

public final class FragmentTransitionLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar tipContentLoadingPb;

  @NonNull
  public final TextView tipContentLoadingTip;

  private FragmentTransitionLayoutBinding(@NonNull CardView rootView,
      @NonNull ProgressBar tipContentLoadingPb, @NonNull TextView tipContentLoadingTip) {
    this.rootView = rootView;
    this.tipContentLoadingPb = tipContentLoadingPb;
    this.tipContentLoadingTip = tipContentLoadingTip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransitionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransitionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the CardView root; a non-null parent still
    // supplies its layout params, and attaching below needs one.
    View root = inflater.inflate(R.layout.fragment_transition_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransitionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If tip_content_loading_pb is absent, the block exits with that id and
    // tip_content_loading_tip is never searched for.
    missingId: {
      id = R.id.tip_content_loading_pb;
      ProgressBar tipContentLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (tipContentLoadingPb == null) {
        break missingId;
      }

      id = R.id.tip_content_loading_tip;
      TextView tipContentLoadingTip = ViewBindings.findChildViewById(rootView, id);
      if (tipContentLoadingTip == null) {
        break missingId;
      }

      // The root must be a CardView; any other root class makes this cast throw
      // ClassCastException.
      return new FragmentTransitionLayoutBinding((CardView) rootView, tipContentLoadingPb,
          tipContentLoadingTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
