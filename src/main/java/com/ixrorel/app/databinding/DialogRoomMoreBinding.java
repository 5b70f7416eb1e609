/*
 * Declares the typed fields and factory methods for the room "more" dialog through the data
 * binding library rather than plain view binding. The inflate overloads pass the dialog_room_more
 * layout to ViewDataBinding.inflateInternal, and the bind overloads pass it to
 * ViewDataBinding.bind. The library then builds a concrete subclass, which fills the eight control
 * fields through the protected constructor. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(); the overloads that take one are deprecated.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrorel.app.R;
import com.ixrorel.app.widgets.controller.more.BeepSwitch;
import com.ixrorel.app.widgets.controller.more.CloseRoomButton;
import com.ixrorel.app.widgets.controller.more.LastSpeakerButton;
import com.ixrorel.app.widgets.controller.more.LiveAnnouncementButton;
import com.ixrorel.app.widgets.controller.more.PrivacyButton;
import com.ixrorel.app.widgets.controller.more.RaiseHandWidget;
import com.ixrorel.app.widgets.controller.more.RoomStyleButton;
import com.ixrorel.app.widgets.controller.more.ShareWidget;

public abstract class DialogRoomMoreBinding extends ViewDataBinding {
  @NonNull
  public final LiveAnnouncementButton btnAnnouncement;

  @NonNull
  public final BeepSwitch btnCloseBeep;

  @NonNull
  public final CloseRoomButton btnCloseRoom;

  @NonNull
  public final RoomStyleButton btnEditRoomStyle;

  @NonNull
  public final RaiseHandWidget btnHand;

  @NonNull
  public final LastSpeakerButton btnLastSpeaker;

  @NonNull
  public final PrivacyButton btnPublic;

  @NonNull
  public final ShareWidget btnShare;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and
   * DialogRoomMoreBindingImpl passes 0. Each control reference is stored once and does not change
   * afterward.
   */
  protected DialogRoomMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LiveAnnouncementButton btnAnnouncement, BeepSwitch btnCloseBeep, CloseRoomButton btnCloseRoom,
      RoomStyleButton btnEditRoomStyle, RaiseHandWidget btnHand,
      LastSpeakerButton btnLastSpeaker, PrivacyButton btnPublic, ShareWidget btnShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnnouncement = btnAnnouncement;
    this.btnCloseBeep = btnCloseBeep;
    this.btnCloseRoom = btnCloseRoom;
    this.btnEditRoomStyle = btnEditRoomStyle;
    this.btnHand = btnHand;
    this.btnLastSpeaker = btnLastSpeaker;
    this.btnPublic = btnPublic;
    this.btnShare = btnShare;
  }

  @NonNull
  public static DialogRoomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both overloads share one
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight to the library here. The view binding holders work
    // differently: they always inflate detached and add the root themselves.
    return ViewDataBinding.<DialogRoomMoreBinding>inflateInternal(inflater, R.layout.dialog_room_more, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRoomMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, in the same way the three-argument inflate does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, the same as calling the three-argument form
    // with null and false.
    return ViewDataBinding.<DialogRoomMoreBinding>inflateInternal(inflater, R.layout.dialog_room_more, null, false, component);
  }

  public static DialogRoomMoreBinding bind(@NonNull View view) {
    // Binds an existing view through the default component, for a view inflated from
    // dialog_room_more by other means.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoomMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which binding to build for the view, and the result is cast
    // to this type.
    return (DialogRoomMoreBinding)bind(component, view, R.layout.dialog_room_more);
  }
}
