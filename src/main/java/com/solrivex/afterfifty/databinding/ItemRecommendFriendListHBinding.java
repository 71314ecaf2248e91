/*
 * Wraps the item_recommend_friend_list_h layout. It holds an avatar image, a name text, a say-hi
 * text, a top text and a background view under a ConstraintLayout root. inflate builds the
 * hierarchy, bind resolves and checks each child by id, and the constructor keeps the references
 * in final fields. There is no state beyond these view references.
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

public final class ItemRecommendFriendListHBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final TextView tvSayHi;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final View vBg;

  private ItemRecommendFriendListHBinding(@NonNull ConstraintLayout rootView,
      @NonNull XfermodeImageView ivAvatar, @NonNull MediumBoldTextView tvName,
      @NonNull TextView tvSayHi, @NonNull TextView tvTop, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvSayHi = tvSayHi;
    this.tvTop = tvTop;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendFriendListHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendFriendListHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root correct layout params. attachToParent true
    // then calls addView on parent, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_recommend_friend_list_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendFriendListHBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a search returns null and breaks out,
    // the throw reports that exact id.
    missingId: {
      id = R.id.ivAvatar;
      // findViewById is generic, so the assignment casts to XfermodeImageView. A view with this id
      // of another type throws ClassCastException here instead of breaking out.
      XfermodeImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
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

      id = R.id.tvTop;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.vBg;
      // vBg is typed as a plain View, so any view class with this id satisfies the lookup.
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root.
      return new ItemRecommendFriendListHBinding((ConstraintLayout) rootView, ivAvatar, tvName,
          tvSayHi, tvTop, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
