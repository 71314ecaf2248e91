package com.solrivex.wheelview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solrivex.wheelview.widget.WheelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds a WheelView from a list; subclasses override bindView to build each row.
 */
public class ArrayWheelAdapter<T> {

    protected Context mContext;
    private List<T> mList = new ArrayList<>();

    public ArrayWheelAdapter(Context context) {
        mContext = context;
    }

    /**
     * Set by WheelView.setWheelData.
     */
    public void setData(List<T> list) {
        // The list is held, not copied; null becomes an empty list, so getCount gives 0.
        mList = list == null ? new ArrayList<T>() : list;
    }

    public int getCount() {
        return mList.size();
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getCount() - 1.
        return mList.get(position);
    }

    /**
     * Row for the item at position; by default a WheelItem showing the item's text.
     */
    public View bindView(int position, View convertView, ViewGroup parent) {
        // A convertView passed in must be a WheelItem, since it is cast below.
        if (convertView == null) {
            convertView = new WheelItem(mContext);
        }
        ((WheelItem) convertView).setText(String.valueOf(getItem(position)));
        return convertView;
    }
}
