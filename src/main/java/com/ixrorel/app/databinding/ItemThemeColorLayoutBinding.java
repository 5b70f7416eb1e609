/*
 * Provides typed access to the item_theme_color_layout tree: a RelativeLayout root containing one
 * ImageButton. inflate creates the tree and defers to bind. bind checks for theme_color_image and
 * either returns a holder or throws a NullPointerException naming that id.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.ImageButton;

public final class ItemThemeColorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton themeColorImage;

  private ItemThemeColorLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton themeColorImage) {
    this.rootView = rootView;
    this.themeColorImage = themeColorImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller decides where getRoot() is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the inflated root rather than parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_theme_color_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeColorLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.theme_color_image;
      // The ImageButton type is the app library class imported above, so a framework ImageButton
      // under this id would fail the implicit cast.
      ImageButton themeColorImage = ViewBindings.findChildViewById(rootView, id);
      if (themeColorImage == null) {
        break missingId;
      }

      return new ItemThemeColorLayoutBinding((RelativeLayout) rootView, themeColorImage);
    }
    // With a single lookup, id can only be R.id.theme_color_image here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
