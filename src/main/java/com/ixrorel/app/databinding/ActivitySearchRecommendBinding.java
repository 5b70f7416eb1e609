/*
 * Holds typed references to the five named views of the activity_search_recommend layout under a
 * ConstraintLayout root, among them a ViewPager and a MagicIndicator. inflate creates the tree and
 * hands the root to bind. bind finds each view by id in a fixed order and either returns a
 * complete binding or throws, naming the first id it could not find.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.widgets.TopNavigationWidget;
import com.ixrorel.app.view.AutoClearAnimationFrameLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySearchRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoClearAnimationFrameLayout msgLayout;

  @NonNull
  public final MagicIndicator searchIndicator;

  @NonNull
  public final TopNavigationWidget searchTopBar;

  @NonNull
  public final Button searchTv;

  @NonNull
  public final ViewPager searchViewpager;

  private ActivitySearchRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoClearAnimationFrameLayout msgLayout, @NonNull MagicIndicator searchIndicator,
      @NonNull TopNavigationWidget searchTopBar, @NonNull Button searchTv,
      @NonNull ViewPager searchViewpager) {
    this.rootView = rootView;
    this.msgLayout = msgLayout;
    this.searchIndicator = searchIndicator;
    this.searchTopBar = searchTopBar;
    this.searchTv = searchTv;
    this.searchViewpager = searchViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters, while attachment is
    // left to the optional addView.
    View root = inflater.inflate(R.layout.activity_search_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here with id left on the missing view. Because the block returns on
    // success, only a break reaches the lines after it.
    missingId: {
      id = R.id.msg_layout;
      AutoClearAnimationFrameLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.search_indicator;
      MagicIndicator searchIndicator = ViewBindings.findChildViewById(rootView, id);
      if (searchIndicator == null) {
        break missingId;
      }

      // The id search_top_bar is typed TopNavigationLayout in ActivitySearchBinding, but here the
      // view must be a TopNavigationWidget, or this assignment throws ClassCastException.
      id = R.id.search_top_bar;
      TopNavigationWidget searchTopBar = ViewBindings.findChildViewById(rootView, id);
      if (searchTopBar == null) {
        break missingId;
      }

      id = R.id.search_tv;
      Button searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.search_viewpager;
      ViewPager searchViewpager = ViewBindings.findChildViewById(rootView, id);
      if (searchViewpager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout for the
      // cast to pass.
      return new ActivitySearchRecommendBinding((ConstraintLayout) rootView, msgLayout,
          searchIndicator, searchTopBar, searchTv, searchViewpager);
    }
    // Example: with search_tv missing, id equals R.id.search_tv when the break happens, so the
    // message ends with that resource's full package:id/search_tv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
