/*
 * Binds the room settings dialog layout, whose LinearLayout root holds six buttons, a topic row
 * and five text entries. Both inflate overloads end in bind, which resolves twelve required
 * children by id one after another. It constructs the binding only after every lookup succeeds.
 * Each lookup first records its id, so that if the view is missing, the exit path after the
 * labelled block can report that id's resource name in the exception. No state is kept beyond the
 * view references, which the private constructor sets once.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;

public final class DialogMoreSettingRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Button here is the app's library view type, not android.widget.Button; the typed lookup
   * returns it through a generic cast, so the view with this id must be of that type.
   */
  @NonNull
  public final Button btnCloseRoom;

  @NonNull
  public final Button btnLink;

  @NonNull
  public final Button btnSystem;

  @NonNull
  public final Button btnWeibo;

  @NonNull
  public final Button btnWeixin;

  @NonNull
  public final Button btnWeixinCircle;

  /**
   * A container row, separate from tvEditRoomTopic; both must be present for bind to succeed.
   */
  @NonNull
  public final LinearLayout llEditRoomTopic;

  @NonNull
  public final TextView tvEditRoomTopic;

  @NonNull
  public final TextView tvRoomTipsSound;

  @NonNull
  public final TextView tvSearchRoomUser;

  @NonNull
  public final TextView tvSetRoomPublic;

  @NonNull
  public final TextView tvSpeakCurrentUser;

  private DialogMoreSettingRoomBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCloseRoom, @NonNull Button btnLink, @NonNull Button btnSystem,
      @NonNull Button btnWeibo, @NonNull Button btnWeixin, @NonNull Button btnWeixinCircle,
      @NonNull LinearLayout llEditRoomTopic, @NonNull TextView tvEditRoomTopic,
      @NonNull TextView tvRoomTipsSound, @NonNull TextView tvSearchRoomUser,
      @NonNull TextView tvSetRoomPublic, @NonNull TextView tvSpeakCurrentUser) {
    this.rootView = rootView;
    this.btnCloseRoom = btnCloseRoom;
    this.btnLink = btnLink;
    this.btnSystem = btnSystem;
    this.btnWeibo = btnWeibo;
    this.btnWeixin = btnWeixin;
    this.btnWeixinCircle = btnWeixinCircle;
    this.llEditRoomTopic = llEditRoomTopic;
    this.tvEditRoomTopic = tvEditRoomTopic;
    this.tvRoomTipsSound = tvRoomTipsSound;
    this.tvSearchRoomUser = tvSearchRoomUser;
    this.tvSetRoomPublic = tvSetRoomPublic;
    this.tvSpeakCurrentUser = tvSpeakCurrentUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreSettingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreSettingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the root by hand keeps a single path for both
    // cases; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_more_setting_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreSettingRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which missing id gets reported: with btn_close_room and btn_link both
      // absent, the first check breaks out and the message names btn_close_room.
      id = R.id.btn_close_room;
      Button btnCloseRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseRoom == null) {
        break missingId;
      }

      id = R.id.btn_link;
      Button btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.btn_system;
      Button btnSystem = ViewBindings.findChildViewById(rootView, id);
      if (btnSystem == null) {
        break missingId;
      }

      id = R.id.btn_weibo;
      Button btnWeibo = ViewBindings.findChildViewById(rootView, id);
      if (btnWeibo == null) {
        break missingId;
      }

      id = R.id.btn_weixin;
      Button btnWeixin = ViewBindings.findChildViewById(rootView, id);
      if (btnWeixin == null) {
        break missingId;
      }

      id = R.id.btn_weixin_circle;
      Button btnWeixinCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnWeixinCircle == null) {
        break missingId;
      }

      id = R.id.ll_edit_room_topic;
      LinearLayout llEditRoomTopic = ViewBindings.findChildViewById(rootView, id);
      if (llEditRoomTopic == null) {
        break missingId;
      }

      id = R.id.tv_edit_room_topic;
      TextView tvEditRoomTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvEditRoomTopic == null) {
        break missingId;
      }

      id = R.id.tv_room_tips_sound;
      TextView tvRoomTipsSound = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTipsSound == null) {
        break missingId;
      }

      id = R.id.tv_search_room_user;
      TextView tvSearchRoomUser = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRoomUser == null) {
        break missingId;
      }

      id = R.id.tv_set_room_public;
      TextView tvSetRoomPublic = ViewBindings.findChildViewById(rootView, id);
      if (tvSetRoomPublic == null) {
        break missingId;
      }

      id = R.id.tv_speak_current_user;
      TextView tvSpeakCurrentUser = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakCurrentUser == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root must also be a
      // LinearLayout for the cast to succeed.
      return new DialogMoreSettingRoomBinding((LinearLayout) rootView, btnCloseRoom, btnLink,
          btnSystem, btnWeibo, btnWeixin, btnWeixinCircle, llEditRoomTopic, tvEditRoomTopic,
          tvRoomTipsSound, tvSearchRoomUser, tvSetRoomPublic, tvSpeakCurrentUser);
    }
    // id still holds the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
