/*
 * Declares the data-binding type for the ktv_fragment_song_list layout, exposing a search EditText
 * with its clear icon and search text, two RecyclerViews (list and rvSearch), two LinearLayouts
 * (llEmpty and llSearch), a SwipeRefreshLayout and several labels. The class is abstract; its
 * static inflate and bind methods return whatever ViewDataBinding produces for the layout resource
 * ID and cast it to this type. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent(), so each path ends in one of the deprecated Object-typed
 * methods.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solrivex.afterfifty.R;

public abstract class KtvFragmentSongListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchKey;

  @NonNull
  public final TextView historySongsTV;

  @NonNull
  public final ImageView ivClear;

  /**
   * list and rvSearch are separate RecyclerView fields resolved from different IDs, so callers can
   * give each its own adapter.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView recommendTV;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTip;

  /**
   * The subclass hands over all eleven child views already resolved. Only the component, root view
   * and local field count reach ViewDataBinding's constructor; the rest are stored here.
   */
  protected KtvFragmentSongListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchKey, TextView historySongsTV, ImageView ivClear, RecyclerView list,
      LinearLayout llEmpty, LinearLayout llSearch, TextView recommendTV, RecyclerView rvSearch,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvSearch, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchKey = etSearchKey;
    this.historySongsTV = historySongsTV;
    this.ivClear = ivClear;
    this.list = list;
    this.llEmpty = llEmpty;
    this.llSearch = llSearch;
    this.recommendTV = recommendTV;
    this.rvSearch = rvSearch;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvSearch = tvSearch;
    this.tvTip = tvTip;
  }

  @NonNull
  public static KtvFragmentSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and delegates, so this overload behaves like the
    // four-argument one with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static KtvFragmentSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates ktv_fragment_song_list into root, attaching it only when attachToRoot is true, and
    // returns the binding typed as this class.
    return ViewDataBinding.<KtvFragmentSongListBinding>inflateInternal(inflater, R.layout.ktv_fragment_song_list, root, attachToRoot, component);
  }

  @NonNull
  public static KtvFragmentSongListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, and the overload it calls inflates with a null parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static KtvFragmentSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KtvFragmentSongListBinding>inflateInternal(inflater, R.layout.ktv_fragment_song_list, null, false, component);
  }

  /**
   * Binds a view that is already inflated from this layout, using the default component.
   */
  public static KtvFragmentSongListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static KtvFragmentSongListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding's bind returns the binding registered for
    // ktv_fragment_song_list.
    return (KtvFragmentSongListBinding)bind(component, view, R.layout.ktv_fragment_song_list);
  }
}
