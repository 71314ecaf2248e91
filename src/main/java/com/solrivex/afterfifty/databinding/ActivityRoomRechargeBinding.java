/*
 * Holds direct references to seven views of the activity_room_recharge layout, whose root is cast
 * to ConstraintLayout. An inflate overload builds the layout and calls bind, or bind is given an
 * existing view. bind looks up each ID under the root in a fixed order. It throws a
 * NullPointerException naming the first ID it cannot find, so a returned instance always has every
 * field set.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;
import com.solrivex.base.view.MediumBoldTextView;

public final class ActivityRoomRechargeBinding implements ViewBinding {
  /**
   * Layout root as received by bind. It is returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceTV;

  @NonNull
  public final ImageView ivBack;

  /**
   * The field name matches the ID R.id.rachargeTV used in bind. Renaming either one alone would
   * break the lookup or the reference.
   */
  @NonNull
  public final TextView rachargeTV;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vTop;

  /**
   * Only bind calls this, with arguments in its lookup order: balanceTV, ivBack, rachargeTV,
   * rvList, tvTitle, vBg, vTop.
   */
  private ActivityRoomRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceTV, @NonNull ImageView ivBack, @NonNull TextView rachargeTV,
      @NonNull RecyclerView rvList, @NonNull MediumBoldTextView tvTitle, @NonNull View vBg,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.balanceTV = balanceTV;
    this.ivBack = ivBack;
    this.rachargeTV = rachargeTV;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. A given parent only shapes the root's layout params unless
    // attachToParent asks for the addView below.
    View root = inflater.inflate(R.layout.activity_room_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching. A miss breaks out at once, so if ivBack and
    // tvTitle were both absent, the error would name ivBack and tvTitle would never be looked up.
    missingId: {
      id = R.id.balanceTV;
      TextView balanceTV = rootView.findViewById(id);
      if (balanceTV == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rachargeTV;
      TextView rachargeTV = rootView.findViewById(id);
      if (rachargeTV == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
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

      // Only reached with all seven views found. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityRoomRechargeBinding((ConstraintLayout) rootView, balanceTV, ivBack,
          rachargeTV, rvList, tvTitle, vBg, vTop);
    }
    // Maps the failed ID to its package:type/entry name, so the exception text identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
