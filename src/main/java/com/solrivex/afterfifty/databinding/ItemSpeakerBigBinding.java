/*
 * Declares the data-binding type for item_speaker_big, exposing four views as final fields set
 * through the protected constructor. It is abstract: the inflate and bind factories delegate to
 * ViewDataBinding, which builds the concrete binding registered for R.layout.item_speaker_big and
 * returns it as this type. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Every path therefore ends in inflateInternal or the
 * static bind with this layout id.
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

public abstract class ItemSpeakerBigBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headIV;

  @NonNull
  public final ImageView muteIV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final SVGAImageView speakAnimView;

  /**
   * The first three arguments go unchanged to ViewDataBinding; only the four view references are
   * stored here.
   */
  protected ItemSpeakerBigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headIV, ImageView muteIV, TextView nameTV, SVGAImageView speakAnimView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headIV = headIV;
    this.muteIV = muteIV;
    this.nameTV = nameTV;
    this.speakAnimView = speakAnimView;
  }

  @NonNull
  public static ItemSpeakerBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not use the deprecated Object overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemSpeakerBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpeakerBigBinding>inflateInternal(inflater, R.layout.item_speaker_big, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpeakerBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root's layout_ attributes yield no LayoutParams
    // until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemSpeakerBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSpeakerBigBinding>inflateInternal(inflater, R.layout.item_speaker_big, null, false, component);
  }

  public static ItemSpeakerBigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  public static ItemSpeakerBigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from item_speaker_big, since
    // ViewDataBinding picks the binding class by this layout id.
    return (ItemSpeakerBigBinding)bind(component, view, R.layout.item_speaker_big);
  }
}
