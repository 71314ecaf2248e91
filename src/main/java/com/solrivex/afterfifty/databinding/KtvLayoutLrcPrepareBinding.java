/*
 * Holds the views of the ktv_layout_lrc_prepare layout for data binding: a progress bar and a
 * message text view, as public final fields. Callers get an instance in one of two ways. The
 * inflate overloads build the view tree from the layout resource, and bind wraps a view tree that
 * already exists. Each overload ends in a ViewDataBinding helper, and the shorter ones pass
 * DataBindingUtil's default component. A concrete subclass finds the views and passes them to the
 * protected constructor.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrivex.afterfifty.R;

public abstract class KtvLayoutLrcPrepareBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvMsg;

  /**
   * Takes views that the subclass has already found; _localFieldCount is passed to ViewDataBinding
   * unchanged.
   */
  protected KtvLayoutLrcPrepareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pb, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pb = pb;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static KtvLayoutLrcPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KtvLayoutLrcPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<KtvLayoutLrcPrepareBinding>inflateInternal(inflater, R.layout.ktv_layout_lrc_prepare, root, attachToRoot, component);
  }

  @NonNull
  public static KtvLayoutLrcPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KtvLayoutLrcPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new tree is returned detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<KtvLayoutLrcPrepareBinding>inflateInternal(inflater, R.layout.ktv_layout_lrc_prepare, null, false, component);
  }

  public static KtvLayoutLrcPrepareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KtvLayoutLrcPrepareBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the shared bind helper which layout the view came from; its result is
    // cast to this type.
    return (KtvLayoutLrcPrepareBinding)bind(component, view, R.layout.ktv_layout_lrc_prepare);
  }
}
