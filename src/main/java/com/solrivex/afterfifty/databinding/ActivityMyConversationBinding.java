/*
 * Builds a typed handle on the activity_my_conversation view tree. inflate creates the tree and
 * bind finds fifteen child views by id, storing them in final fields through the private
 * constructor. Lookups run in the order the fields are declared. The first absent id ends the
 * search with a NullPointerException naming it. All fifteen are searched in the same tree under
 * the root, whichever R class supplies the id.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;

/**
 * View binding for activity_my_conversation with a ConstraintLayout root. It mixes ids from this
 * app's R with two from com.solrivex.rongim.R.
 */
public final class ActivityMyConversationBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout hotRoomInGroupLL;

  @NonNull
  public final TextView inRoomTitleTV;

  @NonNull
  public final RecyclerView inRoomsRecy;

  @NonNull
  public final TextView onlineNum;

  @NonNull
  public final TextView openListTV;

  @NonNull
  public final FrameLayout titleLL;

  /**
   * bind assigns the lookup result to an ImageView, so the layout must use an ImageView or
   * subclass for this id.
   */
  @NonNull
  public final ImageView titleRightTV;

  @NonNull
  public final TextView toolBarLeft;

  @NonNull
  public final TextView toolBarMiddle;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvJoinGroup;

  @NonNull
  public final TextView unreadCountTV;

  @NonNull
  public final ConstraintLayout vAddFriend;

  @NonNull
  public final ConstraintLayout vBgJoinBottom;

  /**
   * Typed as plain View, so bind accepts any widget with this id and cannot fail on its type.
   */
  @NonNull
  public final View vBgJoinGroup;

  /**
   * Called only from bind with non-null views. Ten parameters are TextViews, so the argument order
   * in bind must match this list exactly or views get swapped without a compile error.
   */
  private ActivityMyConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hotRoomInGroupLL, @NonNull TextView inRoomTitleTV,
      @NonNull RecyclerView inRoomsRecy, @NonNull TextView onlineNum, @NonNull TextView openListTV,
      @NonNull FrameLayout titleLL, @NonNull ImageView titleRightTV, @NonNull TextView toolBarLeft,
      @NonNull TextView toolBarMiddle, @NonNull TextView tvAddFriend, @NonNull TextView tvJoinGroup,
      @NonNull TextView unreadCountTV, @NonNull ConstraintLayout vAddFriend,
      @NonNull ConstraintLayout vBgJoinBottom, @NonNull View vBgJoinGroup) {
    this.rootView = rootView;
    this.hotRoomInGroupLL = hotRoomInGroupLL;
    this.inRoomTitleTV = inRoomTitleTV;
    this.inRoomsRecy = inRoomsRecy;
    this.onlineNum = onlineNum;
    this.openListTV = openListTV;
    this.titleLL = titleLL;
    this.titleRightTV = titleRightTV;
    this.toolBarLeft = toolBarLeft;
    this.toolBarMiddle = toolBarMiddle;
    this.tvAddFriend = tvAddFriend;
    this.tvJoinGroup = tvJoinGroup;
    this.unreadCountTV = unreadCountTV;
    this.vAddFriend = vAddFriend;
    this.vBgJoinBottom = vBgJoinBottom;
    this.vBgJoinGroup = vBgJoinGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root. parent is passed only
    // to derive layout params.
    View root = inflater.inflate(R.layout.activity_my_conversation, parent, false);
    // Manual attach; a null parent here with attachToParent true throws NullPointerException
    // before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if tool_bar_left is absent, the first seven lookups succeed, the eighth returns
   * null, and the error names tool_bar_left. Views after the first missing one are never looked
   * up.
   */
  @NonNull
  public static ActivityMyConversationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.hotRoomInGroupLL;
      ConstraintLayout hotRoomInGroupLL = rootView.findViewById(id);
      if (hotRoomInGroupLL == null) {
        break missingId;
      }

      id = R.id.inRoomTitleTV;
      TextView inRoomTitleTV = rootView.findViewById(id);
      if (inRoomTitleTV == null) {
        break missingId;
      }

      id = R.id.inRoomsRecy;
      RecyclerView inRoomsRecy = rootView.findViewById(id);
      if (inRoomsRecy == null) {
        break missingId;
      }

      id = R.id.onlineNum;
      TextView onlineNum = rootView.findViewById(id);
      if (onlineNum == null) {
        break missingId;
      }

      id = R.id.openListTV;
      TextView openListTV = rootView.findViewById(id);
      if (openListTV == null) {
        break missingId;
      }

      id = R.id.titleLL;
      FrameLayout titleLL = rootView.findViewById(id);
      if (titleLL == null) {
        break missingId;
      }

      id = R.id.titleRightTV;
      ImageView titleRightTV = rootView.findViewById(id);
      if (titleRightTV == null) {
        break missingId;
      }

      // Ids from another R class are plain ints like the app's own, so the same findViewById call
      // on this tree works. The layout must still contain a TextView with this id.
      id = com.solrivex.rongim.R.id.tool_bar_left;
      TextView toolBarLeft = rootView.findViewById(id);
      if (toolBarLeft == null) {
        break missingId;
      }

      id = com.solrivex.rongim.R.id.tool_bar_middle;
      TextView toolBarMiddle = rootView.findViewById(id);
      if (toolBarMiddle == null) {
        break missingId;
      }

      id = R.id.tvAddFriend;
      TextView tvAddFriend = rootView.findViewById(id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tvJoinGroup;
      TextView tvJoinGroup = rootView.findViewById(id);
      if (tvJoinGroup == null) {
        break missingId;
      }

      id = R.id.unreadCountTV;
      TextView unreadCountTV = rootView.findViewById(id);
      if (unreadCountTV == null) {
        break missingId;
      }

      id = R.id.vAddFriend;
      ConstraintLayout vAddFriend = rootView.findViewById(id);
      if (vAddFriend == null) {
        break missingId;
      }

      id = R.id.vBgJoinBottom;
      ConstraintLayout vBgJoinBottom = rootView.findViewById(id);
      if (vBgJoinBottom == null) {
        break missingId;
      }

      id = R.id.vBgJoinGroup;
      View vBgJoinGroup = rootView.findViewById(id);
      if (vBgJoinGroup == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every lookup succeeded, so a missing child is
      // reported before a wrong root type.
      return new ActivityMyConversationBinding((ConstraintLayout) rootView, hotRoomInGroupLL,
          inRoomTitleTV, inRoomsRecy, onlineNum, openListTV, titleLL, titleRightTV, toolBarLeft,
          toolBarMiddle, tvAddFriend, tvJoinGroup, unreadCountTV, vAddFriend, vBgJoinBottom,
          vBgJoinGroup);
    }
    // id still holds the value that failed; getResourceName turns it into a readable
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
