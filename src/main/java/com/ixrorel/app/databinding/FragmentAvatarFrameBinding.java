/*
 * Exposes the views of fragment_avatar_frame as typed fields, including an avatar view, two nested
 * ConstraintLayouts, a RefreshLayout with its header holder, a RecyclerView, three text views, and
 * empty and loading widgets. inflate creates the tree and hands the root to bind, which looks up
 * the eleven children by id in declared order. bind returns a fully populated holder only if every
 * lookup succeeds; otherwise it throws with the resource name of the first id that is missing. The
 * binding keeps no other state and holds references to views in a single inflated tree.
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
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.widgets.EmptyContentWidget;
import com.ixrorel.basic.refresh.RefreshLayout;

public final class FragmentAvatarFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  /**
   * A ConstraintLayout nested inside the root and found by its own id; layoutTop below is another,
   * separate nested layout.
   */
  @NonNull
  public final ConstraintLayout layoutAvatarFrameDesc;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as HeaderRefreshHolder, so the view under refresh_header_view must be of that class or
   * the cast in bind fails.
   */
  @NonNull
  public final HeaderRefreshHolder refreshHeaderView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAvatarFrameDesc;

  @NonNull
  public final TextView tvAvatarFrameTime;

  @NonNull
  public final TextView tvUp;

  /**
   * widgetEmpty and widgetLoading are both found by id like any other child; bind does not set
   * their visibility.
   */
  @NonNull
  public final EmptyContentWidget widgetEmpty;

  @NonNull
  public final LoadingWidget widgetLoading;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentAvatarFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ConstraintLayout layoutAvatarFrameDesc,
      @NonNull ConstraintLayout layoutTop, @NonNull RecyclerView recyclerView,
      @NonNull HeaderRefreshHolder refreshHeaderView, @NonNull RefreshLayout refreshLayout,
      @NonNull TextView tvAvatarFrameDesc, @NonNull TextView tvAvatarFrameTime,
      @NonNull TextView tvUp, @NonNull EmptyContentWidget widgetEmpty,
      @NonNull LoadingWidget widgetLoading) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.layoutAvatarFrameDesc = layoutAvatarFrameDesc;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.refreshHeaderView = refreshHeaderView;
    this.refreshLayout = refreshLayout;
    this.tvAvatarFrameDesc = tvAvatarFrameDesc;
    this.tvAvatarFrameTime = tvAvatarFrameTime;
    this.tvUp = tvUp;
    this.widgetEmpty = widgetEmpty;
    this.widgetLoading = widgetLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatarFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout params. attachToRoot is false so that the inflater returns this
    // layout's root, which bind casts and searches.
    View root = inflater.inflate(R.layout.fragment_avatar_frame, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatarFrameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the constructor call and goes straight to the
    // exception code, with id still holding the failed lookup.
    missingId: {
      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.layout_avatar_frame_desc;
      ConstraintLayout layoutAvatarFrameDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatarFrameDesc == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // This layout uses the camel-case id recyclerView, not recycler_view as some other layouts
      // do; the lookup matches only the exact id.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_header_view;
      // findChildViewById searches only the descendants of rootView, so an id placed on the root
      // itself would not be found and would end in the missing-view exception.
      HeaderRefreshHolder refreshHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeaderView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The lookup result is cast to RefreshLayout; a different view class under refresh_layout
      // throws ClassCastException instead of breaking.
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_avatar_frame_desc;
      TextView tvAvatarFrameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarFrameDesc == null) {
        break missingId;
      }

      id = R.id.tv_avatar_frame_time;
      TextView tvAvatarFrameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarFrameTime == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.widget_empty;
      EmptyContentWidget widgetEmpty = ViewBindings.findChildViewById(rootView, id);
      if (widgetEmpty == null) {
        break missingId;
      }

      id = R.id.widget_loading;
      LoadingWidget widgetLoading = ViewBindings.findChildViewById(rootView, id);
      if (widgetLoading == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. The root is cast rather than looked up, so
      // a root that is not a ConstraintLayout throws here.
      return new FragmentAvatarFrameBinding((ConstraintLayout) rootView, avatarView,
          layoutAvatarFrameDesc, layoutTop, recyclerView, refreshHeaderView, refreshLayout,
          tvAvatarFrameDesc, tvAvatarFrameTime, tvUp, widgetEmpty, widgetLoading);
    }
    // For example, if only widget_loading were absent, the first ten lookups would pass, id would
    // hold R.id.widget_loading, and the message would end with its package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
