/*
 * Wraps the gift layout's eight child views under a ConstraintLayout root: a Barrier, a gift
 * image, a rounded cover image, two nickname texts and three custom text views. Both inflate
 * methods pass the root to bind. bind looks up every child by id in declaration order, and builds
 * a binding only when all eight are found. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.view.StrokeTextView;
import com.solrivex.afterfifty.view.StrokeTextViewOther;

public final class ViewGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is a constraint helper rather than a drawn view, but bind still requires it under
   * its id like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView imgGift;

  /**
   * tevGiftCount and tevGiftCountUp use different classes, StrokeTextViewOther and StrokeTextView.
   * The view found under each id must match its field's class, or the assignment in bind fails
   * with ClassCastException; tevX must likewise be a StrokeTextView.
   */
  @NonNull
  public final StrokeTextViewOther tevGiftCount;

  @NonNull
  public final StrokeTextView tevGiftCountUp;

  @NonNull
  public final TextView tevNickname;

  @NonNull
  public final TextView tevTargetNickname;

  @NonNull
  public final StrokeTextView tevX;

  /**
   * Declared as RoundedImageView, so a plain ImageView under user_cover would fail the assignment
   * in bind.
   */
  @NonNull
  public final RoundedImageView userCover;

  private ViewGiftBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView imgGift, @NonNull StrokeTextViewOther tevGiftCount,
      @NonNull StrokeTextView tevGiftCountUp, @NonNull TextView tevNickname,
      @NonNull TextView tevTargetNickname, @NonNull StrokeTextView tevX,
      @NonNull RoundedImageView userCover) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imgGift = imgGift;
    this.tevGiftCount = tevGiftCount;
    this.tevGiftCountUp = tevGiftCountUp;
    this.tevNickname = tevNickname;
    this.tevTargetNickname = tevTargetNickname;
    this.tevX = tevX;
    this.userCover = userCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are not applied, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params; passing false leaves attaching to the
    // addView below.
    View root = inflater.inflate(R.layout.view_gift, parent, false);
    // When attachToParent is true, the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each break skips the constructor and reaches the throw with id at the failed lookup. For
    // example, if barrier through tev_x are all found but user_cover is not, the last lookup fails
    // and the message names user_cover.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView imgGift = rootView.findViewById(id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.tev_gift_count;
      StrokeTextViewOther tevGiftCount = rootView.findViewById(id);
      if (tevGiftCount == null) {
        break missingId;
      }

      id = R.id.tev_gift_count_up;
      StrokeTextView tevGiftCountUp = rootView.findViewById(id);
      if (tevGiftCountUp == null) {
        break missingId;
      }

      id = R.id.tev_nickname;
      TextView tevNickname = rootView.findViewById(id);
      if (tevNickname == null) {
        break missingId;
      }

      id = R.id.tev_target_nickname;
      TextView tevTargetNickname = rootView.findViewById(id);
      if (tevTargetNickname == null) {
        break missingId;
      }

      id = R.id.tev_x;
      StrokeTextView tevX = rootView.findViewById(id);
      if (tevX == null) {
        break missingId;
      }

      id = R.id.user_cover;
      RoundedImageView userCover = rootView.findViewById(id);
      if (userCover == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ViewGiftBinding((ConstraintLayout) rootView, barrier, imgGift, tevGiftCount,
          tevGiftCountUp, tevNickname, tevTargetNickname, tevX, userCover);
    }
    // getResourceName converts the failed numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
