/*
 * Binds the praise-progress layout's two children, an image button and a round progress view, to
 * typed fields. inflate adds the layout's views straight into the given parent and then binds that
 * parent, so the parent itself is the root. bind looks each ID up under that root and fails on the
 * first one it cannot find.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.ImageButton;
import com.ixrorel.app.view.RoundProgress;

import java.util.Objects;

public final class WidgetPraiseProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btnPraise;

  @NonNull
  public final RoundProgress roundProgress;

  private WidgetPraiseProgressBinding(@NonNull View rootView, @NonNull ImageButton btnPraise,
      @NonNull RoundProgress roundProgress) {
    this.rootView = rootView;
    this.btnPraise = btnPraise;
    this.roundProgress = roundProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPraiseProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a parent and no attach flag, the inflater adds the new views to parent; the returned
    // view is ignored because bind works from parent.
    inflater.inflate(R.layout.widget_praise_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetPraiseProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before the null check, so a break carries the ID of the
    // first missing view, the button or the progress view, to the exception below.
    missingId: {
      id = R.id.btn_praise;
      ImageButton btnPraise = ViewBindings.findChildViewById(rootView, id);
      if (btnPraise == null) {
        break missingId;
      }

      id = R.id.round_progress;
      RoundProgress roundProgress = ViewBindings.findChildViewById(rootView, id);
      if (roundProgress == null) {
        break missingId;
      }

      return new WidgetPraiseProgressBinding(rootView, btnPraise, roundProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
