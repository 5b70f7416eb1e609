/*
 * Gives typed access to the single SubmitButton in the raise-hand layout. inflate places the
 * layout's views into the supplied parent and returns bind(parent), so getRoot yields that parent.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.SubmitButton;

import java.util.Objects;

public final class WidgetRoomMoreRaiseHandBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SubmitButton tvTitle;

  private WidgetRoomMoreRaiseHandBinding(@NonNull View rootView, @NonNull SubmitButton tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRoomMoreRaiseHandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_room_more_raise_hand, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRoomMoreRaiseHandBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the break path can only report tv_title. id is assigned before the
    // search so the message has it when the view is absent.
    missingId: {
      id = R.id.tv_title;
      // findChildViewById is generic, so a view with this ID but of another type fails with a
      // ClassCastException here instead of reaching the null check.
      SubmitButton tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WidgetRoomMoreRaiseHandBinding(rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
