/*
 * Binds the top-user ranking layout, which holds a Button and a RecyclerView. inflate attaches the
 * layout to the parent and binds it, so the binding's root is the parent itself. bind resolves btn
 * and then recyclerView; a missing one stops the lookup and is named in a NullPointerException.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;

import java.util.Objects;

public final class WidgetRoomTopUserRankingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final RecyclerView recyclerView;

  private WidgetRoomTopUserRankingBinding(@NonNull View rootView, @NonNull Button btn,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btn = btn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRoomTopUserRankingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Inflating with a non-null parent adds the views to it, so bind below searches the parent's
    // children for the IDs.
    inflater.inflate(R.layout.widget_room_top_user_ranking, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRoomTopUserRankingBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break keeps id on the failing ID; a successful pass returns from
    // inside it and never reaches the throw.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new WidgetRoomTopUserRankingBinding(rootView, btn, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
