/*
 * Binds the dialog_send_red_envelope layout to eight typed fields: two app Buttons, a
 * SubmitButton, two RadioButtons, a RadioGroup, a RecyclerView and a divider line. inflate builds
 * the view tree and hands it to bind. bind looks up each id in turn and builds the object only
 * when every one is found, otherwise it throws and names the first missing id. The binding only
 * finds views; it sets no listeners, adapter or checked state.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.view.SubmitButton;

public final class DialogSendRedEnvelopeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final Button btnRules;

  /**
   * Typed as the app's SubmitButton, so the layout must use that class under this id, otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SubmitButton btnSendRedEnvelope;

  /**
   * Found as a standalone field. bind does not check whether this button sits inside radioGroup,
   * so that grouping is left to the layout.
   */
  @NonNull
  public final RadioButton delaySendRed;

  @NonNull
  public final View line;

  @NonNull
  public final RadioButton nowSendRed;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Only located here; no adapter or layout manager is attached, so the caller must set both
   * before items can show.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; the only way to get an instance is bind, after every view has been checked for null.
   */
  private DialogSendRedEnvelopeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRecord, @NonNull Button btnRules,
      @NonNull SubmitButton btnSendRedEnvelope, @NonNull RadioButton delaySendRed,
      @NonNull View line, @NonNull RadioButton nowSendRed, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.btnRules = btnRules;
    this.btnSendRedEnvelope = btnSendRedEnvelope;
    this.delaySendRed = delaySendRed;
    this.line = line;
    this.nowSendRed = nowSendRed;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the same root that was passed to bind.
    return rootView;
  }

  @NonNull
  public static DialogSendRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the dialog's own root; with true it would return the
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_send_red_envelope, parent, false);
    // The parent must be non-null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendRedEnvelopeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order the fields are declared, so when several ids are missing the
    // message names the first one reached.
    missingId: {
      id = R.id.btnRecord;
      Button btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btnRules;
      Button btnRules = ViewBindings.findChildViewById(rootView, id);
      if (btnRules == null) {
        break missingId;
      }

      id = R.id.btnSendRedEnvelope;
      SubmitButton btnSendRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRedEnvelope == null) {
        break missingId;
      }

      id = R.id.delaySendRed;
      RadioButton delaySendRed = ViewBindings.findChildViewById(rootView, id);
      if (delaySendRed == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nowSendRed;
      RadioButton nowSendRed = ViewBindings.findChildViewById(rootView, id);
      if (nowSendRed == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogSendRedEnvelopeBinding((ConstraintLayout) rootView, btnRecord, btnRules,
          btnSendRedEnvelope, delaySendRed, line, nowSendRed, radioGroup, recyclerView);
    }
    // The message shows the resource name for the id that failed, such as the recyclerView id if
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
