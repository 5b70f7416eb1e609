/*
 * Binds the widget_global_message layout, which is inflated into a required parent that becomes
 * the root, and exposes a Button and a MarqueeTextView. bind looks up btn_action and then tv_msg,
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.widgets.index.MarqueeTextView;

public final class WidgetGlobalMessageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final MarqueeTextView tvMsg;

  private WidgetGlobalMessageBinding(@NonNull View rootView, @NonNull Button btnAction,
      @NonNull MarqueeTextView tvMsg) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGlobalMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the argument's name, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The children are attached to parent, and bind then searches within parent.
    inflater.inflate(R.layout.widget_global_message, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetGlobalMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      // The found view is assigned to a MarqueeTextView variable, so a tv_msg of a different View
      // type fails with ClassCastException rather than the missing-ID error.
      MarqueeTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new WidgetGlobalMessageBinding((View) rootView, btnAction, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
