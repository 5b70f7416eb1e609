/*
 * Holds typed references to the ten named views of the activity_select_add_notice_layout layout,
 * whose top-level view is a LinearLayout. inflate creates the tree and passes its root to bind.
 * bind looks up each child by id in alphabetical id order and builds the binding only when every
 * view is present; otherwise it throws, naming the first missing id. Two roots coexist: getRoot
 * returns the LinearLayout, while the public rootView field is a ConstraintLayout child found by
 * the id root_view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.ImageButton;
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.view.AutoClearAnimationFrameLayout;

public final class ActivitySelectAddNoticeLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind; the trailing underscore keeps it apart from the public
   * rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AutoClearAnimationFrameLayout autoclearLayout;

  @NonNull
  public final ImageButton btnClean;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final LoadingWidget loadingWidget;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ConstraintLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTopBar;

  /**
   * A child ConstraintLayout found by id, not the view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SubmitButton subBtnOver;

  @NonNull
  public final TextView txtClose;

  private ActivitySelectAddNoticeLayoutBinding(@NonNull LinearLayout rootView_,
      @NonNull AutoClearAnimationFrameLayout autoclearLayout, @NonNull ImageButton btnClean,
      @NonNull EditText editInput, @NonNull LoadingWidget loadingWidget,
      @NonNull RecyclerView recyclerview, @NonNull ConstraintLayout rlSearch,
      @NonNull RelativeLayout rlTopBar, @NonNull ConstraintLayout rootView,
      @NonNull SubmitButton subBtnOver, @NonNull TextView txtClose) {
    this.rootView_ = rootView_;
    this.autoclearLayout = autoclearLayout;
    this.btnClean = btnClean;
    this.editInput = editInput;
    this.loadingWidget = loadingWidget;
    this.recyclerview = recyclerview;
    this.rlSearch = rlSearch;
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
  public static ActivitySelectAddNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent only supplies layout parameters; attachment is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_select_add_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddNoticeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id still set, skipping the constructor, so the lines after
    // the block run only after such a break.
    missingId: {
      id = R.id.autoclear_layout;
      AutoClearAnimationFrameLayout autoclearLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoclearLayout == null) {
        break missingId;
      }

      id = R.id.btn_clean;
      ImageButton btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.edit_input;
      // Typed as the platform EditText, so any subclass declared for edit_input in the layout also
      // fits.
      EditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.loading_widget;
      LoadingWidget loadingWidget = ViewBindings.findChildViewById(rootView, id);
      if (loadingWidget == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_search;
      ConstraintLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      // findChildViewById skips rootView itself, so this finds a descendant with id root_view. The
      // local is named rootView1 because rootView is already the parameter.
      id = R.id.root_view;
      ConstraintLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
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

      // The root must be a LinearLayout or this cast throws. rootView1 becomes the public rootView
      // field.
      return new ActivitySelectAddNoticeLayoutBinding((LinearLayout) rootView, autoclearLayout,
          btnClean, editInput, loadingWidget, recyclerview, rlSearch, rlTopBar, rootView1,
          subBtnOver, txtClose);
    }
    // Example: if txt_close is missing after the other nine are found, id equals R.id.txt_close
    // and the exception message ends with its package:id/txt_close name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
