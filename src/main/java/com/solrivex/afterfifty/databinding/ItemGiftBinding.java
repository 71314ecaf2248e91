/*
 * Maps the item_gift layout, a LinearLayout root, onto five typed child fields. inflate creates
 * the tree and passes its root to bind. bind finds each child by id and builds the holder only
 * when all of them are present. priceIV and sendGiftIV are held as TextView, so those ids must
 * refer to text views or the lookup throws ClassCastException.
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

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bgLL;

  @NonNull
  public final ImageView imgIV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView priceIV;

  @NonNull
  public final TextView sendGiftIV;

  private ItemGiftBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout bgLL,
      @NonNull ImageView imgIV, @NonNull TextView nameTV, @NonNull TextView priceIV,
      @NonNull TextView sendGiftIV) {
    this.rootView = rootView;
    this.bgLL = bgLL;
    this.imgIV = imgIV;
    this.nameTV = nameTV;
    this.priceIV = priceIV;
    this.sendGiftIV = sendGiftIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned for bind. Attaching
    // is done by hand below and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; a null result breaks out immediately, so the error names the
    // first missing child in the order bgLL, imgIV, nameTV, priceIV, sendGiftIV.
    missingId: {
      id = R.id.bgLL;
      ConstraintLayout bgLL = rootView.findViewById(id);
      if (bgLL == null) {
        break missingId;
      }

      id = R.id.imgIV;
      ImageView imgIV = rootView.findViewById(id);
      if (imgIV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = rootView.findViewById(id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.priceIV;
      TextView priceIV = rootView.findViewById(id);
      if (priceIV == null) {
        break missingId;
      }

      id = R.id.sendGiftIV;
      TextView sendGiftIV = rootView.findViewById(id);
      if (sendGiftIV == null) {
        break missingId;
      }

      // Casting a root that is not a LinearLayout throws ClassCastException instead of the
      // missing-id error.
      return new ItemGiftBinding((LinearLayout) rootView, bgLL, imgIV, nameTV, priceIV, sendGiftIV);
    }
    // The resource name gives the missing id in package:type/entry form, for example ending in
    // id/priceIV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
