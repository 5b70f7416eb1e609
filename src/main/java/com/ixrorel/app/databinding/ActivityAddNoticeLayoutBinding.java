/*
 * Binds the views of layout activity_add_notice_layout to typed fields. inflate builds the view
 * tree and passes it to bind. bind looks up every required child by id and hands them all to the
 * private constructor, which only stores them. If any id is absent, bind throws instead of
 * returning a partial binding. The top-level view is a FitsSystemWindowsLayout, returned by
 * getRoot.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.library.widgets.TopNavigationLayout;
import com.ixrorel.app.widgets.FitsSystemWindowsLayout;

/**
 * Each public field is final and refers to one child view found by id. Once an instance exists,
 * none of them is null.
 */
public final class ActivityAddNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final FitsSystemWindowsLayout rootView_;

  @NonNull
  public final SubmitButton btnRemoveNotice;

  @NonNull
  public final ConstraintLayout constrAdd;

  @NonNull
  public final ConstraintLayout constrAddNoticeBody;

  @NonNull
  public final ConstraintLayout constrSelect;

  @NonNull
  public final ConstraintLayout constrSelectDay;

  @NonNull
  public final ConstraintLayout constrSelectTime;

  @NonNull
  public final EditText editView;

  @NonNull
  public final EditText editViewMs;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlNotiveMs;

  @NonNull
  public final RelativeLayout rlNotiveName;

  @NonNull
  public final RelativeLayout rlTopBar;

  /**
   * This is the child ConstraintLayout with id root_view, not the view returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SubmitButton subBtnOver;

  @NonNull
  public final TopNavigationLayout toolbar;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtDataDay;

  @NonNull
  public final TextView txtDataTime;

  @NonNull
  public final TextView txtEditTitle;

  @NonNull
  public final TextView txtHit;

  @NonNull
  public final TextView txtHitMinPer;

  @NonNull
  public final TextView txtHitTime;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNoticeMs;

  @NonNull
  public final View viewLine1;

  /**
   * Only bind calls this constructor. After the root, arguments follow the alphabetical order of
   * the field names. Many arguments share a type, ten of them TextView, so swapping two in the
   * call would still compile but would wire the wrong views.
   */
  private ActivityAddNoticeLayoutBinding(@NonNull FitsSystemWindowsLayout rootView_,
      @NonNull SubmitButton btnRemoveNotice, @NonNull ConstraintLayout constrAdd,
      @NonNull ConstraintLayout constrAddNoticeBody, @NonNull ConstraintLayout constrSelect,
      @NonNull ConstraintLayout constrSelectDay, @NonNull ConstraintLayout constrSelectTime,
      @NonNull EditText editView, @NonNull EditText editViewMs, @NonNull ImageView ivDelete,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlNotiveMs,
      @NonNull RelativeLayout rlNotiveName, @NonNull RelativeLayout rlTopBar,
      @NonNull ConstraintLayout rootView, @NonNull NestedScrollView scrollView,
      @NonNull SubmitButton subBtnOver, @NonNull TopNavigationLayout toolbar,
      @NonNull TextView txtClose, @NonNull TextView txtDataDay, @NonNull TextView txtDataTime,
      @NonNull TextView txtEditTitle, @NonNull TextView txtHit, @NonNull TextView txtHitMinPer,
      @NonNull TextView txtHitTime, @NonNull TextView txtName, @NonNull TextView txtNoticeMs,
      @NonNull View viewLine1) {
    this.rootView_ = rootView_;
    this.btnRemoveNotice = btnRemoveNotice;
    this.constrAdd = constrAdd;
    this.constrAddNoticeBody = constrAddNoticeBody;
    this.constrSelect = constrSelect;
    this.constrSelectDay = constrSelectDay;
    this.constrSelectTime = constrSelectTime;
    this.editView = editView;
    this.editViewMs = editViewMs;
    this.ivDelete = ivDelete;
    this.recyclerview = recyclerview;
    this.rlNotiveMs = rlNotiveMs;
    this.rlNotiveName = rlNotiveName;
    this.rlTopBar = rlTopBar;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.subBtnOver = subBtnOver;
    this.toolbar = toolbar;
    this.txtClose = txtClose;
    this.txtDataDay = txtDataDay;
    this.txtDataTime = txtDataTime;
    this.txtEditTitle = txtEditTitle;
    this.txtHit = txtHit;
    this.txtHitMinPer = txtHitMinPer;
    this.txtHitTime = txtHitTime;
    this.txtName = txtName;
    this.txtNoticeMs = txtNoticeMs;
    this.viewLine1 = viewLine1;
  }

  /**
   * Narrows ViewBinding's View return type to FitsSystemWindowsLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FitsSystemWindowsLayout getRoot() {
    return rootView_;
  }

  /**
   * Passes a null parent, so the layout params of the XML root element have no parent to resolve
   * against. The result is not attached anywhere.
   */
  @NonNull
  public static ActivityAddNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is then called on it. A null
   * parent is accepted only when attachToParent is false.
   */
  @NonNull
  public static ActivityAddNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent generate the root's layout
    // params without adding it yet. LayoutInflater.inflate with attach true would return the
    // parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_add_notice_layout, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the layout's own top view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches below rootView and does not
   * match rootView itself. The final cast means rootView must be a FitsSystemWindowsLayout; any
   * other type throws ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  public static ActivityAddNoticeLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id most recently looked up. After a break, it names the view that was
    // not found.
    int id;
    // break missingId skips the return and jumps to the throw below. Checks run in field order and
    // stop at the first missing view, so only that one id is reported even if several are absent.
    missingId: {
      id = R.id.btn_remove_notice;
      SubmitButton btnRemoveNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveNotice == null) {
        break missingId;
      }

      id = R.id.constr_add;
      ConstraintLayout constrAdd = ViewBindings.findChildViewById(rootView, id);
      if (constrAdd == null) {
        break missingId;
      }

      id = R.id.constr_add_notice_body;
      ConstraintLayout constrAddNoticeBody = ViewBindings.findChildViewById(rootView, id);
      if (constrAddNoticeBody == null) {
        break missingId;
      }

      id = R.id.constr_select;
      ConstraintLayout constrSelect = ViewBindings.findChildViewById(rootView, id);
      if (constrSelect == null) {
        break missingId;
      }

      id = R.id.constr_select_day;
      ConstraintLayout constrSelectDay = ViewBindings.findChildViewById(rootView, id);
      if (constrSelectDay == null) {
        break missingId;
      }

      id = R.id.constr_select_time;
      ConstraintLayout constrSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (constrSelectTime == null) {
        break missingId;
      }

      id = R.id.edit_view;
      EditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.edit_view_ms;
      EditText editViewMs = ViewBindings.findChildViewById(rootView, id);
      if (editViewMs == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_notive_ms;
      RelativeLayout rlNotiveMs = ViewBindings.findChildViewById(rootView, id);
      if (rlNotiveMs == null) {
        break missingId;
      }

      id = R.id.rl_notive_name;
      RelativeLayout rlNotiveName = ViewBindings.findChildViewById(rootView, id);
      if (rlNotiveName == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.root_view;
      // The local is named rootView1 because the parameter already uses the name rootView. It
      // becomes the rootView field.
      ConstraintLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sub_btn_over;
      SubmitButton subBtnOver = ViewBindings.findChildViewById(rootView, id);
      if (subBtnOver == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TopNavigationLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txt_data_day;
      TextView txtDataDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDataDay == null) {
        break missingId;
      }

      id = R.id.txt_data_time;
      TextView txtDataTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDataTime == null) {
        break missingId;
      }

      id = R.id.txt_edit_title;
      TextView txtEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEditTitle == null) {
        break missingId;
      }

      id = R.id.txt_hit;
      TextView txtHit = ViewBindings.findChildViewById(rootView, id);
      if (txtHit == null) {
        break missingId;
      }

      id = R.id.txt_hit_min_per;
      TextView txtHitMinPer = ViewBindings.findChildViewById(rootView, id);
      if (txtHitMinPer == null) {
        break missingId;
      }

      id = R.id.txt_hit_time;
      TextView txtHitTime = ViewBindings.findChildViewById(rootView, id);
      if (txtHitTime == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_notice_ms;
      TextView txtNoticeMs = ViewBindings.findChildViewById(rootView, id);
      if (txtNoticeMs == null) {
        break missingId;
      }

      id = R.id.view_line1;
      // This one stays a plain View with no narrower type, so any view kind with this id satisfies
      // the lookup.
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Every required child has been found by this point. The only remaining failure is the cast
      // of rootView.
      return new ActivityAddNoticeLayoutBinding((FitsSystemWindowsLayout) rootView, btnRemoveNotice,
          constrAdd, constrAddNoticeBody, constrSelect, constrSelectDay, constrSelectTime,
          editView, editViewMs, ivDelete, recyclerview, rlNotiveMs, rlNotiveName, rlTopBar,
          rootView1, scrollView, subBtnOver, toolbar, txtClose, txtDataDay, txtDataTime,
          txtEditTitle, txtHit, txtHitMinPer, txtHitTime, txtName, txtNoticeMs, viewLine1);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, e.g.
    // com.ixrorel.app:id/txt_name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than a null return, so inflate fails
    // the same way. The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
