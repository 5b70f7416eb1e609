/*
 * Binds the fragment_not_guidance_layout layout through view binding: a ConstraintLayout root
 * holding a button, a LoadingWidget and a RecyclerView. inflate creates the hierarchy and passes
 * it to bind. bind resolves the three children in order and returns a binding only when all are
 * found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.widgets.LoadingWidget;

public final class FragmentNotGuidanceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChangePhone;

  @NonNull
  public final LoadingWidget loadingWidget;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentNotGuidanceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChangePhone, @NonNull LoadingWidget loadingWidget,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnChangePhone = btnChangePhone;
    this.loadingWidget = loadingWidget;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotGuidanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotGuidanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind works on the inflated root itself. Attaching happens
    // afterwards and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_not_guidance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotGuidanceLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With btn_change_phone and loading_widget present but recycler_view absent, the block is left
    // at the third step with id set to R.id.recycler_view.
    missingId: {
      id = R.id.btn_change_phone;
      Button btnChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePhone == null) {
        break missingId;
      }

      id = R.id.loading_widget;
      LoadingWidget loadingWidget = ViewBindings.findChildViewById(rootView, id);
      if (loadingWidget == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other root
      // type, even though all three children were found.
      return new FragmentNotGuidanceLayoutBinding((ConstraintLayout) rootView, btnChangePhone,
          loadingWidget, recyclerView);
    }
    // getResourceName gives the exception message a readable package:type/entry name instead of
    // the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
