/*
 * View-binding wrapper for rc_conversationlist_item. It holds the root ConstraintLayout and
 * fifteen public view fields: two LevelViews, text views for title, content, date, group tag and
 * unread count, several images, two RelativeLayout containers and an online View. inflate creates
 * the tree and passes it to bind. bind finds fourteen of the fields by id in a fixed order and
 * uses the root itself as the fifteenth, rcConversationItem. The first id that cannot be found
 * ends the search with a NullPointerException naming that id. Any binding that is returned
 * therefore has every field non-null.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;
import com.solrivex.base.view.LevelView;

public final class RcConversationlistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LevelView charmLvTV;

  @NonNull
  public final TextView groupTagTV;

  @NonNull
  public final LevelView honorLv;

  @NonNull
  public final TextView rcConversationContent;

  @NonNull
  public final TextView rcConversationDate;

  /**
   * This field is the root view itself, the same object that getRoot returns, not a child found by
   * id.
   */
  @NonNull
  public final ConstraintLayout rcConversationItem;

  @NonNull
  public final ImageView rcConversationNoDisturb;

  @NonNull
  public final ImageView rcConversationPortrait;

  @NonNull
  public final RelativeLayout rcConversationPortraitRl;

  @NonNull
  public final ImageView rcConversationReadReceipt;

  @NonNull
  public final TextView rcConversationTitle;

  /**
   * Typed as a RelativeLayout container, separate from the unread background image and the unread
   * count text that are found next to it.
   */
  @NonNull
  public final RelativeLayout rcConversationUnread;

  @NonNull
  public final ImageView rcConversationUnreadBg;

  @NonNull
  public final TextView rcConversationUnreadCount;

  /**
   * Declared as plain View, so any view class with the vOnline id satisfies the lookup.
   */
  @NonNull
  public final View vOnline;

  /**
   * Receives the root twice, once as rootView and once as rcConversationItem, together with the
   * fourteen children found by bind.
   */
  private RcConversationlistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LevelView charmLvTV, @NonNull TextView groupTagTV, @NonNull LevelView honorLv,
      @NonNull TextView rcConversationContent, @NonNull TextView rcConversationDate,
      @NonNull ConstraintLayout rcConversationItem, @NonNull ImageView rcConversationNoDisturb,
      @NonNull ImageView rcConversationPortrait,
      @NonNull RelativeLayout rcConversationPortraitRl,
      @NonNull ImageView rcConversationReadReceipt, @NonNull TextView rcConversationTitle,
      @NonNull RelativeLayout rcConversationUnread, @NonNull ImageView rcConversationUnreadBg,
      @NonNull TextView rcConversationUnreadCount, @NonNull View vOnline) {
    this.rootView = rootView;
    this.charmLvTV = charmLvTV;
    this.groupTagTV = groupTagTV;
    this.honorLv = honorLv;
    this.rcConversationContent = rcConversationContent;
    this.rcConversationDate = rcConversationDate;
    this.rcConversationItem = rcConversationItem;
    this.rcConversationNoDisturb = rcConversationNoDisturb;
    this.rcConversationPortrait = rcConversationPortrait;
    this.rcConversationPortraitRl = rcConversationPortraitRl;
    this.rcConversationReadReceipt = rcConversationReadReceipt;
    this.rcConversationTitle = rcConversationTitle;
    this.rcConversationUnread = rcConversationUnread;
    this.rcConversationUnreadBg = rcConversationUnreadBg;
    this.rcConversationUnreadCount = rcConversationUnreadCount;
    this.vOnline = vOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcConversationlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent supplies layout params, then attaches with
    // addView; this needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_conversationlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationlistItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each findViewById, id is set so that a break leaves the failing id in place. Lookups
    // run in field order, and whichever id is missing first ends the block; all later ids are
    // skipped.
    missingId: {
      id = R.id.charmLvTV;
      LevelView charmLvTV = rootView.findViewById(id);
      if (charmLvTV == null) {
        break missingId;
      }

      id = R.id.groupTagTV;
      TextView groupTagTV = rootView.findViewById(id);
      if (groupTagTV == null) {
        break missingId;
      }

      id = R.id.honorLv;
      LevelView honorLv = rootView.findViewById(id);
      if (honorLv == null) {
        break missingId;
      }

      id = R.id.rc_conversation_content;
      TextView rcConversationContent = rootView.findViewById(id);
      if (rcConversationContent == null) {
        break missingId;
      }

      id = R.id.rc_conversation_date;
      TextView rcConversationDate = rootView.findViewById(id);
      if (rcConversationDate == null) {
        break missingId;
      }

      // The root has no separate lookup and no null check; the cast throws a ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout rcConversationItem = (ConstraintLayout) rootView;

      id = R.id.rc_conversation_no_disturb;
      ImageView rcConversationNoDisturb = rootView.findViewById(id);
      if (rcConversationNoDisturb == null) {
        break missingId;
      }

      // If every view before this one is found but the portrait is missing, the block stops here.
      // The message then ends with the resource name of rc_conversation_portrait, and the seven
      // later ids are never searched.
      id = R.id.rc_conversation_portrait;
      ImageView rcConversationPortrait = rootView.findViewById(id);
      if (rcConversationPortrait == null) {
        break missingId;
      }

      id = R.id.rc_conversation_portrait_rl;
      RelativeLayout rcConversationPortraitRl = rootView.findViewById(id);
      if (rcConversationPortraitRl == null) {
        break missingId;
      }

      id = R.id.rc_conversation_read_receipt;
      ImageView rcConversationReadReceipt = rootView.findViewById(id);
      if (rcConversationReadReceipt == null) {
        break missingId;
      }

      id = R.id.rc_conversation_title;
      TextView rcConversationTitle = rootView.findViewById(id);
      if (rcConversationTitle == null) {
        break missingId;
      }

      id = R.id.rc_conversation_unread;
      RelativeLayout rcConversationUnread = rootView.findViewById(id);
      if (rcConversationUnread == null) {
        break missingId;
      }

      id = R.id.rc_conversation_unread_bg;
      ImageView rcConversationUnreadBg = rootView.findViewById(id);
      if (rcConversationUnreadBg == null) {
        break missingId;
      }

      id = R.id.rc_conversation_unread_count;
      TextView rcConversationUnreadCount = rootView.findViewById(id);
      if (rcConversationUnreadCount == null) {
        break missingId;
      }

      // This is the last of the fourteen lookups; passing it means every required child exists.
      id = R.id.vOnline;
      View vOnline = rootView.findViewById(id);
      if (vOnline == null) {
        break missingId;
      }

      // Casts the root a second time for rootView; it is the same object as rcConversationItem, so
      // both fields refer to one view.
      return new RcConversationlistItemBinding((ConstraintLayout) rootView, charmLvTV, groupTagTV,
          honorLv, rcConversationContent, rcConversationDate, rcConversationItem,
          rcConversationNoDisturb, rcConversationPortrait, rcConversationPortraitRl,
          rcConversationReadReceipt, rcConversationTitle, rcConversationUnread,
          rcConversationUnreadBg, rcConversationUnreadCount, vOnline);
    }
    // Turns the id of the view that was not found into a package:type/entry name to append to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
