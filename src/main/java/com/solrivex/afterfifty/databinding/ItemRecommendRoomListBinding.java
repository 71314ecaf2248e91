/*
 * Wraps the item_recommend_room_list layout, the largest of these bindings, with sixteen required
 * children under a ConstraintLayout root. Its children include two layout groups, an avatar image,
 * two type images, a count group, a Top3UserView, several plain and MediumBoldTextView texts, and
 * two background views. inflate creates the hierarchy and passes the root to bind. bind checks
 * each child in declaration order and throws on the first one absent, before the constructor
 * copies all references into final public fields. Callers use these fields to fill in a row and
 * getRoot to place it in a list or container.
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
import com.solrivex.afterfifty.view.Top3UserView;
import com.solrivex.base.view.MediumBoldTextView;
import com.solrivex.base.view.xfer.XfermodeImageView;

public final class ItemRecommendRoomListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNormal;

  @NonNull
  public final LinearLayout clSingMode;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final ImageView ivTypePic;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final Top3UserView top3User;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final MediumBoldTextView tvDistance;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final MediumBoldTextView tvNum;

  @NonNull
  public final TextView tvNumAll;

  @NonNull
  public final TextView tvSinging;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vBgAvatar;

  private ItemRecommendRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNormal, @NonNull LinearLayout clSingMode,
      @NonNull XfermodeImageView ivAvatar, @NonNull ImageView ivTypeIcon,
      @NonNull ImageView ivTypePic, @NonNull LinearLayout llNum, @NonNull Top3UserView top3User,
      @NonNull TextView tvDes, @NonNull MediumBoldTextView tvDistance, @NonNull TextView tvLabel,
      @NonNull MediumBoldTextView tvNum, @NonNull TextView tvNumAll, @NonNull TextView tvSinging,
      @NonNull MediumBoldTextView tvTitle, @NonNull View vBg, @NonNull View vBgAvatar) {
    this.rootView = rootView;
    this.clNormal = clNormal;
    this.clSingMode = clSingMode;
    this.ivAvatar = ivAvatar;
    this.ivTypeIcon = ivTypeIcon;
    this.ivTypePic = ivTypePic;
    this.llNum = llNum;
    this.top3User = top3User;
    this.tvDes = tvDes;
    this.tvDistance = tvDistance;
    this.tvLabel = tvLabel;
    this.tvNum = tvNum;
    this.tvNumAll = tvNumAll;
    this.tvSinging = tvSinging;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vBgAvatar = vBgAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root layout params even though it is not attached here. The separate
    // addView means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendRoomListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows one pattern: set id, search, and break to the throw on null.
    // Because id is set first, the thrown message always names the child that was searched last,
    // which is the first missing one.
    missingId: {
      id = R.id.clNormal;
      ConstraintLayout clNormal = rootView.findViewById(id);
      if (clNormal == null) {
        break missingId;
      }

      id = R.id.clSingMode;
      // This lookup is typed as LinearLayout. The view with id clSingMode must therefore be a
      // LinearLayout or a subclass, or the assignment throws ClassCastException.
      LinearLayout clSingMode = rootView.findViewById(id);
      if (clSingMode == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      XfermodeImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivTypeIcon;
      ImageView ivTypeIcon = rootView.findViewById(id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.ivTypePic;
      ImageView ivTypePic = rootView.findViewById(id);
      if (ivTypePic == null) {
        break missingId;
      }

      id = R.id.llNum;
      LinearLayout llNum = rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.top3User;
      // Top3UserView is searched like any other child. The layout must declare that exact class,
      // or a subclass, at this id.
      Top3UserView top3User = rootView.findViewById(id);
      if (top3User == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      MediumBoldTextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvNum;
      MediumBoldTextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvNumAll;
      TextView tvNumAll = rootView.findViewById(id);
      if (tvNumAll == null) {
        break missingId;
      }

      id = R.id.tvSinging;
      TextView tvSinging = rootView.findViewById(id);
      if (tvSinging == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBg;
      // vBg and vBgAvatar are plain Views, so their lookups accept any view class and fail only
      // when absent.
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vBgAvatar;
      View vBgAvatar = rootView.findViewById(id);
      if (vBgAvatar == null) {
        break missingId;
      }

      // Sixteen children are passed positionally after the root. Many share TextView or
      // MediumBoldTextView types, so reordering them would compile yet bind the wrong views. A
      // non-ConstraintLayout root throws at the cast.
      return new ItemRecommendRoomListBinding((ConstraintLayout) rootView, clNormal, clSingMode,
          ivAvatar, ivTypeIcon, ivTypePic, llNum, top3User, tvDes, tvDistance, tvLabel, tvNum,
          tvNumAll, tvSinging, tvTitle, vBg, vBgAvatar);
    }
    // id here is the last one assigned before the break. If only vBgAvatar is absent, the message
    // names vBgAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
