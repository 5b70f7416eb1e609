/*
 * Wraps the views of the continuous gift click layout so callers can reach them as typed fields
 * without repeated lookups. The layout is inflated straight into a parent the caller supplies.
 * bind then searches that parent for six required children by id and fails with the resource name
 * of the first one it can't find. The parent, not a newly created view, becomes the root that
 * getRoot returns.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.widgets.room.gift.ContinuousProgress;

public final class DialogGiftContinuousClickBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind, because the layout's
   * children are added into that container.
   */
  private final View rootView;

  public final Space assist;

  public final ContinuousProgress countDownWidget;

  public final View pillar;

  public final TextView tvAssist;

  public final TextView tvAssist1;

  public final TextView tvGiftNumber;

  private DialogGiftContinuousClickBinding(View rootView, Space assist,
      ContinuousProgress countDownWidget, View pillar, TextView tvAssist, TextView tvAssist1,
      TextView tvGiftNumber) {
    this.rootView = rootView;
    this.assist = assist;
    this.countDownWidget = countDownWidget;
    this.pillar = pillar;
    this.tvAssist = tvAssist;
    this.tvAssist1 = tvAssist1;
    this.tvGiftNumber = tvGiftNumber;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DialogGiftContinuousClickBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A parent is required here: the two-argument inflate attaches the inflated views to it and
    // bind searches it, so null is rejected before either step.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.dialog_gift_continuous_click, parent);
    return bind(parent);
  }

  public static DialogGiftContinuousClickBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.assist;
      Space assist = ViewBindings.findChildViewById(rootView, id);
      if (assist == null) {
        break missingId;
      }

      id = R.id.countDownWidget;
      ContinuousProgress countDownWidget = ViewBindings.findChildViewById(rootView, id);
      if (countDownWidget == null) {
        break missingId;
      }

      id = R.id.pillar;
      View pillar = ViewBindings.findChildViewById(rootView, id);
      if (pillar == null) {
        break missingId;
      }

      id = R.id.tvAssist;
      TextView tvAssist = ViewBindings.findChildViewById(rootView, id);
      if (tvAssist == null) {
        break missingId;
      }

      id = R.id.tvAssist1;
      TextView tvAssist1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAssist1 == null) {
        break missingId;
      }

      id = R.id.tvGiftNumber;
      TextView tvGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNumber == null) {
        break missingId;
      }

      return new DialogGiftContinuousClickBinding(rootView, assist, countDownWidget, pillar,
          tvAssist, tvAssist1, tvGiftNumber);
    }
    // Reached only through a break, with id still holding the first id whose lookup returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
