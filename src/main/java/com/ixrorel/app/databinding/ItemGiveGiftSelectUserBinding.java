/*
 * Binds a layout with a ConstraintLayout root to three typed children: an AvatarView, a name
 * TextView and an AnchorLevelLogoView. The inflate overloads create the view tree and pass it to
 * bind. bind resolves the children by id in a fixed order, so the same tree always yields either a
 * complete binding or one exception naming the first missing id. Fields are final and set once in
 * the private constructor, so a binding never changes after bind returns.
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
import com.ixrorel.app.page.user.anchor.widget.AnchorLevelLogoView;

public final class ItemGiveGiftSelectUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AnchorLevelLogoView userLevel;

  private ItemGiveGiftSelectUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView ivAvatar, @NonNull TextView tvName,
      @NonNull AnchorLevelLogoView userLevel) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiveGiftSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_* attributes are dropped until a container sets params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiveGiftSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the root get layout params matched to
    // parent's type without being added yet. Adding happens below only on request.
    View root = inflater.inflate(R.layout.item_give_gift_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiveGiftSelectUserBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it below.
    int id;
    // Lookups run avatar, then name, then level. If tv_name and userLevel are both absent, only
    // tv_name is reported, because the first break ends the search.
    missingId: {
      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.userLevel;
      // The generic lookup result is cast on assignment, so a view under this id of a type other
      // than AnchorLevelLogoView fails with ClassCastException rather than a null.
      AnchorLevelLogoView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      return new ItemGiveGiftSelectUserBinding((ConstraintLayout) rootView, ivAvatar, tvName,
          userLevel);
    }
    // The resource name comes from the root's Resources, so the message shows a name of the form
    // package:id/entry rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
