/*
 * Finds and holds the views of the fragment_index layout using view binding; the root of that
 * layout is an IndexNoticeWidget. inflate creates the view hierarchy and hands it to bind. bind
 * looks up nine required child views in a fixed order and builds the binding only when all of them
 * are present. If any view is missing, bind throws a NullPointerException naming the first missing
 * id. A layout change that drops or renames one of these ids therefore fails at bind time, not
 * later when a field is used.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.widgets.TopNavigationLayout;
import com.ixrorel.app.widgets.index.GlobalMessageWidget;
import com.ixrorel.app.widgets.index.IndexNoticeWidget;
import com.ixrorel.app.widgets.index.IndexRoomLayout;
import com.ixrorel.app.widgets.index.TopIconWidget;

public final class FragmentIndexBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as the layout's root widget.
   */
  @NonNull
  private final IndexNoticeWidget rootView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final IndexRoomLayout layoutRoom;

  @NonNull
  public final TopNavigationLayout layoutTop;

  @NonNull
  public final Button searchBt;

  @NonNull
  public final TopIconWidget topIconWidget0;

  @NonNull
  public final TopIconWidget topIconWidget1;

  @NonNull
  public final TopIconWidget topIconWidget2;

  @NonNull
  public final ViewPager viewPage;

  @NonNull
  public final GlobalMessageWidget widgetGlobalMessage;

  private FragmentIndexBinding(@NonNull IndexNoticeWidget rootView, @NonNull AvatarView ivAvatar,
      @NonNull IndexRoomLayout layoutRoom, @NonNull TopNavigationLayout layoutTop,
      @NonNull Button searchBt, @NonNull TopIconWidget topIconWidget0,
      @NonNull TopIconWidget topIconWidget1, @NonNull TopIconWidget topIconWidget2,
      @NonNull ViewPager viewPage, @NonNull GlobalMessageWidget widgetGlobalMessage) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutRoom = layoutRoom;
    this.layoutTop = layoutTop;
    this.searchBt = searchBt;
    this.topIconWidget0 = topIconWidget0;
    this.topIconWidget1 = topIconWidget1;
    this.topIconWidget2 = topIconWidget2;
    this.viewPage = viewPage;
    this.widgetGlobalMessage = widgetGlobalMessage;
  }

  @Override
  @NonNull
  public IndexNoticeWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the inflated root and not the parent.
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes its id into id before the lookup, so a break leaves id holding exactly the
    // id that was not found. For example, if iv_avatar and layout_room exist but layout_top does
    // not, the block is left at the third step with id equal to R.id.layout_top.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById searches below rootView, not rootView itself. The result is cast by this
      // assignment, so a view of the wrong class throws a ClassCastException instead of taking the
      // missing path.
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_room;
      IndexRoomLayout layoutRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      TopNavigationLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.search_bt;
      Button searchBt = ViewBindings.findChildViewById(rootView, id);
      if (searchBt == null) {
        break missingId;
      }

      id = R.id.top_icon_widget_0;
      TopIconWidget topIconWidget0 = ViewBindings.findChildViewById(rootView, id);
      if (topIconWidget0 == null) {
        break missingId;
      }

      id = R.id.top_icon_widget_1;
      TopIconWidget topIconWidget1 = ViewBindings.findChildViewById(rootView, id);
      if (topIconWidget1 == null) {
        break missingId;
      }

      id = R.id.top_icon_widget_2;
      TopIconWidget topIconWidget2 = ViewBindings.findChildViewById(rootView, id);
      if (topIconWidget2 == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.widget_global_message;
      GlobalMessageWidget widgetGlobalMessage = ViewBindings.findChildViewById(rootView, id);
      if (widgetGlobalMessage == null) {
        break missingId;
      }

      // The root must be an IndexNoticeWidget; any other root type throws ClassCastException even
      // when all nine children were found.
      return new FragmentIndexBinding((IndexNoticeWidget) rootView, ivAvatar, layoutRoom, layoutTop,
          searchBt, topIconWidget0, topIconWidget1, topIconWidget2, viewPage, widgetGlobalMessage);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message reads like
    // one ending in id/layout_top instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
