/*
 * Binds the item_in_room layout to typed references for its avatar image and its nickname text,
 * with a LinearLayoutCompat as the root. Either inflate overload inflates the layout detached and
 * passes the result to bind. bind looks up each required child by id and fails with a
 * NullPointerException that names the first id it cannot find.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;

public final class ItemInRoomBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView avatarIV;

    @NonNull
    public final TextView nickNameTV;

    private ItemInRoomBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView avatarIV,
            @NonNull TextView nickNameTV) {
        this.rootView = rootView;
        this.avatarIV = avatarIV;
        this.nickNameTV = nickNameTV;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout params, while the add
        // below stays under this method's control, so parent.addView runs at most once.
        View root = inflater.inflate(R.layout.item_in_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInRoomBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.avatarIV;
            ImageView avatarIV = rootView.findViewById(id);
            if (avatarIV == null) {
                break missingId;
            }

            id = R.id.nickNameTV;
            TextView nickNameTV = rootView.findViewById(id);
            if (nickNameTV == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayoutCompat; any other root type
            // throws ClassCastException, but only after both child lookups succeed.
            return new ItemInRoomBinding((LinearLayoutCompat) rootView, avatarIV, nickNameTV);
        }
        // Turns the failing numeric id into its full resource name (package:type/entry) for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
