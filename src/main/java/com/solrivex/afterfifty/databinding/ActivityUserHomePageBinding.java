/*
 * Holds a direct reference to each view with an ID in the user home page layout, so an activity
 * can reach them without doing its own lookups. Both inflate overloads build the layout and pass
 * its root to bind. bind fetches each view by ID from that root and hands them all to the private
 * constructor, so a binding exists only when every lookup succeeded. Callers read the public final
 * fields and use getRoot as the view to display. The object keeps no state beyond these
 * references, and they never change after construction.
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

import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.view.Top3UserView;
import com.solrivex.base.util.EllipsizeText;
import com.solrivex.base.view.GenderAgeView;
import com.solrivex.base.view.LevelView;
import com.solrivex.base.view.MediumBoldTextView;
import com.solrivex.base.view.MyFlowLayout;
import com.solrivex.base.view.xfer.XfermodeImageView;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final,
 * is set once, and points into the same view tree whose top is rootView.
 */
public final class ActivityUserHomePageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout. It
   * is the very object bind received, cast to that type, not a child found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is typed with the concrete class its lookup in bind assigns to, so callers can use
   * that class's methods without a cast. None is null after construction, because bind stops
   * before the constructor if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout clChildInfo;

  @NonNull
  public final MyFlowLayout flowInterestTags;

  @NonNull
  public final GenderAgeView genderAgeView;

  @NonNull
  public final ImageView ivAddFriend;

  @NonNull
  public final ImageView ivAutograph;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final LinearLayout llAutograph;

  @NonNull
  public final LinearLayout llChildInfo;

  /**
   * lvCharm and lvlHonor share the LevelView type, so passing them to the constructor in swapped
   * order would still compile. Only the positional order in bind keeps each field bound to its own
   * ID.
   */
  @NonNull
  public final LevelView lvCharm;

  @NonNull
  public final LevelView lvlHonor;

  @NonNull
  public final Top3UserView top3Contri;

  @NonNull
  public final TextView tvAddInterest;

  /**
   * EllipsizeText can be assigned from findViewById only because it is a View subclass;
   * findViewById's generic bound allows nothing else.
   */
  @NonNull
  public final EllipsizeText tvAutograph;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvBirthName;

  @NonNull
  public final TextView tvChildAddress1;

  @NonNull
  public final TextView tvChildAddress2;

  @NonNull
  public final TextView tvChildAge;

  @NonNull
  public final TextView tvChildDesc;

  @NonNull
  public final TextView tvChildEducation;

  @NonNull
  public final TextView tvChildHeight;

  @NonNull
  public final TextView tvChildIncome;

  @NonNull
  public final TextView tvChildIndustry;

  @NonNull
  public final TextView tvChildJob;

  @NonNull
  public final TextView tvChildMarriage;

  @NonNull
  public final TextView tvChildSX;

  @NonNull
  public final TextView tvChildSex;

  /**
   * tvChildTitle, tvInterest and tvName are declared as MediumBoldTextView rather than TextView.
   * The matching lookups in bind throw ClassCastException if the element with that ID is a plain
   * TextView.
   */
  @NonNull
  public final MediumBoldTextView tvChildTitle;

  @NonNull
  public final TextView tvChildXZ;

  @NonNull
  public final TextView tvCintriTitle;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvCircleTitle;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEditChild;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvFriendTitle;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIdName;

  @NonNull
  public final MediumBoldTextView tvInterest;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final TextView tvNoLabel;

  /**
   * These plain View fields need no narrowing cast, so their lookups can fail only by the ID being
   * absent, never by the element's type.
   */
  @NonNull
  public final View vBgBottom;

  @NonNull
  public final View vBgChildInfo;

  @NonNull
  public final View vBgCircle;

  @NonNull
  public final View vBgContri;

  @NonNull
  public final View vBgFriend;

  @NonNull
  public final View vBgTop;

  @NonNull
  public final View vBgTopInfo;

  @NonNull
  public final View vLineCursor1;

  @NonNull
  public final View vLineCursor2;

  @NonNull
  public final View vLineCursor3;

  @NonNull
  public final View vPlaceHolder;

  /**
   * Only stores its arguments and performs no checks, so the non-null guarantee rests on bind
   * being its only caller. The parameter order must match the argument order in bind's return
   * statement exactly. Many neighbouring parameters share a type, so a swap would compile but wire
   * the wrong view to a field.
   */
  private ActivityUserHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChildInfo, @NonNull MyFlowLayout flowInterestTags,
      @NonNull GenderAgeView genderAgeView, @NonNull ImageView ivAddFriend,
      @NonNull ImageView ivAutograph, @NonNull XfermodeImageView ivAvatar,
      @NonNull ImageView ivAvatarBg, @NonNull ImageView ivBack, @NonNull ImageView ivChat,
      @NonNull LinearLayout llAutograph, @NonNull LinearLayout llChildInfo,
      @NonNull LevelView lvCharm, @NonNull LevelView lvlHonor, @NonNull Top3UserView top3Contri,
      @NonNull TextView tvAddInterest, @NonNull EllipsizeText tvAutograph, @NonNull TextView tvBirth,
      @NonNull TextView tvBirthName, @NonNull TextView tvChildAddress1,
      @NonNull TextView tvChildAddress2, @NonNull TextView tvChildAge, @NonNull TextView tvChildDesc,
      @NonNull TextView tvChildEducation, @NonNull TextView tvChildHeight,
      @NonNull TextView tvChildIncome, @NonNull TextView tvChildIndustry,
      @NonNull TextView tvChildJob, @NonNull TextView tvChildMarriage, @NonNull TextView tvChildSX,
      @NonNull TextView tvChildSex, @NonNull MediumBoldTextView tvChildTitle,
      @NonNull TextView tvChildXZ, @NonNull TextView tvCintriTitle, @NonNull TextView tvCircle,
      @NonNull TextView tvCircleTitle, @NonNull TextView tvCity, @NonNull TextView tvCityName,
      @NonNull TextView tvEdit, @NonNull TextView tvEditChild, @NonNull TextView tvFriend,
      @NonNull TextView tvFriendTitle, @NonNull TextView tvId, @NonNull TextView tvIdName,
      @NonNull MediumBoldTextView tvInterest, @NonNull MediumBoldTextView tvName,
      @NonNull TextView tvNoLabel, @NonNull View vBgBottom, @NonNull View vBgChildInfo,
      @NonNull View vBgCircle, @NonNull View vBgContri, @NonNull View vBgFriend,
      @NonNull View vBgTop, @NonNull View vBgTopInfo, @NonNull View vLineCursor1,
      @NonNull View vLineCursor2, @NonNull View vLineCursor3, @NonNull View vPlaceHolder) {
    this.rootView = rootView;
    this.clChildInfo = clChildInfo;
    this.flowInterestTags = flowInterestTags;
    this.genderAgeView = genderAgeView;
    this.ivAddFriend = ivAddFriend;
    this.ivAutograph = ivAutograph;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.ivBack = ivBack;
    this.ivChat = ivChat;
    this.llAutograph = llAutograph;
    this.llChildInfo = llChildInfo;
    this.lvCharm = lvCharm;
    this.lvlHonor = lvlHonor;
    this.top3Contri = top3Contri;
    this.tvAddInterest = tvAddInterest;
    this.tvAutograph = tvAutograph;
    this.tvBirth = tvBirth;
    this.tvBirthName = tvBirthName;
    this.tvChildAddress1 = tvChildAddress1;
    this.tvChildAddress2 = tvChildAddress2;
    this.tvChildAge = tvChildAge;
    this.tvChildDesc = tvChildDesc;
    this.tvChildEducation = tvChildEducation;
    this.tvChildHeight = tvChildHeight;
    this.tvChildIncome = tvChildIncome;
    this.tvChildIndustry = tvChildIndustry;
    this.tvChildJob = tvChildJob;
    this.tvChildMarriage = tvChildMarriage;
    this.tvChildSX = tvChildSX;
    this.tvChildSex = tvChildSex;
    this.tvChildTitle = tvChildTitle;
    this.tvChildXZ = tvChildXZ;
    this.tvCintriTitle = tvCintriTitle;
    this.tvCircle = tvCircle;
    this.tvCircleTitle = tvCircleTitle;
    this.tvCity = tvCity;
    this.tvCityName = tvCityName;
    this.tvEdit = tvEdit;
    this.tvEditChild = tvEditChild;
    this.tvFriend = tvFriend;
    this.tvFriendTitle = tvFriendTitle;
    this.tvId = tvId;
    this.tvIdName = tvIdName;
    this.tvInterest = tvInterest;
    this.tvName = tvName;
    this.tvNoLabel = tvNoLabel;
    this.vBgBottom = vBgBottom;
    this.vBgChildInfo = vBgChildInfo;
    this.vBgCircle = vBgCircle;
    this.vBgContri = vBgContri;
    this.vBgFriend = vBgFriend;
    this.vBgTop = vBgTop;
    this.vBgTopInfo = vBgTopInfo;
    this.vLineCursor1 = vLineCursor1;
    this.vLineCursor2 = vLineCursor2;
    this.vLineCursor3 = vLineCursor3;
    this.vPlaceHolder = vPlaceHolder;
  }

  /**
   * Returns the same view that was passed to bind. When inflate was called without attaching, this
   * root has no parent yet, and the caller decides where it goes.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without layout params from any parent
   * and is left unattached.
   */
  @NonNull
  public static ActivityUserHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls LayoutInflater.inflate with attachToRoot always false and then adds the root itself.
   * This makes the returned view the layout's own root rather than the parent, which bind needs
   * because it casts that view to ConstraintLayout.
   */
  @NonNull
  public static ActivityUserHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is still passed in so the root receives layout params generated by
    // it, even though the root is not attached here.
    View root = inflater.inflate(R.layout.activity_user_home_page, parent, false);
    // Precondition: parent must be non-null when attachToParent is true. Otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the exception is thrown while
    // the root already sits inside parent.
    return bind(root);
  }

  /**
   * Accepts any view, not only one produced by inflate. The view passed must itself be a
   * ConstraintLayout, but that is checked only by the cast at the end, after every lookup has
   * succeeded.
   */
  @NonNull
  public static ActivityUserHomePageBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this labelled block to the lines after it, with id still
    // holding the ID just looked up. The success path leaves only through the return inside, so
    // the code after the block runs only on failure.
    missingId: {
      // Lookup order decides which ID is reported when several are missing. For example, if
      // clChildInfo and vPlaceHolder are both absent, the break happens here and only
      // clChildInfo's name appears in the message.
      id = R.id.clChildInfo;
      // findViewById checks rootView itself and then its children depth-first, returning the first
      // match, so a duplicated ID binds the first element met. The generic result is cast to
      // ConstraintLayout on assignment, which throws ClassCastException if the element is of an
      // unrelated class.
      ConstraintLayout clChildInfo = rootView.findViewById(id);
      if (clChildInfo == null) {
        break missingId;
      }

      id = R.id.flowInterestTags;
      MyFlowLayout flowInterestTags = rootView.findViewById(id);
      if (flowInterestTags == null) {
        break missingId;
      }

      id = R.id.genderAgeView;
      GenderAgeView genderAgeView = rootView.findViewById(id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.ivAddFriend;
      ImageView ivAddFriend = rootView.findViewById(id);
      if (ivAddFriend == null) {
        break missingId;
      }

      id = R.id.ivAutograph;
      ImageView ivAutograph = rootView.findViewById(id);
      if (ivAutograph == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // If the element with this ID exists but is not an XfermodeImageView, this line fails with
      // ClassCastException instead of the missing-ID error below.
      XfermodeImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarBg;
      ImageView ivAvatarBg = rootView.findViewById(id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivChat;
      ImageView ivChat = rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.llAutograph;
      LinearLayout llAutograph = rootView.findViewById(id);
      if (llAutograph == null) {
        break missingId;
      }

      id = R.id.llChildInfo;
      LinearLayout llChildInfo = rootView.findViewById(id);
      if (llChildInfo == null) {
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

      id = R.id.top3Contri;
      // Top3UserView is the app's own view class; the same rule applies, so an element of another
      // class here fails on the assignment, not through the null check.
      Top3UserView top3Contri = rootView.findViewById(id);
      if (top3Contri == null) {
        break missingId;
      }

      id = R.id.tvAddInterest;
      TextView tvAddInterest = rootView.findViewById(id);
      if (tvAddInterest == null) {
        break missingId;
      }

      id = R.id.tvAutograph;
      EllipsizeText tvAutograph = rootView.findViewById(id);
      if (tvAutograph == null) {
        break missingId;
      }

      id = R.id.tvBirth;
      TextView tvBirth = rootView.findViewById(id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tvBirthName;
      TextView tvBirthName = rootView.findViewById(id);
      if (tvBirthName == null) {
        break missingId;
      }

      id = R.id.tvChildAddress1;
      TextView tvChildAddress1 = rootView.findViewById(id);
      if (tvChildAddress1 == null) {
        break missingId;
      }

      id = R.id.tvChildAddress2;
      TextView tvChildAddress2 = rootView.findViewById(id);
      if (tvChildAddress2 == null) {
        break missingId;
      }

      id = R.id.tvChildAge;
      TextView tvChildAge = rootView.findViewById(id);
      if (tvChildAge == null) {
        break missingId;
      }

      id = R.id.tvChildDesc;
      TextView tvChildDesc = rootView.findViewById(id);
      if (tvChildDesc == null) {
        break missingId;
      }

      id = R.id.tvChildEducation;
      TextView tvChildEducation = rootView.findViewById(id);
      if (tvChildEducation == null) {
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

      id = R.id.tvChildIndustry;
      TextView tvChildIndustry = rootView.findViewById(id);
      if (tvChildIndustry == null) {
        break missingId;
      }

      id = R.id.tvChildJob;
      TextView tvChildJob = rootView.findViewById(id);
      if (tvChildJob == null) {
        break missingId;
      }

      id = R.id.tvChildMarriage;
      TextView tvChildMarriage = rootView.findViewById(id);
      if (tvChildMarriage == null) {
        break missingId;
      }

      id = R.id.tvChildSX;
      TextView tvChildSX = rootView.findViewById(id);
      if (tvChildSX == null) {
        break missingId;
      }

      id = R.id.tvChildSex;
      TextView tvChildSex = rootView.findViewById(id);
      if (tvChildSex == null) {
        break missingId;
      }

      id = R.id.tvChildTitle;
      MediumBoldTextView tvChildTitle = rootView.findViewById(id);
      if (tvChildTitle == null) {
        break missingId;
      }

      id = R.id.tvChildXZ;
      TextView tvChildXZ = rootView.findViewById(id);
      if (tvChildXZ == null) {
        break missingId;
      }

      id = R.id.tvCintriTitle;
      TextView tvCintriTitle = rootView.findViewById(id);
      if (tvCintriTitle == null) {
        break missingId;
      }

      id = R.id.tvCircle;
      TextView tvCircle = rootView.findViewById(id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tvCircleTitle;
      TextView tvCircleTitle = rootView.findViewById(id);
      if (tvCircleTitle == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvEditChild;
      TextView tvEditChild = rootView.findViewById(id);
      if (tvEditChild == null) {
        break missingId;
      }

      id = R.id.tvFriend;
      TextView tvFriend = rootView.findViewById(id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tvFriendTitle;
      TextView tvFriendTitle = rootView.findViewById(id);
      if (tvFriendTitle == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvIdName;
      TextView tvIdName = rootView.findViewById(id);
      if (tvIdName == null) {
        break missingId;
      }

      id = R.id.tvInterest;
      MediumBoldTextView tvInterest = rootView.findViewById(id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tvName;
      MediumBoldTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoLabel;
      TextView tvNoLabel = rootView.findViewById(id);
      if (tvNoLabel == null) {
        break missingId;
      }

      id = R.id.vBgBottom;
      // From here to vPlaceHolder every target is a plain View, so these lookups cannot fail on
      // type.
      View vBgBottom = rootView.findViewById(id);
      if (vBgBottom == null) {
        break missingId;
      }

      id = R.id.vBgChildInfo;
      View vBgChildInfo = rootView.findViewById(id);
      if (vBgChildInfo == null) {
        break missingId;
      }

      id = R.id.vBgCircle;
      View vBgCircle = rootView.findViewById(id);
      if (vBgCircle == null) {
        break missingId;
      }

      id = R.id.vBgContri;
      View vBgContri = rootView.findViewById(id);
      if (vBgContri == null) {
        break missingId;
      }

      id = R.id.vBgFriend;
      View vBgFriend = rootView.findViewById(id);
      if (vBgFriend == null) {
        break missingId;
      }

      id = R.id.vBgTop;
      View vBgTop = rootView.findViewById(id);
      if (vBgTop == null) {
        break missingId;
      }

      id = R.id.vBgTopInfo;
      View vBgTopInfo = rootView.findViewById(id);
      if (vBgTopInfo == null) {
        break missingId;
      }

      id = R.id.vLineCursor1;
      View vLineCursor1 = rootView.findViewById(id);
      if (vLineCursor1 == null) {
        break missingId;
      }

      id = R.id.vLineCursor2;
      View vLineCursor2 = rootView.findViewById(id);
      if (vLineCursor2 == null) {
        break missingId;
      }

      id = R.id.vLineCursor3;
      View vLineCursor3 = rootView.findViewById(id);
      if (vLineCursor3 == null) {
        break missingId;
      }

      // This is the last lookup, so getting past it means every required ID was present in the
      // tree.
      id = R.id.vPlaceHolder;
      View vPlaceHolder = rootView.findViewById(id);
      if (vPlaceHolder == null) {
        break missingId;
      }

      // Arguments are positional and follow the constructor's parameter list one for one. rootView
      // is cast here, so a root that is not a ConstraintLayout throws ClassCastException only
      // after all lookups have succeeded.
      return new ActivityUserHomePageBinding((ConstraintLayout) rootView, clChildInfo,
          flowInterestTags, genderAgeView, ivAddFriend, ivAutograph, ivAvatar, ivAvatarBg, ivBack,
          ivChat, llAutograph, llChildInfo, lvCharm, lvlHonor, top3Contri, tvAddInterest,
          tvAutograph, tvBirth, tvBirthName, tvChildAddress1, tvChildAddress2, tvChildAge,
          tvChildDesc, tvChildEducation, tvChildHeight, tvChildIncome, tvChildIndustry, tvChildJob,
          tvChildMarriage, tvChildSX, tvChildSex, tvChildTitle, tvChildXZ, tvCintriTitle, tvCircle,
          tvCircleTitle, tvCity, tvCityName, tvEdit, tvEditChild, tvFriend, tvFriendTitle, tvId,
          tvIdName, tvInterest, tvName, tvNoLabel, vBgBottom, vBgChildInfo, vBgCircle, vBgContri,
          vBgFriend, vBgTop, vBgTopInfo, vLineCursor1, vLineCursor2, vLineCursor3, vPlaceHolder);
    }
    // Reached only through a break. getResourceName turns the failing integer into a
    // package:type/entry string, so a missing ivBack gives a name ending in id/ivBack. If the ID
    // is unknown to the view's resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the caller gets either a complete object or this
    // exception naming the first absent ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
