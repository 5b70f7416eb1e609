/*
 * Binds the activity_up_user_head_layout layout: both inflate overloads produce a root view and
 * pass it to bind. bind looks up each required child by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. The private constructor is called only
 * when every lookup succeeds, so a returned binding never holds a null view field.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.view.ImageButton;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.library.widgets.TopNavigationLayout;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the ConstraintLayout root of activity_up_user_head_layout and seven views under it. Button
 * and ImageButton are the com.ixrorel.app.library.view classes, not the android.widget ones.
 */
public final class ActivityUpUserHeadLayoutBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ConstraintLayout; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final LinearLayout linearPhotoBody;

  @NonNull
  public final LoadingWidget loadWidget;

  /**
   * Typed as Fresco's SimpleDraweeView, so callers get its image-loading API without a cast.
   */
  @NonNull
  public final SimpleDraweeView simpleView;

  @NonNull
  public final TopNavigationLayout toolbar;

  /**
   * txtSelectPhoto and txtSelectPhotoAlbum are both library Button views, found under separate
   * IDs, txt_select_photo and txt_select_photo_album.
   */
  @NonNull
  public final Button txtSelectPhoto;

  @NonNull
  public final Button txtSelectPhotoAlbum;

  private ActivityUpUserHeadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivClose, @NonNull LinearLayout linearPhotoBody,
      @NonNull LoadingWidget loadWidget, @NonNull SimpleDraweeView simpleView,
      @NonNull TopNavigationLayout toolbar, @NonNull Button txtSelectPhoto,
      @NonNull Button txtSelectPhotoAlbum) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.linearPhotoBody = linearPhotoBody;
    this.loadWidget = loadWidget;
    this.simpleView = simpleView;
    this.toolbar = toolbar;
    this.txtSelectPhoto = txtSelectPhoto;
    this.txtSelectPhotoAlbum = txtSelectPhotoAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpUserHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpUserHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, addView adds the root afterward,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_up_user_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpUserHeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break out of this block it holds the ID that
    // failed. For example, a layout lacking load_widget stops with id set to R.id.load_widget, and
    // simple_view onward are never searched.
    missingId: {
      id = R.id.iv_close;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linear_photo_body;
      LinearLayout linearPhotoBody = ViewBindings.findChildViewById(rootView, id);
      if (linearPhotoBody == null) {
        break missingId;
      }

      id = R.id.load_widget;
      LoadingWidget loadWidget = ViewBindings.findChildViewById(rootView, id);
      if (loadWidget == null) {
        break missingId;
      }

      id = R.id.simple_view;
      SimpleDraweeView simpleView = ViewBindings.findChildViewById(rootView, id);
      if (simpleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TopNavigationLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_select_photo;
      Button txtSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectPhoto == null) {
        break missingId;
      }

      id = R.id.txt_select_photo_album;
      Button txtSelectPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectPhotoAlbum == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityUpUserHeadLayoutBinding((ConstraintLayout) rootView, ivClose,
          linearPhotoBody, loadWidget, simpleView, toolbar, txtSelectPhoto, txtSelectPhotoAlbum);
    }
    // getResourceName converts the failed numeric ID into its readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
