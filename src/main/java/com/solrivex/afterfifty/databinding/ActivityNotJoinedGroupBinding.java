/*
 * Wraps the activity_not_joined_group layout. inflate builds the tree and bind resolves eight
 * child views by id under a ConstraintLayout root, failing on the first one absent. The private
 * constructor stores the views in final fields. The binding keeps no state beyond these
 * references.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;

public final class ActivityNotJoinedGroupBinding implements ViewBinding {
  /**
   * Same object passed to bind, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvJoinGroup;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field and vLine are typed as plain View, so any widget with these ids satisfies bind.
   */
  @NonNull
  public final View vBgJoinGroup;

  @NonNull
  public final View vLine;

  /**
   * Reached only from bind, so every argument is non-null. Argument order must match bind's call
   * because several parameters share a type.
   */
  private ActivityNotJoinedGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull RecyclerView rvList,
      @NonNull TextView tvJoinGroup, @NonNull TextView tvNum, @NonNull TextView tvTitle,
      @NonNull View vBgJoinGroup, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.rvList = rvList;
    this.tvJoinGroup = tvJoinGroup;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.vBgJoinGroup = vBgJoinGroup;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotJoinedGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotJoinedGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.activity_not_joined_group, parent, false);
    // Attaching with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first null lookup. For example, a layout without tvNum lets ivBack, ivMore,
   * rvList and tvJoinGroup resolve, then reports tvNum.
   */
  @NonNull
  public static ActivityNotJoinedGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvJoinGroup;
      TextView tvJoinGroup = rootView.findViewById(id);
      if (tvJoinGroup == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBgJoinGroup;
      View vBgJoinGroup = rootView.findViewById(id);
      if (vBgJoinGroup == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast comes last, so it fails with ClassCastException only when every child was
      // found.
      return new ActivityNotJoinedGroupBinding((ConstraintLayout) rootView, ivBack, ivMore, rvList,
          tvJoinGroup, tvNum, tvTitle, vBgJoinGroup, vLine);
    }
    // Reached only after a break; the message names the single id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
