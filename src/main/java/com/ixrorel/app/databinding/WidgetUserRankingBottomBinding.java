/*
 * Binds the ranking footer layout's avatar, name, rank, rank difference and level widget to typed
 * fields. inflate attaches the layout to a required parent and then binds against that parent.
 * bind looks the five views up in order and builds an instance only when all of them exist.
 * Otherwise it throws a NullPointerException naming the missing ID.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.widgets.room.UserLevelWidget;

import java.util.Objects;

public final class WidgetUserRankingBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankDiff;

  @NonNull
  public final UserLevelWidget userLevel;

  private WidgetUserRankingBottomBinding(@NonNull View rootView, @NonNull AvatarView ivAvatar,
      @NonNull TextView tvName, @NonNull TextView tvRank, @NonNull TextView tvRankDiff,
      @NonNull UserLevelWidget userLevel) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvRankDiff = tvRankDiff;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetUserRankingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_user_ranking_bottom, parent);
    // Inflating with a parent attaches the views to it, so the lookups in bind are made under
    // parent.
    return bind(parent);
  }

  @NonNull
  public static WidgetUserRankingBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.ivAvatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvRankDiff;
      TextView tvRankDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvRankDiff == null) {
        break missingId;
      }

      id = R.id.userLevel;
      UserLevelWidget userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      return new WidgetUserRankingBottomBinding(rootView, ivAvatar, tvName, tvRank, tvRankDiff,
          userLevel);
    }
    // Example: if ivAvatar, tvName and tvRank exist but tvRankDiff does not, id is R.id.tvRankDiff
    // here. userLevel is never looked up, and the message carries tvRankDiff's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
