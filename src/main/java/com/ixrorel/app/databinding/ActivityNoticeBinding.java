/*
 * Binds the activity_notice layout: an add button, a MagicIndicator, a top bar and a ViewPager
 * under a ConstraintLayout root. inflate builds the tree detached, attaches it through addView
 * when asked, and passes it to bind. bind finds each child by id and throws a NullPointerException
 * naming the first one it cannot find.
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
import com.ixrorel.app.library.view.ImageButton;
import com.ixrorel.app.library.widgets.TopNavigationWidget;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addNoticeBt;

  @NonNull
  public final MagicIndicator noticeIndicator;

  @NonNull
  public final TopNavigationWidget noticeTopBar;

  @NonNull
  public final ViewPager noticeViewPager;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private ActivityNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addNoticeBt, @NonNull MagicIndicator noticeIndicator,
      @NonNull TopNavigationWidget noticeTopBar, @NonNull ViewPager noticeViewPager) {
    this.rootView = rootView;
    this.addNoticeBt = addNoticeBt;
    this.noticeIndicator = noticeIndicator;
    this.noticeTopBar = noticeTopBar;
    this.noticeViewPager = noticeViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root receives no layout params from a parent and must be attached
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labeled block with its id set.
    int id;
    // Each lookup overwrites id before searching, so the break leaves id at the first child not
    // found. For example, id is notice_view_pager when only the pager is absent.
    missingId: {
      id = R.id.add_notice_bt;
      ImageButton addNoticeBt = ViewBindings.findChildViewById(rootView, id);
      if (addNoticeBt == null) {
        break missingId;
      }

      id = R.id.notice_indicator;
      MagicIndicator noticeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (noticeIndicator == null) {
        break missingId;
      }

      id = R.id.notice_top_bar;
      TopNavigationWidget noticeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (noticeTopBar == null) {
        break missingId;
      }

      id = R.id.notice_view_pager;
      ViewPager noticeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (noticeViewPager == null) {
        break missingId;
      }

      // Unchecked cast: a root other than ConstraintLayout throws ClassCastException instead of
      // the missing-view error.
      return new ActivityNoticeBinding((ConstraintLayout) rootView, addNoticeBt, noticeIndicator,
          noticeTopBar, noticeViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
