/*
 * Turns the dialog_room_settlement layout into an object with sixteen typed view fields, so
 * callers do not have to look views up by id themselves. Both inflate overloads build the view
 * tree from that layout and pass its root to bind. A caller can also pass bind a tree it already
 * inflated. bind looks up every required view by id in a fixed order and creates the object only
 * when all of them are found. After that the object holds final references and does no further
 * lookups, and getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.view.ImageButton;

public final class DialogRoomSettlementBinding implements ViewBinding {
  /**
   * The top of the bound tree. It is private and reachable only through getRoot, and every public
   * field below points to a view inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own Button class. If the view under this id has another class, the
   * assignment in bind throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final Button btnGoRoom;

  @NonNull
  public final ImageButton btnSave;

  @NonNull
  public final ImageButton btnSystem;

  @NonNull
  public final ImageButton btnWeiXin;

  @NonNull
  public final ImageButton btnWeiXinCircle;

  @NonNull
  public final ImageButton btnWeibo;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBitmap;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAddFansCount;

  @NonNull
  public final TextView tvAssist;

  @NonNull
  public final TextView tvAssist1;

  @NonNull
  public final TextView tvLiveIncome;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvPeakNumber;

  @NonNull
  public final TextView tvViewersCount;

  /**
   * Private, so every instance comes from bind, and bind has already checked each argument for
   * null.
   */
  private DialogRoomSettlementBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGoRoom,
      @NonNull ImageButton btnSave, @NonNull ImageButton btnSystem, @NonNull ImageButton btnWeiXin,
      @NonNull ImageButton btnWeiXinCircle, @NonNull ImageButton btnWeibo,
      @NonNull ImageView ivBg, @NonNull ImageView ivBitmap, @NonNull ImageView ivClose,
      @NonNull TextView tvAddFansCount, @NonNull TextView tvAssist, @NonNull TextView tvAssist1,
      @NonNull TextView tvLiveIncome, @NonNull TextView tvLiveTime,
      @NonNull TextView tvPeakNumber, @NonNull TextView tvViewersCount) {
    this.rootView = rootView;
    this.btnGoRoom = btnGoRoom;
    this.btnSave = btnSave;
    this.btnSystem = btnSystem;
    this.btnWeiXin = btnWeiXin;
    this.btnWeiXinCircle = btnWeiXinCircle;
    this.btnWeibo = btnWeibo;
    this.ivBg = ivBg;
    this.ivBitmap = ivBitmap;
    this.ivClose = ivClose;
    this.tvAddFansCount = tvAddFansCount;
    this.tvAssist = tvAssist;
    this.tvAssist1 = tvAssist1;
    this.tvLiveIncome = tvLiveIncome;
    this.tvLiveTime = tvLiveTime;
    this.tvPeakNumber = tvPeakNumber;
    this.tvViewersCount = tvViewersCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; nothing here replaces it after construction.
    return rootView;
  }

  @NonNull
  public static DialogRoomSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root; with true the inflater would
    // return the parent instead, and bind would search the wrong tree. The parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_room_settlement, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomSettlementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because each step stores its id before the lookup, a break leaves id holding the view that
    // failed. For example, if btnGoRoom is found but btnSave is not, the exception names btnSave's
    // resource. Only the first missing view is reported, even when several are absent.
    missingId: {
      id = R.id.btnGoRoom;
      Button btnGoRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnGoRoom == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ImageButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSystem;
      ImageButton btnSystem = ViewBindings.findChildViewById(rootView, id);
      if (btnSystem == null) {
        break missingId;
      }

      id = R.id.btnWeiXin;
      ImageButton btnWeiXin = ViewBindings.findChildViewById(rootView, id);
      if (btnWeiXin == null) {
        break missingId;
      }

      id = R.id.btnWeiXinCircle;
      ImageButton btnWeiXinCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnWeiXinCircle == null) {
        break missingId;
      }

      id = R.id.btnWeibo;
      ImageButton btnWeibo = ViewBindings.findChildViewById(rootView, id);
      if (btnWeibo == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBitmap;
      ImageView ivBitmap = ViewBindings.findChildViewById(rootView, id);
      if (ivBitmap == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAddFansCount;
      TextView tvAddFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFansCount == null) {
        break missingId;
      }

      id = R.id.tvAssist;
      TextView tvAssist = ViewBindings.findChildViewById(rootView, id);
      if (tvAssist == null) {
        break missingId;
      }

      id = R.id.tvAssist1;
      TextView tvAssist1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAssist1 == null) {
        break missingId;
      }

      id = R.id.tvLiveIncome;
      TextView tvLiveIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveIncome == null) {
        break missingId;
      }

      id = R.id.tvLiveTime;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tvPeakNumber;
      TextView tvPeakNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakNumber == null) {
        break missingId;
      }

      id = R.id.tvViewersCount;
      TextView tvViewersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewersCount == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. A root of any other type throws
      // ClassCastException here, even though every lookup has passed.
      return new DialogRoomSettlementBinding((ConstraintLayout) rootView, btnGoRoom, btnSave,
          btnSystem, btnWeiXin, btnWeiXinCircle, btnWeibo, ivBg, ivBitmap, ivClose,
          tvAddFansCount, tvAssist, tvAssist1, tvLiveIncome, tvLiveTime, tvPeakNumber,
          tvViewersCount);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
