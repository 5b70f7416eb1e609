/*
 * Binds the layout of functions offered for another user, exposing five SubmitButton controls as
 * final fields. The layout is inflated into the caller's parent, and that parent is then passed to
 * bind and kept as the root. bind looks the buttons up in a fixed order and returns a binding only
 * when all five are found; otherwise it throws a NullPointerException carrying the resource name
 * of the first one missing.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.SubmitButton;

import java.util.Objects;

public final class WidgetUserForOtherFunctionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SubmitButton btnCallPolice;

  @NonNull
  public final SubmitButton btnMike;

  @NonNull
  public final SubmitButton btnToAdmin;

  @NonNull
  public final SubmitButton btnToAudience;

  @NonNull
  public final SubmitButton btnToSpeaker;

  private WidgetUserForOtherFunctionBinding(@NonNull View rootView,
      @NonNull SubmitButton btnCallPolice, @NonNull SubmitButton btnMike,
      @NonNull SubmitButton btnToAdmin, @NonNull SubmitButton btnToAudience,
      @NonNull SubmitButton btnToSpeaker) {
    this.rootView = rootView;
    this.btnCallPolice = btnCallPolice;
    this.btnMike = btnMike;
    this.btnToAdmin = btnToAdmin;
    this.btnToAudience = btnToAudience;
    this.btnToSpeaker = btnToSpeaker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetUserForOtherFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guarded because inflate adds the views to this parent and bind then uses it as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_user_for_other_function, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetUserForOtherFunctionBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported: if btn_mike and btn_to_speaker are both
    // absent, the break at btn_mike fires first and btn_to_speaker is never searched.
    missingId: {
      id = R.id.btn_call_police;
      SubmitButton btnCallPolice = ViewBindings.findChildViewById(rootView, id);
      if (btnCallPolice == null) {
        break missingId;
      }

      id = R.id.btn_mike;
      SubmitButton btnMike = ViewBindings.findChildViewById(rootView, id);
      if (btnMike == null) {
        break missingId;
      }

      id = R.id.btn_to_admin;
      SubmitButton btnToAdmin = ViewBindings.findChildViewById(rootView, id);
      if (btnToAdmin == null) {
        break missingId;
      }

      id = R.id.btn_to_audience;
      SubmitButton btnToAudience = ViewBindings.findChildViewById(rootView, id);
      if (btnToAudience == null) {
        break missingId;
      }

      id = R.id.btn_to_speaker;
      SubmitButton btnToSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnToSpeaker == null) {
        break missingId;
      }

      return new WidgetUserForOtherFunctionBinding(rootView, btnCallPolice, btnMike, btnToAdmin,
          btnToAudience, btnToSpeaker);
    }
    // getResourceName converts the stored numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
