/*
 * Wraps one room-list entry inflated from R.layout.item_room_list_phrase_layout, exposing its
 * nested RecyclerView and four text views for title, time and two counts. inflate produces the
 * view tree, and bind resolves the five children and builds the holder with final fields. getRoot
 * hands back the ConstraintLayout root. No values are written into the views here; the binding
 * only hands out references.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;

public final class ItemRoomListPhraseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested list inside this item; this class sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView listRoomUser;

  @NonNull
  public final TextView tvPhraseNum;

  @NonNull
  public final TextView tvPhraseUserNum;

  @NonNull
  public final TextView tvRoomTime;

  @NonNull
  public final TextView tvRoomTitle;

  private ItemRoomListPhraseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listRoomUser, @NonNull TextView tvPhraseNum,
      @NonNull TextView tvPhraseUserNum, @NonNull TextView tvRoomTime,
      @NonNull TextView tvRoomTitle) {
    this.rootView = rootView;
    this.listRoomUser = listRoomUser;
    this.tvPhraseNum = tvPhraseNum;
    this.tvPhraseUserNum = tvPhraseUserNum;
    this.tvRoomTime = tvRoomTime;
    this.tvRoomTitle = tvRoomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomListPhraseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomListPhraseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_list_phrase_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListPhraseLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // Five lookups run in a fixed order: list_room_user, tv_phrase_num, tv_phrase_user_num,
      // tv_room_time, tv_room_title. Each break exits with id set to the view just tried, so the
      // exception names only the first missing one.
      id = R.id.list_room_user;
      RecyclerView listRoomUser = ViewBindings.findChildViewById(rootView, id);
      if (listRoomUser == null) {
        break missingId;
      }

      id = R.id.tv_phrase_num;
      TextView tvPhraseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhraseNum == null) {
        break missingId;
      }

      id = R.id.tv_phrase_user_num;
      TextView tvPhraseUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhraseUserNum == null) {
        break missingId;
      }

      id = R.id.tv_room_time;
      TextView tvRoomTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTime == null) {
        break missingId;
      }

      id = R.id.tv_room_title;
      TextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemRoomListPhraseLayoutBinding((ConstraintLayout) rootView, listRoomUser,
          tvPhraseNum, tvPhraseUserNum, tvRoomTime, tvRoomTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
