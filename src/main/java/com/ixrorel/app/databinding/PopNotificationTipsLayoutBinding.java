/*
 * Binds the pop_notification_tips_layout layout, a ConstraintLayout root with a SubmitButton and a
 * Button, to two final fields. inflate builds the layout and passes it to bind. bind checks
 * bt_open_notification, then cancel_bt, and throws naming whichever it fails on first.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.view.SubmitButton;

public final class PopNotificationTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubmitButton btOpenNotification;

  @NonNull
  public final Button cancelBt;

  private PopNotificationTipsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubmitButton btOpenNotification, @NonNull Button cancelBt) {
    this.rootView = rootView;
    this.btOpenNotification = btOpenNotification;
    this.cancelBt = cancelBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNotificationTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNotificationTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. addView below does that when attachToParent is true, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_notification_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNotificationTipsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Two lookups in order. If both are missing, only bt_open_notification is named.
    missingId: {
      id = R.id.bt_open_notification;
      SubmitButton btOpenNotification = ViewBindings.findChildViewById(rootView, id);
      if (btOpenNotification == null) {
        break missingId;
      }

      id = R.id.cancel_bt;
      Button cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      // The cast succeeds only when the bound root is a ConstraintLayout.
      return new PopNotificationTipsLayoutBinding((ConstraintLayout) rootView, btOpenNotification,
          cancelBt);
    }
    // The resource name of the failing id is resolved here just to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
