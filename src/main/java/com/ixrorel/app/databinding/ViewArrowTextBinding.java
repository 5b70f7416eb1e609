/*
 * Holds the views of the view_arrow_text layout: a LinearLayout root with an arrow ImageView and a
 * content TextView. Both inflate methods hand the inflated root to bind, which checks both
 * children and builds the holder only when both are found.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;

public final class ViewArrowTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvContent;

  private ViewArrowTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArrowTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means no layout params come from a container; the caller must add
    // the root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArrowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching is requested, so that bind gets the
    // layout's own root. addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_arrow_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArrowTextBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block checks iv_arrow before tv_content. The first one missing exits with id set
    // to it.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewArrowTextBinding((LinearLayout) rootView, ivArrow, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
