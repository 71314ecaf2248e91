/*
 * Binds the item_anchor layout, whose root is a LinearLayout, to typed references for three
 * children found by id. inflate creates the tree and passes its root to bind. bind finds and
 * checks each child before building the holder, whose fields cannot change afterwards.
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

public final class ItemAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bgLL;

  @NonNull
  public final ImageView imgIV;

  @NonNull
  public final TextView nameTV;

  private ItemAnchorBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout bgLL,
      @NonNull ImageView imgIV, @NonNull TextView nameTV) {
    this.rootView = rootView;
    this.bgLL = bgLL;
    this.imgIV = imgIV;
    this.nameTV = nameTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false keeps the return value as the layout's own root, which is the view
    // bind expects. Attaching to parent, when requested, happens afterwards and throws if parent
    // is null.
    View root = inflater.inflate(R.layout.item_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out of this block and skips the constructor,
    // leaving id set to that child's id for the exception.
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

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ItemAnchorBinding((LinearLayout) rootView, bgLL, imgIV, nameTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
