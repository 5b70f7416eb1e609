/*
 * Binds the privacy prompt dialog layout, a CardView holding a title, policy text, a divider line
 * and agree and decline buttons. inflate creates the views and passes the root to bind. bind looks
 * up all five children by id in a fixed order and builds the binding only when each one is found.
 * A missing child ends the lookup at once and throws with that child's resource name, so a layout
 * edit that drops or renames one of these ids fails here rather than later.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.UserPolicyTextView;

public final class DialogLayoutPrivacyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnNoAgree;

  @NonNull
  public final UserPolicyTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private DialogLayoutPrivacyBinding(@NonNull CardView rootView, @NonNull TextView btnAgree,
      @NonNull TextView btnNoAgree, @NonNull UserPolicyTextView tvContent,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnNoAgree = btnNoAgree;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_layout_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in this order, so when several are absent the error names btn_agree first.
      // id is overwritten before each lookup so that the code after the block knows which one
      // failed.
      id = R.id.btn_agree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_no_agree;
      TextView btnNoAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnNoAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      UserPolicyTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView must be a CardView, or the cast throws.
      return new DialogLayoutPrivacyBinding((CardView) rootView, btnAgree, btnNoAgree, tvContent,
          tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
