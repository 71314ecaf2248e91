/*
 * Binds the item_same_city_user_list_child row: a ConstraintLayout holding an avatar, a top
 * LinearLayout, seven MediumBoldTextView fields, two description TextViews, a tvSayHi text and a
 * background view. inflate builds the tree and passes it to bind. bind looks up thirteen children
 * by id in a fixed order and only then calls the private constructor, so every public field is
 * non-null once a binding exists. swipeRefresh is the root cast to ConstraintLayout rather than a
 * looked-up child, which makes it identical to getRoot(). A lookup miss ends binding with a
 * NullPointerException naming that id.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;
import com.solrivex.base.view.MediumBoldTextView;
import com.solrivex.base.view.xfer.XfermodeImageView;

public final class ItemSameCityUserListChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Not a separate child: bind fills it with the root view, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout swipeRefresh;

  @NonNull
  public final MediumBoldTextView tvAge;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final MediumBoldTextView tvDistance;

  @NonNull
  public final MediumBoldTextView tvEducation;

  @NonNull
  public final MediumBoldTextView tvHeight;

  @NonNull
  public final MediumBoldTextView tvMarriage;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final TextView tvSayHi;

  @NonNull
  public final MediumBoldTextView tvSex;

  @NonNull
  public final View vBg;

  /**
   * Parameter order must match the call at the end of bind. Swapping two same-typed arguments,
   * such as tvDesc1 and tvDesc2 or any two MediumBoldTextViews, still compiles but wires the wrong
   * views to the fields.
   */
  private ItemSameCityUserListChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull XfermodeImageView ivAvatar, @NonNull LinearLayout llTop,
      @NonNull ConstraintLayout swipeRefresh,
      @NonNull MediumBoldTextView tvAge, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
      @NonNull MediumBoldTextView tvDistance, @NonNull MediumBoldTextView tvEducation,
      @NonNull MediumBoldTextView tvHeight, @NonNull MediumBoldTextView tvMarriage,
      @NonNull MediumBoldTextView tvName, @NonNull TextView tvSayHi,
      @NonNull MediumBoldTextView tvSex, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llTop = llTop;
    this.swipeRefresh = swipeRefresh;
    this.tvAge = tvAge;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDistance = tvDistance;
    this.tvEducation = tvEducation;
    this.tvHeight = tvHeight;
    this.tvMarriage = tvMarriage;
    this.tvName = tvName;
    this.tvSayHi = tvSayHi;
    this.tvSex = tvSex;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSameCityUserListChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ XML attributes yield no LayoutParams; use the
    // three-argument overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSameCityUserListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create LayoutParams for the root while
    // still returning the root itself for bind.
    View root = inflater.inflate(R.layout.item_same_city_user_list_child, parent, false);
    // A true value needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSameCityUserListChildBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      XfermodeImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      // Taken from the root, not found by id, so no null check applies and id still reads
      // R.id.llTop. If the root is not a ConstraintLayout, the ClassCastException surfaces here
      // rather than at construction.
      ConstraintLayout swipeRefresh = (ConstraintLayout) rootView;

      id = R.id.tvAge;
      MediumBoldTextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = rootView.findViewById(id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView tvDesc2 = rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      MediumBoldTextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvEducation;
      MediumBoldTextView tvEducation = rootView.findViewById(id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      MediumBoldTextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvMarriage;
      MediumBoldTextView tvMarriage = rootView.findViewById(id);
      if (tvMarriage == null) {
        break missingId;
      }

      id = R.id.tvName;
      MediumBoldTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSayHi;
      TextView tvSayHi = rootView.findViewById(id);
      if (tvSayHi == null) {
        break missingId;
      }

      id = R.id.tvSex;
      MediumBoldTextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // All thirteen lookups succeeded. The root goes in twice, once as rootView and once as
      // swipeRefresh.
      return new ItemSameCityUserListChildBinding((ConstraintLayout) rootView, ivAvatar, llTop,
          swipeRefresh, tvAge, tvDesc1, tvDesc2, tvDistance, tvEducation, tvHeight, tvMarriage,
          tvName, tvSayHi, tvSex, vBg);
    }
    // Example: if tvMarriage is absent, the eight lookups before it pass and id is left at
    // R.id.tvMarriage. The message names it as package:id/tvMarriage, and later views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
