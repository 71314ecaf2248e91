/*
 * Binds the item_intrest_label_grid layout, whose root is itself the single TextView exposed as
 * tvLabel. The inflate overloads inflate the layout detached and hand it to bind, which looks up
 * no ids and only casts the root.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;

public final class ItemIntrestLabelGridBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvLabel;

    private ItemIntrestLabelGridBinding(@NonNull TextView rootView, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIntrestLabelGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIntrestLabelGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_intrest_label_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIntrestLabelGridBinding bind(@NonNull View rootView) {
        // This explicit null check takes the place of the id lookups the other bindings do, so a
        // null view fails here with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // tvLabel and the root are the same object; a root that is not a TextView throws
        // ClassCastException here.
        TextView tvLabel = (TextView) rootView;

        return new ItemIntrestLabelGridBinding((TextView) rootView, tvLabel);
    }
}
