/*
 * Binds the dialog_user_info layout to typed fields for its nine required child views under a
 * ConstraintLayout root. Both inflate overloads end in bind, so a caller gets the same checked
 * binding whether it inflates a fresh tree or wraps one it already has. bind looks the IDs up in a
 * fixed order and calls the private constructor only when all nine are found. The first absent ID
 * is reported by its resource name in a NullPointerException.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;
import com.solrivex.base.view.GenderAgeView;
import com.solrivex.base.view.LevelView;
import com.solrivex.base.view.MediumBoldTextView;
import com.solrivex.base.view.xfer.XfermodeImageView;

public final class DialogUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GenderAgeView genderAgeView;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final LevelView lvCharm;

  @NonNull
  public final LevelView lvlHonor;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final TextView tvRoomOwner;

  @NonNull
  public final View vLine;

  private DialogUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenderAgeView genderAgeView, @NonNull XfermodeImageView ivAvatar,
      @NonNull LevelView lvCharm, @NonNull LevelView lvlHonor, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDistance, @NonNull MediumBoldTextView tvName,
      @NonNull TextView tvRoomOwner, @NonNull View vLine) {
    this.rootView = rootView;
    this.genderAgeView = genderAgeView;
    this.ivAvatar = ivAvatar;
    this.lvCharm = lvCharm;
    this.lvlHonor = lvlHonor;
    this.recyclerView = recyclerView;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvRoomOwner = tvRoomOwner;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than parent.
    // parent is still passed so the root's layout params are built for it, and attaching is then
    // done by hand.
    View root = inflater.inflate(R.layout.dialog_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after any break id still holds the ID that was not
    // found.
    int id;
    missingId: {
      id = R.id.genderAgeView;
      GenderAgeView genderAgeView = rootView.findViewById(id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      XfermodeImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.lvCharm;
      LevelView lvCharm = rootView.findViewById(id);
      if (lvCharm == null) {
        break missingId;
      }

      id = R.id.lvlHonor;
      LevelView lvlHonor = rootView.findViewById(id);
      if (lvlHonor == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvName;
      MediumBoldTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRoomOwner;
      TextView tvRoomOwner = rootView.findViewById(id);
      if (tvRoomOwner == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only if all nine lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DialogUserInfoBinding((ConstraintLayout) rootView, genderAgeView, ivAvatar,
          lvCharm, lvlHonor, recyclerView, tvDistance, tvName, tvRoomOwner, vLine);
    }
    // For example, with ivAvatar absent, the block breaks right after the genderAgeView check, id
    // equals R.id.ivAvatar, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
