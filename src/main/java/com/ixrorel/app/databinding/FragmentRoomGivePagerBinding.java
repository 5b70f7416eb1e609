/*
 * Binds fragment_room_give_pager, whose whole layout is a single RecyclerView, so bind needs no id
 * lookup. It casts the given view and stores it both as the root and as recyclerView, which are
 * therefore one object. inflate builds the view detached, adds it to the parent only when asked,
 * then binds it.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrorel.app.R;

public final class FragmentRoomGivePagerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRoomGivePagerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomGivePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomGivePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the RecyclerView itself; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_room_give_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomGivePagerBinding bind(@NonNull View rootView) {
    // Checked explicitly because no lookup runs that would fail first; a null view throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentRoomGivePagerBinding((RecyclerView) rootView, recyclerView);
  }
}
