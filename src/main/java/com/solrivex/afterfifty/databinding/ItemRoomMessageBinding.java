/*
 * Wraps the item_room_message layout, a RelativeLayout with one required TextView. inflate builds
 * it and bind checks that the text view exists.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;

public final class ItemRoomMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tevMsg;

  private ItemRoomMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView tevMsg) {
    this.rootView = rootView;
    this.tevMsg = tevMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must then be non-null. The parent
    // also supplies the root's layout params when passed.
    View root = inflater.inflate(R.layout.item_room_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomMessageBinding bind(@NonNull View rootView) {
    // With a single child, no labelled block is needed; the null check throws directly. The id
    // looked up is tev_msg while the field is tevMsg.
    TextView tevMsg = rootView.findViewById(R.id.tev_msg);
    if (tevMsg == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tev_msg);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout for this cast to succeed.
    return new ItemRoomMessageBinding((RelativeLayout) rootView, tevMsg);
  }
}
