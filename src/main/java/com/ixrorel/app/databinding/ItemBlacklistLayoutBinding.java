/*
 * Holds typed references for one item_blacklist_layout row, a LinearLayout root with an avatar,
 * two texts and the app's own Button. A caller either inflates through one of the two inflate
 * methods or wraps an existing view with bind. bind resolves each child by id in declaration
 * order. It fails fast with a NullPointerException naming the first id it cannot resolve, so a
 * returned binding holds no null fields.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.Button;

public final class ItemBlacklistLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is com.ixrorel.app.library.view.Button, not android.widget.Button, and the lookup is typed
   * to that class.
   */
  @NonNull
  public final Button userContractBt;

  @NonNull
  public final TextView userDescTv;

  @NonNull
  public final TextView userDisplayNameTv;

  @NonNull
  public final AvatarView userHeadIcon;

  /**
   * Reachable only from bind, which passes every view only after it has been found.
   */
  private ItemBlacklistLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button userContractBt, @NonNull TextView userDescTv,
      @NonNull TextView userDisplayNameTv, @NonNull AvatarView userHeadIcon) {
    this.rootView = rootView;
    this.userContractBt = userContractBt;
    this.userDescTv = userDescTv;
    this.userDisplayNameTv = userDisplayNameTv;
    this.userHeadIcon = userHeadIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlacklistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form of the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlacklistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the row itself and not the parent;
    // the later addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_blacklist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlacklistLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run from user_contract_bt to user_head_icon; the first null breaks out with id still
    // set to that view's id, and any views after it are not checked.
    missingId: {
      id = R.id.user_contract_bt;
      // The lookup's type is inferred from this local, so a view with this id whose class is not
      // the app's Button ends in ClassCastException rather than a missing-view error.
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

      // The root is cast to LinearLayout, so the layout's outermost element must be a LinearLayout
      // or this line throws ClassCastException.
      return new ItemBlacklistLayoutBinding((LinearLayout) rootView, userContractBt, userDescTv,
          userDisplayNameTv, userHeadIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
