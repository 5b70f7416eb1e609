/*
 * Holds typed references to the views of the activity_anchor_level layout so callers can reach
 * them without repeated ID lookups. A caller gets an instance from an inflate overload, which
 * inflates the layout and passes its root to bind, or calls bind directly on a view that is
 * already inflated. bind looks up each required child by ID in a fixed order and throws if any is
 * absent, so a returned instance has every field set. getRoot returns the outer ConstraintLayout.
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
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.widgets.TopNavigationWidget;
import com.ixrorel.app.page.user.anchor.widget.AnchorLevelLogoView;
import com.ixrorel.app.page.user.anchor.widget.UserLevelLogoView;

public final class ActivityAnchorLevelBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnchorLevelLogoView anchorLevelLogoView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopNavigationWidget topBar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final UserLevelLogoView userLevelLogoView;

  private ActivityAnchorLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnchorLevelLogoView anchorLevelLogoView, @NonNull AvatarView ivAvatar,
      @NonNull RecyclerView recyclerView, @NonNull TopNavigationWidget topBar,
      @NonNull TextView tvNickname, @NonNull UserLevelLogoView userLevelLogoView) {
    this.rootView = rootView;
    this.anchorLevelLogoView = anchorLevelLogoView;
    this.ivAvatar = ivAvatar;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.tvNickname = tvNickname;
    this.userLevelLogoView = userLevelLogoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnchorLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnchorLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards, so the returned view is the layout root
    // that bind expects rather than the parent. Passing the parent still lets the inflater build
    // matching layout params.
    View root = inflater.inflate(R.layout.activity_anchor_level, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but must be non-null whenever attachToParent is true,
      // or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnchorLevelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView but not rootView itself. The
      // lookups run in the same order as the constructor parameters.
      id = R.id.anchor_level_logo_view;
      AnchorLevelLogoView anchorLevelLogoView = ViewBindings.findChildViewById(rootView, id);
      if (anchorLevelLogoView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidget topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.user_level_logo_view;
      UserLevelLogoView userLevelLogoView = ViewBindings.findChildViewById(rootView, id);
      if (userLevelLogoView == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ConstraintLayout; any other root
      // type fails here with ClassCastException.
      return new ActivityAnchorLevelBinding((ConstraintLayout) rootView, anchorLevelLogoView,
          ivAvatar, recyclerView, topBar, tvNickname, userLevelLogoView);
    }
    // Turns the numeric ID into its full name, e.g. com.ixrorel.app:id/top_bar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. For example, if anchor_level_logo_view is found but
    // iv_avatar is not, the message names iv_avatar and the later IDs are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
