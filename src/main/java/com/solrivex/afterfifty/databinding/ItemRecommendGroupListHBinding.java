/*
 * Wraps the item_recommend_group_list_h layout, a ConstraintLayout with seven required children.
 * Those children are an avatar image, two description texts, a distance text, a count text, a
 * title text and a background view. inflate creates the views and passes the root to bind. bind
 * looks up each child in turn and only then builds the binding, so a binding never exists with a
 * missing child. The fields are final and exposed directly for callers to fill in.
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

public final class ItemRecommendGroupListHBinding implements ViewBinding {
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

  private ItemRecommendGroupListHBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemRecommendGroupListHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendGroupListHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even when not attaching. attaching is done separately with
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_recommend_group_list_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendGroupListHBinding bind(@NonNull View rootView) {
    int id;
    // The block ends either in the return at its end or by a break to the throw. The int id
    // declared above carries the failing id out of the block for the message.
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
      // The generic lookup casts to MediumBoldTextView on assignment. If the id names a view of
      // another class, the result is ClassCastException, not the missing-view exception.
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

      // The constructor's argument order must match its parameter list. Several arguments share
      // the TextView type, so a swap would still compile while binding the wrong views.
      return new ItemRecommendGroupListHBinding((ConstraintLayout) rootView, ivAvatar, tvDes, tvDes2,
          tvDistance, tvNum, tvTitle, vBg);
    }
    // Resolving the name may itself throw if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
