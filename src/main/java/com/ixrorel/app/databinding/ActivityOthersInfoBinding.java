/*
 * Gives typed access to the views of the activity_others_info layout, so callers can reach them
 * without repeated lookups. inflate builds the view tree from that layout and hands it to bind,
 * which can also be called directly on a tree inflated elsewhere. bind looks up each required
 * child by id in a fixed order, then passes them all to the private constructor. The root must be
 * a ConstraintLayout and every listed id must exist below it, or bind throws and no binding is
 * created. Once built, the object only holds final references and does no further lookups.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.CenterTextView;
import com.ixrorel.app.library.view.ImageButton;
import com.ixrorel.app.library.widgets.TopNavigationWidget;
import com.ixrorel.app.page.user.anchor.widget.AnchorLevelLogoView;
import com.ixrorel.app.page.user.anchor.widget.UserLevelLogoView;
import com.ixrorel.app.view.AutoClearAnimationFrameLayout;
import com.ixrorel.app.widgets.GaussianBlurWidget;
import com.ixrorel.app.widgets.OmitFollowWidget;
import com.ixrorel.app.widgets.UserScrollView;
import com.ixrorel.app.widgets.room.UserInfoRecommendWidget;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The constructor is private and bind only calls it after every lookup has returned a view, so
 * each public field of an instance is non-null, as its NonNull mark says.
 */
public final class ActivityOthersInfoBinding implements ViewBinding {
  /**
   * The root that getRoot returns. The trailing underscore keeps it apart from the public rootView
   * field, which bind fills with the same root object, so both names refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AnchorLevelLogoView anchorLevelLogoView;

  @NonNull
  public final CenterTextView btnFollow;

  @NonNull
  public final ConstraintLayout constEditBody;

  @NonNull
  public final ConstraintLayout constrGfBody;

  @NonNull
  public final ImageView flagBindWb;

  @NonNull
  public final GaussianBlurWidget frameBg;

  @NonNull
  public final GaussianBlurWidget frameTopBg;

  @NonNull
  public final SimpleDraweeView iconUserV;

  /**
   * Holds the generated binding of an included layout rather than its raw View, so the included
   * children are reached through this object.
   */
  @NonNull
  public final IncludUserInviteLayoutBinding inviteBody;

  @NonNull
  public final AvatarView ivAvatarHit;

  @NonNull
  public final ImageButton ivSetting;

  @NonNull
  public final TextView joinedTimeTv;

  @NonNull
  public final LinearLayout layoutUserV;

  @NonNull
  public final LinearLayout linearAttention;

  @NonNull
  public final LinearLayout linearFans;

  @NonNull
  public final LinearLayout linearPhrase;

  @NonNull
  public final AutoClearAnimationFrameLayout msgLayout;

  @NonNull
  public final OmitFollowWidget omitFollowWidget;

  @NonNull
  public final CheckBox othersSetInfoCb;

  @NonNull
  public final RelativeLayout rlWbBody;

