/*
 * Binds the item_child_info_list layout, a ConstraintLayout root plus twelve children held in
 * public final fields. Nine of the children are typed as TextView, one as MediumBoldTextView and
 * two as plain View. Instances come only from inflate, which creates the tree and passes its root
 * on, and from bind. bind looks up all twelve children by id in a fixed order and calls the
 * private constructor only when none is missing. Each child is cast to its field's type as it is
 * found, so a view with the right id but a different class fails with ClassCastException, not the
 * missing-id error.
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

public final class ItemChildInfoListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it with the ConstraintLayout type
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvChildAge;

  @NonNull
  public final TextView tvChildHeight;

  @NonNull
  public final TextView tvChildIncome;

  @NonNull
  public final TextView tvChildSex;

  @NonNull
  public final TextView tvEditChild;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final View vBgChildInfo;

  @NonNull
  public final View vLineCursor3;

  /**
   * Only stores views that bind has already found and checked. It does no lookups of its own, and
   * it is private, so bind is the one path that can supply these arguments.
   */
  private ItemChildInfoListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvChildAge, @NonNull TextView tvChildHeight, @NonNull TextView tvChildIncome,
      @NonNull TextView tvChildSex, @NonNull TextView tvEditChild,
      @NonNull MediumBoldTextView tvTitle, @NonNull View vBgChildInfo,
      @NonNull View vLineCursor3) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvChildAge = tvChildAge;
    this.tvChildHeight = tvChildHeight;
    this.tvChildIncome = tvChildIncome;
    this.tvChildSex = tvChildSex;
    this.tvEditChild = tvEditChild;
    this.tvTitle = tvTitle;
    this.vBgChildInfo = vBgChildInfo;
    this.vLineCursor3 = vLineCursor3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root is returned rather than parent, and parent
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_child_info_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildInfoListBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in field order, and each one sets id before searching. The first
    // missing child breaks out of this block with its id still in id, so only that one is reported
    // even if later ones are also absent.
    missingId: {
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tvChildAge;
      TextView tvChildAge = rootView.findViewById(id);
      if (tvChildAge == null) {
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

      id = R.id.tvChildSex;
      TextView tvChildSex = rootView.findViewById(id);
      if (tvChildSex == null) {
        break missingId;
      }

      id = R.id.tvEditChild;
      TextView tvEditChild = rootView.findViewById(id);
      if (tvEditChild == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBgChildInfo;
      View vBgChildInfo = rootView.findViewById(id);
      if (vBgChildInfo == null) {
        break missingId;
      }

      id = R.id.vLineCursor3;
      View vLineCursor3 = rootView.findViewById(id);
      if (vLineCursor3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException here,
      // after all the lookups have succeeded.
      return new ItemChildInfoListBinding((ConstraintLayout) rootView, tv1, tv2, tv3, tv4, tvChildAge,
          tvChildHeight, tvChildIncome, tvChildSex, tvEditChild, tvTitle, vBgChildInfo, vLineCursor3
          );
    }
    // getResourceName maps the failing id to a package:type/entry name, for example one ending in
    // id/vLineCursor3 when that view is the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
