/*
 * Gives typed access to the gift item widget and the continuous-click widget of the item_room_gift
 * layout. The inflate overloads inflate without attaching, optionally add the view to the parent,
 * and call bind. bind looks up continuous_click and then item_gift, and throws a
 * NullPointerException naming the first missing ID. The root view is exposed twice, through
 * getRoot and through the public root field.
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
import com.ixrorel.app.widgets.room.RoomGiftItemWidget;
import com.ixrorel.app.widgets.room.gift.GiveContinuousClickWidget;

public final class ItemRoomGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GiveContinuousClickWidget continuousClick;

  @NonNull
  public final RoomGiftItemWidget itemGift;

  /**
   * Holds the same object as rootView, so root and getRoot() return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemRoomGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull GiveContinuousClickWidget continuousClick, @NonNull RoomGiftItemWidget itemGift,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.continuousClick = continuousClick;
    this.itemGift = itemGift;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the inflated item rather than the parent.
    View root = inflater.inflate(R.layout.item_room_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continuous_click;
      GiveContinuousClickWidget continuousClick = ViewBindings.findChildViewById(rootView, id);
      if (continuousClick == null) {
        break missingId;
      }

      id = R.id.item_gift;
      RoomGiftItemWidget itemGift = ViewBindings.findChildViewById(rootView, id);
      if (itemGift == null) {
        break missingId;
      }

      // No lookup is needed for root: it is the passed-in view itself, cast once more.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemRoomGiftBinding((ConstraintLayout) rootView, continuousClick, itemGift, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
