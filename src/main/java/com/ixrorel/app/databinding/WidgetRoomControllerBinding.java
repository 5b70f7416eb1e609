/*
 * Holds typed references to the five controls of the room controller layout, so callers reach them
 * without repeated lookups. The layout is inflated straight into a parent the caller supplies, and
 * that parent then serves as the binding's root, so getRoot returns the caller's container. bind
 * resolves each control by ID in a fixed order and fails on the first one it cannot find, so every
 * field of a constructed binding is non-null.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.view.ImageButton;
import com.ixrorel.app.widgets.room.FreeGiftProgressWidget;

import java.util.Objects;

public final class WidgetRoomControllerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final FreeGiftProgressWidget btnRoomFreeGifts;

  @NonNull
  public final ImageButton btnRoomGiveGiftDialog;

  @NonNull
  public final ImageButton btnRoomMike;

  @NonNull
  public final Button btnSayText;

  private WidgetRoomControllerBinding(@NonNull View rootView, @NonNull AppCompatImageView btnMore,
      @NonNull FreeGiftProgressWidget btnRoomFreeGifts,
      @NonNull ImageButton btnRoomGiveGiftDialog, @NonNull ImageButton btnRoomMike,
      @NonNull Button btnSayText) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.btnRoomFreeGifts = btnRoomFreeGifts;
    this.btnRoomGiveGiftDialog = btnRoomGiveGiftDialog;
    this.btnRoomMike = btnRoomMike;
    this.btnSayText = btnSayText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflating with a non-null parent attaches the layout's children to it, which is why parent is
   * checked first and then passed to bind as the root.
   */
  @NonNull
  public static WidgetRoomControllerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_room_controller, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRoomControllerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the missing ID; for example, if btn_more is found but btn_room_free_gifts is not, id
    // equals R.id.btn_room_free_gifts when the exception is built.
    missingId: {
      id = R.id.btn_more;
      AppCompatImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_room_free_gifts;
      FreeGiftProgressWidget btnRoomFreeGifts = ViewBindings.findChildViewById(rootView, id);
      if (btnRoomFreeGifts == null) {
        break missingId;
      }

      id = R.id.btn_room_give_gift_dialog;
      ImageButton btnRoomGiveGiftDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnRoomGiveGiftDialog == null) {
        break missingId;
      }

      id = R.id.btn_room_mike;
      ImageButton btnRoomMike = ViewBindings.findChildViewById(rootView, id);
      if (btnRoomMike == null) {
        break missingId;
      }

      id = R.id.btn_say_text;
      Button btnSayText = ViewBindings.findChildViewById(rootView, id);
      if (btnSayText == null) {
        break missingId;
      }

      return new WidgetRoomControllerBinding(rootView, btnMore, btnRoomFreeGifts,
          btnRoomGiveGiftDialog, btnRoomMike, btnSayText);
    }
    // Reached only through a break, so the message names the first absent view; the return inside
    // the block skips this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
