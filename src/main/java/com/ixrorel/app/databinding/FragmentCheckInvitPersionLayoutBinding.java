/*
 * Inflates the fragment_check_invit_persion_layout layout and binds a submit button, a bottom
 * LinearLayout, a loading widget, a RecyclerView, a top navigation layout and two text views. bind
 * looks the children up by id in a fixed order and breaks out at the first miss, turning that id
 * into an exception message. Both inflate overloads end in bind. A finished binding exposes the
 * same ConstraintLayout root twice: privately through getRoot and publicly as the rootView field.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.library.widgets.TopNavigationLayout;

public final class FragmentCheckInvitPersionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SubmitButton btnNext;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LoadingWidget loadWidget;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Holds the same ConstraintLayout object as the private root; bind passes one cast of its
   * argument into both constructor slots.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopNavigationLayout topBar;

  @NonNull
  public final TextView txtHitTitle;

  @NonNull
  public final TextView txtJump;

  private FragmentCheckInvitPersionLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull SubmitButton btnNext, @NonNull LinearLayout linearBottom,
      @NonNull LoadingWidget loadWidget, @NonNull RecyclerView recyclerview,
      @NonNull ConstraintLayout rootView, @NonNull TopNavigationLayout topBar,
      @NonNull TextView txtHitTitle, @NonNull TextView txtJump) {
    this.root = root;
    this.btnNext = btnNext;
    this.linearBottom = linearBottom;
    this.loadWidget = loadWidget;
    this.recyclerview = recyclerview;
    this.rootView = rootView;
    this.topBar = topBar;
    this.txtHitTitle = txtHitTitle;
    this.txtJump = txtJump;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the private root, which is the very instance also stored in the public rootView
    // field.
    return root;
  }

  @NonNull
  public static FragmentCheckInvitPersionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInvitPersionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView below is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_check_invit_persion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInvitPersionLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_next;
      SubmitButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.load_widget;
      LoadingWidget loadWidget = ViewBindings.findChildViewById(rootView, id);
      if (loadWidget == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Unlike the other lookups, this cast runs before top_bar and the two text views are
      // searched. A root that is not a ConstraintLayout therefore throws ClassCastException here,
      // even when a later child is missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.top_bar;
      TopNavigationLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txt_hit_title;
      TextView txtHitTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHitTitle == null) {
        break missingId;
      }

      id = R.id.txt_jump;
      TextView txtJump = ViewBindings.findChildViewById(rootView, id);
      if (txtJump == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same object cast twice. The constructor receives
      // it as both root and rootView.
      return new FragmentCheckInvitPersionLayoutBinding((ConstraintLayout) rootView, btnNext,
          linearBottom, loadWidget, recyclerview, rootView_, topBar, txtHitTitle, txtJump);
    }
    // This local shares its name with the label; Java keeps labels and variables in separate
    // namespaces, so the earlier break statements still target the block. If, say, txt_jump is the
    // only missing view, id holds its id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
