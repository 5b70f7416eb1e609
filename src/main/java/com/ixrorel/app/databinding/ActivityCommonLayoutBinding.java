/*
 * Wraps the activity_common_layout layout, whose top-level FrameLayout is both the root and
 * frameBody. Because of that, bind makes no child lookups and cannot fail on a missing view.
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

public final class ActivityCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameBody;

  private ActivityCommonLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameBody) {
    this.rootView = rootView;
    this.frameBody = frameBody;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonLayoutBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument throw a NullPointerException labelled rootView,
    // rather than yielding a binding that holds nulls, since casting null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // frameBody and the root are the same object, so views added to frameBody go straight into the
    // view returned by getRoot.
    FrameLayout frameBody = (FrameLayout) rootView;

    return new ActivityCommonLayoutBinding((FrameLayout) rootView, frameBody);
  }
}
