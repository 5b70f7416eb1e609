/*
 * Binds the home header's views to typed fields: a banner, layout containers, three avatars, an
 * image, ranking views, two texts and an empty-state widget. The follow section is wrapped in its
 * own IncludHeadFollowLayoutBinding. inflate adds the layout into the given parent and binds
 * against that parent, so the parent becomes the root. bind looks up each child in a fixed order,
 * and the first one it cannot find aborts the whole binding.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.widgets.index.HomeEmptyWidget;
import com.facebook.drawee.view.SimpleDraweeView;
import com.to.aboomy.pager2banner.Banner;

import java.util.Objects;

public final class WidgetHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final ConstraintLayout constrTopBody;

  /**
   * Holds a nested binding for the follow_body subtree, not the view itself; reach the view
   * through its getRoot.
   */
  @NonNull
  public final IncludHeadFollowLayoutBinding followBody;

  @NonNull
  public final AvatarView ivAvatar1;

  @NonNull
  public final AvatarView ivAvatar2;

  @NonNull
  public final AvatarView ivAvatar3;

  @NonNull
  public final SimpleDraweeView ivImg;

  @NonNull
  public final ConstraintLayout layoutRank;

  @NonNull
  public final LinearLayout linearFollowsBody;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View rankingArrow;

  @NonNull
  public final View rankingBg;

  @NonNull
  public final RelativeLayout rlRemBody;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtLastName;

  @NonNull
  public final HomeEmptyWidget widgetEmpty;

  private WidgetHomeHeaderBinding(@NonNull View rootView, @NonNull Banner bannerView,
      @NonNull ConstraintLayout constrTopBody, @NonNull IncludHeadFollowLayoutBinding followBody,
      @NonNull AvatarView ivAvatar1, @NonNull AvatarView ivAvatar2, @NonNull AvatarView ivAvatar3,
      @NonNull SimpleDraweeView ivImg, @NonNull ConstraintLayout layoutRank,
      @NonNull LinearLayout linearFollowsBody, @NonNull View rankingArrow, @NonNull View rankingBg,
      @NonNull RelativeLayout rlRemBody, @NonNull TextView txtDes, @NonNull TextView txtLastName,
      @NonNull HomeEmptyWidget widgetEmpty) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.constrTopBody = constrTopBody;
    this.followBody = followBody;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivImg = ivImg;
    this.layoutRank = layoutRank;
    this.linearFollowsBody = linearFollowsBody;
    this.rankingArrow = rankingArrow;
    this.rankingBg = rankingBg;
    this.rlRemBody = rlRemBody;
    this.txtDes = txtDes;
    this.txtLastName = txtLastName;
    this.widgetEmpty = widgetEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must be non-null because it receives the inflated views and becomes the root that
    // bind searches.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this overload attaches the inflated views immediately, so the
    // binding must not add them a second time.
    inflater.inflate(R.layout.widget_home_header, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetHomeHeaderBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error report below.
    int id;
    // The lookups run in field order. If both iv_avatar_1 and widget_empty are missing, only
    // iv_avatar_1 is reported, because the first failure leaves the block.
    missingId: {
      id = R.id.banner_view;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.constr_top_body;
      ConstraintLayout constrTopBody = ViewBindings.findChildViewById(rootView, id);
      if (constrTopBody == null) {
        break missingId;
      }

      id = R.id.follow_body;
      // Fetched as a plain View because only its presence matters here; the typed children inside
      // it are resolved by the nested bind on the next step.
      View followBody = ViewBindings.findChildViewById(rootView, id);
      if (followBody == null) {
        break missingId;
      }
      // The nested bind runs its own checks inside follow_body. If a child is missing there, it
      // throws its own exception before iv_avatar_1 and the later ids are checked, so the reported
      // id names the inner view.
      IncludHeadFollowLayoutBinding binding_followBody = IncludHeadFollowLayoutBinding.bind(followBody);

      id = R.id.iv_avatar_1;
      AvatarView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_2;
      AvatarView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_3;
      AvatarView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_img;
      SimpleDraweeView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.layout_rank;
      ConstraintLayout layoutRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank == null) {
        break missingId;
      }

      id = R.id.linear_follows_body;
      LinearLayout linearFollowsBody = ViewBindings.findChildViewById(rootView, id);
      if (linearFollowsBody == null) {
        break missingId;
      }

      id = R.id.ranking_arrow;
      View rankingArrow = ViewBindings.findChildViewById(rootView, id);
      if (rankingArrow == null) {
        break missingId;
      }

      id = R.id.ranking_bg;
      View rankingBg = ViewBindings.findChildViewById(rootView, id);
      if (rankingBg == null) {
        break missingId;
      }

      id = R.id.rl_rem_body;
      RelativeLayout rlRemBody = ViewBindings.findChildViewById(rootView, id);
      if (rlRemBody == null) {
        break missingId;
      }

      id = R.id.txt_des;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txt_last_name;
      TextView txtLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtLastName == null) {
        break missingId;
      }

      id = R.id.widget_empty;
      // HomeEmptyWidget is a custom view class, so the cast in findChildViewById succeeds only if
      // the layout declares that exact type or a subclass.
      HomeEmptyWidget widgetEmpty = ViewBindings.findChildViewById(rootView, id);
      if (widgetEmpty == null) {
        break missingId;
      }

      // The constructor receives binding_followBody rather than the raw followBody view, which
      // matches the field type.
      return new WidgetHomeHeaderBinding(rootView, bannerView, constrTopBody, binding_followBody,
          ivAvatar1, ivAvatar2, ivAvatar3, ivImg, layoutRank, linearFollowsBody, rankingArrow,
          rankingBg, rlRemBody, txtDes, txtLastName, widgetEmpty);
    }
    // id holds whichever lookup failed last, so the message names that view, for example the
    // prefix followed by the rank_bg resource name if rankingBg was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
