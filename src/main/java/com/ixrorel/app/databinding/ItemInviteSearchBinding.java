/*
 * Wraps an inflated item_invite_search tree and exposes its ConstraintLayout root and seven
 * children. Among the children are a SimpleDraweeView, a custom Button, an AvatarView and four
 * TextViews. Callers obtain an instance through inflate, which builds the tree, or through bind on
 * an existing tree; both end in bind. bind checks each id and throws on the first absent view.
 * Otherwise it passes all seven references to the private constructor, whose final fields then
 * always point at those same views.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemInviteSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView iconUserV;

  @NonNull
  public final Button userContractBt;

  @NonNull
  public final TextView userDescTv;

  @NonNull
  public final TextView userDisplayNameTv;

  @NonNull
  public final AvatarView userHeadIcon;

  @NonNull
  public final TextView userOnlineTimeBeforeTv;

  @NonNull
  public final TextView userOnlineTimeTv;

  /**
   * Only reached from bind, so every argument has already passed a null check.
   */
  private ItemInviteSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView iconUserV, @NonNull Button userContractBt,
      @NonNull TextView userDescTv, @NonNull TextView userDisplayNameTv,
      @NonNull AvatarView userHeadIcon, @NonNull TextView userOnlineTimeBeforeTv,
      @NonNull TextView userOnlineTimeTv) {
    this.rootView = rootView;
    this.iconUserV = iconUserV;
    this.userContractBt = userContractBt;
    this.userDescTv = userDescTv;
    this.userDisplayNameTv = userDisplayNameTv;
    this.userHeadIcon = userHeadIcon;
    this.userOnlineTimeBeforeTv = userOnlineTimeBeforeTv;
    this.userOnlineTimeTv = userOnlineTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; the tree is attached by the explicit addView
    // below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_invite_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteSearchBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run top to bottom. Each overwrites id before searching, so after any break, id
    // identifies exactly the view that was not found.
    missingId: {
      id = R.id.icon_user_v;
      SimpleDraweeView iconUserV = ViewBindings.findChildViewById(rootView, id);
      if (iconUserV == null) {
        break missingId;
      }

      id = R.id.user_contract_bt;
      Button userContractBt = ViewBindings.findChildViewById(rootView, id);
      if (userContractBt == null) {
        break missingId;
      }

      id = R.id.user_desc_tv;
      TextView userDescTv = ViewBindings.findChildViewById(rootView, id);
      if (userDescTv == null) {
        break missingId;
      }

      id = R.id.user_display_name_tv;
      TextView userDisplayNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userDisplayNameTv == null) {
        break missingId;
      }

      // The typed local fixes the class each id must have. A view with this id but of another
      // class would make the assignment throw ClassCastException rather than reach the null check.
      id = R.id.user_head_icon;
      AvatarView userHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (userHeadIcon == null) {
        break missingId;
      }

      id = R.id.user_online_time_before_tv;
      TextView userOnlineTimeBeforeTv = ViewBindings.findChildViewById(rootView, id);
      if (userOnlineTimeBeforeTv == null) {
        break missingId;
      }

      id = R.id.user_online_time_tv;
      TextView userOnlineTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (userOnlineTimeTv == null) {
        break missingId;
      }

      // Succeeds only if the layout's root is a ConstraintLayout; another root class throws
      // ClassCastException.
      return new ItemInviteSearchBinding((ConstraintLayout) rootView, iconUserV, userContractBt,
          userDescTv, userDisplayNameTv, userHeadIcon, userOnlineTimeBeforeTv, userOnlineTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
