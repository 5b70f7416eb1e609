/*
 * Binds the seven child views of fragment_search_recommend to fields for direct use. inflate
 * creates the view tree from the layout and calls bind, which looks up each id among the root's
 * descendants in field order. If all seven are found, the root is cast to ConstraintLayout and
 * passed with the views to the private constructor. The first id that cannot be found ends the
 * lookups and is reported by name in a NullPointerException.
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
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.Button;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the views of fragment_search_recommend. iconUserV is a Fresco SimpleDraweeView, while
 * Button and AvatarView are the com.ixrorel.app.library.view classes, not platform widgets.
 */
public final class FragmentSearchRecommendBinding implements ViewBinding {
  /**
   * Private root reference; getRoot is the only way out, and the public fields are all descendants
   * of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView iconUserV;

  @NonNull
  public final Button userContractBt;

  @NonNull
  public final TextView userDescTv;

  @NonNull
  public final TextView userDisplayNameTv;

  @NonNull
  public final AvatarView userHeadIcon;

  @NonNull
  public final TextView userOnlineTimeBeforeTv;

  @NonNull
  public final TextView userOnlineTimeTv;

  /**
   * Private so that only bind, after checking each view for null, can create an instance.
   */
  private FragmentSearchRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView iconUserV, @NonNull Button userContractBt,
      @NonNull TextView userDescTv, @NonNull TextView userDisplayNameTv,
      @NonNull AvatarView userHeadIcon, @NonNull TextView userOnlineTimeBeforeTv,
      @NonNull TextView userOnlineTimeTv) {
    this.rootView = rootView;
    this.iconUserV = iconUserV;
    this.userContractBt = userContractBt;
    this.userDescTv = userDescTv;
    this.userDisplayNameTv = userDisplayNameTv;
    this.userHeadIcon = userHeadIcon;
    this.userOnlineTimeBeforeTv = userOnlineTimeBeforeTv;
    this.userOnlineTimeTv = userOnlineTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the root stays detached and has no parent to
    // resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is always this layout's root, whatever
    // parent is given.
    View root = inflater.inflate(R.layout.fragment_search_recommend, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and a null parent, addView
    // cannot be called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming the view just sought. For example, if only
    // user_desc_tv is absent, id is R.id.user_desc_tv and the two earlier lookups have already
    // succeeded.
    missingId: {
      id = R.id.icon_user_v;
      // The result is cast to the field's class by type inference, so a view with this id but a
      // different class throws ClassCastException rather than returning null.
      SimpleDraweeView iconUserV = ViewBindings.findChildViewById(rootView, id);
      if (iconUserV == null) {
        break missingId;
      }

      id = R.id.user_contract_bt;
      Button userContractBt = ViewBindings.findChildViewById(rootView, id);
      if (userContractBt == null) {
        break missingId;
      }

      id = R.id.user_desc_tv;
      TextView userDescTv = ViewBindings.findChildViewById(rootView, id);
      if (userDescTv == null) {
        break missingId;
      }

      id = R.id.user_display_name_tv;
      TextView userDisplayNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userDisplayNameTv == null) {
        break missingId;
      }

      id = R.id.user_head_icon;
      AvatarView userHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (userHeadIcon == null) {
        break missingId;
      }

      id = R.id.user_online_time_before_tv;
      TextView userOnlineTimeBeforeTv = ViewBindings.findChildViewById(rootView, id);
      if (userOnlineTimeBeforeTv == null) {
        break missingId;
      }

      id = R.id.user_online_time_tv;
      TextView userOnlineTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (userOnlineTimeTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentSearchRecommendBinding((ConstraintLayout) rootView, iconUserV,
          userContractBt, userDescTv, userDisplayNameTv, userHeadIcon, userOnlineTimeBeforeTv,
          userOnlineTimeTv);
    }
    // Runs only after a break, so id is the first missing view's id, turned into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
