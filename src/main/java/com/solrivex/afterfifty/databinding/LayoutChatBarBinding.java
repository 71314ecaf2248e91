/*
 * View-binding wrapper for layout_chat_bar. Its only held view is the root ConstraintLayout.
 * inflate builds the tree and passes it to bind, which checks for null and casts the root.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;

public final class LayoutChatBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutChatBarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent supplies layout params while the
    // view is attached only by addView below. If parent is null and attachToParent is true,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_chat_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatBarBinding bind(@NonNull View rootView) {
    // Checks explicitly so that a null view fails with the message "rootView" instead of failing
    // later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the root is not a ConstraintLayout.
    return new LayoutChatBarBinding((ConstraintLayout) rootView);
  }
}
