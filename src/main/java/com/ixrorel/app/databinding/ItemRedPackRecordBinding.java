/*
 * Gives typed access to the eight required child views of the item_red_pack_record layout, seven
 * TextViews and one plain View, under a ConstraintLayout root. Callers inflate through either
 * inflate overload or pass an existing view to bind, and both paths end in bind, which looks up
 * each ID in a fixed order. A missing view stops the lookup at once and raises a
 * NullPointerException carrying that ID's resource name, so a partly built binding is never
 * returned.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;

public final class ItemRedPackRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGoldNumber;

  @NonNull
  public final TextView tvGoldRemaining;

  @NonNull
  public final TextView tvGoldRemainingNumber;

  @NonNull
  public final TextView tvRecipientsNumber;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewBg;

  private ItemRedPackRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGoldNumber, @NonNull TextView tvGoldRemaining,
      @NonNull TextView tvGoldRemainingNumber, @NonNull TextView tvRecipientsNumber,
      @NonNull TextView tvRoomName, @NonNull TextView tvTime, @NonNull TextView tvUserName,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.tvGoldNumber = tvGoldNumber;
    this.tvGoldRemaining = tvGoldRemaining;
    this.tvGoldRemainingNumber = tvGoldRemainingNumber;
    this.tvRecipientsNumber = tvRecipientsNumber;
    this.tvRoomName = tvRoomName;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the inflated view and not the parent, which
    // bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_red_pack_record, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPackRecordBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id set to the ID whose lookup failed. With tvTime missing, the message
    // names tvTime even if viewBg is missing too, because tvTime is checked first.
    missingId: {
      id = R.id.tvGoldNumber;
      TextView tvGoldNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNumber == null) {
        break missingId;
      }

      id = R.id.tvGoldRemaining;
      TextView tvGoldRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldRemaining == null) {
        break missingId;
      }

      id = R.id.tvGoldRemainingNumber;
      TextView tvGoldRemainingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldRemainingNumber == null) {
        break missingId;
      }

      id = R.id.tvRecipientsNumber;
      TextView tvRecipientsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientsNumber == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewBg;
      // Declared as View, so any view type carrying this ID satisfies the lookup.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameter order, and all eight children are
      // known to be non-null at this point.
      return new ItemRedPackRecordBinding((ConstraintLayout) rootView, tvGoldNumber,
          tvGoldRemaining, tvGoldRemainingNumber, tvRecipientsNumber, tvRoomName, tvTime,
          tvUserName, viewBg);
    }
    // Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
