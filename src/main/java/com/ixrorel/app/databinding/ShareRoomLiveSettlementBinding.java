/*
 * Binds the views of the share_room_live_settlement layout, whose children are inflated straight
 * into a parent the caller supplies, with no root of their own. That parent becomes the binding's
 * root. bind searches it for twelve required views: two ImageViews, a SimpleDraweeView, eight
 * TextViews and a UserLevelLogoView. There is no inflate that works without a parent, because the
 * layout needs a container to hold its children.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.page.user.anchor.widget.UserLevelLogoView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Objects;

public final class ShareRoomLiveSettlementBinding implements ViewBinding {
  /**
   * This is the parent given to inflate, or whatever view was handed to bind. It is typed as a
   * plain View because it is a container supplied by the caller.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final SimpleDraweeView ivQRCode;

  @NonNull
  public final TextView tvAddFansCount;

  @NonNull
  public final TextView tvAssist;

  @NonNull
  public final TextView tvLiveIncome;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeakNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewersCount;

  @NonNull
  public final UserLevelLogoView userLevel;

  private ShareRoomLiveSettlementBinding(@NonNull View rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBg, @NonNull SimpleDraweeView ivQRCode,
      @NonNull TextView tvAddFansCount, @NonNull TextView tvAssist, @NonNull TextView tvLiveIncome,
      @NonNull TextView tvLiveTime, @NonNull TextView tvName, @NonNull TextView tvPeakNumber,
      @NonNull TextView tvTitle, @NonNull TextView tvViewersCount,
      @NonNull UserLevelLogoView userLevel) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivQRCode = ivQRCode;
    this.tvAddFansCount = tvAddFansCount;
    this.tvAssist = tvAssist;
    this.tvLiveIncome = tvLiveIncome;
    this.tvLiveTime = tvLiveTime;
    this.tvName = tvName;
    this.tvPeakNumber = tvPeakNumber;
    this.tvTitle = tvTitle;
    this.tvViewersCount = tvViewersCount;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareRoomLiveSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The call fails early with a message naming parent, because the inflate below adds the
    // layout's children to parent and would have nowhere to put them.
    Objects.requireNonNull(parent, "parent");
    // The two-argument form attaches the inflated content to parent. Its return value is not kept,
    // because bind searches parent itself.
    inflater.inflate(R.layout.share_room_live_settlement, parent);
    // Because parent is the search root, the lookups cover every child of parent, not only the
    // views just added.
    return bind(parent);
  }

  @NonNull
  public static ShareRoomLiveSettlementBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order from ivAvatar to userLevel. The first one that returns null
    // breaks out with id naming that view, and the views after it are not checked.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      SimpleDraweeView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.tvAddFansCount;
      TextView tvAddFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFansCount == null) {
        break missingId;
      }

      id = R.id.tvAssist;
      TextView tvAssist = ViewBindings.findChildViewById(rootView, id);
      if (tvAssist == null) {
        break missingId;
      }

      id = R.id.tvLiveIncome;
      TextView tvLiveIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveIncome == null) {
        break missingId;
      }

      id = R.id.tvLiveTime;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPeakNumber;
      TextView tvPeakNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewersCount;
      TextView tvViewersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewersCount == null) {
        break missingId;
      }

      id = R.id.userLevel;
      UserLevelLogoView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups succeed. rootView is stored without a
      // cast, so any View type is accepted as the root.
      return new ShareRoomLiveSettlementBinding(rootView, ivAvatar, ivBg, ivQRCode,
          tvAddFansCount, tvAssist, tvLiveIncome, tvLiveTime, tvName, tvPeakNumber, tvTitle,
          tvViewersCount, userLevel);
    }
    // The missing view's resource name is put into the message, which tells the maintainer which
    // id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
