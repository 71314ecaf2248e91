/*
 * Binds the public chat layout, which has no referenced children: inflate loads it, optionally
 * adds it to a parent, and bind wraps the root as a ConstraintLayout.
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

public final class ActivityChatPublicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityChatPublicBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root itself is returned.
    View root = inflater.inflate(R.layout.activity_chat_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatPublicBinding bind(@NonNull View rootView) {
    // Checked by hand because nothing else in bind would dereference a null root before it reached
    // the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is some other view type.
    return new ActivityChatPublicBinding((ConstraintLayout) rootView);
  }
}
