/*
 * Holds the views of the praise_toast layout: its LinearLayout root, exposed both as the root and
 * as commonToastLl, and the TextView common_toast_tv. Both inflate paths end in bind, which throws
 * at once if the text view is absent.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;

public final class PraiseToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonToastLl;

  @NonNull
  public final TextView commonToastTv;

  private PraiseToastBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout commonToastLl,
      @NonNull TextView commonToastTv) {
    this.rootView = rootView;
    this.commonToastLl = commonToastLl;
    this.commonToastTv = commonToastTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PraiseToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PraiseToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that bind always gets the layout's own root
    // rather than the parent. attachToParent set to true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.praise_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PraiseToastBinding bind(@NonNull View rootView) {
    // The root itself serves as commonToastLl, so no lookup is done for it. The cast throws
    // ClassCastException if the root is not a LinearLayout.
    LinearLayout commonToastLl = (LinearLayout) rootView;

    int id = R.id.common_toast_tv;
    TextView commonToastTv = ViewBindings.findChildViewById(rootView, id);
    // With only one required child no labeled block is used, and the missing id's resource name
    // goes straight into the exception message.
    if (commonToastTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PraiseToastBinding((LinearLayout) rootView, commonToastLl, commonToastTv);
  }
}
