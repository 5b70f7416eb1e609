/*
 * Binds the pop_select_chang_user_name_layout layout, a ConstraintLayout root with three
 * TextViews, to final fields. Both inflate overloads end in bind, which finds
 * txt_change_user_name, txt_change_user_nickname and txt_close in that order. bind either returns
 * a binding with all three set or throws for the first missing id.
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

public final class PopSelectChangUserNameLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtChangeUserName;

  @NonNull
  public final TextView txtChangeUserNickname;

  @NonNull
  public final TextView txtClose;

  private PopSelectChangUserNameLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtChangeUserName, @NonNull TextView txtChangeUserNickname,
      @NonNull TextView txtClose) {
    this.rootView = rootView;
    this.txtChangeUserName = txtChangeUserName;
    this.txtChangeUserNickname = txtChangeUserNickname;
    this.txtClose = txtClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectChangUserNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectChangUserNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The addView below attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_select_chang_user_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectChangUserNameLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves id on the failing lookup. The search is limited to rootView's views, so the
    // txt_close id shared with other layouts still resolves to this layout's view.
    missingId: {
      id = R.id.txt_change_user_name;
      TextView txtChangeUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeUserName == null) {
        break missingId;
      }

      id = R.id.txt_change_user_nickname;
      TextView txtChangeUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeUserNickname == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // three lookups succeed.
      return new PopSelectChangUserNameLayoutBinding((ConstraintLayout) rootView, txtChangeUserName,
          txtChangeUserNickname, txtClose);
    }
    // For example, a missing txt_change_user_nickname is named here, while txt_change_user_name
    // has already been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
