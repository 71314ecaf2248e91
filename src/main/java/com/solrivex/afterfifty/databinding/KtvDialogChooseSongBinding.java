/*
 * Declares the data-binding type for the ktv_dialog_choose_song layout, exposing its ViewPager and
 * TabLayout. The class is abstract, so the static methods obtain instances from
 * ViewDataBinding.inflateInternal or ViewDataBinding's bind, which pick the implementation by
 * layout resource ID. The non-deprecated overloads forward DataBindingUtil.getDefaultComponent()
 * to the Object-typed component overloads.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solrivex.afterfifty.R;

public abstract class KtvDialogChooseSongBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Subclasses pass in the already-resolved pager and tabLayout along with the binding component,
   * root view and local field count, which go unchanged to ViewDataBinding's constructor.
   */
  protected KtvDialogChooseSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static KtvDialogChooseSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers who do not supply a component still
    // get any globally set adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static KtvDialogChooseSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KtvDialogChooseSongBinding>inflateInternal(inflater, R.layout.ktv_dialog_choose_song, root, attachToRoot, component);
  }

  @NonNull
  public static KtvDialogChooseSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static KtvDialogChooseSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KtvDialogChooseSongBinding>inflateInternal(inflater, R.layout.ktv_dialog_choose_song, null, false, component);
  }

  public static KtvDialogChooseSongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static KtvDialogChooseSongBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding's bind for the ktv_dialog_choose_song layout, so view
    // should be the root of that layout.
    return (KtvDialogChooseSongBinding)bind(component, view, R.layout.ktv_dialog_choose_song);
  }
}
