/*
 * Binds an inflated item_invite_layout tree to typed references: its ConstraintLayout root, a
 * Button, an AvatarView and three TextViews. inflate creates the tree and can attach it to a
 * parent, then defers to bind. bind resolves every child by id before constructing the binding, so
 * a caller either gets a complete binding or an exception naming a missing view.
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
import com.ixrorel.app.library.view.Button;

public final class ItemInviteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnInvite;

  @NonNull
  public final AvatarView surname;

  @NonNull
  public final TextView txtInviteHit;

  @NonNull
  public final TextView txtTvdetails;

  @NonNull
  public final TextView txtTvname;

  /**
   * The constructor is private, so instances come only from bind, after all five lookups have
   * returned non-null views.
   */
  private ItemInviteLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnInvite,
      @NonNull AvatarView surname, @NonNull TextView txtInviteHit, @NonNull TextView txtTvdetails,
      @NonNull TextView txtTvname) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.surname = surname;
    this.txtInviteHit = txtInviteHit;
    this.txtTvdetails = txtTvdetails;
    this.txtTvname = txtTvname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but without attaching gives the root the parent's layout params.
    // The attach happens through addView only when asked for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_invite_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_invite, surname, txt_invite_hit, txt_tvdetails, txt_tvname. If
    // two views are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.btn_invite;
      Button btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.surname;
      AvatarView surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      id = R.id.txt_invite_hit;
      TextView txtInviteHit = ViewBindings.findChildViewById(rootView, id);
      if (txtInviteHit == null) {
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

      return new ItemInviteLayoutBinding((ConstraintLayout) rootView, btnInvite, surname,
          txtInviteHit, txtTvdetails, txtTvname);
    }
    // The numeric id of the failed lookup is turned into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
