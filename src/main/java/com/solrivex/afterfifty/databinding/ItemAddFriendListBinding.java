/*
 * Wraps the view tree of the item_add_friend_list layout and keeps direct references to seven of
 * its child views, so callers can reach them without looking each one up again. Instances come
 * only from the static factories. inflate builds the tree from the layout and passes its root to
 * bind. bind finds each child by id, checks that it exists, and then calls the private
 * constructor. All references are final and set once, so a binding stays tied to the one view tree
 * it was made from.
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

public final class ItemAddFriendListBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout, so getRoot can return it with a narrower type than
   * the View the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GenderAgeView genderView;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vOnline;

  private ItemAddFriendListBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenderAgeView genderView, @NonNull XfermodeImageView ivAvatar,
      @NonNull TextView tvAddFriend, @NonNull TextView tvChat, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull View vOnline) {
    this.rootView = rootView;
    this.genderView = genderView;
    this.ivAvatar = ivAvatar;
    this.tvAddFriend = tvAddFriend;
    this.tvChat = tvChat;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.vOnline = vOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be turned into layout
    // params, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root rather than parent,
    // which is the view bind needs. A non-null parent still supplies layout params for that root.
    // Attaching happens separately below and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_add_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddFriendListBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being searched for. The first null result breaks out
    // of this block with id still naming that view, so the exception below reports the first
    // missing child in this order.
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

      id = R.id.tvAddFriend;
      TextView tvAddFriend = rootView.findViewById(id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tvChat;
      TextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vOnline;
      View vOnline = rootView.findViewById(id);
      if (vOnline == null) {
        break missingId;
      }

      // The root itself is cast; a root that is not a ConstraintLayout throws ClassCastException
      // instead of the missing-id error.
      return new ItemAddFriendListBinding((ConstraintLayout) rootView, genderView, ivAvatar,
          tvAddFriend, tvChat, tvDesc, tvName, vOnline);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // for example one ending in id/ivAvatar when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
