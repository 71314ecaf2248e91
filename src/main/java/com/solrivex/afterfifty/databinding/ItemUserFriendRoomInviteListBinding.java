/*
 * Exposes the avatar, gender and age view, name, status and invite texts, and the vOnline view of
 * the item_user_friend_room_invite_list layout as final fields. Either inflate overload inflates
 * the layout and hands its root to bind. bind resolves the six children in a fixed order and
 * passes them to the private constructor, and a missing child ends the call with a
 * NullPointerException naming its resource. vOnline is typed as a plain View, so callers get only
 * generic View operations on it.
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
import com.solrivex.base.view.GenderAgeView;
import com.solrivex.base.view.xfer.XfermodeImageView;

public final class ItemUserFriendRoomInviteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GenderAgeView genderView;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vOnline;

  private ItemUserFriendRoomInviteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenderAgeView genderView, @NonNull XfermodeImageView ivAvatar,
      @NonNull TextView tvInvite, @NonNull TextView tvName, @NonNull TextView tvStatus,
      @NonNull View vOnline) {
    this.rootView = rootView;
    this.genderView = genderView;
    this.ivAvatar = ivAvatar;
    this.tvInvite = tvInvite;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.vOnline = vOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserFriendRoomInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no parent-derived layout
    // params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserFriendRoomInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so the method always returns the
    // item root rather than the parent. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_user_friend_room_invite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserFriendRoomInviteListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the child being looked up. If tvInvite is missing, for example, id still holds
    // R.id.tvInvite after the break, and tvName, tvStatus and vOnline are not searched.
    missingId: {
      id = R.id.genderView;
      GenderAgeView genderView = rootView.findViewById(id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      XfermodeImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vOnline;
      View vOnline = rootView.findViewById(id);
      if (vOnline == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a ConstraintLayout, which also
      // matches the return type of getRoot.
      return new ItemUserFriendRoomInviteListBinding((ConstraintLayout) rootView, genderView,
          ivAvatar, tvInvite, tvName, tvStatus, vOnline);
    }
    // Turns the numeric ID into its resource name, such as the tvInvite entry, so the failure
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
