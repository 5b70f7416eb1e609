/*
 * Binds an inflated item_notice_list_detail_layout tree, whose root is a LinearLayout, to fields
 * for six child views plus the root itself. inflate builds the tree and delegates to bind. bind
 * searches for the six children by id, throws naming the first one missing, and otherwise
 * constructs the binding. Unlike the other bindings, one public field, rootLl, is filled from the
 * root rather than from a child lookup.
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
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.view.CustomHorizontalRecyclerView;

public final class ItemNoticeListDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final CustomHorizontalRecyclerView noticeDetailUserList;

  /**
   * Holds the same object as rootView and getRoot, since bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout rootLl;

  private ItemNoticeListDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noticeDetailDescTv, @NonNull TextView noticeDetailEditTv,
      @NonNull Button noticeDetailFollowStatusBt, @NonNull TextView noticeDetailTimeTv,
      @NonNull TextView noticeDetailTitleTv,
      @NonNull CustomHorizontalRecyclerView noticeDetailUserList, @NonNull LinearLayout rootLl) {
    this.rootView = rootView;
    this.noticeDetailDescTv = noticeDetailDescTv;
    this.noticeDetailEditTv = noticeDetailEditTv;
    this.noticeDetailFollowStatusBt = noticeDetailFollowStatusBt;
    this.noticeDetailTimeTv = noticeDetailTimeTv;
    this.noticeDetailTitleTv = noticeDetailTitleTv;
    this.noticeDetailUserList = noticeDetailUserList;
    this.rootLl = rootLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeListDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeListDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notice_list_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeListDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Six child lookups in the order desc, edit, follow status, time, title, user list; the first
    // null ends the block with id naming that view.
    missingId: {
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
      CustomHorizontalRecyclerView noticeDetailUserList = ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailUserList == null) {
        break missingId;
      }

      // rootLl is taken from the root itself rather than searched among the children. It therefore
      // can never be missing and needs no null check.
      LinearLayout rootLl = (LinearLayout) rootView;

      // This cast and the one above both require the root to be a LinearLayout; any other class
      // throws ClassCastException.
      return new ItemNoticeListDetailLayoutBinding((LinearLayout) rootView, noticeDetailDescTv,
          noticeDetailEditTv, noticeDetailFollowStatusBt, noticeDetailTimeTv, noticeDetailTitleTv,
          noticeDetailUserList, rootLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
