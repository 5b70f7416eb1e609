/*
 * Binds the layout_wx_invite_ll layout, an ImageView and two TextViews under a ConstraintLayout
 * root, to final public fields. Both inflate overloads end in bind. bind looks each view up by id
 * in a fixed order and either builds the binding or throws, naming the first id it could not find.
 * The private constructor sets the fields once, and they never change.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;

public final class LayoutWxInviteLlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageWxView;

  @NonNull
  public final TextView tvInviteDesc;

  @NonNull
  public final TextView tvInviteTitle;

  private LayoutWxInviteLlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageWxView, @NonNull TextView tvInviteDesc,
      @NonNull TextView tvInviteTitle) {
    this.rootView = rootView;
    this.imageWxView = imageWxView;
    this.tvInviteDesc = tvInviteDesc;
    this.tvInviteTitle = tvInviteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWxInviteLlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWxInviteLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can use it for layout parameters, but attach is always
    // false. Attaching happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_wx_invite_ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWxInviteLlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the failing view's
    // id. Only a full set of three views reaches the return at the end of the block.
    missingId: {
      id = R.id.image_wx_view;
      ImageView imageWxView = ViewBindings.findChildViewById(rootView, id);
      if (imageWxView == null) {
        break missingId;
      }

      id = R.id.tv_invite_desc;
      TextView tvInviteDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteDesc == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view being bound is not a ConstraintLayout, even
      // when all three children were found.
      return new LayoutWxInviteLlBinding((ConstraintLayout) rootView, imageWxView, tvInviteDesc,
          tvInviteTitle);
    }
    // Reached only after a break. For example, if tv_invite_desc is absent, id still holds
    // R.id.tv_invite_desc, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
