/*
 * Binds one list item from the item_my_group_room_invite_list layout to typed fields. Both inflate
 * overloads inflate the layout, optionally add it to a parent, and pass the root to bind, which
 * finds every required child by id. A holder is built only when all five children exist and the
 * root is a ConstraintLayout, so no field of a returned holder is ever null.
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

import com.solrivex.afterfifty.R;
import com.solrivex.base.view.xfer.XfermodeImageView;

public final class ItemMyGroupRoomInviteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvMemberNum;

  @NonNull
  public final TextView tvName;

  private ItemMyGroupRoomInviteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull XfermodeImageView ivAvatar, @NonNull TextView tvDistance,
      @NonNull TextView tvInvite, @NonNull TextView tvMemberNum, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvDistance = tvDistance;
    this.tvInvite = tvInvite;
    this.tvMemberNum = tvMemberNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGroupRoomInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGroupRoomInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and an
    // attachToParent of true needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_my_group_room_invite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGroupRoomInviteListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The first id that findViewById cannot find in the root or below it breaks out of the
      // block; if tvDistance is absent, id still holds R.id.tvDistance, so the message names it
      // and the ivAvatar already found is dropped.
      id = R.id.ivAvatar;
      XfermodeImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvMemberNum;
      TextView tvMemberNum = rootView.findViewById(id);
      if (tvMemberNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, and
      // this happens only after all five lookups succeed.
      return new ItemMyGroupRoomInviteListBinding((ConstraintLayout) rootView, ivAvatar,
          tvDistance, tvInvite, tvMemberNum, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
