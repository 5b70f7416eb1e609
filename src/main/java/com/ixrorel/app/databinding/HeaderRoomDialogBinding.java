/*
 * Binds the two views of header_room_dialog after inflating that layout straight into a
 * caller-supplied container. inflate always adds the layout's content to parent and then binds
 * parent itself, so getRoot returns the container rather than a view created from the layout.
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
import com.ixrorel.app.library.view.ImageButton;

import java.util.Objects;

public final class HeaderRoomDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btnViewRules;

  @NonNull
  public final TextView tvTitle;

  private HeaderRoomDialogBinding(@NonNull View rootView, @NonNull ImageButton btnViewRules,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnViewRules = btnViewRules;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, the inflater attaches the content to parent, which
    // is why parent is bound next.
    inflater.inflate(R.layout.header_room_dialog, parent);
    return bind(parent);
  }

  @NonNull
  public static HeaderRoomDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each miss leaves id at the view not found, so the exception below names it.
    missingId: {
      id = R.id.btnViewRules;
      ImageButton btnViewRules = ViewBindings.findChildViewById(rootView, id);
      if (btnViewRules == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HeaderRoomDialogBinding(rootView, btnViewRules, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
