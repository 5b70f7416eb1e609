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

/**
 * Binds the view_anchor_level_privilege layout, which is inflated straight into a required parent
 * that becomes the binding's root. bind looks up a RecyclerView with id recycler_view and a
 * TextView with id tv_title, and throws when either is absent.
 */
public final class ViewAnchorLevelPrivilegeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private ViewAnchorLevelPrivilegeBinding(@NonNull View rootView,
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
  public static ViewAnchorLevelPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a message naming the argument, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_anchor_level_privilege, parent);
    // Because the search root is parent, any child of parent with a matching id can be picked up,
    // including views that were there before.
    return bind(parent);
  }

  @NonNull
  public static ViewAnchorLevelPrivilegeBinding bind(@NonNull View rootView) {
    int id;
    // recycler_view is looked up before tv_title. If both are missing, only recycler_view is named
    // in the exception.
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

      return new ViewAnchorLevelPrivilegeBinding(rootView, recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
