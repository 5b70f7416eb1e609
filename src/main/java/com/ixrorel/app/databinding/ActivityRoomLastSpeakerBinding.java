/*
 * Binds a list and an inner LinearLayout from activity_room_last_speaker, a layout whose views are
 * inflated directly into a parent supplied by the caller. That parent then serves as the binding's
 * root. bind resolves the two ids in order and throws naming the first one missing.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;

import java.util.Objects;

public final class ActivityRoomLastSpeakerBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind, with no narrowing
   * cast.
   */
  @NonNull
  private final View rootLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout rootView;

  private ActivityRoomLastSpeakerBinding(@NonNull View rootLayout,
      @NonNull RecyclerView listView, @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.listView = listView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityRoomLastSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Because the parent is non-null, the inflated views are attached to it right away, and bind
    // can then find them beneath it.
    inflater.inflate(R.layout.activity_room_last_speaker, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityRoomLastSpeakerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.root_view;
      // This child is found by the id root_view and is a LinearLayout; getRoot returns the outer
      // view, not this child.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The outer view becomes the root and the found child fills the rootView field.
      return new ActivityRoomLastSpeakerBinding(rootView, listView, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
