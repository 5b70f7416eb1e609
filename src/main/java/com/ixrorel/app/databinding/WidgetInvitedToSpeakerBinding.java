/*
 * Binds the speaker-invitation layout's cancel and confirm SubmitButtons, avatar and title text to
 * typed fields. Unlike the go-to-room binding it has no message text. inflate puts the views
 * straight into the given parent and uses that parent as the root for bind. bind resolves the four
 * children in order and stops at the first gap with an exception.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.SubmitButton;

import java.util.Objects;

public final class WidgetInvitedToSpeakerBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate or the view given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SubmitButton btnCancel;

  @NonNull
  public final SubmitButton btnOk;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final TextView tvTitle;

  private WidgetInvitedToSpeakerBinding(@NonNull View rootView, @NonNull SubmitButton btnCancel,
      @NonNull SubmitButton btnOk, @NonNull AvatarView ivAvatar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ivAvatar = ivAvatar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInvitedToSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must be non-null because it both receives the views and becomes the root.
    Objects.requireNonNull(parent, "parent");
    // Because parent is non-null, the views are attached during this call, and the returned view
    // is not needed separately.
    inflater.inflate(R.layout.widget_invited_to_speaker, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetInvitedToSpeakerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error report below.
    int id;
    // The four ids are checked in declaration order, so a missing btn_cancel is reported even if
    // iv_avatar is also absent.
    missingId: {
      id = R.id.btn_cancel;
      SubmitButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      SubmitButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WidgetInvitedToSpeakerBinding(rootView, btnCancel, btnOk, ivAvatar, tvTitle);
    }
    // id still holds the failed lookup, and getResourceName turns it into the readable
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
