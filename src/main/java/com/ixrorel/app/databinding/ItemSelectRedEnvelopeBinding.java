/*
 * Binds the item_select_red_envelope layout: a SimpleDraweeView ivRedEnvelope, a background View
 * and three TextViews (tvGoldNumber, tvRecipientsNumber, tvRecipientsNumberTips), all inside a
 * ConstraintLayout root. The inflate overloads create the tree and defer to bind. bind resolves
 * the five children by their camel-case ids in order, casts the root, and returns a holder. The
 * root appears both as rootLayout, through getRoot, and as the public rootView field.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemSelectRedEnvelopeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final SimpleDraweeView ivRedEnvelope;

  @NonNull
  public final View redEnvelopeInfoBg;

  /**
   * This is the same object as rootLayout; both are set from the single root passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGoldNumber;

  @NonNull
  public final TextView tvRecipientsNumber;

  @NonNull
  public final TextView tvRecipientsNumberTips;

  private ItemSelectRedEnvelopeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SimpleDraweeView ivRedEnvelope, @NonNull View redEnvelopeInfoBg,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvGoldNumber,
      @NonNull TextView tvRecipientsNumber, @NonNull TextView tvRecipientsNumberTips) {
    this.rootLayout = rootLayout;
    this.ivRedEnvelope = ivRedEnvelope;
    this.redEnvelopeInfoBg = redEnvelopeInfoBg;
    this.rootView = rootView;
    this.tvGoldNumber = tvGoldNumber;
    this.tvRecipientsNumber = tvRecipientsNumber;
    this.tvRecipientsNumberTips = tvRecipientsNumberTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSelectRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added to parent only when attachToParent is true, so that
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_red_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectRedEnvelopeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order. The first null result jumps past the constructor straight to
      // the throw.
      id = R.id.ivRedEnvelope;
      SimpleDraweeView ivRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (ivRedEnvelope == null) {
        break missingId;
      }

      id = R.id.redEnvelopeInfoBg;
      View redEnvelopeInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeInfoBg == null) {
        break missingId;
      }

      // The cast is taken only after two lookups succeed. A wrong root type therefore surfaces as
      // ClassCastException only when ivRedEnvelope and redEnvelopeInfoBg both exist.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvGoldNumber;
      TextView tvGoldNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNumber == null) {
        break missingId;
      }

      id = R.id.tvRecipientsNumber;
      TextView tvRecipientsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientsNumber == null) {
        break missingId;
      }

      id = R.id.tvRecipientsNumberTips;
      TextView tvRecipientsNumberTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientsNumberTips == null) {
        break missingId;
      }

      return new ItemSelectRedEnvelopeBinding((ConstraintLayout) rootView, ivRedEnvelope,
          redEnvelopeInfoBg, rootView_, tvGoldNumber, tvRecipientsNumber, tvRecipientsNumberTips);
    }
    // For example, if only tvRecipientsNumberTips is absent, every earlier view resolves and id
    // ends as R.id.tvRecipientsNumberTips. The message then reads Missing required view with ID:
    // <package>:id/tvRecipientsNumberTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
