/*
 * Gives typed access to the views of the fragment_dialog_frame layout: inflate loads that layout
 * and hands the resulting root to bind. bind looks up fourteen descendants by id and passes them,
 * with the root, to the private constructor, which stores each in a public final field. Among them
 * are a RefreshLayout, a HeaderRefreshHolder at refresh_header_view, a RecyclerView, and separate
 * empty and loading widgets. Any id that cannot be found stops bind with a NullPointerException
 * whose message carries the id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.holder.HeaderRefreshHolder;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.page.user.anchor.widget.UserLevelLogoView;
import com.ixrorel.app.widgets.EmptyContentWidget;
import com.ixrorel.basic.refresh.RefreshLayout;

/**
 * Fields map one to one onto the ids looked up in bind. Adding a view means adding the field, a
 * constructor parameter, its assignment and a lookup step in bind, all in matching positions.
 */
public final class FragmentDialogFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutDialogFrameDesc;

  @NonNull
  public final LinearLayout layoutSample;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up from the root like every other field, not through refreshLayout, so it only has to
   * be somewhere below the root.
   */
  @NonNull
  public final HeaderRefreshHolder refreshHeaderView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDialogFrameDesc;

  @NonNull
  public final TextView tvDialogFrameTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final EmptyContentWidget widgetEmpty;

  @NonNull
  public final UserLevelLogoView widgetLevel;

  @NonNull
  public final LoadingWidget widgetLoading;

  /**
   * Parameter order must match the call in bind. Since five parameters share the type TextView,
   * swapping two of them would still compile and would silently put text into the wrong view.
   */
  private FragmentDialogFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutDialogFrameDesc, @NonNull LinearLayout layoutSample,
      @NonNull ConstraintLayout layoutTop, @NonNull RecyclerView recyclerView,
      @NonNull HeaderRefreshHolder refreshHeaderView, @NonNull RefreshLayout refreshLayout,
      @NonNull TextView tvContent, @NonNull TextView tvDialogFrameDesc,
      @NonNull TextView tvDialogFrameTime, @NonNull TextView tvName, @NonNull TextView tvUp,
      @NonNull EmptyContentWidget widgetEmpty, @NonNull UserLevelLogoView widgetLevel,
      @NonNull LoadingWidget widgetLoading) {
    this.rootView = rootView;
    this.layoutDialogFrameDesc = layoutDialogFrameDesc;
    this.layoutSample = layoutSample;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.refreshHeaderView = refreshHeaderView;
    this.refreshLayout = refreshLayout;
    this.tvContent = tvContent;
    this.tvDialogFrameDesc = tvDialogFrameDesc;
    this.tvDialogFrameTime = tvDialogFrameTime;
    this.tvName = tvName;
    this.tvUp = tvUp;
    this.widgetEmpty = widgetEmpty;
    this.widgetLevel = widgetLevel;
    this.widgetLoading = widgetLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentDialogFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without LayoutParams derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false here; attachToParent is applied separately, so
    // the inflater returns the layout root itself, which is what bind expects, rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_dialog_frame, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogFrameBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; when a lookup fails, the break leaves it set to that
    // id.
    int id;
    // A break skips the return below and falls through to the error path; only a run in which
    // every lookup succeeds reaches the constructor.
    missingId: {
      id = R.id.layout_dialog_frame_desc;
      ConstraintLayout layoutDialogFrameDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogFrameDesc == null) {
        break missingId;
      }

      id = R.id.layout_sample;
      LinearLayout layoutSample = ViewBindings.findChildViewById(rootView, id);
      if (layoutSample == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_header_view;
      HeaderRefreshHolder refreshHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeaderView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_frame_desc;
      TextView tvDialogFrameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFrameDesc == null) {
        break missingId;
      }

      id = R.id.tv_dialog_frame_time;
      TextView tvDialogFrameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFrameTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.widget_level;
      UserLevelLogoView widgetLevel = ViewBindings.findChildViewById(rootView, id);
      if (widgetLevel == null) {
        break missingId;
      }

      id = R.id.widget_loading;
      LoadingWidget widgetLoading = ViewBindings.findChildViewById(rootView, id);
      if (widgetLoading == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout must also succeed; a root of another class fails
      // here with ClassCastException even when all fourteen ids were found.
      return new FragmentDialogFrameBinding((ConstraintLayout) rootView, layoutDialogFrameDesc,
          layoutSample, layoutTop, recyclerView, refreshHeaderView, refreshLayout, tvContent,
          tvDialogFrameDesc, tvDialogFrameTime, tvName, tvUp, widgetEmpty, widgetLevel,
          widgetLoading);
    }
    // The resource name of the missing id is put into the NullPointerException message, e.g.
    // "com.ixrorel.app:id/tv_up".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so inflate and bind never hand out a binding with an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
