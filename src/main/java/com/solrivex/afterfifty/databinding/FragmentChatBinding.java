/*
 * Binds the fragment_chat layout to typed fields for eight required child views under a
 * ConstraintLayout root. inflate builds the tree, adds it to a parent only on request, and always
 * ends in bind. bind looks each ID up in a fixed order and constructs the binding only when every
 * lookup succeeds. Otherwise it throws a NullPointerException carrying the resource name of the
 * first ID it could not find.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView hotRecyView;

  @NonNull
  public final FrameLayout listFrame;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final View vAvatar;

  @NonNull
  public final View vMsg;

  @NonNull
  public final View vPlaceHolder;

  @NonNull
  public final View vSearch;

  /**
   * Private so that every view reaching it has passed bind's null checks. Four arguments are plain
   * View, so their order here must match the call in bind or views would be silently swapped.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull RecyclerView hotRecyView, @NonNull FrameLayout listFrame,
      @NonNull TextView tvTitle1, @NonNull View vAvatar, @NonNull View vMsg,
      @NonNull View vPlaceHolder, @NonNull View vSearch) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.hotRecyView = hotRecyView;
    this.listFrame = listFrame;
    this.tvTitle1 = tvTitle1;
    this.vAvatar = vAvatar;
    this.vMsg = vMsg;
    this.vPlaceHolder = vPlaceHolder;
    this.vSearch = vSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for parent while still
    // returning the root, which bind needs. The addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for failed lookups. break skips the constructor and
    // falls through to the error path with id set to the missing view's ID.
    missingId: {
      id = R.id.cardView;
      // findViewById searches the root and all its descendants, and its generic result is cast on
      // assignment. A view of another class under this ID throws ClassCastException.
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.hotRecyView;
      RecyclerView hotRecyView = rootView.findViewById(id);
      if (hotRecyView == null) {
        break missingId;
      }

      id = R.id.listFrame;
      FrameLayout listFrame = rootView.findViewById(id);
      if (listFrame == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.vAvatar;
      View vAvatar = rootView.findViewById(id);
      if (vAvatar == null) {
        break missingId;
      }

      id = R.id.vMsg;
      View vMsg = rootView.findViewById(id);
      if (vMsg == null) {
        break missingId;
      }

      id = R.id.vPlaceHolder;
      View vPlaceHolder = rootView.findViewById(id);
      if (vPlaceHolder == null) {
        break missingId;
      }

      id = R.id.vSearch;
      View vSearch = rootView.findViewById(id);
      if (vSearch == null) {
        break missingId;
      }

      return new FragmentChatBinding((ConstraintLayout) rootView, cardView, hotRecyView, listFrame,
          tvTitle1, vAvatar, vMsg, vPlaceHolder, vSearch);
    }
    // For example, if only vMsg is absent, the block breaks at its check and the message is the
    // fixed prefix followed by R.id.vMsg's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
