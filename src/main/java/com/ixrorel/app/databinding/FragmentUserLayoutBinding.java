/*
 * Binds the views of the fragment_user_layout resource to typed final fields, including a nested
 * binding for one sub-layout. inflate builds the tree and passes its root to bind. bind finds
 * every required child by id in the order written and hands the invite_body view to
 * IncludUserInviteLayoutBinding.bind. The result is either a binding with every field set or an
 * exception naming the first id that was not found. The root layout is kept in a single private
 * field that only getRoot exposes.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.ImageButton;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.library.widgets.TopNavigationWidget;
import com.ixrorel.app.page.user.anchor.widget.AnchorLevelLogoView;
import com.ixrorel.app.page.user.anchor.widget.UserLevelLogoView;
import com.ixrorel.app.widgets.GaussianBlurWidget;
import com.ixrorel.app.widgets.UserScrollView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Immutable holder whose fields are assigned once by the private constructor, and bind is that
 * constructor's only caller.
 */
public final class FragmentUserLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AnchorLevelLogoView anchorLevelLogoView;

    @NonNull
    public final ConstraintLayout constEditBody;

    @NonNull
    public final ConstraintLayout constrGfBody;

    @NonNull
    public final ConstraintLayout constranInfoBody;

    @NonNull
    public final ImageView flagBindWb;

    /**
     * frameBg and frameTopBg share a type, so only their ids tell them apart. Swapping the two ids
     * in the layout would still compile and bind without any error.
     */
    @NonNull
    public final GaussianBlurWidget frameBg;

    @NonNull
    public final GaussianBlurWidget frameTopBg;

    @NonNull
    public final SimpleDraweeView iconUserV;

    /**
     * Holds a binding object rather than a View. It wraps the view found under invite_body, so the
     * views inside it are reached through that binding's own fields.
     */
    @NonNull
    public final IncludUserInviteLayoutBinding inviteBody;

    @NonNull
    public final AvatarView ivAvatarHit;

    @NonNull
    public final ImageButton ivSetting;

    @NonNull
    public final LinearLayout layoutUserV;

    @NonNull
    public final LinearLayout linearAttention;

    @NonNull
    public final LinearLayout linearFans;

    @NonNull
    public final LoadingWidget loadWidget;

    @NonNull
    public final RelativeLayout rlWbBody;

    @NonNull
    public final UserScrollView scrollView;

    @NonNull
    public final SimpleDraweeView simpleWbHead;

    /**
     * toolbar and toolbarHit are also the same type and are separated only by their ids, so a
     * mix-up between them passes every check in bind.
     */
    @NonNull
    public final TopNavigationWidget toolbar;

    @NonNull
    public final TopNavigationWidget toolbarHit;

    @NonNull
    public final TextView tvDecorate;

    @NonNull
    public final TextView tvWallet;

    @NonNull
    public final TextView txtAttentionNum;

    @NonNull
    public final TextView txtAttentionNumHit;

    @NonNull
    public final TextView txtFansHit;

    @NonNull
    public final TextView txtFansNum;

    @NonNull
    public final TextView txtHitEdit;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtNickName;

    @NonNull
    public final TextView txtRzContent;

    @NonNull
    public final TextView txtSinger;

    @NonNull
    public final TextView txtTime;

    @NonNull
    public final TextView txtWbName;

    @NonNull
    public final AvatarView userHeadView;

    @NonNull
    public final UserLevelLogoView userLevelLogoView;

    /**
     * Held as a plain View, so any view class carrying the id view_line satisfies the lookup. Only
     * View methods are available without a cast.
     */
    @NonNull
    public final View viewLine;

    /**
     * Parameter order must match the argument order in bind's return statement. Many parameters
     * share a type, such as the TextViews, so swapping two of them would still compile and would
     * quietly bind the wrong views.
     */
    private FragmentUserLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AnchorLevelLogoView anchorLevelLogoView,
            @NonNull ConstraintLayout constEditBody, @NonNull ConstraintLayout constrGfBody,
            @NonNull ConstraintLayout constranInfoBody, @NonNull ImageView flagBindWb,
            @NonNull GaussianBlurWidget frameBg, @NonNull GaussianBlurWidget frameTopBg,
            @NonNull SimpleDraweeView iconUserV,
            @NonNull IncludUserInviteLayoutBinding inviteBody, @NonNull AvatarView ivAvatarHit,
            @NonNull ImageButton ivSetting, @NonNull LinearLayout layoutUserV,
            @NonNull LinearLayout linearAttention, @NonNull LinearLayout linearFans,
            @NonNull LoadingWidget loadWidget, @NonNull RelativeLayout rlWbBody,
            @NonNull UserScrollView scrollView, @NonNull SimpleDraweeView simpleWbHead,
            @NonNull TopNavigationWidget toolbar, @NonNull TopNavigationWidget toolbarHit,
            @NonNull TextView tvDecorate, @NonNull TextView tvWallet,
            @NonNull TextView txtAttentionNum, @NonNull TextView txtAttentionNumHit,
            @NonNull TextView txtFansHit, @NonNull TextView txtFansNum,
            @NonNull TextView txtHitEdit, @NonNull TextView txtName, @NonNull TextView txtNickName,
            @NonNull TextView txtRzContent, @NonNull TextView txtSinger, @NonNull TextView txtTime,
            @NonNull TextView txtWbName, @NonNull AvatarView userHeadView,
            @NonNull UserLevelLogoView userLevelLogoView, @NonNull View viewLine) {
        this.rootView = rootView;
        this.anchorLevelLogoView = anchorLevelLogoView;
        this.constEditBody = constEditBody;
        this.constrGfBody = constrGfBody;
        this.constranInfoBody = constranInfoBody;
        this.flagBindWb = flagBindWb;
        this.frameBg = frameBg;
        this.frameTopBg = frameTopBg;
        this.iconUserV = iconUserV;
        this.inviteBody = inviteBody;
        this.ivAvatarHit = ivAvatarHit;
        this.ivSetting = ivSetting;
        this.layoutUserV = layoutUserV;
        this.linearAttention = linearAttention;
        this.linearFans = linearFans;
        this.loadWidget = loadWidget;
        this.rlWbBody = rlWbBody;
        this.scrollView = scrollView;
        this.simpleWbHead = simpleWbHead;
        this.toolbar = toolbar;
        this.toolbarHit = toolbarHit;
        this.tvDecorate = tvDecorate;
        this.tvWallet = tvWallet;
        this.txtAttentionNum = txtAttentionNum;
        this.txtAttentionNumHit = txtAttentionNumHit;
        this.txtFansHit = txtFansHit;
        this.txtFansNum = txtFansNum;
        this.txtHitEdit = txtHitEdit;
        this.txtName = txtName;
        this.txtNickName = txtNickName;
        this.txtRzContent = txtRzContent;
        this.txtSinger = txtSinger;
        this.txtTime = txtTime;
        this.txtWbName = txtWbName;
        this.userHeadView = userHeadView;
        this.userLevelLogoView = userLevelLogoView;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root view bind was given. Through inflate, that is the inflated layout root,
        // not the parent it may have been added to.
        return rootView;
    }

    @NonNull
    public static FragmentUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root stays detached and gets no LayoutParams
        // generated by a container. The caller must attach it itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot makes LayoutInflater return the inflated root instead of
        // parent, which bind requires, while parent still supplies LayoutParams. addView then
        // attaches the root. If attachToParent is true and parent is null, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_user_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported below.
        int id;
        // Any break skips the return and falls through to the throw below, so the block ends
        // either with a complete binding or with id naming a missing view. Lookups run in the
        // order written, so when several views are missing, only the first one is reported.
        missingId: {
            id = R.id.anchor_level_logo_view;
            // findChildViewById is generic. If a view of a different class carries the id, the
            // assignment throws ClassCastException instead of taking the missing-id path.
            AnchorLevelLogoView anchorLevelLogoView = ViewBindings.findChildViewById(rootView, id);
            if (anchorLevelLogoView == null) {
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

            id = R.id.constran_info_body;
            ConstraintLayout constranInfoBody = ViewBindings.findChildViewById(rootView, id);
            if (constranInfoBody == null) {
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
            // Looked up as a plain View because it is handed whole to
            // IncludUserInviteLayoutBinding.bind below, which binds the views inside it.
            View inviteBody = ViewBindings.findChildViewById(rootView, id);
            if (inviteBody == null) {
                break missingId;
            }
            // Any exception from this nested bind propagates straight out of this method. It
            // bypasses the missing-view message below, and none of the later lookups run.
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

            id = R.id.load_widget;
            LoadingWidget loadWidget = ViewBindings.findChildViewById(rootView, id);
            if (loadWidget == null) {
                break missingId;
            }

            id = R.id.rl_wb_body;
            RelativeLayout rlWbBody = ViewBindings.findChildViewById(rootView, id);
            if (rlWbBody == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            // The search runs under rootView like every other lookup, so views nested inside this
            // scroll view are still found by their ids in the steps that follow.
            UserScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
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

            id = R.id.tv_decorate;
            TextView tvDecorate = ViewBindings.findChildViewById(rootView, id);
            if (tvDecorate == null) {
                break missingId;
            }

            id = R.id.tv_wallet;
            TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
            if (tvWallet == null) {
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

            id = R.id.txt_hit_edit;
            TextView txtHitEdit = ViewBindings.findChildViewById(rootView, id);
            if (txtHitEdit == null) {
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

            id = R.id.txt_rz_content;
            TextView txtRzContent = ViewBindings.findChildViewById(rootView, id);
            if (txtRzContent == null) {
                break missingId;
            }

            id = R.id.txt_singer;
            TextView txtSinger = ViewBindings.findChildViewById(rootView, id);
            if (txtSinger == null) {
                break missingId;
            }

            id = R.id.txt_time;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            id = R.id.txt_wb_name;
            TextView txtWbName = ViewBindings.findChildViewById(rootView, id);
            if (txtWbName == null) {
                break missingId;
            }

            id = R.id.user_head_view;
            AvatarView userHeadView = ViewBindings.findChildViewById(rootView, id);
            if (userHeadView == null) {
                break missingId;
            }

            id = R.id.user_level_logo_view;
            UserLevelLogoView userLevelLogoView = ViewBindings.findChildViewById(rootView, id);
            if (userLevelLogoView == null) {
                break missingId;
            }

            id = R.id.view_line;
            // This is the last lookup; getting past it means every required id was found.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after every lookup has succeeded. A
            // root of another class therefore throws ClassCastException, not the missing-view
            // error. The nested binding is passed where the constructor expects inviteBody, in
            // place of the raw view.
            return new FragmentUserLayoutBinding((ConstraintLayout) rootView, anchorLevelLogoView,
                    constEditBody, constrGfBody, constranInfoBody, flagBindWb, frameBg, frameTopBg,
                    iconUserV, binding_inviteBody, ivAvatarHit, ivSetting, layoutUserV,
                    linearAttention, linearFans, loadWidget, rlWbBody, scrollView, simpleWbHead,
                    toolbar, toolbarHit, tvDecorate, tvWallet, txtAttentionNum, txtAttentionNumHit,
                    txtFansHit, txtFansNum, txtHitEdit, txtName, txtNickName, txtRzContent,
                    txtSinger, txtTime, txtWbName, userHeadView, userLevelLogoView, viewLine);
        }
        // Reached only by a break. For example, if txt_fans_num is the first id absent, id still
        // equals R.id.txt_fans_num and the message ends with a resource name in the form
        // package:id/txt_fans_num.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so a caller catching that type will also catch a
        // layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
