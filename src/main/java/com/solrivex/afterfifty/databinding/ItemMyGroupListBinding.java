/*
 * Binds the item_my_group_list layout, a ConstraintLayout with an XfermodeImageView, a plain
 * ImageView and four TextViews. The inflate overloads inflate the layout detached, add it to
 * parent only if asked, and delegate to bind. bind resolves six ids in a fixed order and returns a
 * binding only when all are present. Otherwise it throws a NullPointerException with the resource
 * name of the first missing id.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;
import com.solrivex.base.view.xfer.XfermodeImageView;

public final class ItemMyGroupListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final XfermodeImageView ivAvatar;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final TextView tvChat;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvMemberNum;

    @NonNull
    public final TextView tvName;

    private ItemMyGroupListBinding(@NonNull ConstraintLayout rootView,
            @NonNull XfermodeImageView ivAvatar, @NonNull ImageView ivMore, @NonNull TextView tvChat,
            @NonNull TextView tvDistance, @NonNull TextView tvMemberNum, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivMore = ivMore;
        this.tvChat = tvChat;
        this.tvDistance = tvDistance;
        this.tvMemberNum = tvMemberNum;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyGroupListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyGroupListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and calling addView afterwards keeps the attach step explicit; it
        // runs only when attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_my_group_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyGroupListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The block is the single exit for all failures. Each check that finds null breaks out
        // with id still set; for example, a layout missing tvDistance reports R.id.tvDistance, and
        // tvMemberNum and tvName are never looked up.
        missingId: {
            id = R.id.ivAvatar;
            XfermodeImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivMore;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.tvChat;
            TextView tvChat = rootView.findViewById(id);
            if (tvChat == null) {
                break missingId;
            }

            id = R.id.tvDistance;
            TextView tvDistance = rootView.findViewById(id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tvMemberNum;
            TextView tvMemberNum = rootView.findViewById(id);
            if (tvMemberNum == null) {
                break missingId;
            }

            // tvName is checked last, so it is reported missing only when the five earlier views
            // were all found.
            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; any other root type throws ClassCastException here
            // even though every child was found.
            return new ItemMyGroupListBinding((ConstraintLayout) rootView, ivAvatar, ivMore, tvChat,
                    tvDistance, tvMemberNum, tvName);
        }
        // Builds the message from the resource name of the last id tried, which is the missing
        // one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
