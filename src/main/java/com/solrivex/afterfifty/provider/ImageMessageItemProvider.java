package com.solrivex.afterfifty.provider;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;

import java.util.List;

/**
 * The kit's image messages in the app's row, with the sender's levels.
 */
public class ImageMessageItemProvider extends io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider {

    @Override
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        super.bindViewHolder(holder, uiMessage, position, list, listener);
        // The kit binds the image row first; only the sender's levels are added, and only when
        // portraits are shown.
        BaseMessageItemProvider.bindLevels(holder, uiMessage, mConfig.showPortrait);
    }
}
