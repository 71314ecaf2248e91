/*
 * Base for BaseQuickAdapter list adapters that opt into the library's load-more module and share
 * one card-shadow helper. Subclasses pass a row layout id and implement convert.
 */
package com.solrivex.afterfifty.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ShadowUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrivex.afterfifty.R;

import java.util.List;

public abstract class LoadMoreAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T,
        VH> implements LoadMoreModule {
    public LoadMoreAdapter(int layoutResId, List<T> data) {
        super(layoutResId);
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    /**
     * Draws the shared card shadow, with a 12dp radius and an 8dp size converted to pixels, in the
     * common_shadow_1 color.
     */
    protected void setViewShadow(View view) {
        ShadowUtils.apply(view, new ShadowUtils.Config()
                .setShadowColor(ContextCompat.getColor(getContext(), R.color.common_shadow_1))
                .setShadowRadius(SizeUtils.dp2px(12))
                .setShadowSize(SizeUtils.dp2px(8)));
    }
}
