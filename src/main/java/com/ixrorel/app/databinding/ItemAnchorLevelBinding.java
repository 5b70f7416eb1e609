/*
 * Gives typed access to the nine child views of the item_anchor_level layout, whose root is a
 * ConstraintLayout, so callers can fill in the level image, texts and progress bar without looking
 * up ids themselves. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. So any binding that is returned has
 * every field set to a found view.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemAnchorLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivLevel;

  @NonNull
  public final ProgressBar pbProgressBar;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, and the layout
   * resource decides which views those are, so hiding this one field can hide several views at
   * once.
   */
  @NonNull
  public final Group progressGroup;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLockMiddle;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUpgradeTip;

  /**
   * Stores the references exactly as passed, with no checks of its own; callers outside the class
   * cannot reach it, so the not-null guarantee rests on bind.
   */
  private ItemAnchorLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivLevel, @NonNull ProgressBar pbProgressBar,
      @NonNull Group progressGroup, @NonNull TextView tvCurrentLevel,
      @NonNull TextView tvDescription, @NonNull TextView tvLevel, @NonNull TextView tvLockMiddle,
      @NonNull TextView tvProgress, @NonNull TextView tvUpgradeTip) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.pbProgressBar = pbProgressBar;
    this.progressGroup = progressGroup;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvDescription = tvDescription;
    this.tvLevel = tvLevel;
    this.tvLockMiddle = tvLockMiddle;
    this.tvProgress = tvProgress;
    this.tvUpgradeTip = tvUpgradeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes from XML are dropped; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false because LayoutInflater returns the parent, not the
    // new item, when it attaches; bind needs the item root. If attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_anchor_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so on a break it still holds the id that failed; for
    // example, if iv_level is found but pb_progress_bar is not, the exception names
    // pb_progress_bar and the remaining seven views are never looked up.
    missingId: {
      id = R.id.iv_level;
      SimpleDraweeView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.pb_progress_bar;
      ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_group;
      Group progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.tv_current_level;
      TextView tvCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_lock_middle;
      TextView tvLockMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvLockMiddle == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_tip;
      TextView tvUpgradeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTip == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; a root of any other type throws
      // ClassCastException, but only after all nine lookups have succeeded.
      return new ItemAnchorLevelBinding((ConstraintLayout) rootView, ivLevel, pbProgressBar,
          progressGroup, tvCurrentLevel, tvDescription, tvLevel, tvLockMiddle, tvProgress,
          tvUpgradeTip);
    }
    // getResourceName turns the numeric id into its full resource name, such as package:id/entry,
    // and throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
