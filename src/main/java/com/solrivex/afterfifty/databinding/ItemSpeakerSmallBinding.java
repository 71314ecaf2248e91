/*
 * Declares the data-binding type for item_speaker_small, with the same four view fields as the big
 * variant but bound to a different layout. The class is abstract: the inflate and bind factories
 * hand R.layout.item_speaker_small to ViewDataBinding, which creates the matching concrete binding
 * and returns it cast to this type. Overloads that take no component substitute
 * DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.solrivex.afterfifty.R;

public abstract class ItemSpeakerSmallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headIV;

  @NonNull
  public final ImageView muteIV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final SVGAImageView speakAnimView;

  /**
   * Only the four views are stored here; the component, root and local field count pass straight
   * to ViewDataBinding.
   */
  protected ItemSpeakerSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headIV, ImageView muteIV, TextView nameTV, SVGAImageView speakAnimView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headIV = headIV;
    this.muteIV = muteIV;
    this.nameTV = nameTV;
    this.speakAnimView = speakAnimView;
  }

  @NonNull
  public static ItemSpeakerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated route that supplies the default component, then follows the same path as the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemSpeakerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpeakerSmallBinding>inflateInternal(inflater, R.layout.item_speaker_small, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpeakerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so layout_ attributes on the root produce no
    // LayoutParams at this point.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemSpeakerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSpeakerSmallBinding>inflateInternal(inflater, R.layout.item_speaker_small, null, false, component);
  }

  public static ItemSpeakerSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  public static ItemSpeakerSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // A view inflated from a different layout would not map to this layout id, so the cast relies
    // on the caller passing an item_speaker_small root.
    return (ItemSpeakerSmallBinding)bind(component, view, R.layout.item_speaker_small);
  }
}
