/*
 * Binds the item_personal_info layout to fourteen typed children under a ConstraintLayout root,
 * several of them custom views: GenderAgeView, two LevelViews, MyFlowLayout, MediumBoldTextView
 * and XfermodeImageView. inflate produces the root and optionally adds it to a parent, then bind
 * finds each child by id in a fixed order and passes all of them to the private constructor. The
 * first absent id ends bind with a NullPointerException naming it, so every field of a returned
 * holder is set; the binding only finds views and fills none of them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;
import com.solrivex.base.view.GenderAgeView;
import com.solrivex.base.view.LevelView;
import com.solrivex.base.view.MediumBoldTextView;
import com.solrivex.base.view.MyFlowLayout;
import com.solrivex.base.view.xfer.XfermodeImageView;

public final class ItemPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityTV;

  @NonNull
  public final TextView cityTitle;

  @NonNull
  public final ImageView closeHelloIV;

  @NonNull
  public final MyFlowLayout flowInterestTags;

  @NonNull
  public final GenderAgeView genderAgeView;

  /**
   * greetingsRecycler is only found here; nothing in this class gives it an adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView greetingsRecycler;

  @NonNull
  public final LinearLayout helloLL;

  @NonNull
  public final TextView hobbyTitle;

  @NonNull
  public final ConstraintLayout infoCL;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final LinearLayout llTags;

  /**
   * lvCharm and lvlHonor share the LevelView type, so only their ids tell them apart in bind.
   */
  @NonNull
  public final LevelView lvCharm;

  @NonNull
  public final LevelView lvlHonor;

  @NonNull
  public final MediumBoldTextView tvName;

  private ItemPersonalInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cityTV,
      @NonNull TextView cityTitle, @NonNull ImageView closeHelloIV,
      @NonNull MyFlowLayout flowInterestTags, @NonNull GenderAgeView genderAgeView,
      @NonNull RecyclerView greetingsRecycler, @NonNull LinearLayout helloLL,
      @NonNull TextView hobbyTitle, @NonNull ConstraintLayout infoCL,
      @NonNull XfermodeImageView ivAvatar, @NonNull LinearLayout llTags,
      @NonNull LevelView lvCharm, @NonNull LevelView lvlHonor, @NonNull MediumBoldTextView tvName) {
    this.rootView = rootView;
    this.cityTV = cityTV;
    this.cityTitle = cityTitle;
    this.closeHelloIV = closeHelloIV;
    this.flowInterestTags = flowInterestTags;
    this.genderAgeView = genderAgeView;
    this.greetingsRecycler = greetingsRecycler;
    this.helloLL = helloLL;
    this.hobbyTitle = hobbyTitle;
    this.infoCL = infoCL;
    this.ivAvatar = ivAvatar;
    this.llTags = llTags;
    this.lvCharm = lvCharm;
    this.lvlHonor = lvlHonor;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays unattached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the add happens by hand below and throws if
    // parent is null.
    View root = inflater.inflate(R.layout.item_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // With fourteen lookups, the id variable is what tells a failure apart: if, say, infoCL is
      // missing, the eight views before it were found and discarded, id holds R.id.infoCL, and the
      // message names that resource.
      id = R.id.cityTV;
      TextView cityTV = rootView.findViewById(id);
      if (cityTV == null) {
        break missingId;
      }

      id = R.id.cityTitle;
      TextView cityTitle = rootView.findViewById(id);
      if (cityTitle == null) {
        break missingId;
      }

      id = R.id.closeHelloIV;
      ImageView closeHelloIV = rootView.findViewById(id);
      if (closeHelloIV == null) {
        break missingId;
      }

      id = R.id.flowInterestTags;
      // Each typed assignment casts findViewById's result, so a view with this id but of another
      // class, here anything not a MyFlowLayout, throws ClassCastException rather than breaking
      // out.
      MyFlowLayout flowInterestTags = rootView.findViewById(id);
      if (flowInterestTags == null) {
        break missingId;
      }

      id = R.id.genderAgeView;
      GenderAgeView genderAgeView = rootView.findViewById(id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.greetingsRecycler;
      RecyclerView greetingsRecycler = rootView.findViewById(id);
      if (greetingsRecycler == null) {
        break missingId;
      }

      id = R.id.helloLL;
      LinearLayout helloLL = rootView.findViewById(id);
      if (helloLL == null) {
        break missingId;
      }

      id = R.id.hobbyTitle;
      TextView hobbyTitle = rootView.findViewById(id);
      if (hobbyTitle == null) {
        break missingId;
      }

      id = R.id.infoCL;
      ConstraintLayout infoCL = rootView.findViewById(id);
      if (infoCL == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      XfermodeImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llTags;
      LinearLayout llTags = rootView.findViewById(id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.lvCharm;
      LevelView lvCharm = rootView.findViewById(id);
      if (lvCharm == null) {
        break missingId;
      }

      id = R.id.lvlHonor;
      LevelView lvlHonor = rootView.findViewById(id);
      if (lvlHonor == null) {
        break missingId;
      }

      id = R.id.tvName;
      MediumBoldTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast comes last, after all fourteen lookups, and throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemPersonalInfoBinding((ConstraintLayout) rootView, cityTV, cityTitle,
          closeHelloIV, flowInterestTags, genderAgeView, greetingsRecycler, helloLL, hobbyTitle,
          infoCL, ivAvatar, llTags, lvCharm, lvlHonor, tvName);
    }
    // getResourceName yields the full resource name of the id that broke out, which the message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
