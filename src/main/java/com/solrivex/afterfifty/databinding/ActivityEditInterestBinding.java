/*
 * Binds the activity_edit_interest layout: inflate builds the tree and passes its root to bind,
 * which looks up five child views by ID in order. bind either returns an instance holding all
 * five, none null, or throws naming the first ID it could not find.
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

public final class ActivityEditInterestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Only the reference is held here; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final MediumBoldTextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBgContent;

  /**
   * Private so that only bind, after every lookup has returned a view, can construct an instance.
   */
  private ActivityEditInterestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvLabel, @NonNull MediumBoldTextView tvSave, @NonNull TextView tvTitle,
      @NonNull View vBgContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvLabel = rvLabel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.vBgContent = vBgContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root for bind; when attachToParent is
    // true, parent must not be null before addView.
    View root = inflater.inflate(R.layout.activity_edit_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInterestBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last looked-up ID, so a break leaves it naming the view that was missing.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvLabel;
      RecyclerView rvLabel = rootView.findViewById(id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      MediumBoldTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBgContent;
      View vBgContent = rootView.findViewById(id);
      if (vBgContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityEditInterestBinding((ConstraintLayout) rootView, ivBack, rvLabel, tvSave,
          tvTitle, vBgContent);
    }
    // Turns the failed ID into its resource name, so the exception message reads like "Missing
    // required view with ID: <package>:id/rvLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
