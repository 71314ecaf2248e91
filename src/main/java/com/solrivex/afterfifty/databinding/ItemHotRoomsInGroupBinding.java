/*
 * Holds typed references to five children of the item_hot_rooms_in_group layout beneath its
 * ConstraintLayout root. inflate creates the tree from that layout and hands its root to bind.
 * bind looks up each child by id in a fixed order and builds the binding only if all five are
 * found; otherwise it throws, naming the first id that is absent. numLL is the only LinearLayout
 * among the fields, and the other four are TextViews.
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

public final class ItemHotRoomsInGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goToTV;

  @NonNull
  public final LinearLayout numLL;

  @NonNull
  public final TextView roomNameTV;

  @NonNull
  public final TextView userNumTV;

  @NonNull
  public final TextView wheatNumTV;

  private ItemHotRoomsInGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView goToTV,
      @NonNull LinearLayout numLL, @NonNull TextView roomNameTV, @NonNull TextView userNumTV,
      @NonNull TextView wheatNumTV) {
    this.rootView = rootView;
    this.goToTV = goToTV;
    this.numLL = numLL;
    this.roomNameTV = roomNameTV;
    this.userNumTV = userNumTV;
    this.wheatNumTV = wheatNumTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotRoomsInGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes have no container to turn into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotRoomsInGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means inflate returns the inflated root for bind instead of
    // parent. The non-null parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_hot_rooms_in_group, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent in that case throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotRoomsInGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order goToTV, numLL, roomNameTV, userNumTV, wheatNumTV. The first null
    // result breaks out of the block with id still set to that view's id, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.goToTV;
      TextView goToTV = rootView.findViewById(id);
      if (goToTV == null) {
        break missingId;
      }

      id = R.id.numLL;
      LinearLayout numLL = rootView.findViewById(id);
      if (numLL == null) {
        break missingId;
      }

      id = R.id.roomNameTV;
      TextView roomNameTV = rootView.findViewById(id);
      if (roomNameTV == null) {
        break missingId;
      }

      id = R.id.userNumTV;
      TextView userNumTV = rootView.findViewById(id);
      if (userNumTV == null) {
        break missingId;
      }

      id = R.id.wheatNumTV;
      TextView wheatNumTV = rootView.findViewById(id);
      if (wheatNumTV == null) {
        break missingId;
      }

      return new ItemHotRoomsInGroupBinding((ConstraintLayout) rootView, goToTV, numLL, roomNameTV,
          userNumTV, wheatNumTV);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, for example
    // one ending in id/wheatNumTV, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
