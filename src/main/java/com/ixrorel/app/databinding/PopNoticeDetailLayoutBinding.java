/*
 * Binds the pop_notice_detail_layout layout, a ConstraintLayout root holding thirteen child views,
 * to final fields. The children are TextViews, two of the app's Button views, a
 * CustomHorizontalRecyclerView and a LinearLayout. inflate creates the layout and passes it to
 * bind. bind resolves the thirteen ids one by one in a fixed order, then hands them to the private
 * constructor in the same order. A missing id stops the lookup chain and raises a
 * NullPointerException carrying that id's resource name.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.view.CustomHorizontalRecyclerView;

public final class PopNoticeDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brnShareSystem;

  @NonNull
  public final Button btnEnterRoom;

  @NonNull
  public final TextView noticeDetailCopyLinkTv;

  @NonNull
  public final TextView noticeDetailDescTv;

  @NonNull
  public final TextView noticeDetailEditTv;

  @NonNull
  public final Button noticeDetailFollowStatusBt;

  @NonNull
  public final TextView noticeDetailTimeTv;

  @NonNull
  public final TextView noticeDetailTitleTv;

  /**
   * Requires the view under notice_detail_user_list to be the app's CustomHorizontalRecyclerView
   * or a subclass.
   */
  @NonNull
  public final CustomHorizontalRecyclerView noticeDetailUserList;

  @NonNull
  public final TextView roomHadCloseTv;

  /**
   * Typed as a LinearLayout, so replacing share_ll in the layout with another container class
   * breaks the assignment in bind.
   */
  @NonNull
  public final LinearLayout shareLl;

  @NonNull
  public final TextView txtWeiboShare;

  @NonNull
  public final TextView txtWxShare;

  private PopNoticeDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brnShareSystem, @NonNull Button btnEnterRoom,
      @NonNull TextView noticeDetailCopyLinkTv, @NonNull TextView noticeDetailDescTv,
      @NonNull TextView noticeDetailEditTv, @NonNull Button noticeDetailFollowStatusBt,
      @NonNull TextView noticeDetailTimeTv, @NonNull TextView noticeDetailTitleTv,
      @NonNull CustomHorizontalRecyclerView noticeDetailUserList, @NonNull TextView roomHadCloseTv,
      @NonNull LinearLayout shareLl, @NonNull TextView txtWeiboShare,
      @NonNull TextView txtWxShare) {
    this.rootView = rootView;
    this.brnShareSystem = brnShareSystem;
    this.btnEnterRoom = btnEnterRoom;
    this.noticeDetailCopyLinkTv = noticeDetailCopyLinkTv;
    this.noticeDetailDescTv = noticeDetailDescTv;
    this.noticeDetailEditTv = noticeDetailEditTv;
    this.noticeDetailFollowStatusBt = noticeDetailFollowStatusBt;
    this.noticeDetailTimeTv = noticeDetailTimeTv;
    this.noticeDetailTitleTv = noticeDetailTitleTv;
    this.noticeDetailUserList = noticeDetailUserList;
    this.roomHadCloseTv = roomHadCloseTv;
    this.shareLl = shareLl;
    this.txtWeiboShare = txtWeiboShare;
    this.txtWxShare = txtWxShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNoticeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNoticeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the view is never added twice. When attachToParent is true, the
    // addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_notice_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNoticeDetailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The thirteen lookups run in the order the fields are declared. Only the first id that fails
    // is reported, so fixing one missing view can expose the next one on the following run.
    missingId: {
      id = R.id.brn_share_system;
      TextView brnShareSystem = ViewBindings.findChildViewById(rootView, id);
      if (brnShareSystem == null) {
        break missingId;
      }

      id = R.id.btn_enter_room;
      // Button here is com.ixrorel.app.library.view.Button, not android.widget.Button. The view
      // under btn_enter_room must be that class, or the assignment throws ClassCastException.
      Button btnEnterRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterRoom == null) {
        break missingId;
      }

      id = R.id.notice_detail_copy_link_tv;
      TextView noticeDetailCopyLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailCopyLinkTv == null) {
        break missingId;
      }

      id = R.id.notice_detail_desc_tv;
      TextView noticeDetailDescTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailDescTv == null) {
        break missingId;
      }

      id = R.id.notice_detail_edit_tv;
      TextView noticeDetailEditTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailEditTv == null) {
        break missingId;
      }

      id = R.id.notice_detail_follow_status_bt;
      // The second lookup typed as the app's Button. The view under notice_detail_follow_status_bt
      // must be that class as well.
      Button noticeDetailFollowStatusBt = ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailFollowStatusBt == null) {
        break missingId;
      }

      id = R.id.notice_detail_time_tv;
      TextView noticeDetailTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailTimeTv == null) {
        break missingId;
      }

      id = R.id.notice_detail_title_tv;
      TextView noticeDetailTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailTitleTv == null) {
        break missingId;
      }

      id = R.id.notice_detail_user_list;
      // The result is assigned to a CustomHorizontalRecyclerView, so a plain RecyclerView under
      // this id would fail the assignment.
      CustomHorizontalRecyclerView noticeDetailUserList = ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailUserList == null) {
        break missingId;
      }

      id = R.id.room_had_close_tv;
      TextView roomHadCloseTv = ViewBindings.findChildViewById(rootView, id);
      if (roomHadCloseTv == null) {
        break missingId;
      }

      id = R.id.share_ll;
      // The view found under share_ll must be a LinearLayout or a subclass for this assignment to
      // succeed.
      LinearLayout shareLl = ViewBindings.findChildViewById(rootView, id);
      if (shareLl == null) {
        break missingId;
      }

      id = R.id.txt_weibo_share;
      TextView txtWeiboShare = ViewBindings.findChildViewById(rootView, id);
      if (txtWeiboShare == null) {
        break missingId;
      }

      id = R.id.txt_wx_share;
      TextView txtWxShare = ViewBindings.findChildViewById(rootView, id);
      if (txtWxShare == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several of them are TextViews, so
      // swapping two of those still compiles but binds the wrong views to the fields.
      return new PopNoticeDetailLayoutBinding((ConstraintLayout) rootView, brnShareSystem,
          btnEnterRoom, noticeDetailCopyLinkTv, noticeDetailDescTv, noticeDetailEditTv,
          noticeDetailFollowStatusBt, noticeDetailTimeTv, noticeDetailTitleTv, noticeDetailUserList,
          roomHadCloseTv, shareLl, txtWeiboShare, txtWxShare);
    }
    // Reached only by a break, with id naming the view that was not found. For example, a missing
    // txt_wx_share gives its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
