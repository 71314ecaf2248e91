/*
 * Holds direct references to thirteen views of the activity_room_invite layout, under a
 * ConstraintLayout root. An inflate overload inflates the resource and passes its root to bind. A
 * caller can also call bind directly on a view it already has. bind looks up every ID in turn
 * beneath the root and returns an object only when all are present. The first missing ID ends
 * binding with a NullPointerException that names it. After construction the object only exposes
 * the stored references.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;
import com.solrivex.base.view.MediumBoldTextView;

public final class ActivityRoomInviteBinding implements ViewBinding {
  /**
   * The bound tree's top view, returned by getRoot. It comes from a cast in bind, so the layout
   * must use ConstraintLayout at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final LinearLayout llWxCircle;

  /**
   * Found by ID anywhere below the root, so it may be nested inside other containers. findViewById
   * searches the root and all its descendants.
   */
  @NonNull
  public final NestedScrollView nsvCenter;

  @NonNull
  public final RecyclerView rvFriend;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final MediumBoldTextView tv1;

  @NonNull
  public final MediumBoldTextView tv2;

  @NonNull
  public final TextView tvMoreFriend;

  @NonNull
  public final TextView tvMoreGroup;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * vBg and vTop are typed as plain View. The lookup accepts any widget with these IDs, and
   * callers get only View methods.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vTop;

  /**
   * Arguments follow bind's lookup order one for one. Reordering or adding views means keeping
   * this signature and the call in bind in step.
   */
  private ActivityRoomInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llWx, @NonNull LinearLayout llWxCircle,
      @NonNull NestedScrollView nsvCenter, @NonNull RecyclerView rvFriend,
      @NonNull RecyclerView rvGroup, @NonNull MediumBoldTextView tv1, @NonNull MediumBoldTextView tv2,
      @NonNull TextView tvMoreFriend, @NonNull TextView tvMoreGroup,
      @NonNull MediumBoldTextView tvTitle, @NonNull View vBg, @NonNull View vTop) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llWx = llWx;
    this.llWxCircle = llWxCircle;
    this.nsvCenter = nsvCenter;
    this.rvFriend = rvFriend;
    this.rvGroup = rvGroup;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvMoreFriend = tvMoreFriend;
    this.tvMoreGroup = tvMoreGroup;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater. The parent, when given, only supplies layout params.
    // Attachment happens through addView below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_room_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomInviteBinding bind(@NonNull View rootView) {
    int id;
    // A single labeled block covers all thirteen lookups. A null at any step breaks out, skips the
    // return and reaches the throw, with id still set to the failed lookup's ID. Lookups after the
    // first miss are never made.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llWx;
      LinearLayout llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.llWxCircle;
      LinearLayout llWxCircle = rootView.findViewById(id);
      if (llWxCircle == null) {
        break missingId;
      }

      id = R.id.nsvCenter;
      NestedScrollView nsvCenter = rootView.findViewById(id);
      if (nsvCenter == null) {
        break missingId;
      }

      id = R.id.rvFriend;
      RecyclerView rvFriend = rootView.findViewById(id);
      if (rvFriend == null) {
        break missingId;
      }

      id = R.id.rvGroup;
      RecyclerView rvGroup = rootView.findViewById(id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.tv1;
      MediumBoldTextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      MediumBoldTextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvMoreFriend;
      TextView tvMoreFriend = rootView.findViewById(id);
      if (tvMoreFriend == null) {
        break missingId;
      }

      id = R.id.tvMoreGroup;
      TextView tvMoreGroup = rootView.findViewById(id);
      if (tvMoreGroup == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // The cast is checked here, after all IDs were found. A root of any other type throws
      // ClassCastException.
      return new ActivityRoomInviteBinding((ConstraintLayout) rootView, ivBack, llWx, llWxCircle,
          nsvCenter, rvFriend, rvGroup, tv1, tv2, tvMoreFriend, tvMoreGroup, tvTitle, vBg, vTop);
    }
    // Resolves the failed ID to its package:type/entry name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
