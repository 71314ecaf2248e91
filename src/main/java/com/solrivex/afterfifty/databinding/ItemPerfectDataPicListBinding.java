/*
 * Binds the item_perfect_data_pic_list layout: a LinearLayout root holding tvCamera and tvDcim.
 * inflate sends the root to bind, which finds the two TextViews in that order; the first one
 * absent ends bind with a NullPointerException naming its resource, so a returned holder has both.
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

public final class ItemPerfectDataPicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvDcim;

  private ItemPerfectDataPicListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCamera, @NonNull TextView tvDcim) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
    this.tvDcim = tvDcim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPerfectDataPicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the root is built with no container's layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPerfectDataPicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_perfect_data_pic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPerfectDataPicListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvCamera;
      // findViewById's result is cast to TextView on assignment, so a view with this id but of
      // another class throws ClassCastException instead of breaking out.
      TextView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvDcim;
      TextView tvDcim = rootView.findViewById(id);
      if (tvDcim == null) {
        break missingId;
      }

      return new ItemPerfectDataPicListBinding((LinearLayout) rootView, tvCamera, tvDcim);
    }
    // Reached only by a break, so id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
