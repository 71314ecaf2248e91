/*
 * Gives typed access to the views of the fragment_recommend layout, so callers use fields instead
 * of repeated id lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up eighteen child views by id in a fixed order and calls the private constructor only
 * when every lookup succeeds. A missing view ends in an exception that names its id, so a returned
 * instance never holds a null field.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;
import com.solrivex.base.view.MediumBoldTextView;

/**
 * Instances come only from bind, because the constructor is private, so each public field refers
 * to a view that was found in the layout.
 */
public final class FragmentRecommendBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed through getRoot; bind casts it to ConstraintLayout, so a
   * layout whose root is another type fails with ClassCastException before any instance is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic1;

  @NonNull
  public final ImageView ivPic2;

  @NonNull
  public final RecyclerView rvFriend;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final RecyclerView rvRoom;

  @NonNull
  public final RecyclerView rvRoom2;

  @NonNull
  public final RecyclerView rvRoom3;

  /**
   * Here the refresh container is a descendant found by id, whereas in the list layouts below it
   * is the root view itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvMoreFriend;

  @NonNull
  public final TextView tvMoreGroup;

  @NonNull
  public final MediumBoldTextView tvRecommendFriend;

  @NonNull
  public final MediumBoldTextView tvRecommendGroup;

  @NonNull
  public final View vAvatar;

  @NonNull
  public final View vBgCreateRoom;

  @NonNull
  public final View vBgJoinRoom;

  @NonNull
  public final View vMsg;

  @NonNull
  public final View vPlaceHolder;

  @NonNull
  public final View vSearch;

  /**
   * Only stores references and checks nothing, relying on bind having already rejected any missing
   * view.
   */
  private FragmentRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic1,
      @NonNull ImageView ivPic2, @NonNull RecyclerView rvFriend, @NonNull RecyclerView rvGroup,
      @NonNull RecyclerView rvRoom, @NonNull RecyclerView rvRoom2, @NonNull RecyclerView rvRoom3,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvMoreFriend,
      @NonNull TextView tvMoreGroup, @NonNull MediumBoldTextView tvRecommendFriend,
      @NonNull MediumBoldTextView tvRecommendGroup, @NonNull View vAvatar,
      @NonNull View vBgCreateRoom, @NonNull View vBgJoinRoom, @NonNull View vMsg,
      @NonNull View vPlaceHolder, @NonNull View vSearch) {
    this.rootView = rootView;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.rvFriend = rvFriend;
    this.rvGroup = rvGroup;
    this.rvRoom = rvRoom;
    this.rvRoom2 = rvRoom2;
    this.rvRoom3 = rvRoom3;
    this.swipeRefresh = swipeRefresh;
    this.tvMoreFriend = tvMoreFriend;
    this.tvMoreGroup = tvMoreGroup;
    this.tvRecommendFriend = tvRecommendFriend;
    this.tvRecommendGroup = tvRecommendGroup;
    this.vAvatar = vAvatar;
    this.vBgCreateRoom = vBgCreateRoom;
    this.vBgJoinRoom = vBgJoinRoom;
    this.vMsg = vMsg;
    this.vPlaceHolder = vPlaceHolder;
    this.vSearch = vSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout parameters from it, but attaching is
    // forced off here and done below only on request; bind runs on the root in both cases.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed.
    int id;
    // Acts as a single exit for failures: each null result breaks to the error code after the
    // block, while full success returns from inside it.
    missingId: {
      // Lookups run in field order and stop at the first miss; if ivPic1 and ivPic2 are found but
      // rvFriend is not, the break fires with id equal to R.id.rvFriend and the later views are
      // never looked up.
      id = R.id.ivPic1;
      // findViewById searches the root and its descendants; a view with this id but another type
      // throws ClassCastException on assignment rather than returning null.
      ImageView ivPic1 = rootView.findViewById(id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.ivPic2;
      ImageView ivPic2 = rootView.findViewById(id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.rvFriend;
      RecyclerView rvFriend = rootView.findViewById(id);
      if (rvFriend == null) {
        break missingId;
      }

      id = R.id.rvGroup;
      RecyclerView rvGroup = rootView.findViewById(id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.rvRoom;
      RecyclerView rvRoom = rootView.findViewById(id);
      if (rvRoom == null) {
        break missingId;
      }

      id = R.id.rvRoom2;
      RecyclerView rvRoom2 = rootView.findViewById(id);
      if (rvRoom2 == null) {
        break missingId;
      }

      id = R.id.rvRoom3;
      RecyclerView rvRoom3 = rootView.findViewById(id);
      if (rvRoom3 == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvMoreFriend;
      TextView tvMoreFriend = rootView.findViewById(id);
      if (tvMoreFriend == null) {
        break missingId;
      }

      id = R.id.tvMoreGroup;
      TextView tvMoreGroup = rootView.findViewById(id);
      if (tvMoreGroup == null) {
        break missingId;
      }

      id = R.id.tvRecommendFriend;
      MediumBoldTextView tvRecommendFriend = rootView.findViewById(id);
      if (tvRecommendFriend == null) {
        break missingId;
      }

      id = R.id.tvRecommendGroup;
      MediumBoldTextView tvRecommendGroup = rootView.findViewById(id);
      if (tvRecommendGroup == null) {
        break missingId;
      }

      id = R.id.vAvatar;
      View vAvatar = rootView.findViewById(id);
      if (vAvatar == null) {
        break missingId;
      }

      id = R.id.vBgCreateRoom;
      View vBgCreateRoom = rootView.findViewById(id);
      if (vBgCreateRoom == null) {
        break missingId;
      }

      id = R.id.vBgJoinRoom;
      View vBgJoinRoom = rootView.findViewById(id);
      if (vBgJoinRoom == null) {
        break missingId;
      }

      id = R.id.vMsg;
      View vMsg = rootView.findViewById(id);
      if (vMsg == null) {
        break missingId;
      }

      id = R.id.vPlaceHolder;
      View vPlaceHolder = rootView.findViewById(id);
      if (vPlaceHolder == null) {
        break missingId;
      }

      id = R.id.vSearch;
      View vSearch = rootView.findViewById(id);
      if (vSearch == null) {
        break missingId;
      }

      return new FragmentRecommendBinding((ConstraintLayout) rootView, ivPic1, ivPic2, rvFriend,
          rvGroup, rvRoom, rvRoom2, rvRoom3, swipeRefresh, tvMoreFriend, tvMoreGroup,
          tvRecommendFriend, tvRecommendGroup, vAvatar, vBgCreateRoom, vBgJoinRoom, vMsg,
          vPlaceHolder, vSearch);
    }
    // Turns the numeric id left by the break into its full resource name, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers of bind or inflate get a runtime
    // failure rather than a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
