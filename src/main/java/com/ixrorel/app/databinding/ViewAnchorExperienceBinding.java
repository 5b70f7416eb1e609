/*
 * Binds the view_anchor_experience layout, which is inflated directly into a required parent that
 * then serves as the root. bind needs a RecyclerView with id recycler_view and a TextView with id
 * tv_title under that root.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;

import java.util.Objects;

public final class ViewAnchorExperienceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private ViewAnchorExperienceBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnchorExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with a message naming the argument, because the layout's
    // children can only be added to an existing container.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_anchor_experience, parent);
    // bind receives parent rather than an inflated root, so its search covers every child of
    // parent, not only those just added.
    return bind(parent);
  }

  @NonNull
  public static ViewAnchorExperienceBinding bind(@NonNull View rootView) {
    int id;
    // recycler_view is checked first, then tv_title. Whichever lookup fails first leaves its id
    // for the error message below.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewAnchorExperienceBinding(rootView, recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
