/*
 * Holds typed references to the eleven public view fields of the item_same_city_user_list row plus
 * its ConstraintLayout root, filled once when the row is inflated or bound. inflate creates the
 * view tree and hands it to bind. bind resolves each child by id in declaration order, stops at
 * the first one absent and throws with that id's resource name. swipeRefresh is not looked up:
 * bind uses the root itself for it, so swipeRefresh and getRoot() return the same object. The
 * binding keeps no data beyond these references.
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
import com.solrivex.base.util.EllipsizeText;
import com.solrivex.base.view.GenderAgeView;
import com.solrivex.base.view.LevelView;
import com.solrivex.base.view.MediumBoldTextView;
import com.solrivex.base.view.MyFlowLayout;
import com.solrivex.base.view.xfer.XfermodeImageView;

public final class ItemSameCityUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyFlowLayout flowInterestTags;

  @NonNull
  public final GenderAgeView genderView;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final LevelView lvCharm;

  @NonNull
  public final LevelView lvlHonor;

  /**
   * Same instance as rootView, assigned from the root in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout swipeRefresh;

  @NonNull
  public final MediumBoldTextView tvDistance;

  @NonNull
  public final EllipsizeText tvIntro;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final TextView tvSayHi;

  @NonNull
  public final View vBg;

  private ItemSameCityUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyFlowLayout flowInterestTags, @NonNull GenderAgeView genderView,
      @NonNull XfermodeImageView ivAvatar, @NonNull LevelView lvCharm, @NonNull LevelView lvlHonor,
      @NonNull ConstraintLayout swipeRefresh, @NonNull MediumBoldTextView tvDistance,
      @NonNull EllipsizeText tvIntro, @NonNull MediumBoldTextView tvName, @NonNull TextView tvSayHi,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.flowInterestTags = flowInterestTags;
    this.genderView = genderView;
    this.ivAvatar = ivAvatar;
    this.lvCharm = lvCharm;
    this.lvlHonor = lvlHonor;
    this.swipeRefresh = swipeRefresh;
    this.tvDistance = tvDistance;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvSayHi = tvSayHi;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSameCityUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSameCityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this row's root, not the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_same_city_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSameCityUserListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.flowInterestTags;
      MyFlowLayout flowInterestTags = rootView.findViewById(id);
      if (flowInterestTags == null) {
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

      id = R.id.lvCharm;
      LevelView lvCharm = rootView.findViewById(id);
      if (lvCharm == null) {
        break missingId;
      }

      id = R.id.lvlHonor;
      LevelView lvlHonor = rootView.findViewById(id);
      if (lvlHonor == null) {
        break missingId;
      }

      // The root serves as swipeRefresh, so no lookup or null check applies, and id keeps
      // R.id.lvlHonor until the next step overwrites it. A root that is not a ConstraintLayout
      // throws ClassCastException here, before tvDistance is searched.
      ConstraintLayout swipeRefresh = (ConstraintLayout) rootView;

      id = R.id.tvDistance;
      MediumBoldTextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      EllipsizeText tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvName;
      MediumBoldTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSayHi;
      TextView tvSayHi = rootView.findViewById(id);
      if (tvSayHi == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // Ten lookups have succeeded. The root is cast again for rootView, giving the same instance
      // already passed as swipeRefresh.
      return new ItemSameCityUserListBinding((ConstraintLayout) rootView, flowInterestTags,
          genderView, ivAvatar, lvCharm, lvlHonor, swipeRefresh, tvDistance, tvIntro, tvName,
          tvSayHi, vBg);
    }
    // Example: a layout missing only tvSayHi passes the first eight lookups and leaves id at
    // R.id.tvSayHi. The message then names it in the form package:id/tvSayHi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
