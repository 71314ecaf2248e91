/*
 * Binds the activity_edit_txt_info layout to six typed fields. inflate builds the view tree and
 * passes the root to bind, which looks up each ID in order and returns an instance only when every
 * view is found. Otherwise it throws with the name of the first missing ID.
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

public final class ActivityEditTxtInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EditText, so the layout must use EditText or a subclass for this ID, or bind throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final EditText etWhat;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEtClear;

  @NonNull
  public final TextView tvMaxNum;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances exist only after bind has found all six views; parameter order must
   * match the call at the end of bind.
   */
  private ActivityEditTxtInfoBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etWhat,
      @NonNull ImageView ivBack, @NonNull ImageView ivEtClear, @NonNull TextView tvMaxNum,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etWhat = etWhat;
    this.ivBack = ivBack;
    this.ivEtClear = ivEtClear;
    this.tvMaxNum = tvMaxNum;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTxtInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTxtInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than the parent; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_edit_txt_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTxtInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both etWhat and tvSave are absent, only etWhat is reported, because the first failed
      // lookup ends the block.
      id = R.id.etWhat;
      EditText etWhat = rootView.findViewById(id);
      if (etWhat == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEtClear;
      ImageView ivEtClear = rootView.findViewById(id);
      if (ivEtClear == null) {
        break missingId;
      }

      id = R.id.tvMaxNum;
      TextView tvMaxNum = rootView.findViewById(id);
      if (tvMaxNum == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of this layout is not a ConstraintLayout.
      return new ActivityEditTxtInfoBinding((ConstraintLayout) rootView, etWhat, ivBack, ivEtClear,
          tvMaxNum, tvSave, tvTitle);
    }
    // Reached only after a break, with id still holding the failed lookup, for example
    // "<package>:id/tvMaxNum" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
