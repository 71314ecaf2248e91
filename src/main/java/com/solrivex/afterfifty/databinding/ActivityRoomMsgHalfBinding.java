/*
 * Holds direct references to four views of the activity_room_msg_half layout. The layout comes
 * either from an inflate overload or from an existing view passed to bind. bind finds each ID
 * under the root and returns an object only if all four are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;
import com.solrivex.base.view.MediumBoldTextView;

public final class ActivityRoomMsgHalfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so a view with this ID but another class would fail the assignment
   * rather than return null.
   */
  @NonNull
  public final FrameLayout listFrame;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vTop;

  private ActivityRoomMsgHalfBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout listFrame, @NonNull MediumBoldTextView tvTitle, @NonNull View vBg,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.listFrame = listFrame;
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
  public static ActivityRoomMsgHalfBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomMsgHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. If attachToParent is true, the root is added to the parent
    // through addView, and the binding still wraps the layout root.
    View root = inflater.inflate(R.layout.activity_room_msg_half, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomMsgHalfBinding bind(@NonNull View rootView) {
    int id;
    // Checks listFrame, tvTitle, vBg and vTop in that order. The first null breaks out with id on
    // that view's ID, and the rest are not checked.
    missingId: {
      id = R.id.listFrame;
      FrameLayout listFrame = rootView.findViewById(id);
      if (listFrame == null) {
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

      // Runs only when all four lookups succeeded. The root must be a ConstraintLayout for the
      // cast to pass.
      return new ActivityRoomMsgHalfBinding((ConstraintLayout) rootView, listFrame, tvTitle, vBg,
          vTop);
    }
    // Converts the missing numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
