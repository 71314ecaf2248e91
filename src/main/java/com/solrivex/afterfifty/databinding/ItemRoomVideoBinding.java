/*
 * Declares the typed base for the item_room_video layout under the data binding library rather
 * than plain view binding. Its fields are a head image, a join-chat group, a mute image, a name
 * text and a video container. Every public inflate and bind overload here funnels into
 * ViewDataBinding: the shorter forms add DataBindingUtil's default component. The deprecated forms
 * pass the layout id to inflateInternal or to bind(component, view, layoutId). Those calls return
 * the concrete binding for this layout, which is why the result is typed or cast as this abstract
 * class.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrivex.afterfifty.R;

public abstract class ItemRoomVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headIV;

  @NonNull
  public final LinearLayout joinChat;

  @NonNull
  public final ImageView muteIV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final FrameLayout videoContainer;

  protected ItemRoomVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headIV, LinearLayout joinChat, ImageView muteIV, TextView nameTV,
      FrameLayout videoContainer) {
    // The superclass keeps the component, the root and the local field count. This class only adds
    // the child view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.headIV = headIV;
    this.joinChat = joinChat;
    this.muteIV = muteIV;
    this.nameTV = nameTV;
    this.videoContainer = videoContainer;
  }

  @NonNull
  public static ItemRoomVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds as its default, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemRoomVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view binding classes, attaching to root is handled inside inflateInternal. That
    // is where the attachToRoot flag goes.
    return ViewDataBinding.<ItemRoomVideoBinding>inflateInternal(inflater, R.layout.item_room_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRoomVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which then inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemRoomVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRoomVideoBinding>inflateInternal(inflater, R.layout.item_room_video, null, false, component);
  }

  @NonNull
  public static ItemRoomVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemRoomVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding class for this layout, and the cast
    // narrows the result to this type.
    return (ItemRoomVideoBinding)bind(component, view, R.layout.item_room_video);
  }
}
