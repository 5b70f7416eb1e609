/*
 * Gives typed access to the views of the fragment_room layout without repeated lookups. inflate
 * creates the view tree and passes it to bind. bind finds each required child by id in a fixed
 * order and either builds one immutable binding holding all of them or throws at the first id it
 * cannot find. The root field and getRoot() return the same ConstraintLayout: the view that was
 * inflated or passed in.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.refresh.HeaderRefreshView;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.view.ImageButton;
import com.ixrorel.app.library.widgets.EmptyWidget;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.library.widgets.TopNavigationLayout;
import com.ixrorel.app.widgets.GaussianBlurWidget;
import com.ixrorel.app.widgets.controller.ControllerWidget;
import com.ixrorel.app.widgets.room.NetworkQualityWidget;
import com.ixrorel.app.widgets.room.RoomBottomFollowWidget;
import com.ixrorel.app.widgets.room.RoomRedPackWidget;
import com.ixrorel.app.widgets.room.RoomTopUserRankingWidget;
import com.ixrorel.app.widgets.room.gift.BigGiftContainer;
import com.ixrorel.app.widgets.room.gift.InRoomContainer;
import com.ixrorel.app.widgets.room.gift.SmallGiftContainer;
import com.ixrorel.app.widgets.room.msg.MessageWidget;
import com.ixrorel.app.widgets.zan.ZanView;
import com.google.android.material.appbar.PullLayout;
import com.to.aboomy.pager2banner.Banner;

public final class FragmentRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullLayout appBar;

  @NonNull
  public final LinearLayout assist;

  @NonNull
  public final Banner bannerActive;

  @NonNull
  public final BigGiftContainer bigGiftContainer;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageButton btnFestivals;

  @NonNull
  public final ImageButton btnLeave;

  @NonNull
  public final InRoomContainer containerAnimUserIn;

  @NonNull
  public final SmallGiftContainer containerSmallGift;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View layoutListHeader;

  @NonNull
  public final TopNavigationLayout layoutTop;

  @NonNull
  public final MessageWidget listMsg;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final NetworkQualityWidget nextWork;

  @NonNull
  public final RoomRedPackWidget redPackWidget;

  @NonNull
  public final HeaderRefreshView refreshHeaderView;

  /**
   * Same object as rootView. bind casts the root view itself for this field instead of looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout toolbarLayout;

  @NonNull
  public final ZanView viewZan;

  @NonNull
  public final RoomBottomFollowWidget widgetBottomFollow;

  @NonNull
  public final ControllerWidget widgetController;

  @NonNull
  public final EmptyWidget widgetEmpty;

  @NonNull
  public final GaussianBlurWidget widgetGauss;

  @NonNull
  public final LoadingWidget widgetLoading;

  @NonNull
  public final RoomTopUserRankingWidget widgetUserRanking;

  /**
   * Private, so instances come only from bind, which has already found every argument. The fields
   * stay final and non-null for the binding's life.
   */
  private FragmentRoomBinding(@NonNull ConstraintLayout rootView, @NonNull PullLayout appBar,
      @NonNull LinearLayout assist, @NonNull Banner bannerActive,
      @NonNull BigGiftContainer bigGiftContainer, @NonNull Button btnClose,
      @NonNull ImageButton btnFestivals, @NonNull ImageButton btnLeave,
      @NonNull InRoomContainer containerAnimUserIn,
      @NonNull SmallGiftContainer containerSmallGift, @NonNull ConstraintLayout layoutContent,
      @NonNull View layoutListHeader, @NonNull TopNavigationLayout layoutTop,
      @NonNull MessageWidget listMsg, @NonNull RecyclerView listView,
      @NonNull CoordinatorLayout mainContent, @NonNull NetworkQualityWidget nextWork,
      @NonNull RoomRedPackWidget redPackWidget, @NonNull HeaderRefreshView refreshHeaderView,
      @NonNull ConstraintLayout root, @NonNull FrameLayout toolbarLayout, @NonNull ZanView viewZan,
      @NonNull RoomBottomFollowWidget widgetBottomFollow, @NonNull ControllerWidget widgetController,
      @NonNull EmptyWidget widgetEmpty, @NonNull GaussianBlurWidget widgetGauss,
      @NonNull LoadingWidget widgetLoading, @NonNull RoomTopUserRankingWidget widgetUserRanking) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.assist = assist;
    this.bannerActive = bannerActive;
    this.bigGiftContainer = bigGiftContainer;
    this.btnClose = btnClose;
    this.btnFestivals = btnFestivals;
    this.btnLeave = btnLeave;
    this.containerAnimUserIn = containerAnimUserIn;
    this.containerSmallGift = containerSmallGift;
    this.layoutContent = layoutContent;
    this.layoutListHeader = layoutListHeader;
    this.layoutTop = layoutTop;
    this.listMsg = listMsg;
    this.listView = listView;
    this.mainContent = mainContent;
    this.nextWork = nextWork;
    this.redPackWidget = redPackWidget;
    this.refreshHeaderView = refreshHeaderView;
    this.root = root;
    this.toolbarLayout = toolbarLayout;
    this.viewZan = viewZan;
    this.widgetBottomFollow = widgetBottomFollow;
    this.widgetController = widgetController;
    this.widgetEmpty = widgetEmpty;
    this.widgetGauss = widgetGauss;
    this.widgetLoading = widgetLoading;
    this.widgetUserRanking = widgetUserRanking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view bind received, not a copy or a child.
    return rootView;
  }

  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached tree whose root layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater would return the
    // parent rather than the inflated layout, and bind needs the layout root. When attachToParent
    // is true, the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can read the id that failed.
    int id;
    // Every failed lookup breaks to the same error path with id still holding the failing id.
    // Reaching the return inside the block means all 26 lookups succeeded.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches rootView's descendants and returns null when the id is absent.
      // The generic result is cast at the assignment, so a view of another class with this id
      // throws ClassCastException here rather than being reported missing.
      PullLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.assist;
      LinearLayout assist = ViewBindings.findChildViewById(rootView, id);
      if (assist == null) {
        break missingId;
      }

      id = R.id.banner_active;
      Banner bannerActive = ViewBindings.findChildViewById(rootView, id);
      if (bannerActive == null) {
        break missingId;
      }

      id = R.id.big_gift_container;
      BigGiftContainer bigGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (bigGiftContainer == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_festivals;
      ImageButton btnFestivals = ViewBindings.findChildViewById(rootView, id);
      if (btnFestivals == null) {
        break missingId;
      }

      id = R.id.btn_leave;
      ImageButton btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.container_anim_user_in;
      InRoomContainer containerAnimUserIn = ViewBindings.findChildViewById(rootView, id);
      if (containerAnimUserIn == null) {
        break missingId;
      }

      id = R.id.container_small_gift;
      SmallGiftContainer containerSmallGift = ViewBindings.findChildViewById(rootView, id);
      if (containerSmallGift == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_list_header;
      View layoutListHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutListHeader == null) {
        break missingId;
      }

      id = R.id.layout_top;
      TopNavigationLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // Lookups stop at the first failure: if both list_msg and list_view were absent, the error
      // would name list_msg only.
      id = R.id.list_msg;
      MessageWidget listMsg = ViewBindings.findChildViewById(rootView, id);
      if (listMsg == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.next_work;
      NetworkQualityWidget nextWork = ViewBindings.findChildViewById(rootView, id);
      if (nextWork == null) {
        break missingId;
      }

      id = R.id.red_pack_widget;
      RoomRedPackWidget redPackWidget = ViewBindings.findChildViewById(rootView, id);
      if (redPackWidget == null) {
        break missingId;
      }

      id = R.id.refresh_header_view;
      HeaderRefreshView refreshHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeaderView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a fragment_room root that is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.toolbar_layout;
      FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.view_zan;
      ZanView viewZan = ViewBindings.findChildViewById(rootView, id);
      if (viewZan == null) {
        break missingId;
      }

      id = R.id.widget_bottom_follow;
      RoomBottomFollowWidget widgetBottomFollow = ViewBindings.findChildViewById(rootView, id);
      if (widgetBottomFollow == null) {
        break missingId;
      }

      id = R.id.widget_controller;
      ControllerWidget widgetController = ViewBindings.findChildViewById(rootView, id);
      if (widgetController == null) {
        break missingId;
      }

      id = R.id.widget_empty;
      EmptyWidget widgetEmpty = ViewBindings.findChildViewById(rootView, id);
      if (widgetEmpty == null) {
        break missingId;
      }

      id = R.id.widget_gauss;
      GaussianBlurWidget widgetGauss = ViewBindings.findChildViewById(rootView, id);
      if (widgetGauss == null) {
        break missingId;
      }

      id = R.id.widget_loading;
      LoadingWidget widgetLoading = ViewBindings.findChildViewById(rootView, id);
      if (widgetLoading == null) {
        break missingId;
      }

      // The last lookup. Once it succeeds, all 26 found children plus the cast root are ready for
      // the constructor.
      id = R.id.widget_user_ranking;
      RoomTopUserRankingWidget widgetUserRanking = ViewBindings.findChildViewById(rootView, id);
      if (widgetUserRanking == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so rootView and root refer to one object.
      return new FragmentRoomBinding((ConstraintLayout) rootView, appBar, assist, bannerActive,
          bigGiftContainer, btnClose, btnFestivals, btnLeave, containerAnimUserIn,
          containerSmallGift, layoutContent, layoutListHeader, layoutTop, listMsg, listView,
          mainContent, nextWork, redPackWidget, refreshHeaderView, root, toolbarLayout, viewZan,
          widgetBottomFollow, widgetController, widgetEmpty, widgetGauss, widgetLoading,
          widgetUserRanking);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // "package:type/name" form, for example "com.ixrorel.app:id/app_bar".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind or inflate see it only at runtime,
    // when the layout lacks an id this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
