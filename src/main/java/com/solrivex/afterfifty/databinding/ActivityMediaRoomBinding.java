/*
 * Holds typed references to the nineteen child views of the activity_media_room layout, so callers
 * reach them without repeated lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind can also be called directly on a tree that already exists. It resolves each
 * child id in a fixed order and passes the results to the private constructor. All references are
 * final and set once, so a binding reflects the tree it was built from and is not refreshed if
 * views are later replaced.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.manager.message.NewMessageListPanel;
import com.solrivex.afterfifty.view.GiftView;
import com.solrivex.afterfifty.view.LrcControlView;

public final class ActivityMediaRoomBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot. It is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blindDateIV;

  @NonNull
  public final ConstraintLayout bottomCL;

  /**
   * bind assigns the lookup result to this type, so the layout must declare an SVGAImageView (or
   * subclass) for this id, or binding fails with a ClassCastException.
   */
  @NonNull
  public final SVGAImageView giftAnimView;

  @NonNull
  public final GiftView giftView;

  @NonNull
  public final ImageView groupInRoomIV;

  @NonNull
  public final ImageView inviteIV;

  @NonNull
  public final ImageView leaveMicIV;

  @NonNull
  public final ImageView leaveRoomIV;

  @NonNull
  public final LrcControlView lrcControlView;

  @NonNull
  public final ImageView messageIV;

  @NonNull
  public final NewMessageListPanel msgPanel;

  @NonNull
  public final ImageView muteIV;

  @NonNull
  public final ImageView participantsNumIV;

  @NonNull
  public final LinearLayout publicScreenLL;

  @NonNull
  public final TextView roomNameTV;

  @NonNull
  public final RecyclerView rvSpeakers;

  @NonNull
  public final ImageView sendGiftIV;

  @NonNull
  public final ConstraintLayout speakerCL;

  @NonNull
  public final ImageView startKtv;

  /**
   * Only bind calls this, after every lookup returned non-null. Many parameters share the
   * ImageView type, so the argument order in bind must match this list: a swap would compile and
   * silently mislabel views.
   */
  private ActivityMediaRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blindDateIV, @NonNull ConstraintLayout bottomCL,
      @NonNull SVGAImageView giftAnimView, @NonNull GiftView giftView,
      @NonNull ImageView groupInRoomIV, @NonNull ImageView inviteIV, @NonNull ImageView leaveMicIV,
      @NonNull ImageView leaveRoomIV, @NonNull LrcControlView lrcControlView,
      @NonNull ImageView messageIV, @NonNull NewMessageListPanel msgPanel,
      @NonNull ImageView muteIV, @NonNull ImageView participantsNumIV,
      @NonNull LinearLayout publicScreenLL, @NonNull TextView roomNameTV,
      @NonNull RecyclerView rvSpeakers, @NonNull ImageView sendGiftIV,
      @NonNull ConstraintLayout speakerCL, @NonNull ImageView startKtv) {
    this.rootView = rootView;
    this.blindDateIV = blindDateIV;
    this.bottomCL = bottomCL;
    this.giftAnimView = giftAnimView;
    this.giftView = giftView;
    this.groupInRoomIV = groupInRoomIV;
    this.inviteIV = inviteIV;
    this.leaveMicIV = leaveMicIV;
    this.leaveRoomIV = leaveRoomIV;
    this.lrcControlView = lrcControlView;
    this.messageIV = messageIV;
    this.msgPanel = msgPanel;
    this.muteIV = muteIV;
    this.participantsNumIV = participantsNumIV;
    this.publicScreenLL = publicScreenLL;
    this.roomNameTV = roomNameTV;
    this.rvSpeakers = rvSpeakers;
    this.sendGiftIV = sendGiftIV;
    this.speakerCL = speakerCL;
    this.startKtv = startKtv;
  }

  /**
   * Returns the root as ConstraintLayout, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot resolve the XML root's layout params against a
   * container, and nothing is attached.
   */
  @NonNull
  public static ActivityMediaRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent. The parent is still passed so the root gets layout params matching the parent's
    // type.
    View root = inflater.inflate(R.layout.activity_media_room, parent, false);
    // Attachment is done by hand; if attachToParent is true and parent is null, this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Searches under rootView in field order and stops at the first missing child. For example, if
   * the layout lacks giftView, the lookups for blindDateIV, bottomCL and giftAnimView succeed, the
   * fourth returns null, and the error names giftView.
   */
  @NonNull
  public static ActivityMediaRoomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is assigned before every break, so it is definitely set where the message is built after
    // the block.
    missingId: {
      id = R.id.blindDateIV;
      ImageView blindDateIV = rootView.findViewById(id);
      if (blindDateIV == null) {
        break missingId;
      }

      id = R.id.bottomCL;
      ConstraintLayout bottomCL = rootView.findViewById(id);
      if (bottomCL == null) {
        break missingId;
      }

      id = R.id.giftAnimView;
      SVGAImageView giftAnimView = rootView.findViewById(id);
      if (giftAnimView == null) {
        break missingId;
      }

      id = R.id.giftView;
      GiftView giftView = rootView.findViewById(id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.groupInRoomIV;
      ImageView groupInRoomIV = rootView.findViewById(id);
      if (groupInRoomIV == null) {
        break missingId;
      }

      id = R.id.inviteIV;
      ImageView inviteIV = rootView.findViewById(id);
      if (inviteIV == null) {
        break missingId;
      }

      id = R.id.leaveMicIV;
      ImageView leaveMicIV = rootView.findViewById(id);
      if (leaveMicIV == null) {
        break missingId;
      }

      id = R.id.leaveRoomIV;
      ImageView leaveRoomIV = rootView.findViewById(id);
      if (leaveRoomIV == null) {
        break missingId;
      }

      id = R.id.lrcControlView;
      LrcControlView lrcControlView = rootView.findViewById(id);
      if (lrcControlView == null) {
        break missingId;
      }

      id = R.id.messageIV;
      ImageView messageIV = rootView.findViewById(id);
      if (messageIV == null) {
        break missingId;
      }

      id = R.id.msgPanel;
      NewMessageListPanel msgPanel = rootView.findViewById(id);
      if (msgPanel == null) {
        break missingId;
      }

      id = R.id.muteIV;
      ImageView muteIV = rootView.findViewById(id);
      if (muteIV == null) {
        break missingId;
      }

      id = R.id.participantsNumIV;
      ImageView participantsNumIV = rootView.findViewById(id);
      if (participantsNumIV == null) {
        break missingId;
      }

      id = R.id.publicScreenLL;
      LinearLayout publicScreenLL = rootView.findViewById(id);
      if (publicScreenLL == null) {
        break missingId;
      }

      id = R.id.roomNameTV;
      TextView roomNameTV = rootView.findViewById(id);
      if (roomNameTV == null) {
        break missingId;
      }

      id = R.id.rvSpeakers;
      RecyclerView rvSpeakers = rootView.findViewById(id);
      if (rvSpeakers == null) {
        break missingId;
      }

      id = R.id.sendGiftIV;
      ImageView sendGiftIV = rootView.findViewById(id);
      if (sendGiftIV == null) {
        break missingId;
      }

      id = R.id.speakerCL;
      ConstraintLayout speakerCL = rootView.findViewById(id);
      if (speakerCL == null) {
        break missingId;
      }

      id = R.id.startKtv;
      ImageView startKtv = rootView.findViewById(id);
      if (startKtv == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a wrong root type combined with a
      // missing child reports the missing view, not a ClassCastException.
      return new ActivityMediaRoomBinding((ConstraintLayout) rootView, blindDateIV, bottomCL,
          giftAnimView, giftView, groupInRoomIV, inviteIV, leaveMicIV, leaveRoomIV, lrcControlView,
          messageIV, msgPanel, muteIV, participantsNumIV, publicScreenLL, roomNameTV, rvSpeakers,
          sendGiftIV, speakerCL, startKtv);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
