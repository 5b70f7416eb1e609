/*
 * Binds the widget_gift_small layout, whose views are inflated into a required parent that then
 * acts as the binding root. bind resolves six children under that root, one at a time inside a
 * labeled block: an AvatarView, a SimpleDraweeView, a LinearLayout and three TextViews. It
 * constructs the binding only when all six are present. Each step records the ID it tries, so the
 * shared failure path after the block can report the exact missing view by resource name.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class WidgetGiftSmallBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final SimpleDraweeView ivGift;

  @NonNull
  public final LinearLayout layoutCenter;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  private WidgetGiftSmallBinding(@NonNull View rootView, @NonNull AvatarView ivAvatar,
      @NonNull SimpleDraweeView ivGift, @NonNull LinearLayout layoutCenter,
      @NonNull TextView tvGiftNum, @NonNull TextView tvMsg, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGift = ivGift;
    this.layoutCenter = layoutCenter;
    this.tvGiftNum = tvGiftNum;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGiftSmallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because this layout has no standalone root to fall back
    // on.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The result of this attaching inflate is ignored, since the views now live inside parent.
    inflater.inflate(R.layout.widget_gift_small, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetGiftSmallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_avatar, iv_gift, layout_center, tv_gift_num, tv_msg, tv_name. If iv_gift is
    // missing, for example, the remaining four are never searched and the message names iv_gift.
    missingId: {
      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      SimpleDraweeView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      // findChildViewById searches the views below rootView, not rootView itself, so layout_center
      // can sit at any depth under the root.
      id = R.id.layout_center;
      LinearLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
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

      return new WidgetGiftSmallBinding((View) rootView, ivAvatar, ivGift, layoutCenter,
          tvGiftNum, tvMsg, tvName);
    }
    // getResourceName converts the int ID into a readable name, which is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
