/*
 * Binds a single-avatar item from R.layout.item_room_phrase_user_layout, keeping its AvatarView as
 * imageUserHead. Inflation goes through bind, which finds that one child by id and pairs it with
 * the ConstraintLayout root. If the child is absent, bind throws a NullPointerException naming
 * image_user_head.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;

public final class ItemRoomPhraseUserLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view exposed; any other views in the layout are reached through getRoot.
   */
  @NonNull
  public final AvatarView imageUserHead;

  private ItemRoomPhraseUserLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView imageUserHead) {
    this.rootView = rootView;
    this.imageUserHead = imageUserHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomPhraseUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomPhraseUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; attaching is a separate step below.
    View root = inflater.inflate(R.layout.item_room_phrase_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomPhraseUserLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // With a single lookup, a failure always names image_user_head.
      id = R.id.image_user_head;
      AvatarView imageUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageUserHead == null) {
        break missingId;
      }

      return new ItemRoomPhraseUserLayoutBinding((ConstraintLayout) rootView, imageUserHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
