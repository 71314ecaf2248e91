/*
 * Gives typed access to the views of the fragment_same_city layout: a tab strip, a location label,
 * a pager and four plain views. The inflate overloads build the view tree and pass its root to
 * bind. bind resolves seven children by id and builds an instance only if all of them are found;
 * otherwise it throws, naming the first missing id.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.solrivex.afterfifty.R;
import com.solrivex.base.view.NoScrollViewPager;

/**
 * Constructed only by bind, so no field is null once an instance exists.
 */
public final class FragmentSameCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUITabSegment tabSegment;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final View vAvatar;

  @NonNull
  public final View vMsg;

  @NonNull
  public final View vPlaceHolder;

  @NonNull
  public final View vSearch;

  @NonNull
  public final NoScrollViewPager viewPager;

  private FragmentSameCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUITabSegment tabSegment, @NonNull TextView tvLocation, @NonNull View vAvatar,
      @NonNull View vMsg, @NonNull View vPlaceHolder, @NonNull View vSearch,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.tabSegment = tabSegment;
    this.tvLocation = tvLocation;
    this.vAvatar = vAvatar;
    this.vMsg = vMsg;
    this.vPlaceHolder = vPlaceHolder;
    this.vSearch = vSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSameCityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSameCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_same_city, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSameCityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found; with
    // tabSegment present and tvLocation absent, the error names tvLocation.
    missingId: {
      id = R.id.tabSegment;
      // The found view is assigned to QMUITabSegment; a view with this id but another class throws
      // ClassCastException instead of breaking.
      QMUITabSegment tabSegment = rootView.findViewById(id);
      if (tabSegment == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.vAvatar;
      View vAvatar = rootView.findViewById(id);
      if (vAvatar == null) {
        break missingId;
      }

      id = R.id.vMsg;
      View vMsg = rootView.findViewById(id);
      if (vMsg == null) {
        break missingId;
      }

      id = R.id.vPlaceHolder;
      View vPlaceHolder = rootView.findViewById(id);
      if (vPlaceHolder == null) {
        break missingId;
      }

      id = R.id.vSearch;
      View vSearch = rootView.findViewById(id);
      if (vSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type fails here even after every
      // child was found.
      return new FragmentSameCityBinding((ConstraintLayout) rootView, tabSegment, tvLocation,
          vAvatar, vMsg, vPlaceHolder, vSearch, viewPager);
    }
    // Converts the remaining id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
