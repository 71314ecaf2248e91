/*
 * View-binding wrapper for layout_top3_friend. It holds the root ConstraintLayout and three
 * XfermodeImageView avatars. inflate creates the tree and passes it to bind. bind finds the
 * avatars in the order 1, 2, 3 and throws a NullPointerException that names the first one missing,
 * so a binding that is returned has all three fields non-null.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;
import com.solrivex.base.view.xfer.XfermodeImageView;

public final class LayoutTop3FriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XfermodeImageView ivAvatar1;

  @NonNull
  public final XfermodeImageView ivAvatar2;

  @NonNull
  public final XfermodeImageView ivAvatar3;

  /**
   * Only bind calls this constructor, and only once all three avatars are found.
   */
  private LayoutTop3FriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull XfermodeImageView ivAvatar1, @NonNull XfermodeImageView ivAvatar2,
      @NonNull XfermodeImageView ivAvatar3) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTop3FriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTop3FriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches through addView; when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_top3_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTop3FriendBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findViewById so that after a break it names the view that was
    // missing. If ivAvatar1 is found and ivAvatar2 is not, the block exits at ivAvatar2, ivAvatar3
    // is never looked up, and the message names ivAvatar2.
    missingId: {
      id = R.id.ivAvatar1;
      XfermodeImageView ivAvatar1 = rootView.findViewById(id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      XfermodeImageView ivAvatar2 = rootView.findViewById(id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      XfermodeImageView ivAvatar3 = rootView.findViewById(id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutTop3FriendBinding((ConstraintLayout) rootView, ivAvatar1, ivAvatar2,
          ivAvatar3);
    }
    // getResourceName turns the failing id into a package:type/entry string that is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
