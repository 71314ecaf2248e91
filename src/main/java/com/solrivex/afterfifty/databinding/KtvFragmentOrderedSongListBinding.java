/*
 * Declares the data-binding type for the ktv_fragment_ordered_song_list layout, exposing a
 * RecyclerView, an empty-state LinearLayout, a SwipeRefreshLayout and a tip TextView. Because the
 * class is abstract, every factory obtains its instance from ViewDataBinding, either by inflating
 * the layout through inflateInternal or by wrapping an existing view through bind, keyed on the
 * layout resource ID. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), so all paths end in the deprecated Object-typed variants.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solrivex.afterfifty.R;

public abstract class KtvFragmentOrderedSongListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvTip;

  /**
   * Receives the child views from the subclass rather than looking them up. The binding component,
   * root view and local field count go unchanged to ViewDataBinding.
   */
  protected KtvFragmentOrderedSongListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, LinearLayout llEmpty,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.llEmpty = llEmpty;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTip = tvTip;
  }

  @NonNull
  public static KtvFragmentOrderedSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, then follows the same inflateInternal path as the
    // explicit-component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static KtvFragmentOrderedSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it when attachToRoot is true, and
    // returns the binding for the layout's root view.
    return ViewDataBinding.<KtvFragmentOrderedSongListBinding>inflateInternal(inflater, R.layout.ktv_fragment_ordered_song_list, root, attachToRoot, component);
  }

  @NonNull
  public static KtvFragmentOrderedSongListBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument component overload, which inflates with a null parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static KtvFragmentOrderedSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KtvFragmentOrderedSongListBinding>inflateInternal(inflater, R.layout.ktv_fragment_ordered_song_list, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from ktv_fragment_ordered_song_list, using the default
   * component.
   */
  public static KtvFragmentOrderedSongListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static KtvFragmentOrderedSongListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding's bind returning the binding type registered for
    // ktv_fragment_ordered_song_list.
    return (KtvFragmentOrderedSongListBinding)bind(component, view, R.layout.ktv_fragment_ordered_song_list);
  }
}
