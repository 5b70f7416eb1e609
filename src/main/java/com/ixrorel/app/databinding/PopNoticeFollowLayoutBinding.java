/*
 * Binds the pop_notice_follow_layout layout, a ConstraintLayout root with a cancel Button, a
 * SubmitButton and two TextViews, to final fields. inflate builds the view tree and passes it to
 * bind. bind finds the four ids in order and throws, naming the first id it could not find. A
 * binding is created only when all four views exist under the root.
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
import com.ixrorel.app.library.view.SubmitButton;

public final class PopNoticeFollowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBt;

  @NonNull
  public final SubmitButton followAllUserBt;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  private PopNoticeFollowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelBt, @NonNull SubmitButton followAllUserBt,
      @NonNull TextView txtContent, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.followAllUserBt = followAllUserBt;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNoticeFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNoticeFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. attachToParent true instead adds the view through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_notice_follow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNoticeFollowLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is cancel_bt, follow_all_user_bt, txt_content, txt_title. Because the search is
    // limited to rootView's views, ids such as txt_title that appear in other layouts do not
    // collide.
    missingId: {
      id = R.id.cancel_bt;
      Button cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.follow_all_user_bt;
      // The view under follow_all_user_bt must be a SubmitButton, not just any button class.
      SubmitButton followAllUserBt = ViewBindings.findChildViewById(rootView, id);
      if (followAllUserBt == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the root of the bound view to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new PopNoticeFollowLayoutBinding((ConstraintLayout) rootView, cancelBt,
          followAllUserBt, txtContent, txtTitle);
    }
    // id is the one assigned just before the failed lookup, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
