/*
 * Binds the item_greeting layout, holding its ConstraintLayout root and its single child msgTV.
 * inflate creates the tree, and bind checks that msgTV exists before wrapping both.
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

public final class ItemGreetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView msgTV;

  private ItemGreetingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView msgTV) {
    this.rootView = rootView;
    this.msgTV = msgTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's root rather than parent. Adding
    // it to parent happens below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_greeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreetingBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break always means msgTV was not found, and id holds its id
    // for the exception.
    missingId: {
      id = R.id.msgTV;
      TextView msgTV = rootView.findViewById(id);
      if (msgTV == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemGreetingBinding((ConstraintLayout) rootView, msgTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
