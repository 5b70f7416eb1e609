/*
 * Binds the go-to-room invitation layout to typed fields: two SubmitButtons for cancel and
 * confirm, an avatar, and message and title texts. inflate places the layout's views directly into
 * the supplied parent and binds that parent, which then serves as the root. bind checks the five
 * children in a fixed order and throws on the first one missing.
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

public final class WidgetInvitedGoRoomBinding implements ViewBinding {
  /**
   * This is the parent given to inflate or the view given to bind; no wrapper view is created.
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
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private WidgetInvitedGoRoomBinding(@NonNull View rootView, @NonNull SubmitButton btnCancel,
      @NonNull SubmitButton btnOk, @NonNull AvatarView ivAvatar, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ivAvatar = ivAvatar;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInvitedGoRoomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because the views would have nowhere to attach and bind
    // would have no root to search.
    Objects.requireNonNull(parent, "parent");
    // The inflated views become children of parent immediately, so the following bind searches
    // parent for them.
    inflater.inflate(R.layout.widget_invited_go_room, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetInvitedGoRoomBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error report below.
    int id;
    // Order matters only for error reporting. With btn_ok and tv_title both absent, the message
    // names btn_ok.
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

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all five lookups returned non-null, which is what lets the
      // fields be marked NonNull.
      return new WidgetInvitedGoRoomBinding(rootView, btnCancel, btnOk, ivAvatar, tvMsg, tvTitle);
    }
    // id was last assigned by the failed lookup, so the resource name reported is exactly the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
