/*
 * Holds direct references to seven views of the activity_room_blind_date layout. It follows the
 * same inflate-then-bind path as the other bindings here. Three of the fields are typed only as
 * View, so bind checks that those IDs exist but does not check their class. A failed lookup stops
 * binding at that ID and throws before any instance exists, so a returned object never has a null
 * field.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;
import com.solrivex.base.view.MediumBoldTextView;

public final class ActivityRoomBlindDateBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout. getRoot returns it, and it is the view a
   * caller places on screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MediumBoldTextView tvEditChild;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Typed as plain View, so any widget class carrying this ID passes the lookup. Only View methods
   * are available on it without a cast.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vBgEditChild;

  @NonNull
  public final View vTop;

  /**
   * Arguments come in the same order as bind's lookups, so adding a view means editing the field,
   * this signature and bind together.
   */
  private ActivityRoomBlindDateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvList, @NonNull MediumBoldTextView tvEditChild,
      @NonNull MediumBoldTextView tvTitle, @NonNull View vBg, @NonNull View vBgEditChild,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.tvEditChild = tvEditChild;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vBgEditChild = vBgEditChild;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomBlindDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomBlindDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If attachToParent is true, the root is added to the
    // parent by addView afterwards, so the returned binding still wraps the layout root.
    View root = inflater.inflate(R.layout.activity_room_blind_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomBlindDateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the seven lookups in a fixed order. Any null jumps past the return
    // straight to the throw. If ivBack and vTop were both absent, only ivBack would be reported,
    // because the block stops at the first miss.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvEditChild;
      MediumBoldTextView tvEditChild = rootView.findViewById(id);
      if (tvEditChild == null) {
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

      id = R.id.vBgEditChild;
      View vBgEditChild = rootView.findViewById(id);
      if (vBgEditChild == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // IDs were found.
      return new ActivityRoomBlindDateBinding((ConstraintLayout) rootView, ivBack, rvList,
          tvEditChild, tvTitle, vBg, vBgEditChild, vTop);
    }
    // Turns the failed numeric ID into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
