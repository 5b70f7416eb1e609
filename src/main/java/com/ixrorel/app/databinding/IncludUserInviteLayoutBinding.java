/*
 * Binds the includ_user_invite_layout resource to typed fields: a ConstraintLayout root, an
 * AvatarView and two TextViews. inflate creates the view tree and passes its top view to bind.
 * bind, which can also be called on an existing view, resolves the three children in order and
 * only then calls the private constructor, so an instance never holds a null child.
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
import com.ixrorel.app.library.view.AvatarView;

public final class IncludUserInviteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView surname;

  @NonNull
  public final TextView txtTvdetails;

  @NonNull
  public final TextView txtTvname;

  private IncludUserInviteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView surname, @NonNull TextView txtTvdetails, @NonNull TextView txtTvname) {
    this.rootView = rootView;
    this.surname = surname;
    this.txtTvdetails = txtTvdetails;
    this.txtTvname = txtTvname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludUserInviteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludUserInviteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater returning this layout's top view instead of parent, while
    // still giving it layout params from parent; attaching happens below.
    View root = inflater.inflate(R.layout.includ_user_invite_layout, parent, false);
    // parent is dereferenced in this branch, so passing attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludUserInviteLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.surname;
      AvatarView surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      id = R.id.txt_tvdetails;
      TextView txtTvdetails = ViewBindings.findChildViewById(rootView, id);
      if (txtTvdetails == null) {
        break missingId;
      }

      id = R.id.txt_tvname;
      TextView txtTvname = ViewBindings.findChildViewById(rootView, id);
      if (txtTvname == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new IncludUserInviteLayoutBinding((ConstraintLayout) rootView, surname, txtTvdetails,
          txtTvname);
    }
    // If txt_tvdetails were the first child not found, this yields a name ending in
    // id/txt_tvdetails for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
