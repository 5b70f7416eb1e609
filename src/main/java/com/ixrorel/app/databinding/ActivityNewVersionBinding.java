/*
 * Binds the activity_new_version layout, whose views are added straight into a caller-supplied
 * parent rather than under a root of their own. inflate requires that parent, inflates into it and
 * binds it, so getRoot returns the parent itself. The child with id root_view is looked up like
 * the buttons and texts and exposed as the public rootView.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;

import java.util.Objects;

public final class ActivityNewVersionBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate, this is the parent passed by the caller.
   */
  @NonNull
  private final View rootView_;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private ActivityNewVersionBinding(@NonNull View rootView_, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull RelativeLayout rootView, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before inflation, because both inflation and binding
    // work on the parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent when parent is non-null, so no
    // addView follows, and bind then searches parent for them.
    inflater.inflate(R.layout.activity_new_version, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityNewVersionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labeled block with its id set.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.root_view;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView goes in uncast, so any View type is accepted as the root here.
      return new ActivityNewVersionBinding(rootView, btnCancel, btnOk, rootLayout, tvMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
