/*
 * Holds direct, typed references to the views of the activity_create_room layout, so callers can
 * reach them without repeated lookups. There are two ways in: inflate builds the layout from
 * resources and passes its root to bind, while bind alone works on a view tree that already
 * exists. bind looks up every view by id in a fixed order. It either returns a binding with all
 * twelve child fields set, or throws an exception naming the first id it could not find. getRoot
 * then returns the ConstraintLayout that was passed to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;
import com.solrivex.base.view.MediumBoldTextView;

public final class ActivityCreateRoomBinding implements ViewBinding {
  /**
   * bind stores this only after casting it to ConstraintLayout, so the layout's top element must
   * be a ConstraintLayout or a subclass of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvLabel;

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

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final View v1;

  private ActivityCreateRoomBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etTitle,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvLabel,
      @NonNull MediumBoldTextView tvSubTitle1, @NonNull MediumBoldTextView tvSubTitle2,
      @NonNull MediumBoldTextView tvSubTitle3, @NonNull MediumBoldTextView tvSubmit,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleNum, @NonNull TextView tvType1,
      @NonNull TextView tvType2, @NonNull View v1) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.rvLabel = rvLabel;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvSubTitle2 = tvSubTitle2;
    this.tvSubTitle3 = tvSubTitle3;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvTitleNum = tvTitleNum;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params for, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach=false and attaches by hand below, so bind receives the inflated
    // root itself rather than parent. Passing parent still lets the inflater build matching layout
    // params. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_create_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // This is a labelled block. Every failed lookup breaks out to the throw below with id still
    // holding the id that failed, and only the full success path returns from inside the block.
    missingId: {
      id = R.id.etTitle;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type on assignment, so a view that has this id but another type throws ClassCastException
      // here instead of reaching the null check.
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      // The field is named ivBack, but the layout id is iv_back; renaming either side must keep
      // this pairing.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvLabel;
      RecyclerView rvLabel = rootView.findViewById(id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.tvSubTitle1;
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

      id = R.id.tvType1;
      TextView tvType1 = rootView.findViewById(id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tvType2;
      TextView tvType2 = rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing the message names the first
      // one, e.g. tvTitle rather than v1. The ConstraintLayout cast runs only after all twelve
      // lookups have succeeded.
      return new ActivityCreateRoomBinding((ConstraintLayout) rootView, etTitle, ivBack, rvLabel,
          tvSubTitle1, tvSubTitle2, tvSubTitle3, tvSubmit, tvTitle, tvTitleNum, tvType1, tvType2,
          v1);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // :id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
