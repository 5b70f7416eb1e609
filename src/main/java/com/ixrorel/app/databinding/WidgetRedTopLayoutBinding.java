/*
 * Binds eight views of the red top layout: a countdown progress bar, a count frame and count text,
 * a center-line image, a Lottie animation, a user avatar, and follow and name texts. inflate adds
 * the layout's views into the supplied parent and binds against that parent, which becomes the
 * root returned by getRoot. bind resolves the IDs in field order and keeps each lookup's ID in id.
 * It throws on the first missing view instead of returning a partly filled binding.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.view.CountDownProgressBar;

import java.util.Objects;

public final class WidgetRedTopLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CountDownProgressBar countDownProgress;

  @NonNull
  public final FrameLayout frameCount;

  @NonNull
  public final ImageView ivRedCenterLine;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AvatarView sivUser;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtFollow;

  @NonNull
  public final TextView txtName;

  private WidgetRedTopLayoutBinding(@NonNull View rootView,
      @NonNull CountDownProgressBar countDownProgress, @NonNull FrameLayout frameCount,
      @NonNull ImageView ivRedCenterLine, @NonNull LottieAnimationView lottieView,
      @NonNull AvatarView sivUser, @NonNull TextView txtCount, @NonNull TextView txtFollow,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.countDownProgress = countDownProgress;
    this.frameCount = frameCount;
    this.ivRedCenterLine = ivRedCenterLine;
    this.lottieView = lottieView;
    this.sivUser = sivUser;
    this.txtCount = txtCount;
    this.txtFollow = txtFollow;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRedTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, and its return value is dropped because bind
    // looks the views up under parent.
    inflater.inflate(R.layout.widget_red_top_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRedTopLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for error reporting: if both txt_count and txt_name were missing, the
    // message would name txt_count, the earlier one.
    missingId: {
      id = R.id.count_down_progress;
      CountDownProgressBar countDownProgress = ViewBindings.findChildViewById(rootView, id);
      if (countDownProgress == null) {
        break missingId;
      }

      id = R.id.frame_count;
      FrameLayout frameCount = ViewBindings.findChildViewById(rootView, id);
      if (frameCount == null) {
        break missingId;
      }

      id = R.id.iv_red_center_line;
      ImageView ivRedCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (ivRedCenterLine == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.siv_user;
      AvatarView sivUser = ViewBindings.findChildViewById(rootView, id);
      if (sivUser == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_follow;
      TextView txtFollow = ViewBindings.findChildViewById(rootView, id);
      if (txtFollow == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // All eight lookups succeeded, so the binding can be built. rootView is kept as a plain View
      // because here it is the caller's parent.
      return new WidgetRedTopLayoutBinding(rootView, countDownProgress, frameCount, ivRedCenterLine,
          lottieView, sivUser, txtCount, txtFollow, txtName);
    }
    // The label and this local share the name missingId. The label names the block, while this
    // String holds the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
