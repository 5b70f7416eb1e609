/*
 * Gives typed access to the raise-hand layout's four views: cancel and OK submit buttons, an
 * avatar and a title text. inflate puts the layout's views into the caller's parent and binds
 * against that parent, so getRoot returns the parent rather than a new view. bind resolves the
 * views in field order and stops at the first ID it cannot find, throwing with that ID's resource
 * name. The object is built only once all four are present.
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

public final class WidgetRaiseHandBinding implements ViewBinding {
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

  private WidgetRaiseHandBinding(@NonNull View rootView, @NonNull SubmitButton btnCancel,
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
  public static WidgetRaiseHandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, with the message parent, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_raise_hand, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRaiseHandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // Reached only when all four lookups succeeded, so a binding never holds a null view.
      return new WidgetRaiseHandBinding(rootView, btnCancel, btnOk, ivAvatar, tvTitle);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null; if btn_ok
    // is absent, the message names btn_ok and the avatar and title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
