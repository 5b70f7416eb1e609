/*
 * Binds the three ranking header card widgets, ranking1 to ranking3, that the ranking header
 * layout places in a parent. inflate adds the layout's content to the supplied parent and binds
 * that parent, so the binding uses the parent as its root. bind tries the IDs in the order 1, 2,
 * 3. If one is absent, it throws a NullPointerException naming that ID.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.widgets.ranking.RankingHeaderCardWidget;

import java.util.Objects;

public final class WidgetRankingHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RankingHeaderCardWidget ranking1;

  @NonNull
  public final RankingHeaderCardWidget ranking2;

  @NonNull
  public final RankingHeaderCardWidget ranking3;

  private WidgetRankingHeaderBinding(@NonNull View rootView,
      @NonNull RankingHeaderCardWidget ranking1, @NonNull RankingHeaderCardWidget ranking2,
      @NonNull RankingHeaderCardWidget ranking3) {
    this.rootView = rootView;
    this.ranking1 = ranking1;
    this.ranking2 = ranking2;
    this.ranking3 = ranking3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRankingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_ranking_header, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRankingHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labelled block skips the constructor and falls through to the error
    // path, carrying whichever ranking ID was assigned last.
    missingId: {
      id = R.id.ranking_1;
      RankingHeaderCardWidget ranking1 = ViewBindings.findChildViewById(rootView, id);
      if (ranking1 == null) {
        break missingId;
      }

      id = R.id.ranking_2;
      RankingHeaderCardWidget ranking2 = ViewBindings.findChildViewById(rootView, id);
      if (ranking2 == null) {
        break missingId;
      }

      id = R.id.ranking_3;
      RankingHeaderCardWidget ranking3 = ViewBindings.findChildViewById(rootView, id);
      if (ranking3 == null) {
        break missingId;
      }

      return new WidgetRankingHeaderBinding(rootView, ranking1, ranking2, ranking3);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