  /**
   * Not found by a child lookup: bind sets it to the root it was given, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UserScrollView scrollView;

  @NonNull
  public final AvatarView simpleView;

  @NonNull
  public final SimpleDraweeView simpleWbHead;

  @NonNull
  public final TopNavigationWidget toolbar;

  @NonNull
  public final TopNavigationWidget toolbarHit;

  @NonNull
  public final TextView txtAttentionNum;

  @NonNull
  public final TextView txtAttentionNumHit;

  @NonNull
  public final TextView txtFansHit;

  @NonNull
  public final TextView txtFansNum;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNickName;

  @NonNull
  public final TextView txtPhraseHit;

  @NonNull
  public final TextView txtPhraseNum;

  @NonNull
  public final TextView txtRzContent;

  @NonNull
  public final TextView txtWbName;

  @NonNull
  public final TextView userIntroduceTv;

  @NonNull
  public final TextView userIntroduceView;

  @NonNull
  public final UserLevelLogoView userLevelLogoView;

  @NonNull
  public final View viewLine;

  @NonNull
  public final UserInfoRecommendWidget widgetRecommend;

  /**
   * Parameter order must match the argument list in bind exactly. Many parameters share a type
   * such as TextView or LinearLayout, so a swapped pair would still compile but would wire the
   * wrong view to a field.
   */
  private ActivityOthersInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnchorLevelLogoView anchorLevelLogoView, @NonNull CenterTextView btnFollow,
      @NonNull ConstraintLayout constEditBody, @NonNull ConstraintLayout constrGfBody,
      @NonNull ImageView flagBindWb, @NonNull GaussianBlurWidget frameBg,
      @NonNull GaussianBlurWidget frameTopBg, @NonNull SimpleDraweeView iconUserV,
      @NonNull IncludUserInviteLayoutBinding inviteBody, @NonNull AvatarView ivAvatarHit,
      @NonNull ImageButton ivSetting, @NonNull TextView joinedTimeTv,
      @NonNull LinearLayout layoutUserV, @NonNull LinearLayout linearAttention,
      @NonNull LinearLayout linearFans, @NonNull LinearLayout linearPhrase,
      @NonNull AutoClearAnimationFrameLayout msgLayout, @NonNull OmitFollowWidget omitFollowWidget,
      @NonNull CheckBox othersSetInfoCb, @NonNull RelativeLayout rlWbBody,
      @NonNull ConstraintLayout rootView2, @NonNull UserScrollView scrollView,
      @NonNull AvatarView simpleView, @NonNull SimpleDraweeView simpleWbHead,
      @NonNull TopNavigationWidget toolbar, @NonNull TopNavigationWidget toolbarHit,
      @NonNull TextView txtAttentionNum, @NonNull TextView txtAttentionNumHit,
      @NonNull TextView txtFansHit, @NonNull TextView txtFansNum, @NonNull TextView txtName,
      @NonNull TextView txtNickName, @NonNull TextView txtPhraseHit, @NonNull TextView txtPhraseNum,
      @NonNull TextView txtRzContent, @NonNull TextView txtWbName, @NonNull TextView userIntroduceTv,
      @NonNull TextView userIntroduceView, @NonNull UserLevelLogoView userLevelLogoView,
      @NonNull View viewLine, @NonNull UserInfoRecommendWidget widgetRecommend) {
    this.rootView_ = rootView;
    this.anchorLevelLogoView = anchorLevelLogoView;
    this.btnFollow = btnFollow;
    this.constEditBody = constEditBody;
    this.constrGfBody = constrGfBody;
    this.flagBindWb = flagBindWb;
    this.frameBg = frameBg;
    this.frameTopBg = frameTopBg;
    this.iconUserV = iconUserV;
    this.inviteBody = inviteBody;
    this.ivAvatarHit = ivAvatarHit;
    this.ivSetting = ivSetting;
    this.joinedTimeTv = joinedTimeTv;
    this.layoutUserV = layoutUserV;
    this.linearAttention = linearAttention;
    this.linearFans = linearFans;
    this.linearPhrase = linearPhrase;
    this.msgLayout = msgLayout;
    this.omitFollowWidget = omitFollowWidget;
    this.othersSetInfoCb = othersSetInfoCb;
    this.rlWbBody = rlWbBody;
    // rootView2 is the root a second time, stored under the public name, while the first parameter
    // went to the private field above.
    this.rootView = rootView2;
    this.scrollView = scrollView;
    this.simpleView = simpleView;
    this.simpleWbHead = simpleWbHead;
    this.toolbar = toolbar;
    this.toolbarHit = toolbarHit;
    this.txtAttentionNum = txtAttentionNum;
    this.txtAttentionNumHit = txtAttentionNumHit;
    this.txtFansHit = txtFansHit;
    this.txtFansNum = txtFansNum;
    this.txtName = txtName;
    this.txtNickName = txtNickName;
    this.txtPhraseHit = txtPhraseHit;
    this.txtPhraseNum = txtPhraseNum;
    this.txtRzContent = txtRzContent;
    this.txtWbName = txtWbName;
    this.userIntroduceTv = userIntroduceTv;
    this.userIntroduceView = userIntroduceView;
    this.userLevelLogoView = userLevelLogoView;
    this.viewLine = viewLine;
    this.widgetRecommend = widgetRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind was given, the same object also exposed as rootView.
    return rootView_;
  }

  /**
   * Inflates with no parent, so root layout attributes in the XML have no container to resolve
   * against and the root is left detached; the caller has to attach it.
   */
  @NonNull
  public static ActivityOthersInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate lets the layout root's attributes produce layout params suited to
   * that parent. The false flag stops inflate from attaching, and attachment happens through
   * addView only when attachToParent is true. A true flag with a null parent fails at addView, so
   * parent is required whenever the flag is set.
   */
  @NonNull
  public static ActivityOthersInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_others_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  /**
   * Each step stores the id before searching, so when a search comes back null the labeled block
   * is left with id still naming that view. Moving an assignment after its lookup would report the
   * previous view's id instead.
   */
  @NonNull
  public static ActivityOthersInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // findChildViewById calls findViewById on each child of the root, not on the root itself,
      // and returns null when nothing matches. A null here therefore means the id is absent below
      // the root.
      id = R.id.anchor_level_logo_view;
      AnchorLevelLogoView anchorLevelLogoView = ViewBindings.findChildViewById(rootView, id);
      if (anchorLevelLogoView == null) {
        break missingId;
      }

      // Checks stop at the first failure. If both btn_follow and txt_name are absent, the block is
      // left here and only btn_follow is reported; the later views are never looked up.
      id = R.id.btn_follow;
      CenterTextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.const_edit_body;
      ConstraintLayout constEditBody = ViewBindings.findChildViewById(rootView, id);
      if (constEditBody == null) {
        break missingId;
      }

      id = R.id.constr_gf_body;
      ConstraintLayout constrGfBody = ViewBindings.findChildViewById(rootView, id);
      if (constrGfBody == null) {
        break missingId;
      }

      id = R.id.flag_bind_wb;
      ImageView flagBindWb = ViewBindings.findChildViewById(rootView, id);
      if (flagBindWb == null) {
        break missingId;
      }

      id = R.id.frame_bg;
      GaussianBlurWidget frameBg = ViewBindings.findChildViewById(rootView, id);
      if (frameBg == null) {
        break missingId;
      }

      id = R.id.frame_top_bg;
      GaussianBlurWidget frameTopBg = ViewBindings.findChildViewById(rootView, id);
      if (frameTopBg == null) {
        break missingId;
      }

      id = R.id.icon_user_v;
      SimpleDraweeView iconUserV = ViewBindings.findChildViewById(rootView, id);
      if (iconUserV == null) {
        break missingId;
      }

      id = R.id.invite_body;
      // Looked up as a plain View because it is the root of an included layout; it is wrapped in
      // that layout's own binding just below.
      View inviteBody = ViewBindings.findChildViewById(rootView, id);
      if (inviteBody == null) {
        break missingId;
      }
      // The nested bind looks up the included layout's children. The outer binding keeps only this
      // result, so callers go through inviteBody to reach those views.
      IncludUserInviteLayoutBinding binding_inviteBody = IncludUserInviteLayoutBinding.bind(inviteBody);

      id = R.id.iv_avatar_hit;
      AvatarView ivAvatarHit = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarHit == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageButton ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.joined_time_tv;
      TextView joinedTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (joinedTimeTv == null) {
        break missingId;
      }

      id = R.id.layout_user_v;
      LinearLayout layoutUserV = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserV == null) {
        break missingId;
      }

      id = R.id.linear_attention;
      LinearLayout linearAttention = ViewBindings.findChildViewById(rootView, id);
      if (linearAttention == null) {
        break missingId;
      }

      id = R.id.linear_fans;
      LinearLayout linearFans = ViewBindings.findChildViewById(rootView, id);
      if (linearFans == null) {
        break missingId;
      }

      id = R.id.linear_phrase;
      LinearLayout linearPhrase = ViewBindings.findChildViewById(rootView, id);
      if (linearPhrase == null) {
        break missingId;
      }

      id = R.id.msg_layout;
      AutoClearAnimationFrameLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.omit_follow_widget;
      OmitFollowWidget omitFollowWidget = ViewBindings.findChildViewById(rootView, id);
      if (omitFollowWidget == null) {
        break missingId;
      }

      id = R.id.others_set_info_cb;
      CheckBox othersSetInfoCb = ViewBindings.findChildViewById(rootView, id);
      if (othersSetInfoCb == null) {
        break missingId;
      }

      id = R.id.rl_wb_body;
      RelativeLayout rlWbBody = ViewBindings.findChildViewById(rootView, id);
      if (rlWbBody == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById only looks below the
      // root. A root of another type throws ClassCastException here, and only after every earlier
      // lookup has succeeded.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      UserScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.simple_view;
      AvatarView simpleView = ViewBindings.findChildViewById(rootView, id);
      if (simpleView == null) {
        break missingId;
      }

      id = R.id.simple_wb_head;
      SimpleDraweeView simpleWbHead = ViewBindings.findChildViewById(rootView, id);
      if (simpleWbHead == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TopNavigationWidget toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_hit;
      TopNavigationWidget toolbarHit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHit == null) {
        break missingId;
      }

      id = R.id.txt_attention_num;
      TextView txtAttentionNum = ViewBindings.findChildViewById(rootView, id);
      if (txtAttentionNum == null) {
        break missingId;
      }

      id = R.id.txt_attention_num_hit;
      TextView txtAttentionNumHit = ViewBindings.findChildViewById(rootView, id);
      if (txtAttentionNumHit == null) {
        break missingId;
      }

      id = R.id.txt_fans_hit;
      TextView txtFansHit = ViewBindings.findChildViewById(rootView, id);
      if (txtFansHit == null) {
        break missingId;
      }

      id = R.id.txt_fans_num;
      TextView txtFansNum = ViewBindings.findChildViewById(rootView, id);
      if (txtFansNum == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_nick_name;
      TextView txtNickName = ViewBindings.findChildViewById(rootView, id);
      if (txtNickName == null) {
        break missingId;
      }

      id = R.id.txt_phrase_hit;
      TextView txtPhraseHit = ViewBindings.findChildViewById(rootView, id);
      if (txtPhraseHit == null) {
        break missingId;
      }

      id = R.id.txt_phrase_num;
      TextView txtPhraseNum = ViewBindings.findChildViewById(rootView, id);
      if (txtPhraseNum == null) {
        break missingId;
      }

      id = R.id.txt_rz_content;
      TextView txtRzContent = ViewBindings.findChildViewById(rootView, id);
      if (txtRzContent == null) {
        break missingId;
      }

      id = R.id.txt_wb_name;
      TextView txtWbName = ViewBindings.findChildViewById(rootView, id);
      if (txtWbName == null) {
        break missingId;
      }

      id = R.id.user_introduce_tv;
      TextView userIntroduceTv = ViewBindings.findChildViewById(rootView, id);
      if (userIntroduceTv == null) {
        break missingId;
      }

      id = R.id.user_introduce_view;
      TextView userIntroduceView = ViewBindings.findChildViewById(rootView, id);
      if (userIntroduceView == null) {
        break missingId;
      }

      id = R.id.user_level_logo_view;
      UserLevelLogoView userLevelLogoView = ViewBindings.findChildViewById(rootView, id);
      if (userLevelLogoView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.widget_recommend;
      UserInfoRecommendWidget widgetRecommend = ViewBindings.findChildViewById(rootView, id);
      if (widgetRecommend == null) {
        break missingId;
      }

      // Every local reaching this point is non-null. The root is cast again for the first argument
      // and also passed as rootView2, so the private and public root fields get the same object.
      return new ActivityOthersInfoBinding((ConstraintLayout) rootView, anchorLevelLogoView,
          btnFollow, constEditBody, constrGfBody, flagBindWb, frameBg, frameTopBg, iconUserV,
          binding_inviteBody, ivAvatarHit, ivSetting, joinedTimeTv, layoutUserV, linearAttention,
          linearFans, linearPhrase, msgLayout, omitFollowWidget, othersSetInfoCb, rlWbBody,
          rootView2, scrollView, simpleView, simpleWbHead, toolbar, toolbarHit, txtAttentionNum,
          txtAttentionNumHit, txtFansHit, txtFansNum, txtName, txtNickName, txtPhraseHit,
          txtPhraseNum, txtRzContent, txtWbName, userIntroduceTv, userIntroduceView,
          userLevelLogoView, viewLine, widgetRecommend);
    }
    // getResourceName returns the full "package:type/name" form. For example, a missing btn_follow
    // is reported as "com.ixrorel.app:id/btn_follow".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break out of the block. The message carries the resource name, so the
    // failure says which id is absent instead of just its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
