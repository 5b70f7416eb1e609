/*
 * Binds the activity_edit_user_abstract_layout layout and gives typed access to its text input,
 * top bar, close text, submit button and an inner ConstraintLayout with ID root_view. The inflate
 * overloads inflate the layout and hand its root to bind. bind checks the five required views in
 * order and throws with the resource name of the first one missing. Because an inner view is named
 * root_view, the outer LinearLayout is kept in the private rootView_ and returned by getRoot,
 * while the public rootView field is the inner view.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.SubmitButton;

public final class ActivityEditUserAbstractLayoutBinding implements ViewBinding {
  /**
   * Outer LinearLayout, distinct from the public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final EditText editView;

  @NonNull
  public final RelativeLayout rlTopBar;

  /**
   * The inner ConstraintLayout with ID root_view, a different view from getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SubmitButton subBtnOver;

  @NonNull
  public final TextView txtClose;

  private ActivityEditUserAbstractLayoutBinding(@NonNull LinearLayout rootView_,
      @NonNull EditText editView, @NonNull RelativeLayout rlTopBar,
      @NonNull ConstraintLayout rootView, @NonNull SubmitButton subBtnOver,
      @NonNull TextView txtClose) {
    this.rootView_ = rootView_;
    this.editView = editView;
    this.rlTopBar = rlTopBar;
    this.rootView = rootView;
    this.subBtnOver = subBtnOver;
    this.txtClose = txtClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityEditUserAbstractLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserAbstractLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the returned view is the layout root that bind requires,
    // then attaches by hand if asked. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_user_abstract_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserAbstractLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.edit_view;
      EditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Stored under a different local name because the parameter already uses rootView.
      ConstraintLayout innerRootView = ViewBindings.findChildViewById(rootView, id);
      if (innerRootView == null) {
        break missingId;
      }

      id = R.id.sub_btn_over;
      SubmitButton subBtnOver = ViewBindings.findChildViewById(rootView, id);
      if (subBtnOver == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      // The outer view must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityEditUserAbstractLayoutBinding((LinearLayout) rootView, editView, rlTopBar,
          innerRootView, subBtnOver, txtClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
