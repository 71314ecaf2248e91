/*
 * Binds the fragment_mine layout to typed fields for 27 required child views under a
 * ConstraintLayout root. Either inflate overload ends in bind, which looks the IDs up in the order
 * the fields are declared. It stops at the first absent one and throws a NullPointerException
 * naming it, calling the private constructor only when all 27 are found. Because findViewById's
 * result is cast on assignment, a view whose class differs from its field type, such as a plain
 * TextView where MediumBoldTextView is expected, fails with ClassCastException instead.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.view.Top3UserView;
import com.solrivex.base.view.GenderAgeView;
import com.solrivex.base.view.LevelView;
import com.solrivex.base.view.MediumBoldTextView;
import com.solrivex.base.view.xfer.XfermodeImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Not looked up by ID: it is the very view passed to bind, cast to ConstraintLayout, and is
   * reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so a view removed or replaced in
   * the tree after bind keeps its old reference here.
   */
  @NonNull
  public final GenderAgeView genderAgeView;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LevelView lvCharm;

  @NonNull
  public final LevelView lvlHonor;

  @NonNull
  public final RecyclerView rvRecharge;

  /**
   * Must be a descendant of the root rather than the root itself, since the root is a
   * ConstraintLayout and could not be assigned to this type.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Typed as Top3UserView, so the layout must declare that class under this ID or bind fails at
   * the assignment.
   */
  @NonNull
  public final Top3UserView top3Friend;

  @NonNull
  public final TextView tvAddCircle;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final MediumBoldTextView tvBalance;

  @NonNull
  public final TextView tvBalanceUnit;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvCircleNum;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvFriendNum;

  @NonNull
  public final TextView tvHomePage;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final TextView tvNoFriendTip;

  @NonNull
  public final MediumBoldTextView tvQuickRecharge;

  @NonNull
  public final MediumBoldTextView tvWallet;

  @NonNull
  public final TextView tvWalletBill;

  @NonNull
  public final View vBgTop;

  @NonNull
  public final View vCircleBg;

  @NonNull
  public final View vFriendBg;

  @NonNull
  public final View vWalletBg;

  /**
   * Private, so instances come only from bind after all 28 arguments were checked. Many arguments
   * share the TextView, MediumBoldTextView or View types, so the argument order in bind's return
   * must match this list exactly. Otherwise views would be swapped without a compile error.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenderAgeView genderAgeView, @NonNull XfermodeImageView ivAvatar,
      @NonNull ImageView ivSetting, @NonNull LevelView lvCharm, @NonNull LevelView lvlHonor,
      @NonNull RecyclerView rvRecharge, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Top3UserView top3Friend, @NonNull TextView tvAddCircle,
      @NonNull TextView tvAddFriend, @NonNull MediumBoldTextView tvBalance,
      @NonNull TextView tvBalanceUnit, @NonNull TextView tvCircle, @NonNull TextView tvCircleNum,
      @NonNull TextView tvEdit, @NonNull TextView tvFriend, @NonNull TextView tvFriendNum,
      @NonNull TextView tvHomePage, @NonNull MediumBoldTextView tvName,
      @NonNull TextView tvNoFriendTip, @NonNull MediumBoldTextView tvQuickRecharge,
      @NonNull MediumBoldTextView tvWallet, @NonNull TextView tvWalletBill, @NonNull View vBgTop,
      @NonNull View vCircleBg, @NonNull View vFriendBg, @NonNull View vWalletBg) {
    this.rootView = rootView;
    this.genderAgeView = genderAgeView;
    this.ivAvatar = ivAvatar;
    this.ivSetting = ivSetting;
    this.lvCharm = lvCharm;
    this.lvlHonor = lvlHonor;
    this.rvRecharge = rvRecharge;
    this.swipeRefresh = swipeRefresh;
    this.top3Friend = top3Friend;
    this.tvAddCircle = tvAddCircle;
    this.tvAddFriend = tvAddFriend;
    this.tvBalance = tvBalance;
    this.tvBalanceUnit = tvBalanceUnit;
    this.tvCircle = tvCircle;
    this.tvCircleNum = tvCircleNum;
    this.tvEdit = tvEdit;
    this.tvFriend = tvFriend;
    this.tvFriendNum = tvFriendNum;
    this.tvHomePage = tvHomePage;
    this.tvName = tvName;
    this.tvNoFriendTip = tvNoFriendTip;
    this.tvQuickRecharge = tvQuickRecharge;
    this.tvWallet = tvWallet;
    this.tvWalletBill = tvWalletBill;
    this.vBgTop = vBgTop;
    this.vCircleBg = vCircleBg;
    this.vFriendBg = vFriendBg;
    this.vWalletBg = vWalletBg;
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout, so callers get the root's
   * layout type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout params are not built
    // for any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root. parent only supplies layout
    // params, and addView below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in field declaration order, which decides which ID is reported when several
      // are missing.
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

      id = R.id.ivSetting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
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

      id = R.id.rvRecharge;
      RecyclerView rvRecharge = rootView.findViewById(id);
      if (rvRecharge == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.top3Friend;
      Top3UserView top3Friend = rootView.findViewById(id);
      if (top3Friend == null) {
        break missingId;
      }

      id = R.id.tvAddCircle;
      TextView tvAddCircle = rootView.findViewById(id);
      if (tvAddCircle == null) {
        break missingId;
      }

      id = R.id.tvAddFriend;
      TextView tvAddFriend = rootView.findViewById(id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      MediumBoldTextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceUnit;
      TextView tvBalanceUnit = rootView.findViewById(id);
      if (tvBalanceUnit == null) {
        break missingId;
      }

      id = R.id.tvCircle;
      TextView tvCircle = rootView.findViewById(id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tvCircleNum;
      TextView tvCircleNum = rootView.findViewById(id);
      if (tvCircleNum == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvFriend;
      TextView tvFriend = rootView.findViewById(id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tvFriendNum;
      TextView tvFriendNum = rootView.findViewById(id);
      if (tvFriendNum == null) {
        break missingId;
      }

      id = R.id.tvHomePage;
      TextView tvHomePage = rootView.findViewById(id);
      if (tvHomePage == null) {
        break missingId;
      }

      id = R.id.tvName;
      MediumBoldTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoFriendTip;
      TextView tvNoFriendTip = rootView.findViewById(id);
      if (tvNoFriendTip == null) {
        break missingId;
      }

      id = R.id.tvQuickRecharge;
      MediumBoldTextView tvQuickRecharge = rootView.findViewById(id);
      if (tvQuickRecharge == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      MediumBoldTextView tvWallet = rootView.findViewById(id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.tvWalletBill;
      TextView tvWalletBill = rootView.findViewById(id);
      if (tvWalletBill == null) {
        break missingId;
      }

      id = R.id.vBgTop;
      View vBgTop = rootView.findViewById(id);
      if (vBgTop == null) {
        break missingId;
      }

      id = R.id.vCircleBg;
      View vCircleBg = rootView.findViewById(id);
      if (vCircleBg == null) {
        break missingId;
      }

      id = R.id.vFriendBg;
      View vFriendBg = rootView.findViewById(id);
      if (vFriendBg == null) {
        break missingId;
      }

      id = R.id.vWalletBg;
      View vWalletBg = rootView.findViewById(id);
      if (vWalletBg == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The argument list must follow the
      // constructor's order, and the root cast throws ClassCastException if the layout root is not
      // a ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, genderAgeView, ivAvatar,
          ivSetting, lvCharm, lvlHonor, rvRecharge, swipeRefresh, top3Friend, tvAddCircle,
          tvAddFriend, tvBalance, tvBalanceUnit, tvCircle, tvCircleNum, tvEdit, tvFriend,
          tvFriendNum, tvHomePage, tvName, tvNoFriendTip, tvQuickRecharge, tvWallet, tvWalletBill,
          vBgTop, vCircleBg, vFriendBg, vWalletBg);
    }
    // For example, if tvEdit and tvName were both absent, tvEdit is checked first, so the break
    // happens there. Only R.id.tvEdit's resource name then appears after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
