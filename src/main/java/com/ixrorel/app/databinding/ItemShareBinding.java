/*
 * Wraps the item_share layout: a LinearLayout root holding an ImageButton and a TextView. inflate
 * always inflates without attaching, optionally adds the root to parent, and hands it to bind.
 * bind resolves ivb_top and then tv_content.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.ImageButton;

public final class ItemShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivbTop;

  @NonNull
  public final TextView tvContent;

  private ItemShareBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ivbTop,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivbTop = ivbTop;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, and attaching happens by hand only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivb_top;
      // ImageButton here is com.ixrorel.app.library.view.ImageButton, not the android.widget
      // class. The view under ivb_top must be that type, or the implicit cast fails.
      ImageButton ivbTop = ViewBindings.findChildViewById(rootView, id);
      if (ivbTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemShareBinding((LinearLayout) rootView, ivbTop, tvContent);
    }
    // The message names whichever of the two ids failed first. A missing ivb_top stops the search
    // before tv_content is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
