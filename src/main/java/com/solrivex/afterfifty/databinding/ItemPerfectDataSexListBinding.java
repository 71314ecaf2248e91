/*
 * Binds the item_perfect_data_sex_list layout: a LinearLayout root holding tvBoy and tvGirl.
 * inflate passes the root to bind, which finds the two TextViews in that order and throws a
 * NullPointerException naming the first missing one, so a returned holder always has both.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;

public final class ItemPerfectDataSexListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tvGirl;

  private ItemPerfectDataSexListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBoy,
      @NonNull TextView tvGirl) {
    this.rootView = rootView;
    this.tvBoy = tvBoy;
    this.tvGirl = tvGirl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPerfectDataSexListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPerfectDataSexListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; when attachToParent is true it is added below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_perfect_data_sex_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPerfectDataSexListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvBoy;
      TextView tvBoy = rootView.findViewById(id);
      if (tvBoy == null) {
        break missingId;
      }

      // If tvBoy is found but tvGirl is not, id is R.id.tvGirl at the break, so only tvGirl is
      // named.
      id = R.id.tvGirl;
      TextView tvGirl = rootView.findViewById(id);
      if (tvGirl == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemPerfectDataSexListBinding((LinearLayout) rootView, tvBoy, tvGirl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
