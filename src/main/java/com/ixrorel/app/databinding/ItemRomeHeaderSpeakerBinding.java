/*
 * Gives typed access to the permissions button and title text of the item_rome_header_speaker
 * layout under a ConstraintLayout root. The inflate overloads inflate detached, add the view to
 * the parent only on request, and delegate to bind. bind finds btn_permissions and then tv_title,
 * and throws a NullPointerException naming the first missing ID.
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
import com.ixrorel.app.library.view.ImageButton;

public final class ItemRomeHeaderSpeakerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnPermissions;

  @NonNull
  public final TextView tvTitle;

  private ItemRomeHeaderSpeakerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnPermissions, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPermissions = btnPermissions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRomeHeaderSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRomeHeaderSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rome_header_speaker, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRomeHeaderSpeakerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_permissions;
      // The field type is the app's ImageButton class, not android.widget.ImageButton. A view with
      // this ID but of another type fails with ClassCastException at this assignment.
      ImageButton btnPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnPermissions == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemRomeHeaderSpeakerBinding((ConstraintLayout) rootView, btnPermissions, tvTitle);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
