/*
 * Binds a row of the item_perfect_data_list layout to an XfermodeImageView and two TextViews under
 * a ConstraintLayout root. inflate hands the root to bind, which looks the three children up in
 * order and stops at the first absent one with a NullPointerException naming it, so a returned
 * holder has all three.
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
import com.solrivex.base.view.xfer.XfermodeImageView;

public final class ItemPerfectDataListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XfermodeImageView ivImg;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private ItemPerfectDataListBinding(@NonNull ConstraintLayout rootView,
      @NonNull XfermodeImageView ivImg, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPerfectDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPerfectDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; parent only shapes the root's layout params, and
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_perfect_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPerfectDataListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Order decides the message: with ivImg present but tvLeft and tvRight both absent, the
      // break happens at tvLeft, so only R.id.tvLeft is named.
      id = R.id.ivImg;
      XfermodeImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout's root is a
      // ConstraintLayout.
      return new ItemPerfectDataListBinding((ConstraintLayout) rootView, ivImg, tvLeft, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
