/*
 * Inflates or wraps the dialog_room_live_announcement layout and exposes six required views: a
 * close image, a save text view, an editable announcement field and three text views, all under a
 * FrameLayout root. Both inflate overloads create the root and pass it to bind. bind resolves
 * every view by ID and either returns the finished binding or throws naming the first one missing.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;

public final class DialogRoomLiveAnnouncementBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, matching the cast in bind, so this layout's top element must be a
   * FrameLayout rather than the ConstraintLayout other dialogs use.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * btnSave is a TextView, not a Button, so click handling is whatever the TextView is given.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final AppCompatEditText editAnnouncement;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToast;

  /**
   * Private so only bind, after every lookup succeeds, creates an instance.
   */
  private DialogRoomLiveAnnouncementBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnSave,
      @NonNull AppCompatEditText editAnnouncement, @NonNull TextView tvCount,
      @NonNull TextView tvTitle, @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.editAnnouncement = editAnnouncement;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomLiveAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomLiveAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this root rather than the parent. The parent only supplies
    // layout params unless attaching is requested below.
    View root = inflater.inflate(R.layout.dialog_room_live_announcement, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomLiveAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup the break leaves id at the missing view's ID. The exception below reports
    // it.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.editAnnouncement;
      AppCompatEditText editAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (editAnnouncement == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      // All six views were found. The cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new DialogRoomLiveAnnouncementBinding((FrameLayout) rootView, btnClose, btnSave,
          editAnnouncement, tvCount, tvTitle, tvToast);
    }
    // Resolves the ID to its package:id/entry name. For example, a missing tvToast gives a message
    // ending in a name of the form package:id/tvToast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
