/*
 * Gives typed access to the twenty views of the activity_set layout, whose root is a
 * ConstraintLayout. inflate builds the view tree from the layout resource and passes its root to
 * bind, and bind can also be handed a tree inflated elsewhere. bind fetches each view by id in the
 * same order as the fields are declared. A single missing id aborts the whole binding with an
 * exception naming that id, so a caller never receives an instance with some views unset. The
 * binding keeps no state beyond these final references.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.library.widgets.TopNavigationWidget;

public final class ActivitySetBinding implements ViewBinding {
  /**
   * The ConstraintLayout handed to bind and returned by getRoot; unlike the other fields, it is
   * not found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * appLogoutTv, appUserLogou and appVersionNameTv are TextViews; callers set their text, since
   * this binding assigns no content.
   */
  @NonNull
  public final TextView appLogoutTv;

  @NonNull
  public final TextView appUserLogou;

  @NonNull
  public final TextView appVersionNameTv;

  @NonNull
  public final RelativeLayout applyAddVRl;

  @NonNull
  public final ImageView bindSinaRightImage;

  @NonNull
  public final RelativeLayout bindSinaRl;

  @NonNull
  public final TextView bindSinaStatusTv;

  @NonNull
  public final RelativeLayout bindSm;

  @NonNull
  public final ImageView bindSmRightImage;

  @NonNull
  public final TextView bindSmStatusTv;

  @NonNull
  public final RelativeLayout blacklistManageRl;

  /**
   * btnDevelop is a FrameLayout rather than a button type, so clicks are handled on the container
   * itself.
   */
  @NonNull
  public final FrameLayout btnDevelop;

  @NonNull
  public final TextView interestNumberTv;

  @NonNull
  public final ImageView interestRightImage;

  @NonNull
  public final RelativeLayout interestRl;

  /**
   * notificationSwitch and trendSwitch are platform android.widget.Switch views; their checked
   * state is read and changed through these references.
   */
  @NonNull
  public final Switch notificationSwitch;

  /**
   * otherList lays out nothing until a caller gives it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView otherList;

  @NonNull
  public final TopNavigationWidget setTopBar;

  @NonNull
  public final Switch trendSwitch;

  /**
   * widgetLoading is a LoadingWidget bound like every other view, so a layout without
   * widget_loading makes bind throw.
   */
  @NonNull
  public final LoadingWidget widgetLoading;

  /**
   * Takes the root and then the views in bind's lookup order; bind calls it only after all twenty
   * lookups returned non-null.
   */
  private ActivitySetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appLogoutTv,
      @NonNull TextView appUserLogou, @NonNull TextView appVersionNameTv,
      @NonNull RelativeLayout applyAddVRl, @NonNull ImageView bindSinaRightImage,
      @NonNull RelativeLayout bindSinaRl, @NonNull TextView bindSinaStatusTv,
      @NonNull RelativeLayout bindSm, @NonNull ImageView bindSmRightImage,
      @NonNull TextView bindSmStatusTv, @NonNull RelativeLayout blacklistManageRl,
      @NonNull FrameLayout btnDevelop, @NonNull TextView interestNumberTv,
      @NonNull ImageView interestRightImage, @NonNull RelativeLayout interestRl,
      @NonNull Switch notificationSwitch, @NonNull RecyclerView otherList,
      @NonNull TopNavigationWidget setTopBar, @NonNull Switch trendSwitch,
      @NonNull LoadingWidget widgetLoading) {
    this.rootView = rootView;
    this.appLogoutTv = appLogoutTv;
    this.appUserLogou = appUserLogou;
    this.appVersionNameTv = appVersionNameTv;
    this.applyAddVRl = applyAddVRl;
    this.bindSinaRightImage = bindSinaRightImage;
    this.bindSinaRl = bindSinaRl;
    this.bindSinaStatusTv = bindSinaStatusTv;
    this.bindSm = bindSm;
    this.bindSmRightImage = bindSmRightImage;
    this.bindSmStatusTv = bindSmStatusTv;
    this.blacklistManageRl = blacklistManageRl;
    this.btnDevelop = btnDevelop;
    this.interestNumberTv = interestNumberTv;
    this.interestRightImage = interestRightImage;
    this.interestRl = interestRl;
    this.notificationSwitch = notificationSwitch;
    this.otherList = otherList;
    this.setTopBar = setTopBar;
    this.trendSwitch = trendSwitch;
    this.widgetLoading = widgetLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent only provides layout parameters; addView below does the
    // attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still holding the missing view's id. Because the block
    // returns on success, the code after it runs only after a break.
    missingId: {
      id = R.id.app_logout_tv;
      // findChildViewById looks through rootView's descendants but not rootView itself, and gives
      // null when the id is absent.
      TextView appLogoutTv = ViewBindings.findChildViewById(rootView, id);
      if (appLogoutTv == null) {
        break missingId;
      }

      id = R.id.app_user_logou;
      TextView appUserLogou = ViewBindings.findChildViewById(rootView, id);
      if (appUserLogou == null) {
        break missingId;
      }

      id = R.id.app_version_name_tv;
      TextView appVersionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appVersionNameTv == null) {
        break missingId;
      }

      id = R.id.apply_add_v_rl;
      RelativeLayout applyAddVRl = ViewBindings.findChildViewById(rootView, id);
      if (applyAddVRl == null) {
        break missingId;
      }

      id = R.id.bind_sina_right_image;
      ImageView bindSinaRightImage = ViewBindings.findChildViewById(rootView, id);
      if (bindSinaRightImage == null) {
        break missingId;
      }

      id = R.id.bind_sina_rl;
      RelativeLayout bindSinaRl = ViewBindings.findChildViewById(rootView, id);
      if (bindSinaRl == null) {
        break missingId;
      }

      id = R.id.bind_sina_status_tv;
      TextView bindSinaStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (bindSinaStatusTv == null) {
        break missingId;
      }

      // bind_sm is a RelativeLayout whose image and status text follow as separate lookups, so
      // each of the three must exist on its own.
      id = R.id.bind_sm;
      RelativeLayout bindSm = ViewBindings.findChildViewById(rootView, id);
      if (bindSm == null) {
        break missingId;
      }

      id = R.id.bind_sm_right_image;
      ImageView bindSmRightImage = ViewBindings.findChildViewById(rootView, id);
      if (bindSmRightImage == null) {
        break missingId;
      }

      id = R.id.bind_sm_status_tv;
      TextView bindSmStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (bindSmStatusTv == null) {
        break missingId;
      }

      id = R.id.blacklist_manage_rl;
      RelativeLayout blacklistManageRl = ViewBindings.findChildViewById(rootView, id);
      if (blacklistManageRl == null) {
        break missingId;
      }

      id = R.id.btn_develop;
      FrameLayout btnDevelop = ViewBindings.findChildViewById(rootView, id);
      if (btnDevelop == null) {
        break missingId;
      }

      id = R.id.interest_number_tv;
      TextView interestNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (interestNumberTv == null) {
        break missingId;
      }

      id = R.id.interest_right_image;
      ImageView interestRightImage = ViewBindings.findChildViewById(rootView, id);
      if (interestRightImage == null) {
        break missingId;
      }

      id = R.id.interest_rl;
      RelativeLayout interestRl = ViewBindings.findChildViewById(rootView, id);
      if (interestRl == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      Switch notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.other_list;
      RecyclerView otherList = ViewBindings.findChildViewById(rootView, id);
      if (otherList == null) {
        break missingId;
      }

      // The view under set_top_bar must be a TopNavigationWidget; a view of another type throws
      // ClassCastException on this assignment instead of breaking out.
      id = R.id.set_top_bar;
      TopNavigationWidget setTopBar = ViewBindings.findChildViewById(rootView, id);
      if (setTopBar == null) {
        break missingId;
      }

      id = R.id.trend_switch;
      Switch trendSwitch = ViewBindings.findChildViewById(rootView, id);
      if (trendSwitch == null) {
        break missingId;
      }

      // Last lookup: control reaches the constructor only when widget_loading is also found.
      id = R.id.widget_loading;
      LoadingWidget widgetLoading = ViewBindings.findChildViewById(rootView, id);
      if (widgetLoading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException; the arguments
      // follow the constructor's parameter order.
      return new ActivitySetBinding((ConstraintLayout) rootView, appLogoutTv, appUserLogou,
          appVersionNameTv, applyAddVRl, bindSinaRightImage, bindSinaRl, bindSinaStatusTv, bindSm,
          bindSmRightImage, bindSmStatusTv, blacklistManageRl, btnDevelop, interestNumberTv,
          interestRightImage, interestRl, notificationSwitch, otherList, setTopBar, trendSwitch,
          widgetLoading);
    }
    // Example: if bind_sm is absent, the seven views found before it are dropped, id equals
    // R.id.bind_sm, and the message ends with the package:id/bind_sm resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
