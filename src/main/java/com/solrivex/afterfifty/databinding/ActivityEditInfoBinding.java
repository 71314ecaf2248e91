/*
 * Holds typed references to 48 views with IDs from the activity_edit_info layout, so screen code
 * reads them as fields instead of looking each one up. Either inflate method builds the view tree
 * and hands its root to bind. bind looks up every ID in a fixed order inside one labeled block and
 * throws, naming the first ID it cannot find. The private constructor runs only after all lookups
 * succeed, so a built instance never holds a null field, and its references are final and set
 * once.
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
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;
import com.solrivex.base.view.MediumBoldTextView;
import com.solrivex.base.view.MyFlowLayout;
import com.solrivex.base.view.xfer.XfermodeImageView;

public final class ActivityEditInfoBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is typed as ConstraintLayout because bind casts
   * the view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is filled from bind's lookup of the R.id constant with the same name; the
   * fields are final, so callers can use the views but cannot swap them.
   */
  @NonNull
  public final ConstraintLayout clChildInfo;

  @NonNull
  public final MyFlowLayout flowInterestTags;

  @NonNull
  public final ImageView ivArrowAvatar;

  /**
   * Declared as XfermodeImageView rather than ImageView, so callers get that class's own methods
   * without a cast; the layout must use that class, or a subclass, for this ID.
   */
  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llChildInfo;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView tvAddChild;

  @NonNull
  public final TextView tvAddInterest;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvBirthTip;

  @NonNull
  public final TextView tvChildAddress1;

  @NonNull
  public final TextView tvChildAddress2;

  @NonNull
  public final TextView tvChildAge;

  @NonNull
  public final TextView tvChildDesc;

  @NonNull
  public final TextView tvChildEducation;

  @NonNull
  public final TextView tvChildHeight;

  @NonNull
  public final TextView tvChildIncome;

  @NonNull
  public final TextView tvChildIndustry;

  @NonNull
  public final TextView tvChildJob;

  @NonNull
  public final TextView tvChildMarriage;

  @NonNull
  public final TextView tvChildSX;

  /**
   * tvChildSex, tvChildTitle and tvInterest are MediumBoldTextView while their neighbours are
   * TextView; changing the tag in the layout means changing the type here and in bind.
   */
  @NonNull
  public final MediumBoldTextView tvChildSex;

  @NonNull
  public final MediumBoldTextView tvChildTitle;

  @NonNull
  public final TextView tvChildXZ;

  @NonNull
  public final TextView tvEditChild;

  @NonNull
  public final MediumBoldTextView tvInterest;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNickTip;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSexTip;

  @NonNull
  public final TextView tvSexTip2;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvSignatureTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields from here on are plain View, so only View methods such as visibility, background or
   * click listeners are available without a cast.
   */
  @NonNull
  public final View vBgAddChild;

  @NonNull
  public final View vBgAvatar;

  @NonNull
  public final View vBgChildInfo;

  @NonNull
  public final View vBgInfo;

  @NonNull
  public final View vBirth;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLineCursor1;

  @NonNull
  public final View vLineCursor2;

  @NonNull
  public final View vLineCursor3;

  @NonNull
  public final View vNick;

  @NonNull
  public final View vSignature;

  /**
   * Private so that only bind, after checking every lookup, can create an instance. Many
   * parameters share the type TextView or View, so an argument swapped in the call at the end of
   * bind would still compile and bind the wrong view to a field.
   */
  private ActivityEditInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChildInfo, @NonNull MyFlowLayout flowInterestTags,
      @NonNull ImageView ivArrowAvatar, @NonNull XfermodeImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull LinearLayout llChildInfo, @NonNull LinearLayout llTags,
      @NonNull TextView tvAddChild, @NonNull TextView tvAddInterest, @NonNull TextView tvBirth,
      @NonNull TextView tvBirthTip, @NonNull TextView tvChildAddress1,
      @NonNull TextView tvChildAddress2, @NonNull TextView tvChildAge, @NonNull TextView tvChildDesc,
      @NonNull TextView tvChildEducation, @NonNull TextView tvChildHeight,
      @NonNull TextView tvChildIncome, @NonNull TextView tvChildIndustry,
      @NonNull TextView tvChildJob, @NonNull TextView tvChildMarriage, @NonNull TextView tvChildSX,
      @NonNull MediumBoldTextView tvChildSex, @NonNull MediumBoldTextView tvChildTitle,
      @NonNull TextView tvChildXZ, @NonNull TextView tvEditChild,
      @NonNull MediumBoldTextView tvInterest, @NonNull TextView tvNick, @NonNull TextView tvNickTip,
      @NonNull TextView tvSex, @NonNull TextView tvSexTip, @NonNull TextView tvSexTip2,
      @NonNull TextView tvSignature, @NonNull TextView tvSignatureTip, @NonNull TextView tvTitle,
      @NonNull View vBgAddChild, @NonNull View vBgAvatar, @NonNull View vBgChildInfo,
      @NonNull View vBgInfo, @NonNull View vBirth, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull View vLine3, @NonNull View vLineCursor1, @NonNull View vLineCursor2,
      @NonNull View vLineCursor3, @NonNull View vNick, @NonNull View vSignature) {
    this.rootView = rootView;
    this.clChildInfo = clChildInfo;
    this.flowInterestTags = flowInterestTags;
    this.ivArrowAvatar = ivArrowAvatar;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llChildInfo = llChildInfo;
    this.llTags = llTags;
    this.tvAddChild = tvAddChild;
    this.tvAddInterest = tvAddInterest;
    this.tvBirth = tvBirth;
    this.tvBirthTip = tvBirthTip;
    this.tvChildAddress1 = tvChildAddress1;
    this.tvChildAddress2 = tvChildAddress2;
    this.tvChildAge = tvChildAge;
    this.tvChildDesc = tvChildDesc;
    this.tvChildEducation = tvChildEducation;
    this.tvChildHeight = tvChildHeight;
    this.tvChildIncome = tvChildIncome;
    this.tvChildIndustry = tvChildIndustry;
    this.tvChildJob = tvChildJob;
    this.tvChildMarriage = tvChildMarriage;
    this.tvChildSX = tvChildSX;
    this.tvChildSex = tvChildSex;
    this.tvChildTitle = tvChildTitle;
    this.tvChildXZ = tvChildXZ;
    this.tvEditChild = tvEditChild;
    this.tvInterest = tvInterest;
    this.tvNick = tvNick;
    this.tvNickTip = tvNickTip;
    this.tvSex = tvSex;
    this.tvSexTip = tvSexTip;
    this.tvSexTip2 = tvSexTip2;
    this.tvSignature = tvSignature;
    this.tvSignatureTip = tvSignatureTip;
    this.tvTitle = tvTitle;
    this.vBgAddChild = vBgAddChild;
    this.vBgAvatar = vBgAvatar;
    this.vBgChildInfo = vBgChildInfo;
    this.vBgInfo = vBgInfo;
    this.vBirth = vBirth;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLineCursor1 = vLineCursor1;
    this.vLineCursor2 = vLineCursor2;
    this.vLineCursor3 = vLineCursor3;
    this.vNick = vNick;
    this.vSignature = vSignature;
  }

  /**
   * Returns the same root that was given to bind, not a copy, so the tree shown on screen is the
   * one whose children the fields point to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes get no LayoutParams from a parent, and the
   * returned root is attached to nothing.
   */
  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: the parent, when given, still lets the inflater build
    // LayoutParams of the parent's type, and inflate returns the new root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing ID throws while the root stays
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Every break jumps past the return to the error path below; the block can only end by a
    // return or a break.
    missingId: {
      // Lookups run in field order, and only the first missing ID is reported: if tvBirth and
      // vNick are both absent, the message names tvBirth.
      id = R.id.clChildInfo;
      // findViewById searches rootView and its descendants, and infers its return type from the
      // variable, so a view of another class with this ID throws ClassCastException here instead
      // of being reported as missing.
      ConstraintLayout clChildInfo = rootView.findViewById(id);
      if (clChildInfo == null) {
        break missingId;
      }

      id = R.id.flowInterestTags;
      MyFlowLayout flowInterestTags = rootView.findViewById(id);
      if (flowInterestTags == null) {
        break missingId;
      }

      id = R.id.ivArrowAvatar;
      ImageView ivArrowAvatar = rootView.findViewById(id);
      if (ivArrowAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // A plain ImageView with this ID would fail the cast here, since the variable is
      // XfermodeImageView.
      XfermodeImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llChildInfo;
      LinearLayout llChildInfo = rootView.findViewById(id);
      if (llChildInfo == null) {
        break missingId;
      }

      id = R.id.llTags;
      LinearLayout llTags = rootView.findViewById(id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.tvAddChild;
      TextView tvAddChild = rootView.findViewById(id);
      if (tvAddChild == null) {
        break missingId;
      }

      id = R.id.tvAddInterest;
      TextView tvAddInterest = rootView.findViewById(id);
      if (tvAddInterest == null) {
        break missingId;
      }

      id = R.id.tvBirth;
      TextView tvBirth = rootView.findViewById(id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tvBirthTip;
      TextView tvBirthTip = rootView.findViewById(id);
      if (tvBirthTip == null) {
        break missingId;
      }

      id = R.id.tvChildAddress1;
      TextView tvChildAddress1 = rootView.findViewById(id);
      if (tvChildAddress1 == null) {
        break missingId;
      }

      id = R.id.tvChildAddress2;
      TextView tvChildAddress2 = rootView.findViewById(id);
      if (tvChildAddress2 == null) {
        break missingId;
      }

      id = R.id.tvChildAge;
      TextView tvChildAge = rootView.findViewById(id);
      if (tvChildAge == null) {
        break missingId;
      }

      id = R.id.tvChildDesc;
      TextView tvChildDesc = rootView.findViewById(id);
      if (tvChildDesc == null) {
        break missingId;
      }

      id = R.id.tvChildEducation;
      TextView tvChildEducation = rootView.findViewById(id);
      if (tvChildEducation == null) {
        break missingId;
      }

      id = R.id.tvChildHeight;
      TextView tvChildHeight = rootView.findViewById(id);
      if (tvChildHeight == null) {
        break missingId;
      }

      id = R.id.tvChildIncome;
      TextView tvChildIncome = rootView.findViewById(id);
      if (tvChildIncome == null) {
        break missingId;
      }

      id = R.id.tvChildIndustry;
      TextView tvChildIndustry = rootView.findViewById(id);
      if (tvChildIndustry == null) {
        break missingId;
      }

      id = R.id.tvChildJob;
      TextView tvChildJob = rootView.findViewById(id);
      if (tvChildJob == null) {
        break missingId;
      }

      id = R.id.tvChildMarriage;
      TextView tvChildMarriage = rootView.findViewById(id);
      if (tvChildMarriage == null) {
        break missingId;
      }

      id = R.id.tvChildSX;
      TextView tvChildSX = rootView.findViewById(id);
      if (tvChildSX == null) {
        break missingId;
      }

      id = R.id.tvChildSex;
      // The layout must declare MediumBoldTextView or a subclass for this ID, or the assignment
      // throws ClassCastException.
      MediumBoldTextView tvChildSex = rootView.findViewById(id);
      if (tvChildSex == null) {
        break missingId;
      }

      id = R.id.tvChildTitle;
      MediumBoldTextView tvChildTitle = rootView.findViewById(id);
      if (tvChildTitle == null) {
        break missingId;
      }

      id = R.id.tvChildXZ;
      TextView tvChildXZ = rootView.findViewById(id);
      if (tvChildXZ == null) {
        break missingId;
      }

      id = R.id.tvEditChild;
      TextView tvEditChild = rootView.findViewById(id);
      if (tvEditChild == null) {
        break missingId;
      }

      id = R.id.tvInterest;
      MediumBoldTextView tvInterest = rootView.findViewById(id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvNickTip;
      TextView tvNickTip = rootView.findViewById(id);
      if (tvNickTip == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvSexTip;
      TextView tvSexTip = rootView.findViewById(id);
      if (tvSexTip == null) {
        break missingId;
      }

      id = R.id.tvSexTip2;
      TextView tvSexTip2 = rootView.findViewById(id);
      if (tvSexTip2 == null) {
        break missingId;
      }

      id = R.id.tvSignature;
      TextView tvSignature = rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tvSignatureTip;
      TextView tvSignatureTip = rootView.findViewById(id);
      if (tvSignatureTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBgAddChild;
      // From here the variables are plain View, so a view of any class with these IDs passes; only
      // absence makes the lookup fail.
      View vBgAddChild = rootView.findViewById(id);
      if (vBgAddChild == null) {
        break missingId;
      }

      id = R.id.vBgAvatar;
      View vBgAvatar = rootView.findViewById(id);
      if (vBgAvatar == null) {
        break missingId;
      }

      id = R.id.vBgChildInfo;
      View vBgChildInfo = rootView.findViewById(id);
      if (vBgChildInfo == null) {
        break missingId;
      }

      id = R.id.vBgInfo;
      View vBgInfo = rootView.findViewById(id);
      if (vBgInfo == null) {
        break missingId;
      }

      id = R.id.vBirth;
      View vBirth = rootView.findViewById(id);
      if (vBirth == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.vLine3;
      View vLine3 = rootView.findViewById(id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.vLineCursor1;
      View vLineCursor1 = rootView.findViewById(id);
      if (vLineCursor1 == null) {
        break missingId;
      }

      id = R.id.vLineCursor2;
      View vLineCursor2 = rootView.findViewById(id);
      if (vLineCursor2 == null) {
        break missingId;
      }

      id = R.id.vLineCursor3;
      View vLineCursor3 = rootView.findViewById(id);
      if (vLineCursor3 == null) {
        break missingId;
      }

      id = R.id.vNick;
      View vNick = rootView.findViewById(id);
      if (vNick == null) {
        break missingId;
      }

      // The last check; reaching the return below means all 48 lookups found a view.
      id = R.id.vSignature;
      View vSignature = rootView.findViewById(id);
      if (vSignature == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, before
      // any missing-view message. Arguments follow the constructor's parameter order one for one.
      return new ActivityEditInfoBinding((ConstraintLayout) rootView, clChildInfo,
          flowInterestTags, ivArrowAvatar, ivAvatar, ivBack, llChildInfo, llTags, tvAddChild,
          tvAddInterest, tvBirth, tvBirthTip, tvChildAddress1, tvChildAddress2, tvChildAge,
          tvChildDesc, tvChildEducation, tvChildHeight, tvChildIncome, tvChildIndustry, tvChildJob,
          tvChildMarriage, tvChildSX, tvChildSex, tvChildTitle, tvChildXZ, tvEditChild, tvInterest,
          tvNick, tvNickTip, tvSex, tvSexTip, tvSexTip2, tvSignature, tvSignatureTip, tvTitle,
          vBgAddChild, vBgAvatar, vBgChildInfo, vBgInfo, vBirth, vLine1, vLine2, vLine3,
          vLineCursor1, vLineCursor2, vLineCursor3, vNick, vSignature);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full name, for
    // example "<package>:id/tvBirth".
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message then reads "Missing required view with ID: <package>:id/tvBirth", which
    // names the layout ID that must be restored or renamed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
