/*
 * Binds the activity_single_room_phrase layout: it inflates or accepts a ConstraintLayout root,
 * looks up eight child views by ID and keeps them in final fields for direct use. Both inflate
 * overloads end in bind, so every instance is built by the same lookup sequence. If any one of the
 * eight IDs is not found, bind throws a NullPointerException naming that ID rather than returning
 * a partly filled binding.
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
import com.ixrorel.app.library.holder.HeaderRefreshHolder;
import com.ixrorel.app.library.widgets.TopNavigationWidget;
import com.ixrorel.app.view.AutoClearAnimationFrameLayout;
import com.ixrorel.basic.refresh.RefreshLayout;

public final class ActivitySingleRoomPhraseBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out only through getRoot; bind fills it by casting the
   * passed view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once in the constructor and cannot be null, because bind refuses
   * to build the binding when any lookup fails.
   */
  @NonNull
  public final AutoClearAnimationFrameLayout msgLayout;

  @NonNull
  public final HeaderRefreshHolder refreshHolder;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TopNavigationWidget singleRoomPhraseTop;

  @NonNull
  public final RecyclerView singleRoomUserList;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView tvSingleRoomPhraseNum;

  @NonNull
  public final TextView tvSingleRoomTitle;

  /**
   * Private, so bind is the only way to create an instance, which keeps the non-null guarantee on
   * every field.
   */
  private ActivitySingleRoomPhraseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoClearAnimationFrameLayout msgLayout,
      @NonNull HeaderRefreshHolder refreshHolder, @NonNull RefreshLayout refreshLayout,
      @NonNull TopNavigationWidget singleRoomPhraseTop, @NonNull RecyclerView singleRoomUserList,
      @NonNull ConstraintLayout titleCl, @NonNull TextView tvSingleRoomPhraseNum,
      @NonNull TextView tvSingleRoomTitle) {
    this.rootView = rootView;
    this.msgLayout = msgLayout;
    this.refreshHolder = refreshHolder;
    this.refreshLayout = refreshLayout;
    this.singleRoomPhraseTop = singleRoomPhraseTop;
    this.singleRoomUserList = singleRoomUserList;
    this.titleCl = titleCl;
    this.tvSingleRoomPhraseNum = tvSingleRoomPhraseNum;
    this.tvSingleRoomTitle = tvSingleRoomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleRoomPhraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleRoomPhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root itself;
    // the parent, if given, only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_single_room_phrase, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleRoomPhraseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and a failed lookup breaks out of this
    // block with id set to the first missing view. For example, if refresh_holder is absent, the
    // sequence stops there and the later IDs are never searched.
    missingId: {
      id = R.id.msg_layout;
      AutoClearAnimationFrameLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.refresh_holder;
      HeaderRefreshHolder refreshHolder = ViewBindings.findChildViewById(rootView, id);
      if (refreshHolder == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.single_room_phrase_top;
      TopNavigationWidget singleRoomPhraseTop = ViewBindings.findChildViewById(rootView, id);
      if (singleRoomPhraseTop == null) {
        break missingId;
      }

      id = R.id.single_room_user_list;
      RecyclerView singleRoomUserList = ViewBindings.findChildViewById(rootView, id);
      if (singleRoomUserList == null) {
        break missingId;
      }

      id = R.id.title_cl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.tv_single_room_phrase_num;
      TextView tvSingleRoomPhraseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleRoomPhraseNum == null) {
        break missingId;
      }

      id = R.id.tv_single_room_title;
      TextView tvSingleRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleRoomTitle == null) {
        break missingId;
      }

      // The cast assumes the given view is a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new ActivitySingleRoomPhraseBinding((ConstraintLayout) rootView, msgLayout,
          refreshHolder, refreshLayout, singleRoomPhraseTop, singleRoomUserList, titleCl,
          tvSingleRoomPhraseNum, tvSingleRoomTitle);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view
    // instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
