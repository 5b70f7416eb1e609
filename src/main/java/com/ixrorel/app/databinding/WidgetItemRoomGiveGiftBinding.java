/*
 * Binds one gift entry's views to typed fields: a TextView that acts as the give button, a
 * SimpleDraweeView image, and name, number and price texts. inflate adds these views directly to
 * the supplied parent and binds against that parent, so the parent is the root. bind checks each
 * of the five children in turn and throws naming the first one it cannot find.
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
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Objects;

public final class WidgetItemRoomGiveGiftBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Despite the btn prefix, this is a TextView, so any button-like behavior must come from its
   * listeners and layout attributes.
   */
  @NonNull
  public final TextView btnGiveGift;

  /**
   * Typed as SimpleDraweeView, so images are loaded through that view's own API rather than
   * through plain ImageView calls.
   */
  @NonNull
  public final SimpleDraweeView ivGift;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNumber;

  @NonNull
  public final TextView tvGiftPrice;

  private WidgetItemRoomGiveGiftBinding(@NonNull View rootView, @NonNull TextView btnGiveGift,
      @NonNull SimpleDraweeView ivGift, @NonNull TextView tvGiftName,
      @NonNull TextView tvGiftNumber, @NonNull TextView tvGiftPrice) {
    this.rootView = rootView;
    this.btnGiveGift = btnGiveGift;
    this.ivGift = ivGift;
    this.tvGiftName = tvGiftName;
    this.tvGiftNumber = tvGiftNumber;
    this.tvGiftPrice = tvGiftPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemRoomGiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A non-null parent is required here because the views are attached into it and it becomes the
    // root.
    Objects.requireNonNull(parent, "parent");
    // The views are attached into parent by this call, which is why bind is given parent and not a
    // separately returned root.
    inflater.inflate(R.layout.widget_item_room_give_gift, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetItemRoomGiveGiftBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error report below.
    int id;
    // These ids are camelCase resource names. If ivGift and tvGiftPrice are both missing, the
    // message names ivGift, because it is checked first.
    missingId: {
      id = R.id.btnGiveGift;
      TextView btnGiveGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveGift == null) {
        break missingId;
      }

      id = R.id.ivGift;
      SimpleDraweeView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvGiftNumber;
      TextView tvGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNumber == null) {
        break missingId;
      }

      id = R.id.tvGiftPrice;
      TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      // All five views were found, so the binding can be built with non-null fields.
      return new WidgetItemRoomGiveGiftBinding(rootView, btnGiveGift, ivGift, tvGiftName,
          tvGiftNumber, tvGiftPrice);
    }
    // The message uses the resource name of id, which still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
