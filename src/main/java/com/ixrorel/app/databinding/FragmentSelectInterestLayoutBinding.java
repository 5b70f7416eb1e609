/*
 * Binds the children of fragment_select_interest_layout to typed fields. The inflate overloads
 * build the tree and hand it to bind, which looks up ten children in order and stops at the first
 * absent one with a NullPointerException naming its id. rootView is not looked up like the others:
 * bind casts the root itself to ConstraintLayout and stores it both in rootLayout, returned by
 * getRoot, and in the public rootView field, so the two always refer to one object.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.ixrorel.app.library.widgets.TopNavigationWidget;

public final class FragmentSelectInterestLayoutBinding implements ViewBinding {
  /**
   * Private root reference returned by getRoot; it is the same object as the public rootView
   * field.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout bntNextRl;

  @NonNull
  public final SubmitButton btnNext;

  @NonNull
  public final RelativeLayout btnNextDescRl;

  @NonNull
  public final LinearLayout liearBody;

  @NonNull
  public final LoadingWidget loadWidget;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Public copy of the root reference, set from the same view as rootLayout; unlike the other
   * fields it is not found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopNavigationWidget topBar;

  @NonNull
  public final TextView txtHitTitle;

  @NonNull
  public final SubmitButton txtJump;

  @NonNull
  public final TextView txtLittleHit;

  /**
   * rootLayout and rootView receive the same object from bind; the constructor itself does not
   * check this.
   */
  private FragmentSelectInterestLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RelativeLayout bntNextRl, @NonNull SubmitButton btnNext,
      @NonNull RelativeLayout btnNextDescRl, @NonNull LinearLayout liearBody,
      @NonNull LoadingWidget loadWidget, @NonNull RecyclerView recyclerview,
      @NonNull ConstraintLayout rootView, @NonNull TopNavigationWidget topBar,
      @NonNull TextView txtHitTitle, @NonNull SubmitButton txtJump,
      @NonNull TextView txtLittleHit) {
    this.rootLayout = rootLayout;
    this.bntNextRl = bntNextRl;
    this.btnNext = btnNext;
    this.btnNextDescRl = btnNextDescRl;
    this.liearBody = liearBody;
    this.loadWidget = loadWidget;
    this.recyclerview = recyclerview;
    this.rootView = rootView;
    this.topBar = topBar;
    this.txtHitTitle = txtHitTitle;
    this.txtJump = txtJump;
    this.txtLittleHit = txtLittleHit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSelectInterestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectInterestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; if attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_select_interest_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectInterestLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id still naming that view, so
    // later views are never searched.
    missingId: {
      id = R.id.bnt_next_rl;
      RelativeLayout bntNextRl = ViewBindings.findChildViewById(rootView, id);
      if (bntNextRl == null) {
        break missingId;
      }

      id = R.id.btn_next;
      SubmitButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_next_desc_rl;
      RelativeLayout btnNextDescRl = ViewBindings.findChildViewById(rootView, id);
      if (btnNextDescRl == null) {
        break missingId;
      }

      id = R.id.liear_body;
      LinearLayout liearBody = ViewBindings.findChildViewById(rootView, id);
      if (liearBody == null) {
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

      // The root is cast here between lookups rather than searched for, because findChildViewById
      // searches only descendants and could never match the root. If the root is not a
      // ConstraintLayout, this throws ClassCastException before top_bar is looked up.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.top_bar;
      TopNavigationWidget topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txt_hit_title;
      TextView txtHitTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHitTitle == null) {
        break missingId;
      }

      id = R.id.txt_jump;
      SubmitButton txtJump = ViewBindings.findChildViewById(rootView, id);
      if (txtJump == null) {
        break missingId;
      }

      id = R.id.txt_little_hit;
      TextView txtLittleHit = ViewBindings.findChildViewById(rootView, id);
      if (txtLittleHit == null) {
        break missingId;
      }

      // Casts rootView again for rootLayout; both casts act on the same object, so in the result
      // rootLayout and rootView are identical.
      return new FragmentSelectInterestLayoutBinding((ConstraintLayout) rootView, bntNextRl,
          btnNext, btnNextDescRl, liearBody, loadWidget, recyclerview, rootView1, topBar,
          txtHitTitle, txtJump, txtLittleHit);
    }
    // Reached only by a break; id holds the first missing view's id, which getResourceName turns
    // into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
