/*
 * Binds the private chat layout, which exposes no child views, so bind only checks the root for
 * null and wraps it as a ConstraintLayout; inflate loads the layout and optionally attaches it to
 * a parent before binding.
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

public final class ActivityChatPrivateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityChatPrivateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; attachment, if requested, is done by the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatPrivateBinding bind(@NonNull View rootView) {
    // With no child lookups to dereference rootView, this explicit check is what rejects null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityChatPrivateBinding((ConstraintLayout) rootView);
  }
}
