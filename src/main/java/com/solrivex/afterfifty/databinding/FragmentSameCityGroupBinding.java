/*
 * Gives typed access to the fragment_same_city_group layout: a list, its pull-to-refresh container
 * and one plain view. bind resolves these three children by id in order and returns an instance
 * only when all of them exist; otherwise it throws with the name of the first missing id. Both
 * inflate overloads end in bind.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;

public final class FragmentSameCityGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View vBgCreateGroup;

  private FragmentSameCityGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull View vBgCreateGroup) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
    this.vBgCreateGroup = vBgCreateGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSameCityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSameCityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_same_city_group, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSameCityGroupBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the failing view, and the later lookups are
    // skipped.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // Here the refresh container is a child found by id, unlike the list layouts, whose root is
      // the container.
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.vBgCreateGroup;
      View vBgCreateGroup = rootView.findViewById(id);
      if (vBgCreateGroup == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout; a root of another type throws
      // ClassCastException.
      return new FragmentSameCityGroupBinding((ConstraintLayout) rootView, rvList, swipeRefresh,
          vBgCreateGroup);
    }
    // Builds the error from the resource name of the id, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
