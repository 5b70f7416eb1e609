/*
 * Binds the widget_gift_big_info layout, which is inflated straight into a caller's parent that
 * then becomes the root of the binding. bind searches that root for an AvatarView, a LinearLayout
 * called layout_center and two TextViews, in that fixed order. It returns them only when all four
 * exist. At the first missing one it leaves the labeled block and throws a NullPointerException
 * carrying that view's resource name.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;

public final class WidgetGiftBigInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final LinearLayout layoutCenter;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  private WidgetGiftBigInfoBinding(@NonNull View rootView, @NonNull AvatarView ivAvatar,
      @NonNull LinearLayout layoutCenter, @NonNull TextView tvMsg, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutCenter = layoutCenter;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGiftBigInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The layout's children are added to parent during this call, so parent must already be the
    // container meant to hold them.
    inflater.inflate(R.layout.widget_gift_big_info, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetGiftBigInfoBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides what is reported: if both tv_msg and tv_name are absent, only
    // tv_msg is named, because the block exits at the first failure.
    missingId: {
      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_center;
      LinearLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Every reference is non-null here, because each lookup was checked before this line is
      // reached.
      return new WidgetGiftBigInfoBinding((View) rootView, ivAvatar, layoutCenter, tvMsg, tvName);
    }
    // This runs only after a break, and id holds the last ID attempted, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
