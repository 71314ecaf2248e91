/*
 * Holds direct references to fourteen views of the activity_room_gift layout. An inflate overload
 * builds the layout and then calls bind, or a caller passes an existing view to bind itself. bind
 * looks the views up one by one beneath the root and builds the object only if every one is found.
 * Otherwise it throws a NullPointerException carrying the name of the first missing ID. No field
 * is reassigned after construction, so the references stay tied to the view tree they were found
 * in.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;

public final class ActivityRoomGiftBinding implements ViewBinding {
  /**
   * Top view of the layout as handed to bind. getRoot gives back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceTV;

  @NonNull
  public final TextView giftTV;

  @NonNull
  public final ImageView headIV;

  /**
   * lineV, splitV, tagV, vBg and vTop are held as plain View, so bind checks their presence but
   * not their widget class.
   */
  @NonNull
  public final View lineV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView packageTV;

  @NonNull
  public final TextView rechargeTV;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View splitV;

  @NonNull
  public final TextView switchTV;

  @NonNull
  public final View tagV;

  @NonNull
  public final LinearLayout toUserLL;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vTop;

  /**
   * Parameter order mirrors the field order and the lookup order in bind. Any change to the
   * layout's views has to be made in all three places.
   */
  private ActivityRoomGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceTV, @NonNull TextView giftTV, @NonNull ImageView headIV,
      @NonNull View lineV, @NonNull TextView nameTV, @NonNull TextView packageTV,
      @NonNull TextView rechargeTV, @NonNull RecyclerView recyclerView, @NonNull View splitV,
      @NonNull TextView switchTV, @NonNull View tagV, @NonNull LinearLayout toUserLL,
      @NonNull View vBg, @NonNull View vTop) {
    this.rootView = rootView;
    this.balanceTV = balanceTV;
    this.giftTV = giftTV;
    this.headIV = headIV;
    this.lineV = lineV;
    this.nameTV = nameTV;
    this.packageTV = packageTV;
    this.rechargeTV = rechargeTV;
    this.recyclerView = recyclerView;
    this.splitV = splitV;
    this.switchTV = switchTV;
    this.tagV = tagV;
    this.toUserLL = toUserLL;
    this.vBg = vBg;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment. The caller is then
    // responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. A non-null parent only lends its layout params,
    // and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_room_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomGiftBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups in a fixed sequence. Each one overwrites id before searching, so at a break
    // id names exactly the view that was missing. For example, with both giftTV and toUserLL
    // absent, binding stops at giftTV and toUserLL is never checked.
    missingId: {
      id = R.id.balanceTV;
      TextView balanceTV = rootView.findViewById(id);
      if (balanceTV == null) {
        break missingId;
      }

      id = R.id.giftTV;
      TextView giftTV = rootView.findViewById(id);
      if (giftTV == null) {
        break missingId;
      }

      id = R.id.headIV;
      ImageView headIV = rootView.findViewById(id);
      if (headIV == null) {
        break missingId;
      }

      id = R.id.lineV;
      View lineV = rootView.findViewById(id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = rootView.findViewById(id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.packageTV;
      TextView packageTV = rootView.findViewById(id);
      if (packageTV == null) {
        break missingId;
      }

      id = R.id.rechargeTV;
      TextView rechargeTV = rootView.findViewById(id);
      if (rechargeTV == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.splitV;
      View splitV = rootView.findViewById(id);
      if (splitV == null) {
        break missingId;
      }

      id = R.id.switchTV;
      TextView switchTV = rootView.findViewById(id);
      if (switchTV == null) {
        break missingId;
      }

      id = R.id.tagV;
      View tagV = rootView.findViewById(id);
      if (tagV == null) {
        break missingId;
      }

      id = R.id.toUserLL;
      LinearLayout toUserLL = rootView.findViewById(id);
      if (toUserLL == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only after all fourteen views were found. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityRoomGiftBinding((ConstraintLayout) rootView, balanceTV, giftTV, headIV,
          lineV, nameTV, packageTV, rechargeTV, recyclerView, splitV, switchTV, tagV, toUserLL, vBg,
          vTop);
    }
    // getResourceName maps the numeric ID to package:type/entry form, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
