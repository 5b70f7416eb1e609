/*
 * Binds the view_anchor_level layout, which is inflated directly into a required parent that
 * becomes the root. bind requires only a RecyclerView with id recycler_view somewhere under that
 * root.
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

import java.util.Objects;

public final class ViewAnchorLevelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewAnchorLevelBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnchorLevelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent the inflated children would have no container, so a null parent fails here
    // before inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_anchor_level, parent);
    // The binding's root is the parent itself, not a view that belongs to this layout alone.
    return bind(parent);
  }

  @NonNull
  public static ViewAnchorLevelBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view the labeled block has only one exit. A missing recycler_view
    // breaks out, and the shared code below reports its name.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewAnchorLevelBinding(rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
