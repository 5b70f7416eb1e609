/*
 * Wraps an inflated item_other_conf_layout tree: a LinearLayout root with three child views.
 * inflate creates the tree and may attach it to a parent before calling bind. bind resolves the
 * three children by id and either throws naming the missing one or returns a binding whose final
 * fields hold them.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;

public final class ItemOtherConfLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class that carries this id.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView confNameTv;

  @NonNull
  public final RelativeLayout itemRl;

  private ItemOtherConfLayoutBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView confNameTv, @NonNull RelativeLayout itemRl) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.confNameTv = confNameTv;
    this.itemRl = itemRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherConfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherConfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root proper layout params without attaching it.
    // addView attaches it only on request.
    View root = inflater.inflate(R.layout.item_other_conf_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherConfLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Three lookups in the order bottom_line, conf_name_tv, item_rl. The first absent view stops
      // the search and is the one reported.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.conf_name_tv;
      TextView confNameTv = ViewBindings.findChildViewById(rootView, id);
      if (confNameTv == null) {
        break missingId;
      }

      id = R.id.item_rl;
      RelativeLayout itemRl = ViewBindings.findChildViewById(rootView, id);
      if (itemRl == null) {
        break missingId;
      }

      // Requires a LinearLayout root; otherwise the cast throws ClassCastException.
      return new ItemOtherConfLayoutBinding((LinearLayout) rootView, bottomLine, confNameTv,
          itemRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
