/*
 * Binds the views of the activity_report layout, which has a LinearLayout root, to typed fields.
 * The fields cover two buttons, a text input, a result image and a selection image, a title bar,
 * and the user's avatar and two name labels. inflate creates the tree and passes it to bind. bind
 * checks nine ids one after another and stops at the first one that is absent. Every field is
 * final and non-null once construction succeeds, so callers can use them without null checks.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.widgets.TopNavigationWidget;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Button here is the app library's own view class, not android.widget.Button; btnSave below has
   * the same type.
   */
  @NonNull
  public final Button btReport;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etContent;

  /**
   * SimpleDraweeView is Fresco's image view, so code that fills this view goes through Fresco
   * rather than a plain ImageView call.
   */
  @NonNull
  public final SimpleDraweeView ivResult;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TopNavigationWidget titleView;

  @NonNull
  public final TextView userDisplayNameTv;

  @NonNull
  public final AvatarView userHeadIcon;

  @NonNull
  public final TextView userNickNameTv;

  /**
   * Only bind calls this constructor, and it does so after all nine lookups have succeeded; the
   * order of the arguments matches the order of the lookups.
   */
  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull Button btReport,
      @NonNull Button btnSave, @NonNull EditText etContent, @NonNull SimpleDraweeView ivResult,
      @NonNull ImageView ivSelect, @NonNull TopNavigationWidget titleView,
      @NonNull TextView userDisplayNameTv, @NonNull AvatarView userHeadIcon,
      @NonNull TextView userNickNameTv) {
    this.rootView = rootView;
    this.btReport = btReport;
    this.btnSave = btnSave;
    this.etContent = etContent;
    this.ivResult = ivResult;
    this.ivSelect = ivSelect;
    this.titleView = titleView;
    this.userDisplayNameTv = userDisplayNameTv;
    this.userHeadIcon = userHeadIcon;
    this.userNickNameTv = userNickNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: the inflater gets no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still supplies layout
    // params. If attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ids are tried from bt_report to user_nick_name_tv. When several views are missing, only
    // the first one in this order is reported.
    missingId: {
      id = R.id.bt_report;
      // The result is typed by assignment, so an id that belongs to a view of a different class
      // fails with ClassCastException rather than returning null.
      Button btReport = ViewBindings.findChildViewById(rootView, id);
      if (btReport == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_result;
      SimpleDraweeView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.title_view;
      TopNavigationWidget titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.user_display_name_tv;
      TextView userDisplayNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userDisplayNameTv == null) {
        break missingId;
      }

      id = R.id.user_head_icon;
      AvatarView userHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (userHeadIcon == null) {
        break missingId;
      }

      id = R.id.user_nick_name_tv;
      TextView userNickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNickNameTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, which matches the type getRoot
      // declares.
      return new ActivityReportBinding((LinearLayout) rootView, btReport, btnSave, etContent,
          ivResult, ivSelect, titleView, userDisplayNameTv, userHeadIcon, userNickNameTv);
    }
    // The exception carries the readable resource name of the id left by the break, not its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
