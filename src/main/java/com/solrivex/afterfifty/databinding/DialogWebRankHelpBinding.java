/*
 * Binds the dialog_web_rank_help layout to four required child views. Its ConstraintLayout root is
 * exposed both through getRoot and as clParent. inflate builds the tree and calls bind, which
 * checks tv1, tv2, tv3 and vBg in that order and throws a NullPointerException naming the first
 * absent ID.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;
import com.solrivex.base.view.MediumBoldTextView;

public final class DialogWebRankHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final MediumBoldTextView tv1;

  @NonNull
  public final MediumBoldTextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final View vBg;

  private DialogWebRankHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull MediumBoldTextView tv1,
      @NonNull MediumBoldTextView tv2, @NonNull TextView tv3, @NonNull View vBg) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebRankHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebRankHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root itself. It is added
    // to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_web_rank_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebRankHelpBinding bind(@NonNull View rootView) {
    // No lookup is needed because clParent is the root view itself, so clParent and getRoot always
    // refer to the same object. A root of another type fails this cast before any child is
    // checked.
    ConstraintLayout clParent = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv1;
      MediumBoldTextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      MediumBoldTextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      return new DialogWebRankHelpBinding((ConstraintLayout) rootView, clParent, tv1, tv2, tv3,
          vBg);
    }
    // id still holds the last ID assigned, which is the one findViewById could not locate. For
    // example, an absent tv3 yields R.id.tv3's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
