/*
 * Callback that receives a row's item, its view and its position when the row attaches to the
 * window.
 */
package com.solrivex.afterfifty.adapter;

import android.view.View;

public interface OnAttachWindowListener<T> {
    void onAttach(T Data,View view,int position);
}
