/*
 * Binds the fragment_noinvitepage_layout layout through view binding, holding its ConstraintLayout
 * root, an ImageView and a TopNavigationLayout. inflate creates the hierarchy and passes it to
 * bind. bind looks up iv_img and then toolbar, and throws a NullPointerException naming the first
 * of them that is missing.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.widgets.TopNavigationLayout;

public final class FragmentNoinvitepageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TopNavigationLayout toolbar;

  private FragmentNoinvitepageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImg, @NonNull TopNavigationLayout toolbar) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoinvitepageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoinvitepageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the layout's own root. When attachToParent is true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.fragment_noinvitepage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoinvitepageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If iv_img exists but toolbar does not, id ends as R.id.toolbar and the message names
    // toolbar. If both are missing, only iv_img is reported, because the block is left at the
    // first lookup.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TopNavigationLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // both lookups have succeeded.
      return new FragmentNoinvitepageLayoutBinding((ConstraintLayout) rootView, ivImg, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
