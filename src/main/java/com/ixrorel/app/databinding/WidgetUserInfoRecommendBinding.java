/*
 * Binds the recommendation layout's more button, list and title text to typed fields. inflate
 * attaches the layout to the given parent and binds against that parent. bind requires all three
 * children and stops at the first one that is absent.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;

import java.util.Objects;

public final class WidgetUserInfoRecommendBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView btnMoreRecommend;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView pnsNavTitle;

  private WidgetUserInfoRecommendBinding(@NonNull View rootView,
      @NonNull AppCompatTextView btnMoreRecommend, @NonNull RecyclerView listView,
      @NonNull TextView pnsNavTitle) {
    this.rootView = rootView;
    this.btnMoreRecommend = btnMoreRecommend;
    this.listView = listView;
    this.pnsNavTitle = pnsNavTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetUserInfoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaching to parent makes the inflated views children of parent, which is the tree that bind
    // searches.
    inflater.inflate(R.layout.widget_user_info_recommend, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetUserInfoRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, list, title. The first null breaks out with id still set to
    // that view's ID, so only that view is named in the exception.
    missingId: {
      id = R.id.btn_more_recommend;
      AppCompatTextView btnMoreRecommend = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreRecommend == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.pns_nav_title;
      TextView pnsNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (pnsNavTitle == null) {
        break missingId;
      }

      return new WidgetUserInfoRecommendBinding(rootView, btnMoreRecommend, listView, pnsNavTitle);
    }
    // getResourceName turns the int ID into its package:type/name form for the message. For
    // example, a layout lacking list_view reports list_view even if pns_nav_title is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
