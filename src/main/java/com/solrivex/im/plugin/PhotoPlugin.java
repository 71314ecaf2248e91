/*
 * Conversation extension plugin that keeps ImagePlugin's behaviour and only supplies its own icon
 * drawable and a fixed title "图片".
 */
package com.solrivex.im.plugin;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.solrivex.rongim.R;

import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin;

/**
 * 图片
 * */
public class PhotoPlugin extends ImagePlugin {

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.ic_photo);
    }

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }
}
