/*
 * Binds the activity_edit_child layout to forty-five typed view fields plus its ConstraintLayout
 * root. inflate always hands the newly inflated root to bind, and bind alone serves a tree that
 * already exists. bind resolves each id in a fixed sequence and builds the object only when all
 * forty-five lookups succeed. Otherwise it throws a NullPointerException naming the first id it
 * missed. Once built, the fields never change, and getRoot returns the same root view that bind
 * received.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;
import com.solrivex.base.view.MediumBoldTextView;

/**
 * Every field is final and set once in the private constructor, so a binding stays tied to the one
 * view tree it was built from. Binding a different tree means calling bind again and getting a new
 * object.
 */
public final class ActivityEditChildBinding implements ViewBinding {
  /**
   * This field is private and reached through getRoot. Its static type requires the layout's
   * outermost element to be a ConstraintLayout, which the cast at the end of bind checks.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed as EditText, so the layout element with id etIntro must be an EditText or a
   * subclass; any other class fails the cast in bind.
   */
  @NonNull
  public final EditText etIntro;

  @NonNull
  public final ImageView ivBack;

  /**
   * tv10 is declared before tv5 here and is also the earlier constructor parameter. Each field is
   * set by name in the constructor, so the declaration order has no effect of its own.
   */
  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvBirthTip;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvEducationTip;

  @NonNull
  public final TextView tvGirl;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHeightTip;

  @NonNull
  public final TextView tvHouseholdRegister;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvIntroNum;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvLiveAddress;

  @NonNull
  public final TextView tvMarriage;

  /**
   * tvSave is typed as MediumBoldTextView, so its layout element must be declared with that class,
   * or a subclass, for the lookup in bind to pass.
   */
  @NonNull
  public final MediumBoldTextView tvSave;

  /**
   * This field is a LinearLayout, and bind looks it up as one. The layout element with id tvSex
   * must therefore be a LinearLayout or a subclass, whatever the name suggests.
   */
  @NonNull
  public final LinearLayout tvSex;

  @NonNull
  public final TextView tvSexTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * The View-typed fields from here on place no class requirement on their layout elements; any
   * view with the matching id satisfies bind.
   */
  @NonNull
  public final View vBgContent;

  @NonNull
  public final View vBgEdit;

  @NonNull
  public final View vBgOther;

  @NonNull
  public final View vBirth;

  @NonNull
  public final View vEducation;

  @NonNull
  public final View vHeight;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine5;

  @NonNull
  public final View vLine6;

  @NonNull
  public final View vLine7;

  @NonNull
  public final View vLine8;

  @NonNull
  public final View vLine9;

  @NonNull
  public final View vLineCursor1;

  @NonNull
  public final View vLineCursor2;

  @NonNull
  public final View vLineCursor3;

  @NonNull
  public final View vSex;

