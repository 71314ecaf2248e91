/*
 * Binds the item_common_list_pop_menu layout, whose root is itself the only bound view, a
 * TextView. inflate creates it and bind wraps it without any id lookups.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;

public final class ItemCommonListPopMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ItemCommonListPopMenuBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonListPopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonListPopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_list_pop_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonListPopMenuBinding bind(@NonNull View rootView) {
    // Unlike the id-based binders, this one checks the root directly and throws with the message
    // rootView when it is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast once for the text field, so rootView and text refer to the same TextView. A
    // root that is not a TextView throws ClassCastException.
    TextView textView = (TextView) rootView;

    return new ItemCommonListPopMenuBinding((TextView) rootView, textView);
  }
}
