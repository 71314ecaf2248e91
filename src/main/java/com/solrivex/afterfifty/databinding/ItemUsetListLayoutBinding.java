/*
 * Wraps the item_uset_list_layout layout, exposing the avatar, gender and age view, a separator
 * view, two LevelView fields (lvCharm and lvlHonor), and the distance, name and room-owner texts.
 * The inflate overloads create the view tree and call bind. bind resolves all eight children in a
 * fixed order and passes them to the private constructor. If any lookup returns null, bind stops
 * and throws a NullPointerException carrying that child's resource name, so callers never receive
 * an instance with a null field.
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
import com.solrivex.base.view.GenderAgeView;
import com.solrivex.base.view.LevelView;
import com.solrivex.base.view.MediumBoldTextView;
import com.solrivex.base.view.xfer.XfermodeImageView;

public final class ItemUsetListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GenderAgeView genderAgeView;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final View line;

  /**
   * lvCharm and lvlHonor share the LevelView type but are looked up by different IDs, so each
   * refers to its own widget in the layout.
   */
  @NonNull
  public final LevelView lvCharm;

  @NonNull
  public final LevelView lvlHonor;

  @NonNull
  public final TextView tvDistance;

  /**
   * tvName is a MediumBoldTextView here, not a plain TextView, so code that uses it must expect
   * that type.
   */
  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final TextView tvRoomOwner;

  private ItemUsetListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenderAgeView genderAgeView, @NonNull XfermodeImageView ivAvatar,
      @NonNull View line, @NonNull LevelView lvCharm, @NonNull LevelView lvlHonor,
      @NonNull TextView tvDistance, @NonNull MediumBoldTextView tvName,
      @NonNull TextView tvRoomOwner) {
    this.rootView = rootView;
    this.genderAgeView = genderAgeView;
    this.ivAvatar = ivAvatar;
    this.line = line;
    this.lvCharm = lvCharm;
    this.lvlHonor = lvlHonor;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvRoomOwner = tvRoomOwner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsetListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without parent-generated
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsetListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view equal to the item root. The manual
    // addView then attaches it only when requested, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_uset_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsetListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it holds the first missing child's ID.
    // For example, if line exists but lvCharm does not, the exception names lvCharm, and lvlHonor
    // through tvRoomOwner are never looked up.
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

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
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

      // Reached only when all eight lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemUsetListLayoutBinding((ConstraintLayout) rootView, genderAgeView, ivAvatar,
          line, lvCharm, lvlHonor, tvDistance, tvName, tvRoomOwner);
    }
    // getResourceName converts the ID into a resource name for the message, and throws
    // Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
