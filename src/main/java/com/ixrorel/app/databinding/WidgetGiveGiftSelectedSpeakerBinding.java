/*
 * Binds the widget_give_gift_selected_speaker layout, whose views are inflated into a required
 * parent that becomes the binding root. bind finds three AvatarViews and three TextViews under
 * that root, in the order ivAvatar1 to ivAvatar3, then noSpeaker, tvAllSpeaker and
 * tvSpeakerNameOrCount. The first missing view ends the labeled block early and is reported by
 * resource name in a NullPointerException. Otherwise all six typed references go to the private
 * constructor. The IDs are camelCase, so each R.id name matches its field name exactly.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;

public final class WidgetGiveGiftSelectedSpeakerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * ivAvatar1, ivAvatar2 and ivAvatar3 are three separate views, and each is required: bind
   * rejects a layout that lacks any one of them.
   */
  @NonNull
  public final AvatarView ivAvatar1;

  @NonNull
  public final AvatarView ivAvatar2;

  @NonNull
  public final AvatarView ivAvatar3;

  @NonNull
  public final TextView noSpeaker;

  @NonNull
  public final TextView tvAllSpeaker;

  @NonNull
  public final TextView tvSpeakerNameOrCount;

  private WidgetGiveGiftSelectedSpeakerBinding(@NonNull View rootView,
      @NonNull AvatarView ivAvatar1, @NonNull AvatarView ivAvatar2, @NonNull AvatarView ivAvatar3,
      @NonNull TextView noSpeaker, @NonNull TextView tvAllSpeaker,
      @NonNull TextView tvSpeakerNameOrCount) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.noSpeaker = noSpeaker;
    this.tvAllSpeaker = tvAllSpeaker;
    this.tvSpeakerNameOrCount = tvSpeakerNameOrCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGiveGiftSelectedSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because inflation attaches the layout into it and bind then uses it as
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The return value is discarded because the views have been attached into parent, which bind
    // searches next.
    inflater.inflate(R.layout.widget_give_gift_selected_speaker, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetGiveGiftSelectedSpeakerBinding bind(@NonNull View rootView) {
    int id;
    // For example, if ivAvatar3 cannot be found, id already holds R.id.ivAvatar3, the break skips
    // the three TextView lookups, and the error message names ivAvatar3.
    missingId: {
      id = R.id.ivAvatar1;
      AvatarView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      AvatarView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      AvatarView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.noSpeaker;
      TextView noSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (noSpeaker == null) {
        break missingId;
      }

      id = R.id.tvAllSpeaker;
      TextView tvAllSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSpeaker == null) {
        break missingId;
      }

      id = R.id.tvSpeakerNameOrCount;
      TextView tvSpeakerNameOrCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerNameOrCount == null) {
        break missingId;
      }

      // The root is stored as a plain View, so getRoot() returns the same parent that was passed
      // to inflate.
      return new WidgetGiveGiftSelectedSpeakerBinding((View) rootView, ivAvatar1, ivAvatar2,
          ivAvatar3, noSpeaker, tvAllSpeaker, tvSpeakerNameOrCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
