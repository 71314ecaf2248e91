/*
 * Holds typed references to the root and seven children of the item_chat_msg_list layout, so
 * callers can fill in a row without searching the tree. inflate builds the hierarchy from the
 * layout and hands it to bind. bind resolves each child by id, stops at the first one that is
 * absent, and otherwise calls the private constructor. The fields are final and set once, so a
 * binding always points at the views of the tree it was built from. ivAvatar and ivPic keep the
 * XfermodeImageView type rather than a plain ImageView.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;
import com.solrivex.base.view.xfer.XfermodeImageView;

public final class ItemChatMsgListBinding implements ViewBinding {
  /**
   * Private; reached through getRoot, which returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final XfermodeImageView ivPic;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  private ItemChatMsgListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAnim,
      @NonNull XfermodeImageView ivAvatar, @NonNull XfermodeImageView ivPic,
      @NonNull LinearLayout llVoice, @NonNull TextView tvContent, @NonNull TextView tvDuration,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAnim = ivAnim;
    this.ivAvatar = ivAvatar;
    this.ivPic = ivPic;
    this.llVoice = llVoice;
    this.tvContent = tvContent;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root's layout_ attributes have no
    // container to become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout params be built for that
    // parent, while the return value stays the inflated root. Adding the root to the parent is
    // done by hand below.
    View root = inflater.inflate(R.layout.item_chat_msg_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMsgListBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each search, so after a break it holds the id of the child that was
    // not found. findViewById checks the root itself and all of its descendants.
    missingId: {
      id = R.id.ivAnim;
      ImageView ivAnim = rootView.findViewById(id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      XfermodeImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPic;
      XfermodeImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.llVoice;
      LinearLayout llVoice = rootView.findViewById(id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemChatMsgListBinding((ConstraintLayout) rootView, ivAnim, ivAvatar, ivPic,
          llVoice, tvContent, tvDuration, tvName);
    }
    // The resource name makes the id readable in the message, for example one ending in id/llVoice
    // when that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