  /**
   * Most parameters share the type TextView or View, so swapping two arguments in the call from
   * bind would still compile but wire fields to the wrong views. Keep the argument order in bind
   * aligned with this parameter list.
   */
  private ActivityEditChildBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etIntro,
      @NonNull ImageView ivBack, @NonNull TextView tv10, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9,
      @NonNull TextView tvBirth, @NonNull TextView tvBirthTip, @NonNull TextView tvBoy,
      @NonNull TextView tvEducation, @NonNull TextView tvEducationTip, @NonNull TextView tvGirl,
      @NonNull TextView tvHeight, @NonNull TextView tvHeightTip,
      @NonNull TextView tvHouseholdRegister, @NonNull TextView tvIncome,
      @NonNull TextView tvIndustry, @NonNull TextView tvIntroNum, @NonNull TextView tvJob,
      @NonNull TextView tvLiveAddress, @NonNull TextView tvMarriage,
      @NonNull MediumBoldTextView tvSave, @NonNull LinearLayout tvSex,
      @NonNull TextView tvSexTip, @NonNull TextView tvTitle, @NonNull View vBgContent,
      @NonNull View vBgEdit, @NonNull View vBgOther, @NonNull View vBirth,
      @NonNull View vEducation, @NonNull View vHeight, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull View vLine3, @NonNull View vLine5, @NonNull View vLine6, @NonNull View vLine7,
      @NonNull View vLine8, @NonNull View vLine9, @NonNull View vLineCursor1,
      @NonNull View vLineCursor2, @NonNull View vLineCursor3, @NonNull View vSex) {
    // These are assignments only. No view is checked or changed here, because the null checks
    // already happened in bind before this constructor could be reached.
    this.rootView = rootView;
    this.etIntro = etIntro;
    this.ivBack = ivBack;
    this.tv10 = tv10;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvBirth = tvBirth;
    this.tvBirthTip = tvBirthTip;
    this.tvBoy = tvBoy;
    this.tvEducation = tvEducation;
    this.tvEducationTip = tvEducationTip;
    this.tvGirl = tvGirl;
    this.tvHeight = tvHeight;
    this.tvHeightTip = tvHeightTip;
    this.tvHouseholdRegister = tvHouseholdRegister;
    this.tvIncome = tvIncome;
    this.tvIndustry = tvIndustry;
    this.tvIntroNum = tvIntroNum;
    this.tvJob = tvJob;
    this.tvLiveAddress = tvLiveAddress;
    this.tvMarriage = tvMarriage;
    this.tvSave = tvSave;
    this.tvSex = tvSex;
    this.tvSexTip = tvSexTip;
    this.tvTitle = tvTitle;
    this.vBgContent = vBgContent;
    this.vBgEdit = vBgEdit;
    this.vBgOther = vBgOther;
    this.vBirth = vBirth;
    this.vEducation = vEducation;
    this.vHeight = vHeight;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine5 = vLine5;
    this.vLine6 = vLine6;
    this.vLine7 = vLine7;
    this.vLine8 = vLine8;
    this.vLine9 = vLine9;
    this.vLineCursor1 = vLineCursor1;
    this.vLineCursor2 = vLineCursor2;
    this.vLineCursor3 = vLineCursor3;
    this.vSex = vSex;
  }

  /**
   * Returns the exact object bind received, cast to ConstraintLayout. It does not perform a new
   * lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no layout params from a
    // container until a caller adds it to one.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls
   * parent.addView without checking for null.
   */
  @NonNull
  public static ActivityEditChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attach=false keeps the inflater's return value equal to the inflated root, which is
    // what bind needs; with true, the inflater would return parent instead. Passing parent still
    // lets the root get layout params that match it.
    View root = inflater.inflate(R.layout.activity_edit_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after attachToParent was true, the inflated root has already been added
    // to parent and stays there.
    return bind(root);
  }

  /**
   * Works on any view tree whose ids and view classes match, not only on one produced by inflate.
   */
  @NonNull
  public static ActivityEditChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break jumps to the throw with id holding the lookup that failed. The return inside this
    // block is the only exit that skips the throw.
    missingId: {
      id = R.id.etIntro;
      // findViewById checks rootView and its descendants and returns a match or null. The generic
      // result is cast on assignment, so a wrong view type throws ClassCastException instead of
      // reaching the null branch.
      EditText etIntro = rootView.findViewById(id);
      if (etIntro == null) {
        break missingId;
      }

      // The field ivBack maps to the underscore id iv_back, unlike the camel-case ids around it.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // tv10 is checked before tv5, so when both are absent the exception names tv10.
      id = R.id.tv10;
      TextView tv10 = rootView.findViewById(id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = rootView.findViewById(id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = rootView.findViewById(id);
      if (tv9 == null) {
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

      id = R.id.tvBoy;
      TextView tvBoy = rootView.findViewById(id);
      if (tvBoy == null) {
        break missingId;
      }

      id = R.id.tvEducation;
      TextView tvEducation = rootView.findViewById(id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tvEducationTip;
      TextView tvEducationTip = rootView.findViewById(id);
      if (tvEducationTip == null) {
        break missingId;
      }

      id = R.id.tvGirl;
      TextView tvGirl = rootView.findViewById(id);
      if (tvGirl == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvHeightTip;
      TextView tvHeightTip = rootView.findViewById(id);
      if (tvHeightTip == null) {
        break missingId;
      }

      id = R.id.tvHouseholdRegister;
      TextView tvHouseholdRegister = rootView.findViewById(id);
      if (tvHouseholdRegister == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvIndustry;
      TextView tvIndustry = rootView.findViewById(id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tvIntroNum;
      TextView tvIntroNum = rootView.findViewById(id);
      if (tvIntroNum == null) {
        break missingId;
      }

      id = R.id.tvJob;
      TextView tvJob = rootView.findViewById(id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tvLiveAddress;
      TextView tvLiveAddress = rootView.findViewById(id);
      if (tvLiveAddress == null) {
        break missingId;
      }

      id = R.id.tvMarriage;
      TextView tvMarriage = rootView.findViewById(id);
      if (tvMarriage == null) {
        break missingId;
      }

      id = R.id.tvSave;
      // Like etIntro and ivBack, this lookup and the next one require a specific class, so a plain
      // TextView with this id fails the cast.
      MediumBoldTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSex;
      LinearLayout tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvSexTip;
      TextView tvSexTip = rootView.findViewById(id);
      if (tvSexTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // From here on every lookup is typed View, so only the presence of the id is checked, never
      // its class.
      id = R.id.vBgContent;
      View vBgContent = rootView.findViewById(id);
      if (vBgContent == null) {
        break missingId;
      }

      id = R.id.vBgEdit;
      View vBgEdit = rootView.findViewById(id);
      if (vBgEdit == null) {
        break missingId;
      }

      id = R.id.vBgOther;
      View vBgOther = rootView.findViewById(id);
      if (vBgOther == null) {
        break missingId;
      }

      id = R.id.vBirth;
      View vBirth = rootView.findViewById(id);
      if (vBirth == null) {
        break missingId;
      }

      id = R.id.vEducation;
      View vEducation = rootView.findViewById(id);
      if (vEducation == null) {
        break missingId;
      }

      id = R.id.vHeight;
      View vHeight = rootView.findViewById(id);
      if (vHeight == null) {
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

      id = R.id.vLine5;
      View vLine5 = rootView.findViewById(id);
      if (vLine5 == null) {
        break missingId;
      }

      id = R.id.vLine6;
      View vLine6 = rootView.findViewById(id);
      if (vLine6 == null) {
        break missingId;
      }

      id = R.id.vLine7;
      View vLine7 = rootView.findViewById(id);
      if (vLine7 == null) {
        break missingId;
      }

      id = R.id.vLine8;
      View vLine8 = rootView.findViewById(id);
      if (vLine8 == null) {
        break missingId;
      }

      id = R.id.vLine9;
      View vLine9 = rootView.findViewById(id);
      if (vLine9 == null) {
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

      // vSex is the last lookup, so reaching the return below means all forty-five ids resolved.
      id = R.id.vSex;
      View vSex = rootView.findViewById(id);
      if (vSex == null) {
        break missingId;
      }

      // The root cast happens only here, so a tree that has every id but a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view message.
      return new ActivityEditChildBinding((ConstraintLayout) rootView, etIntro, ivBack, tv10, tv5,
          tv6, tv7, tv8, tv9, tvBirth, tvBirthTip, tvBoy, tvEducation, tvEducationTip, tvGirl,
          tvHeight, tvHeightTip, tvHouseholdRegister, tvIncome, tvIndustry, tvIntroNum, tvJob,
          tvLiveAddress, tvMarriage, tvSave, tvSex, tvSexTip, tvTitle, vBgContent, vBgEdit, vBgOther,
          vBirth, vEducation, vHeight, vLine1, vLine2, vLine3, vLine5, vLine6, vLine7, vLine8,
          vLine9, vLineCursor1, vLineCursor2, vLineCursor3, vSex);
    }
    // This runs only after a break. id names the failed lookup, and getResourceName turns it into
    // package:type/entry text, for example ending in :id/tvBirthTip.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any binding object exists, so a failed bind leaves no
    // partially built instance for callers to hold.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
