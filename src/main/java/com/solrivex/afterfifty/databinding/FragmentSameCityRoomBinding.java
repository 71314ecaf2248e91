/*
 * Gives typed access to the fragment_same_city_room layout: a tab list, a pager and two plain
 * views. Each inflate overload builds the tree and calls bind, which resolves the four children by
 * id in order. An instance is returned only when all of them are present; otherwise a
 * NullPointerException names the first missing one.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;
import com.solrivex.base.view.NoScrollViewPager;

/**
 * Only bind calls the private constructor, so all four child fields and the root are non-null.
 */
public final class FragmentSameCityRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final View vBgCreateRoom;

  @NonNull
  public final View vBgJoinRoom;

  @NonNull
  public final NoScrollViewPager viewPager;

  private FragmentSameCityRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTab, @NonNull View vBgCreateRoom, @NonNull View vBgJoinRoom,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.rvTab = rvTab;
    this.vBgCreateRoom = vBgCreateRoom;
    this.vBgJoinRoom = vBgJoinRoom;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSameCityRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSameCityRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off here even when it is requested; the root is added below only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_same_city_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSameCityRoomBinding bind(@NonNull View rootView) {
    int id;
    // If rvTab and vBgCreateRoom resolve but vBgJoinRoom does not, the break leaves id equal to
    // R.id.vBgJoinRoom, and viewPager is never looked up.
    missingId: {
      id = R.id.rvTab;
      RecyclerView rvTab = rootView.findViewById(id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.vBgCreateRoom;
      View vBgCreateRoom = rootView.findViewById(id);
      if (vBgCreateRoom == null) {
        break missingId;
      }

      id = R.id.vBgJoinRoom;
      View vBgJoinRoom = rootView.findViewById(id);
      if (vBgJoinRoom == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentSameCityRoomBinding((ConstraintLayout) rootView, rvTab, vBgCreateRoom,
          vBgJoinRoom, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
