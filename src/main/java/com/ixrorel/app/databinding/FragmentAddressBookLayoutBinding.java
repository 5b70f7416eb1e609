/*
 * Wraps the views of fragment_address_book_layout: a submit button, a loading widget, a
 * RecyclerView, a top navigation bar and two text views. inflate inflates the layout and passes
 * the root to bind, which looks up the six children by id and throws on the first one missing.
 * Unlike the other holders, the root is stored twice: as the private rootLayout returned by
 * getRoot, and as the public rootView field, both pointing to the same ConstraintLayout object.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentAddressBookLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot, which returns the layout's top view.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final SubmitButton btnNext;

  @NonNull
  public final LoadingWidget loadWidget;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The same object as rootLayout, since bind casts the one root view for both. It is exposed
   * publicly, while rootLayout is reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopNavigationLayout topBar;

  @NonNull
  public final TextView txtHitTitle;

  @NonNull
  public final TextView txtJump;

  private FragmentAddressBookLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SubmitButton btnNext, @NonNull LoadingWidget loadWidget,
      @NonNull RecyclerView recyclerview, @NonNull ConstraintLayout rootView,
      @NonNull TopNavigationLayout topBar, @NonNull TextView txtHitTitle,
      @NonNull TextView txtJump) {
    this.rootLayout = rootLayout;
    this.btnNext = btnNext;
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
    return rootLayout;
  }

  @NonNull
  public static FragmentAddressBookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBookLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToRoot true the inflater would
    // return the parent, and bind would then look up ids in the wrong tree.
    View root = inflater.inflate(R.layout.fragment_address_book_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBookLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break lands after the block with id set to the lookup that failed, so the exception can
    // name it.
    missingId: {
      id = R.id.btn_next;
      SubmitButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.load_widget;
      LoadingWidget loadWidget = ViewBindings.findChildViewById(rootView, id);
      if (loadWidget == null) {
        break missingId;
      }

      // This layout's id is recyclerview with no separator, and the lookup matches only that exact
      // id.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root has no id lookup; it is the view passed in, cast once here. A root that is not a
      // ConstraintLayout throws ClassCastException before the remaining lookups run.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.top_bar;
      // The generic result is cast to TopNavigationLayout, so a view of another class under
      // top_bar throws ClassCastException rather than breaking.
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

      // rootView is cast again for the first argument, so the rootLayout and rootView fields hold
      // the same object.
      return new FragmentAddressBookLayoutBinding((ConstraintLayout) rootView, btnNext, loadWidget,
          recyclerview, rootView1, topBar, txtHitTitle, txtJump);
    }
    // Lookups run in field order, so when several ids are absent only the first, such as btn_next,
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
