/*
 * View-binding wrapper for layout_top3_contri. It holds the root ConstraintLayout and nine child
 * views: three XfermodeImageView avatars, three crown ImageViews and three plain background Views.
 * inflate creates the tree and passes it to bind. bind looks up the nine ids in a fixed order and
 * stops at the first one it cannot find, throwing an exception that names that id. A binding is
 * returned only when all nine are present, so every public field is non-null.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;
import com.solrivex.base.view.xfer.XfermodeImageView;

public final class LayoutTop3ContriBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XfermodeImageView ivAvatar1;

  @NonNull
  public final XfermodeImageView ivAvatar2;

  @NonNull
  public final XfermodeImageView ivAvatar3;

  @NonNull
  public final ImageView ivCrown1;

  @NonNull
  public final ImageView ivCrown2;

  @NonNull
  public final ImageView ivCrown3;

  @NonNull
  public final View vBg1;

  @NonNull
  public final View vBg2;

  @NonNull
  public final View vBg3;

  /**
   * Only bind calls this constructor, and it does so only after all nine views have been found.
   */
  private LayoutTop3ContriBinding(@NonNull ConstraintLayout rootView,
      @NonNull XfermodeImageView ivAvatar1, @NonNull XfermodeImageView ivAvatar2,
      @NonNull XfermodeImageView ivAvatar3, @NonNull ImageView ivCrown1,
      @NonNull ImageView ivCrown2, @NonNull ImageView ivCrown3, @NonNull View vBg1,
      @NonNull View vBg2, @NonNull View vBg3) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivCrown1 = ivCrown1;
    this.ivCrown2 = ivCrown2;
    this.ivCrown3 = ivCrown3;
    this.vBg1 = vBg1;
    this.vBg2 = vBg2;
    this.vBg3 = vBg3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTop3ContriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTop3ContriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then attached through addView, so the parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_top3_contri, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTop3ContriBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is updated so that a break leaves the failing id in place. For
    // example, if the three avatars and ivCrown1 are found but ivCrown2 is missing, the lookups
    // stop there: ivCrown3 and the backgrounds are never searched, and the message names ivCrown2.
    missingId: {
      id = R.id.ivAvatar1;
      XfermodeImageView ivAvatar1 = rootView.findViewById(id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      XfermodeImageView ivAvatar2 = rootView.findViewById(id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      XfermodeImageView ivAvatar3 = rootView.findViewById(id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivCrown1;
      ImageView ivCrown1 = rootView.findViewById(id);
      if (ivCrown1 == null) {
        break missingId;
      }

      id = R.id.ivCrown2;
      ImageView ivCrown2 = rootView.findViewById(id);
      if (ivCrown2 == null) {
        break missingId;
      }

      id = R.id.ivCrown3;
      ImageView ivCrown3 = rootView.findViewById(id);
      if (ivCrown3 == null) {
        break missingId;
      }

      id = R.id.vBg1;
      // The backgrounds are typed as plain View, so any view class with these ids will satisfy the
      // lookup.
      View vBg1 = rootView.findViewById(id);
      if (vBg1 == null) {
        break missingId;
      }

      id = R.id.vBg2;
      View vBg2 = rootView.findViewById(id);
      if (vBg2 == null) {
        break missingId;
      }

      id = R.id.vBg3;
      View vBg3 = rootView.findViewById(id);
      if (vBg3 == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded; the root cast throws a
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayoutTop3ContriBinding((ConstraintLayout) rootView, ivAvatar1, ivAvatar2,
          ivAvatar3, ivCrown1, ivCrown2, ivCrown3, vBg1, vBg2, vBg3);
    }
    // Resolves the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
