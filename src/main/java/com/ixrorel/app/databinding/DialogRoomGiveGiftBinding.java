/*
 * Inflates or wraps the dialog_room_give_gift layout and exposes sixteen required child views,
 * among them a TabLayout, a ViewPager2, a RecyclerView, a Group and two custom widgets, as final
 * fields under a ConstraintLayout root. The two inflate overloads produce a root view and hand it
 * to bind. bind resolves every view by ID before building the binding, so any missing view aborts
 * with an exception that names it. Instances are immutable: the fields are fixed at construction
 * and read directly by the code that shows the dialog.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.page.user.anchor.widget.UserLevelLogoView;
import com.ixrorel.app.widgets.room.RoomGiveGiftSelectedSpeakerWidget;
import com.google.android.material.tabs.TabLayout;

public final class DialogRoomGiveGiftBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Typed as ConstraintLayout because bind casts the
   * given root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View, so only generic View operations are available on it without a cast.
   */
  @NonNull
  public final View assist;

  @NonNull
  public final Button btnAllSpeaker;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Group is a ConstraintLayout helper that is itself a View, so it is found like the others.
   * Changing its visibility applies to every view it references.
   */
  @NonNull
  public final Group groupHeader;

  @NonNull
  public final ImageView ivMagic;

  @NonNull
  public final ProgressBar levelProgress;

  @NonNull
  public final RecyclerView multipleGiftRecyclerView;

  @NonNull
  public final RoomGiveGiftSelectedSpeakerWidget speakerWidget;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvAssist;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final TextView tvUserGoldCoins;

  @NonNull
  public final UserLevelLogoView userLevel;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so the only way to obtain a binding is through bind, which guarantees each argument is
   * non-null.
   */
  private DialogRoomGiveGiftBinding(@NonNull ConstraintLayout rootView, @NonNull View assist,
      @NonNull Button btnAllSpeaker, @NonNull Button btnRecharge,
      @NonNull ConstraintLayout contentLayout, @NonNull Group groupHeader,
      @NonNull ImageView ivMagic, @NonNull ProgressBar levelProgress,
      @NonNull RecyclerView multipleGiftRecyclerView,
      @NonNull RoomGiveGiftSelectedSpeakerWidget speakerWidget, @NonNull TabLayout tabLayout,
      @NonNull View topView, @NonNull TextView tvAssist, @NonNull TextView tvNextLevel,
      @NonNull TextView tvUserGoldCoins, @NonNull UserLevelLogoView userLevel,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.assist = assist;
    this.btnAllSpeaker = btnAllSpeaker;
    this.btnRecharge = btnRecharge;
    this.contentLayout = contentLayout;
    this.groupHeader = groupHeader;
    this.ivMagic = ivMagic;
    this.levelProgress = levelProgress;
    this.multipleGiftRecyclerView = multipleGiftRecyclerView;
    this.speakerWidget = speakerWidget;
    this.tabLayout = tabLayout;
    this.topView = topView;
    this.tvAssist = tvAssist;
    this.tvNextLevel = tvNextLevel;
    this.tvUserGoldCoins = tvUserGoldCoins;
    this.userLevel = userLevel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomGiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and carries no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomGiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // rather than this root. The parent still supplies layout params, and attaching is done by
    // hand below when requested.
    View root = inflater.inflate(R.layout.dialog_room_give_gift, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomGiveGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found, skipping the return. Control then falls through to the exception.
    missingId: {
      id = R.id.assist;
      // Views are looked up among the descendants of rootView, in alphabetical order of their
      // field names. That order only decides which view is reported when more than one is missing.
      View assist = ViewBindings.findChildViewById(rootView, id);
      if (assist == null) {
        break missingId;
      }

      id = R.id.btnAllSpeaker;
      Button btnAllSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnAllSpeaker == null) {
        break missingId;
      }

      id = R.id.btnRecharge;
      Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.groupHeader;
      Group groupHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupHeader == null) {
        break missingId;
      }

      id = R.id.ivMagic;
      ImageView ivMagic = ViewBindings.findChildViewById(rootView, id);
      if (ivMagic == null) {
        break missingId;
      }

      id = R.id.levelProgress;
      ProgressBar levelProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.id.multipleGiftRecyclerView;
      RecyclerView multipleGiftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (multipleGiftRecyclerView == null) {
        break missingId;
      }

      id = R.id.speakerWidget;
      // The custom widget is matched by ID like the platform views. Its declared type in the
      // layout must match this field type, or the assignment fails at runtime.
      RoomGiveGiftSelectedSpeakerWidget speakerWidget = ViewBindings.findChildViewById(rootView, id);
      if (speakerWidget == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvAssist;
      TextView tvAssist = ViewBindings.findChildViewById(rootView, id);
      if (tvAssist == null) {
        break missingId;
      }

      id = R.id.tvNextLevel;
      TextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.tvUserGoldCoins;
      TextView tvUserGoldCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGoldCoins == null) {
        break missingId;
      }

      id = R.id.userLevel;
      UserLevelLogoView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All sixteen lookups succeeded. The cast throws ClassCastException if the layout's root
      // element is not a ConstraintLayout.
      return new DialogRoomGiveGiftBinding((ConstraintLayout) rootView, assist, btnAllSpeaker,
          btnRecharge, contentLayout, groupHeader, ivMagic, levelProgress, multipleGiftRecyclerView,
          speakerWidget, tabLayout, topView, tvAssist, tvNextLevel, tvUserGoldCoins, userLevel,
          viewPager);
    }
    // Turns the numeric ID into its package:id/entry name. For example, a layout lacking tabLayout
    // produces a message ending in a name of the form package:id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
