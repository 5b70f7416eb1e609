/*
 * Binds the pop_select_photo layout, a ConstraintLayout root with three TextViews, to final
 * fields. inflate creates the view tree and hands it to bind. bind resolves txt_close,
 * txt_select_photo and txt_select_photo_album in order and throws, naming the first id it cannot
 * find.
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

public final class PopSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtSelectPhoto;

  @NonNull
  public final TextView txtSelectPhotoAlbum;

  private PopSelectPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtClose, @NonNull TextView txtSelectPhoto,
      @NonNull TextView txtSelectPhotoAlbum) {
    this.rootView = rootView;
    this.txtClose = txtClose;
    this.txtSelectPhoto = txtSelectPhoto;
    this.txtSelectPhotoAlbum = txtSelectPhotoAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so the view is added at most once, by addView below. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing id. If txt_close is missing, the two photo views are never
    // searched for.
    missingId: {
      id = R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txt_select_photo;
      TextView txtSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectPhoto == null) {
        break missingId;
      }

      id = R.id.txt_select_photo_album;
      TextView txtSelectPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectPhotoAlbum == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast requires the bound root to be a
      // ConstraintLayout.
      return new PopSelectPhotoBinding((ConstraintLayout) rootView, txtClose, txtSelectPhoto,
          txtSelectPhotoAlbum);
    }
    // id holds whichever of the three ids failed, and its resource name becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
