/*
 * Binds a row containing one gift-giving SubmitButton from R.layout.item_room_multiple_gift. The
 * inflate overloads build the row and pass its root to bind. bind looks up the button by id and
 * wraps it with the ConstraintLayout root, or throws a NullPointerException naming btnGiveGift if
 * the layout lacks it.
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
import com.ixrorel.app.library.view.SubmitButton;

public final class ItemRoomMultipleGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubmitButton btnGiveGift;

  private ItemRoomMultipleGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubmitButton btnGiveGift) {
    this.rootView = rootView;
    this.btnGiveGift = btnGiveGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomMultipleGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMultipleGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so bind always receives the row root
    // itself. When it is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_room_multiple_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomMultipleGiftBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnGiveGift;
      SubmitButton btnGiveGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveGift == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemRoomMultipleGiftBinding((ConstraintLayout) rootView, btnGiveGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
