/*
 * Gives typed access to the views of the activity_receive_phrase layout so screen code never looks
 * them up by id itself. The inflate overloads build the layout and pass its root to bind, and bind
 * also works on a tree that is already inflated. bind resolves six required children in a fixed
 * order. It either returns a binding whose fields are all set, or throws naming the first view it
 * could not find. The root is kept as a ConstraintLayout and returned by getRoot.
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

public final class ActivityReceivePhraseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoClearAnimationFrameLayout msgLayout;

  @NonNull
  public final TopNavigationWidget phraseTop;

  @NonNull
  public final HeaderRefreshHolder refreshHolder;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView roomPhraseList;

  @NonNull
  public final TextView tvReceivePhraseNum;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found under the root.
   */
  private ActivityReceivePhraseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoClearAnimationFrameLayout msgLayout, @NonNull TopNavigationWidget phraseTop,
      @NonNull HeaderRefreshHolder refreshHolder, @NonNull RefreshLayout refreshLayout,
      @NonNull RecyclerView roomPhraseList, @NonNull TextView tvReceivePhraseNum) {
    this.rootView = rootView;
    this.msgLayout = msgLayout;
    this.phraseTop = phraseTop;
    this.refreshHolder = refreshHolder;
    this.refreshLayout = refreshLayout;
    this.roomPhraseList = roomPhraseList;
    this.tvReceivePhraseNum = tvReceivePhraseNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivePhraseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays unattached, so the caller
    // must place it in a window or view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivePhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately below. attachToParent set to true therefore needs a non-null
    // parent, or the addView call throws.
    View root = inflater.inflate(R.layout.activity_receive_phrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivePhraseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes its id before searching. For example, if msg_layout is found but phrase_top
    // is not, the break leaves id equal to R.id.phrase_top and that name goes into the exception.
    missingId: {
      id = R.id.msg_layout;
      // findChildViewById searches beneath rootView, not rootView itself. It returns null when no
      // descendant has the id or when rootView is not a ViewGroup.
      AutoClearAnimationFrameLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.phrase_top;
      TopNavigationWidget phraseTop = ViewBindings.findChildViewById(rootView, id);
      if (phraseTop == null) {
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

      id = R.id.room_phrase_list;
      RecyclerView roomPhraseList = ViewBindings.findChildViewById(rootView, id);
      if (roomPhraseList == null) {
        break missingId;
      }

      id = R.id.tv_receive_phrase_num;
      TextView tvReceivePhraseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivePhraseNum == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityReceivePhraseBinding((ConstraintLayout) rootView, msgLayout, phraseTop,
          refreshHolder, refreshLayout, roomPhraseList, tvReceivePhraseNum);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
