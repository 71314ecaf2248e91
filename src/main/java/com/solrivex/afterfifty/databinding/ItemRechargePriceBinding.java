/*
 * Wraps the item_recharge_price layout, whose root is a LinearLayout. inflate builds the views,
 * and bind finds five children by id, in the order the constructor takes them. Those children are
 * a ConstraintLayout, an inner LinearLayout and three TextViews. Callers reach them through the
 * final public fields and reach the root through getRoot.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;

public final class ItemRechargePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bgLL;

  @NonNull
  public final LinearLayout priceLL;

  @NonNull
  public final TextView priceNameTV;

  @NonNull
  public final TextView priceTV;

  @NonNull
  public final TextView rmbTV;

  private ItemRechargePriceBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout bgLL,
      @NonNull LinearLayout priceLL, @NonNull TextView priceNameTV, @NonNull TextView priceTV,
      @NonNull TextView rmbTV) {
    this.rootView = rootView;
    this.bgLL = bgLL;
    this.priceLL = priceLL;
    this.priceNameTV = priceNameTV;
    this.priceTV = priceTV;
    this.rmbTV = rmbTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the new root, but it is attached only by the explicit
    // addView below. That makes attachToParent true with a null parent a precondition failure.
    View root = inflater.inflate(R.layout.item_recharge_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargePriceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and any null jumps to the throw with id still set. For
    // example, if priceLL is present but priceNameTV is absent, the error names priceNameTV and no
    // binding is built.
    missingId: {
      id = R.id.bgLL;
      ConstraintLayout bgLL = rootView.findViewById(id);
      if (bgLL == null) {
        break missingId;
      }

      id = R.id.priceLL;
      LinearLayout priceLL = rootView.findViewById(id);
      if (priceLL == null) {
        break missingId;
      }

      id = R.id.priceNameTV;
      TextView priceNameTV = rootView.findViewById(id);
      if (priceNameTV == null) {
        break missingId;
      }

      id = R.id.priceTV;
      TextView priceTV = rootView.findViewById(id);
      if (priceTV == null) {
        break missingId;
      }

      id = R.id.rmbTV;
      TextView rmbTV = rootView.findViewById(id);
      if (rmbTV == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout. A layout whose root is another type
      // throws ClassCastException here.
      return new ItemRechargePriceBinding((LinearLayout) rootView, bgLL, priceLL, priceNameTV,
          priceTV, rmbTV);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
