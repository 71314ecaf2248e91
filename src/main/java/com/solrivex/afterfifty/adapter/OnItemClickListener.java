/*
 * Row tap callback whose no-item form does nothing by default.
 */
package com.solrivex.afterfifty.adapter;

import android.view.View;

public interface OnItemClickListener<T> {

    default void onItemClick(View view, int position, long id) {
    }

    void onItemClick(T data, View view, int position, long id);
}
