/*
 * Binds the index_red_dialog_layout resource, whose top view is a FrameLayout that serves as both
 * the root and the navRedHost field. bind does no child lookup, so getRoot() and navRedHost return
 * the same object.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrorel.app.R;

public final class IndexRedDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout navRedHost;

  private IndexRedDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout navRedHost) {
    this.rootView = rootView;
    this.navRedHost = navRedHost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexRedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexRedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.index_red_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexRedDialogLayoutBinding bind(@NonNull View rootView) {
    // Without this check, a null view would pass both casts and be stored in the non-null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // navRedHost is rootView itself; a top view that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout navRedHost = (FrameLayout) rootView;

    return new IndexRedDialogLayoutBinding((FrameLayout) rootView, navRedHost);
  }
}
