/*
 * Wraps an item_category_tag_layout view, a ConstraintLayout root with the app's Button, an image
 * and a name text, in typed final fields. The inflate methods build the view tree and pass it to
 * bind. bind looks up the three children by id, one after another, and builds the binding only
 * when all three are present. If any one is absent, it throws a NullPointerException naming that
 * id.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemCategoryTagLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The type is the app's own Button class from com.ixrorel.app.library.view, not the platform
   * widget.
   */
  @NonNull
  public final Button btSelectCategoryTag;

  @NonNull
  public final SimpleDraweeView imageCategory;

  @NonNull
  public final TextView tvCategoryTagName;

  /**
   * Holds the references that bind passes; it does no lookups or checks itself.
   */
  private ItemCategoryTagLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btSelectCategoryTag, @NonNull SimpleDraweeView imageCategory,
      @NonNull TextView tvCategoryTagName) {
    this.rootView = rootView;
    this.btSelectCategoryTag = btSelectCategoryTag;
    this.imageCategory = imageCategory;
    this.tvCategoryTagName = tvCategoryTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the item's layout parameters from XML cannot be resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build LayoutParams; attaching happens by
    // hand below, so the view that bind receives is the item root.
    View root = inflater.inflate(R.layout.item_category_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTagLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block ends either by returning a binding or by a break that leaves id at the view that
    // failed; for example, with bt_select_category_tag found and image_category absent, the error
    // names image_category.
    missingId: {
      id = R.id.bt_select_category_tag;
      Button btSelectCategoryTag = ViewBindings.findChildViewById(rootView, id);
      if (btSelectCategoryTag == null) {
        break missingId;
      }

      id = R.id.image_category;
      SimpleDraweeView imageCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageCategory == null) {
        break missingId;
      }

      id = R.id.tv_category_tag_name;
      TextView tvCategoryTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTagName == null) {
        break missingId;
      }

      // Casting to ConstraintLayout ties this binding to a layout whose root element is a
      // ConstraintLayout.
      return new ItemCategoryTagLayoutBinding((ConstraintLayout) rootView, btSelectCategoryTag,
          imageCategory, tvCategoryTagName);
    }
    // The numeric id is converted to its resource name only on the failure path, so the message
    // names the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
