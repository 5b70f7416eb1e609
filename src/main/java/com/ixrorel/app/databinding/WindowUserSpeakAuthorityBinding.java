/*
 * Binds three LinearLayout items of the speak authority layout to typed fields. inflate attaches
 * the layout to a required parent and binds against that parent. bind either returns all three
 * items or throws naming the first missing ID.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;

import java.util.Objects;

public final class WindowUserSpeakAuthorityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final LinearLayout item3;

  private WindowUserSpeakAuthorityBinding(@NonNull View rootView, @NonNull LinearLayout item1,
      @NonNull LinearLayout item2, @NonNull LinearLayout item3) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowUserSpeakAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the items to parent, so bind(parent) can find them as its
    // children.
    inflater.inflate(R.layout.window_user_speak_authority, parent);
    return bind(parent);
  }

  @NonNull
  public static WindowUserSpeakAuthorityBinding bind(@NonNull View rootView) {
    int id;
    // The items are checked in order 1, 2, 3. The first null ends the block with id on that item,
    // so a missing item_1 is reported even when item_2 and item_3 are also missing.
    missingId: {
      id = R.id.item_1;
      LinearLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item_2;
      LinearLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item_3;
      LinearLayout item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      return new WindowUserSpeakAuthorityBinding(rootView, item1, item2, item3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The int ID becomes a package:type/name string for the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
