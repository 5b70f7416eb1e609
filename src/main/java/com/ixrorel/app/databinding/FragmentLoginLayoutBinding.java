/*
 * Finds and holds the views of the fragment_login_layout layout using view binding, with a
 * ConstraintLayout as its root. inflate creates the hierarchy and passes it to bind. bind resolves
 * eleven required child views in order and throws a NullPointerException naming the first one that
 * is missing. The root is exposed twice, through getRoot and through the public rootView field,
 * and both refer to the view passed to bind.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.view.CustomEditText;
import com.ixrorel.app.library.view.PolicyHighlightTextView;
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.library.widgets.TopNavigationLayout;

public final class FragmentLoginLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public rootView field, which
   * holds the same view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final SubmitButton btnNext;

  @NonNull
  public final Button btnYj;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final View line1;

  @NonNull
  public final CustomEditText phoneInput;

  @NonNull
  public final RelativeLayout phoneInputPart;

  @NonNull
  public final TextView phonePre;

  @NonNull
  public final PolicyHighlightTextView policyHighlight;

  /**
   * Same object as rootView_, offered as a public field alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopNavigationLayout toolbar;

  @NonNull
  public final TextView txtLittleHit;

  @NonNull
  public final TextView txtLoginHit;

  private FragmentLoginLayoutBinding(@NonNull ConstraintLayout rootView_,
      @NonNull SubmitButton btnNext, @NonNull Button btnYj, @NonNull ImageView cancelButton,
      @NonNull View line1, @NonNull CustomEditText phoneInput,
      @NonNull RelativeLayout phoneInputPart, @NonNull TextView phonePre,
      @NonNull PolicyHighlightTextView policyHighlight, @NonNull ConstraintLayout rootView,
      @NonNull TopNavigationLayout toolbar, @NonNull TextView txtLittleHit,
      @NonNull TextView txtLoginHit) {
    this.rootView_ = rootView_;
    this.btnNext = btnNext;
    this.btnYj = btnYj;
    this.cancelButton = cancelButton;
    this.line1 = line1;
    this.phoneInput = phoneInput;
    this.phoneInputPart = phoneInputPart;
    this.phonePre = phonePre;
    this.policyHighlight = policyHighlight;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.txtLittleHit = txtLittleHit;
    this.txtLoginHit = txtLoginHit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the inflated root. When
    // attachToParent is true, the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Suppose the first four views resolve but phone_input does not. Then id equals
    // R.id.phone_input when the block is left, the exception names that id, and the views checked
    // later are never looked up.
    missingId: {
      id = R.id.btn_next;
      SubmitButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_yj;
      Button btnYj = ViewBindings.findChildViewById(rootView, id);
      if (btnYj == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.phone_input;
      CustomEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phone_input_part;
      RelativeLayout phoneInputPart = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputPart == null) {
        break missingId;
      }

      id = R.id.phone_pre;
      TextView phonePre = ViewBindings.findChildViewById(rootView, id);
      if (phonePre == null) {
        break missingId;
      }

      id = R.id.policy_highlight;
      PolicyHighlightTextView policyHighlight = ViewBindings.findChildViewById(rootView, id);
      if (policyHighlight == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout therefore throws
      // ClassCastException only after the first eight views were found, and a view missing among
      // those eight is reported first.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      TopNavigationLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_little_hit;
      TextView txtLittleHit = ViewBindings.findChildViewById(rootView, id);
      if (txtLittleHit == null) {
        break missingId;
      }

      id = R.id.txt_login_hit;
      TextView txtLoginHit = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginHit == null) {
        break missingId;
      }

      // The first argument and rootView_ are both the passed view cast to ConstraintLayout, which
      // is why getRoot and the rootView field always agree.
      return new FragmentLoginLayoutBinding((ConstraintLayout) rootView, btnNext, btnYj,
          cancelButton, line1, phoneInput, phoneInputPart, phonePre, policyHighlight, rootView_,
          toolbar, txtLittleHit, txtLoginHit);
    }
    // The missing id becomes its package:type/entry resource name for the message. For example,
    // the name ends in id/txt_login_hit when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
