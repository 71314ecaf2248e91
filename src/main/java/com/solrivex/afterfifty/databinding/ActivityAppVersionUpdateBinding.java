/*
 * Binds the app version update layout to typed references for its thirteen child views, among them
 * a QMUIProgressBar and several MediumBoldTextView labels. inflate loads the layout and passes the
 * root to bind, which looks up each child by id in declaration order and throws a
 * NullPointerException naming the first one absent; only when every lookup succeeds is the root
 * cast to ConstraintLayout and an instance built.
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

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.solrivex.afterfifty.R;
import com.solrivex.base.view.MediumBoldTextView;

public final class ActivityAppVersionUpdateBinding implements ViewBinding {
  /**
   * Private and final; callers reach it only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final QMUIProgressBar qMUIProgressBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final MediumBoldTextView tvContent;

  @NonNull
  public final MediumBoldTextView tvContentTip;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final MediumBoldTextView tvUpdate;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vBgBottom;

  /**
   * Only bind calls this, after every child lookup has succeeded.
   */
  private ActivityAppVersionUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivTop, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llUpdate, @NonNull QMUIProgressBar qMUIProgressBar,
      @NonNull TextView tvCancel, @NonNull MediumBoldTextView tvContent,
      @NonNull MediumBoldTextView tvContentTip, @NonNull TextView tvProgress,
      @NonNull MediumBoldTextView tvUpdate, @NonNull TextView tvVersion, @NonNull View vBg,
      @NonNull View vBgBottom) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.llDownload = llDownload;
    this.llUpdate = llUpdate;
    this.qMUIProgressBar = qMUIProgressBar;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvContentTip = tvContentTip;
    this.tvProgress = tvProgress;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
    this.vBg = vBg;
    this.vBgBottom = vBgBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityAppVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root itself, not the parent;
    // the parent, when given, only supplies layout params before the manual addView below.
    View root = inflater.inflate(R.layout.activity_app_version_update, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppVersionUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup overwrites id before searching, so on a break id names exactly the view that
    // failed and later views go unchecked.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llDownload;
      LinearLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.llUpdate;
      LinearLayout llUpdate = rootView.findViewById(id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.qMUIProgressBar;
      // Assigning findViewById's result to a narrower type casts it, so a view with this id but
      // another class throws ClassCastException rather than hitting the null check.
      QMUIProgressBar qMUIProgressBar = rootView.findViewById(id);
      if (qMUIProgressBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // tvContent, tvContentTip and tvUpdate must be MediumBoldTextView instances in the layout,
      // while tvProgress and tvVersion only need to be TextView.
      MediumBoldTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentTip;
      MediumBoldTextView tvContentTip = rootView.findViewById(id);
      if (tvContentTip == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      MediumBoldTextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vBgBottom;
      View vBgBottom = rootView.findViewById(id);
      if (vBgBottom == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; anything else
      // throws ClassCastException.
      return new ActivityAppVersionUpdateBinding((ConstraintLayout) rootView, ivClose, ivTop,
          llDownload, llUpdate, qMUIProgressBar, tvCancel, tvContent, tvContentTip, tvProgress,
          tvUpdate, tvVersion, vBg, vBgBottom);
    }
    // Converts the int id into its full resource name, in package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
