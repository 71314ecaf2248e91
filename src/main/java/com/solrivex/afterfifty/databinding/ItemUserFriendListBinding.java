/*
 * Binds the friend-list row item_user_friend_list and exposes its seven child views as non-null
 * final fields, from a GenderAgeView and avatar to the chat and status texts and the vOnline view.
 * Callers either inflate the layout, optionally adding it to a parent, or bind an existing root.
 * Both paths end in bind, which resolves the children in declaration order and returns only when
 * all are present. The root must be a ConstraintLayout because bind casts it for getRoot().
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
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;
import com.solrivex.base.view.GenderAgeView;
import com.solrivex.base.view.xfer.XfermodeImageView;

public final class ItemUserFriendListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GenderAgeView genderView;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vOnline;

  private ItemUserFriendListBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenderAgeView genderView, @NonNull XfermodeImageView ivAvatar,
      @NonNull ImageView ivMore, @NonNull TextView tvChat, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull View vOnline) {
    this.rootView = rootView;
    this.genderView = genderView;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.tvChat = tvChat;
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
  public static ItemUserFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root are not turned into LayoutParams; use
    // the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so root is the row itself. The parent, when given, is used only to
    // build its LayoutParams.
    View root = inflater.inflate(R.layout.item_user_friend_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserFriendListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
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

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvChat;
      TextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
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

      // Every lookup found a view; a root of any type other than ConstraintLayout still fails this
      // cast with ClassCastException.
      return new ItemUserFriendListBinding((ConstraintLayout) rootView, genderView, ivAvatar,
          ivMore, tvChat, tvName, tvStatus, vOnline);
    }
    // Example: a root missing ivMore passes the genderView and ivAvatar lookups and leaves id at
    // R.id.ivMore. The thrown NullPointerException then names it as package:id/ivMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
