/*
 * Exposes the item_anchor_experience resource as a ConstraintLayout root, a Fresco
 * SimpleDraweeView held as ivLogo and three TextViews. inflate creates the view tree and delegates
 * to bind. bind looks up the four children in the order ivLogo, tvDesc, tvReceive, tvTitle and
 * throws for the first absent one, so the private constructor always gets four found views.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemAnchorExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivLogo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvTitle;

  private ItemAnchorExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivLogo, @NonNull TextView tvDesc, @NonNull TextView tvReceive,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvDesc = tvDesc;
    this.tvReceive = tvReceive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the unattached top view whatever parent is; the branch below attaches
    // it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_anchor_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorExperienceBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_logo;
      // The lookup result is assigned straight to a SimpleDraweeView, so a view under iv_logo of
      // another type throws ClassCastException here.
      SimpleDraweeView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a ConstraintLayout for the
      // cast to pass.
      return new ItemAnchorExperienceBinding((ConstraintLayout) rootView, ivLogo, tvDesc, tvReceive,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
