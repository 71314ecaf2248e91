/*
 * Keeps typed references to the child views of the item_user_friend_request_list layout, so
 * callers avoid repeated findViewById lookups. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind looks up each required child by ID and either
 * returns a filled instance or throws, naming the first child it could not find. All fields are
 * set once in the private constructor, so an instance can only come from inflate or bind, and
 * getRoot returns the ConstraintLayout that bind cast from the view it was given.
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

public final class ItemUserFriendRequestListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeTV;

  @NonNull
  public final GenderAgeView genderView;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final TextView joinStatusTV;

  @NonNull
  public final TextView rejectTV;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private ItemUserFriendRequestListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreeTV, @NonNull GenderAgeView genderView,
      @NonNull XfermodeImageView ivAvatar, @NonNull TextView joinStatusTV,
      @NonNull TextView rejectTV, @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.agreeTV = agreeTV;
    this.genderView = genderView;
    this.ivAvatar = ivAvatar;
    this.joinStatusTV = joinStatusTV;
    this.rejectTV = rejectTV;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserFriendRequestListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent, and nothing
    // attaches it, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserFriendRequestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, not the parent, while still
    // letting a non-null parent supply layout params; the explicit addView below then attaches it.
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_user_friend_request_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserFriendRequestListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before the null check, so breaking out leaves id on the
    // first child not found, and the code after the block reports it. The order is fixed: if
    // agreeTV is found but genderView is not, the message names genderView's resource and later
    // children are never searched.
    missingId: {
      id = R.id.agreeTV;
      TextView agreeTV = rootView.findViewById(id);
      if (agreeTV == null) {
        break missingId;
      }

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

      id = R.id.joinStatusTV;
      TextView joinStatusTV = rootView.findViewById(id);
      if (joinStatusTV == null) {
        break missingId;
      }

      id = R.id.rejectTV;
      TextView rejectTV = rootView.findViewById(id);
      if (rejectTV == null) {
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

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ItemUserFriendRequestListBinding((ConstraintLayout) rootView, agreeTV, genderView,
          ivAvatar, joinStatusTV, rejectTV, tvName, tvStatus);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException if id has
    // no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
