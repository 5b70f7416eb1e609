/*
 * Binds the level layout's AnchorLevelLogoView and UserLevelLogoView to typed fields. inflate
 * attaches the layout to a required parent and binds against that parent. bind throws a
 * NullPointerException naming the first of the two IDs that it cannot find.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.page.user.anchor.widget.AnchorLevelLogoView;
import com.ixrorel.app.page.user.anchor.widget.UserLevelLogoView;

import java.util.Objects;

public final class WidgetUserLevelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AnchorLevelLogoView anchorLevel;

  @NonNull
  public final UserLevelLogoView individualLevel;

  private WidgetUserLevelBinding(@NonNull View rootView,
      @NonNull AnchorLevelLogoView anchorLevel, @NonNull UserLevelLogoView individualLevel) {
    this.rootView = rootView;
    this.anchorLevel = anchorLevel;
    this.individualLevel = individualLevel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetUserLevelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The inflated children are added to parent, so bind(parent) is what finds them.
    inflater.inflate(R.layout.widget_user_level, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetUserLevelBinding bind(@NonNull View rootView) {
    int id;
    // anchorLevel is checked before individualLevel. If both are missing, only anchorLevel is
    // reported, because the block exits on the first null.
    missingId: {
      id = R.id.anchorLevel;
      AnchorLevelLogoView anchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (anchorLevel == null) {
        break missingId;
      }

      id = R.id.individualLevel;
      UserLevelLogoView individualLevel = ViewBindings.findChildViewById(rootView, id);
      if (individualLevel == null) {
        break missingId;
      }

      return new WidgetUserLevelBinding(rootView, anchorLevel, individualLevel);
    }
    // id still holds the ID of the failed lookup, and it is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
