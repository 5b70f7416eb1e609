/*
 * Binds the dilog_room_owner_wish layout: one RecyclerView and three text views under a
 * ConstraintLayout root. inflate builds the tree and calls bind; bind finds the four children by
 * id, in declared order, and either returns a holder with all of them set or throws naming the
 * first id it could not find.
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

/**
 * The fields are final and set once; they reference views in one inflated tree, so a new inflate
 * produces a new binding rather than updating this one.
 */
public final class DilogRoomOwnerWishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGiftValue;

  @NonNull
  public final TextView tvHelpCount;

  @NonNull
  public final TextView tvTitle;

  private DilogRoomOwnerWishBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvGiftValue,
      @NonNull TextView tvHelpCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvGiftValue = tvGiftValue;
    this.tvHelpCount = tvHelpCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DilogRoomOwnerWishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DilogRoomOwnerWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; attaching happens below so that the value passed to
    // bind is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.dilog_room_owner_wish, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DilogRoomOwnerWishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This layout uses the id recycler_view; the lookup fails if the layout names it
      // differently.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_gift_value;
      // The lookup's generic result is cast to TextView, so any view under this id that is not a
      // TextView throws ClassCastException.
      TextView tvGiftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftValue == null) {
        break missingId;
      }

      id = R.id.tv_help_count;
      TextView tvHelpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all four lookups return non-null. The root cast throws if the root is
      // not a ConstraintLayout.
      return new DilogRoomOwnerWishBinding((ConstraintLayout) rootView, recyclerView, tvGiftValue,
          tvHelpCount, tvTitle);
    }
    // getResourceName converts the stored int id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
