/*
 * Declares the data-binding class for the item_recommend_invite layout, holding four child views
 * as final fields that a concrete subclass passes to the constructor. Every static factory
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID. The
 * overloads without a component argument supply DataBindingUtil's default component.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.Button;

public abstract class ItemRecommendInviteBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvUserName;

  protected ItemRecommendInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, AvatarView ivAvatar, TextView tvDesc, TextView tvUserName) {
    // The binding component, the root and the count of observed local fields go unchanged to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.ivAvatar = ivAvatar;
    this.tvDesc = tvDesc;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ItemRecommendInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout ID; the parent and attach flag are passed through
    // unchanged.
    return ViewDataBinding.<ItemRecommendInviteBinding>inflateInternal(inflater, R.layout.item_recommend_invite, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned binding's root is left detached.
    return ViewDataBinding.<ItemRecommendInviteBinding>inflateInternal(inflater, R.layout.item_recommend_invite, null, false, component);
  }

  public static ItemRecommendInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding from the layout ID, and the cast narrows its ViewDataBinding
    // result to this type.
    return (ItemRecommendInviteBinding)bind(component, view, R.layout.item_recommend_invite);
  }
}
