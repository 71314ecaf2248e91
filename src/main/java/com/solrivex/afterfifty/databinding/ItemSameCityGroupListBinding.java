/*
 * Inflates the item_same_city_group_list row and resolves its seven child views once, so callers
 * reach them as typed final fields instead of searching the tree again. Both inflate overloads end
 * in bind, which looks up each child by id in a fixed order. It either builds the binding through
 * the private constructor or throws with the first id it could not find. The root must be a
 * ConstraintLayout because bind casts it, and the instance holds only view references.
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
import com.solrivex.base.view.MediumBoldTextView;
import com.solrivex.base.view.xfer.XfermodeImageView;

public final class ItemSameCityGroupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final MediumBoldTextView tvDistance;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final View vBg;

  private ItemSameCityGroupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull XfermodeImageView ivAvatar, @NonNull TextView tvDes, @NonNull TextView tvDes2,
      @NonNull MediumBoldTextView tvDistance, @NonNull TextView tvNum,
      @NonNull MediumBoldTextView tvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvDes = tvDes;
    this.tvDes2 = tvDes2;
    this.tvDistance = tvDistance;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSameCityGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ XML attributes produce no LayoutParams; use the
    // three-argument overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSameCityGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root.
    // Attachment stays false here so the returned view is the row root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_same_city_group_list, parent, false);
    if (attachToParent) {
      // Precondition: a true attachToParent needs a non-null parent, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSameCityGroupListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      XfermodeImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDes2;
      TextView tvDes2 = rootView.findViewById(id);
      if (tvDes2 == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      MediumBoldTextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // All seven lookups have succeeded at this point; a root that is not a ConstraintLayout
      // still fails this cast with ClassCastException.
      return new ItemSameCityGroupListBinding((ConstraintLayout) rootView, ivAvatar, tvDes,
          tvDes2, tvDistance, tvNum, tvTitle, vBg);
    }
    // Example: if only tvDes2 is absent, id still holds R.id.tvDes2, so the message ends in the
    // form package:id/tvDes2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
