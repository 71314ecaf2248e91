/*
 * View-binding wrapper for layout_msg_list. It holds the root RelativeLayout and the RecyclerView
 * with id msg_list. inflate creates the tree and passes it to bind. bind finds the list by id and
 * throws a NullPointerException naming the resource if the list is absent.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;

public final class LayoutMsgListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView msgList;

  private LayoutMsgListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView msgList) {
    this.rootView = rootView;
    this.msgList = msgList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with layout params taken from parent, and adds the view afterward; this
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgListBinding bind(@NonNull View rootView) {
    int id;
    // Returns from inside the block on success; breaking out is the only path that reaches the
    // error below.
    missingId: {
      id = R.id.msg_list;
      RecyclerView msgList = rootView.findViewById(id);
      if (msgList == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutMsgListBinding((RelativeLayout) rootView, msgList);
    }
    // Builds the message from the resource name of the id that was not found, for example a name
    // ending in id/msg_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
