/*
 * Holds typed references into an inflated item_others_recommend_user_layout tree with a
 * RelativeLayout root. The children are an ImageView, a LinearLayout, a plain View, a Button, two
 * TextViews and an AvatarView. Both inflate overloads build the tree and pass it to bind. bind
 * resolves the seven ids in turn, throws on the first missing one, and otherwise constructs the
 * binding. The ids user_contract_bt, user_desc_tv, user_display_name_tv and user_head_icon are
 * also used by ItemInviteSearchBinding, but each bind searches only the tree it is given.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.Button;

public final class ItemOthersRecommendUserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconRemoveClose;

  @NonNull
  public final LinearLayout itemLl;

  /**
   * Declared as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final Button userContractBt;

  @NonNull
  public final TextView userDescTv;

  @NonNull
  public final TextView userDisplayNameTv;

  @NonNull
  public final AvatarView userHeadIcon;

  /**
   * Private; instances exist only after bind has found all seven children.
   */
  private ItemOthersRecommendUserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconRemoveClose, @NonNull LinearLayout itemLl, @NonNull View lineView,
      @NonNull Button userContractBt, @NonNull TextView userDescTv,
      @NonNull TextView userDisplayNameTv, @NonNull AvatarView userHeadIcon) {
    this.rootView = rootView;
    this.iconRemoveClose = iconRemoveClose;
    this.itemLl = itemLl;
    this.lineView = lineView;
    this.userContractBt = userContractBt;
    this.userDescTv = userDescTv;
    this.userDisplayNameTv = userDisplayNameTv;
    this.userHeadIcon = userHeadIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOthersRecommendUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOthersRecommendUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The tree is attached by the addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_others_recommend_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOthersRecommendUserLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id at the failed one. The
    // exception below then names that view.
    missingId: {
      id = R.id.icon_remove_close;
      ImageView iconRemoveClose = ViewBindings.findChildViewById(rootView, id);
      if (iconRemoveClose == null) {
        break missingId;
      }

      id = R.id.item_ll;
      LinearLayout itemLl = ViewBindings.findChildViewById(rootView, id);
      if (itemLl == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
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

      id = R.id.user_head_icon;
      AvatarView userHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (userHeadIcon == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a layout with another root class throws
      // ClassCastException.
      return new ItemOthersRecommendUserLayoutBinding((RelativeLayout) rootView, iconRemoveClose,
          itemLl, lineView, userContractBt, userDescTv, userDisplayNameTv, userHeadIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
