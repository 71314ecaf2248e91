/*
 * Binds the create-circle form layout to typed references for its twelve child views: two text
 * inputs, two images, four MediumBoldTextView labels and four TextViews. inflate loads the layout
 * and calls bind, which fetches each child by id in declaration order, throws a
 * NullPointerException naming the first missing id, and otherwise casts the root to
 * ConstraintLayout and constructs the instance.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;
import com.solrivex.base.view.MediumBoldTextView;

public final class ActivityCreateCircleBinding implements ViewBinding {
  /**
   * Private and final; callers get it from getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etIntro;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvIntroNum;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final MediumBoldTextView tvSubTitle1;

  @NonNull
  public final MediumBoldTextView tvSubTitle2;

  @NonNull
  public final MediumBoldTextView tvSubTitle3;

  @NonNull
  public final MediumBoldTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleNum;

  /**
   * Takes non-null views only; bind is the sole caller and checks each before constructing.
   */
  private ActivityCreateCircleBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etIntro,
      @NonNull EditText etTitle, @NonNull ImageView ivBack, @NonNull ImageView ivLocation,
      @NonNull TextView tvIntroNum, @NonNull TextView tvLocation,
      @NonNull MediumBoldTextView tvSubTitle1, @NonNull MediumBoldTextView tvSubTitle2,
      @NonNull MediumBoldTextView tvSubTitle3, @NonNull MediumBoldTextView tvSubmit,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleNum) {
    this.rootView = rootView;
    this.etIntro = etIntro;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.tvIntroNum = tvIntroNum;
    this.tvLocation = tvLocation;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvSubTitle2 = tvSubTitle2;
    this.tvSubTitle3 = tvSubTitle3;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvTitleNum = tvTitleNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless shortcut: the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static ActivityCreateCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root itself; a non-null parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_create_circle, parent, false);
    // Needs a non-null parent when true, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCircleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A missing view breaks out at once, so later ids are never looked up; with etTitle and
    // tvSubmit both absent, only etTitle is named.
    missingId: {
      id = R.id.etIntro;
      EditText etIntro = rootView.findViewById(id);
      if (etIntro == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tvIntroNum;
      TextView tvIntroNum = rootView.findViewById(id);
      if (tvIntroNum == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvSubTitle1;
      // The typed assignment casts the found view, so a view with this id that is not a
      // MediumBoldTextView throws ClassCastException, not the missing-id error.
      MediumBoldTextView tvSubTitle1 = rootView.findViewById(id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      id = R.id.tvSubTitle2;
      MediumBoldTextView tvSubTitle2 = rootView.findViewById(id);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      id = R.id.tvSubTitle3;
      MediumBoldTextView tvSubTitle3 = rootView.findViewById(id);
      if (tvSubTitle3 == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      // tvSubmit is looked up as MediumBoldTextView, so the layout must use that class for it.
      MediumBoldTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleNum;
      TextView tvTitleNum = rootView.findViewById(id);
      if (tvTitleNum == null) {
        break missingId;
      }

      // Cast assumes the layout's top element is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityCreateCircleBinding((ConstraintLayout) rootView, etIntro, etTitle, ivBack,
          ivLocation, tvIntroNum, tvLocation, tvSubTitle1, tvSubTitle2, tvSubTitle3, tvSubmit,
          tvTitle, tvTitleNum);
    }
    // Resolves the numeric id to its package:type/entry name so the exception names the view, not
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
