/*
 * Binds the dialog_rule_bottom layout to three typed fields: a close image, a line view and a rule
 * text. inflate creates the tree and passes it to bind, which checks each id in turn and throws if
 * any of them is absent. It returns an object only when all three views are found.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;

public final class DialogRuleBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * A plain View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvRule;

  private DialogRuleBottomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull View line, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.line = line;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRuleBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRuleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.dialog_rule_bottom, parent, false);
    // attachToParent set to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRuleBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ids are checked in the order ivClose, line, tvRule, and only the first one that cannot
    // be found is reported.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root throws ClassCastException after all
      // three lookups pass.
      return new DialogRuleBottomBinding((ConstraintLayout) rootView, ivClose, line, tvRule);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
