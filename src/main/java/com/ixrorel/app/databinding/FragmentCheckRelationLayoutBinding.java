/*
 * Inflates the fragment_check_relation_layout layout and binds its top navigation layout and three
 * text views beneath a ConstraintLayout root. inflate returns the root and hands it to bind, which
 * resolves each id in order. If any child is absent, bind throws an exception naming the first
 * missing id, so no partly filled binding is ever returned.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.widgets.TopNavigationLayout;

public final class FragmentCheckRelationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopNavigationLayout topBar;

  @NonNull
  public final TextView txtHitTitle;

  @NonNull
  public final TextView txtJump;

  @NonNull
  public final TextView txtLittleHit;

  /**
   * Three of the four children are TextViews, so the call in bind must keep txtHitTitle, txtJump
   * and txtLittleHit in this order. A swap compiles but binds the wrong views.
   */
  private FragmentCheckRelationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopNavigationLayout topBar, @NonNull TextView txtHitTitle,
      @NonNull TextView txtJump, @NonNull TextView txtLittleHit) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.txtHitTitle = txtHitTitle;
    this.txtJump = txtJump;
    this.txtLittleHit = txtLittleHit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckRelationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckRelationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root attributes are resolved against parent when one is given. Attaching is a
    // separate addView step that requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_check_relation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckRelationLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The top bar is searched first, so a layout missing both it and a text view reports
      // top_bar.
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

      id = R.id.txt_little_hit;
      TextView txtLittleHit = ViewBindings.findChildViewById(rootView, id);
      if (txtLittleHit == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass. A missing child is reported by name,
      // but a wrong root type surfaces as ClassCastException.
      return new FragmentCheckRelationLayoutBinding((ConstraintLayout) rootView, topBar,
          txtHitTitle, txtJump, txtLittleHit);
    }
    // For example, if txt_hit_title and txt_jump resolve but txt_little_hit does not, id holds
    // txt_little_hit's id and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
