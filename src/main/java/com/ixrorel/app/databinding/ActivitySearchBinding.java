/*
 * Holds typed references to the six named views of the activity_search layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and passes its root to bind, and bind can also
 * take a tree inflated elsewhere. bind looks the views up by id in a fixed order and constructs
 * the binding only once all six are found. The first failed lookup ends the search and throws an
 * exception naming that id.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.widgets.TopNavigationLayout;
import com.ixrorel.app.view.AutoClearAnimationFrameLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoClearAnimationFrameLayout emptyView;

  @NonNull
  public final Button searchCancelBt;

  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final AppCompatImageView searchEditClear;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final TopNavigationLayout searchTopBar;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoClearAnimationFrameLayout emptyView, @NonNull Button searchCancelBt,
      @NonNull AppCompatEditText searchEdit, @NonNull AppCompatImageView searchEditClear,
      @NonNull RecyclerView searchResultList, @NonNull TopNavigationLayout searchTopBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.searchCancelBt = searchCancelBt;
    this.searchEdit = searchEdit;
    this.searchEditClear = searchEditClear;
    this.searchResultList = searchResultList;
    this.searchTopBar = searchTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while parent still supplies the root's
    // layout parameters; attaching, when requested, happens in the addView below.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set. The block ends in
    // return, so the code after it runs only after a break.
    missingId: {
      id = R.id.empty_view;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when none of them has the id.
      AutoClearAnimationFrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.search_cancel_bt;
      Button searchCancelBt = ViewBindings.findChildViewById(rootView, id);
      if (searchCancelBt == null) {
        break missingId;
      }

      id = R.id.search_edit;
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_edit_clear;
      AppCompatImageView searchEditClear = ViewBindings.findChildViewById(rootView, id);
      if (searchEditClear == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.search_top_bar;
      TopNavigationLayout searchTopBar = ViewBindings.findChildViewById(rootView, id);
      if (searchTopBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySearchBinding((ConstraintLayout) rootView, emptyView, searchCancelBt,
          searchEdit, searchEditClear, searchResultList, searchTopBar);
    }
    // Example: with search_edit absent, emptyView and searchCancelBt were found and then dropped,
    // id still equals R.id.search_edit, and getResourceName turns it into the full
    // package:id/search_edit name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
