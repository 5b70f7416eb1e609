/*
 * Gives typed fields for the item_decorate_dialog layout, a ConstraintLayout root with two state
 * images, a SimpleDraweeView and two texts. Callers get a binding either from an inflate overload,
 * which inflates and then calls bind, or from bind on a view they already have. bind checks each
 * child id in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * So every field of a returned binding refers to a found view.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemDecorateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivUsing;

  @NonNull
  public final SimpleDraweeView simpleView;

  @NonNull
  public final TextView tvCommentText;

  @NonNull
  public final TextView tvName;

  /**
   * Used only by bind, after all five views have been found.
   */
  private ItemDecorateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull ImageView ivUsing, @NonNull SimpleDraweeView simpleView,
      @NonNull TextView tvCommentText, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivUsing = ivUsing;
    this.simpleView = simpleView;
    this.tvCommentText = tvCommentText;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the item root; when attachToParent is
    // true, the addView call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_decorate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorateDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup; if iv_check, iv_using and simple_view are found but
    // tv_comment_text is not, the break leaves id at tv_comment_text and tv_name is not looked up.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_using;
      ImageView ivUsing = ViewBindings.findChildViewById(rootView, id);
      if (ivUsing == null) {
        break missingId;
      }

      id = R.id.simple_view;
      SimpleDraweeView simpleView = ViewBindings.findChildViewById(rootView, id);
      if (simpleView == null) {
        break missingId;
      }

      id = R.id.tv_comment_text;
      TextView tvCommentText = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root element is a ConstraintLayout.
      return new ItemDecorateDialogBinding((ConstraintLayout) rootView, ivCheck, ivUsing,
          simpleView, tvCommentText, tvName);
    }
    // The resource name in the message identifies the view more clearly than the raw integer id
    // would.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
