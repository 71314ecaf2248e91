/*
 * Binds the item_invite_group_list layout, a ConstraintLayout with five TextViews and a plain
 * background view. The inflate overloads inflate the layout without attaching it, add it to parent
 * only on request, and delegate to bind. bind checks six ids in the order tv1, tv2, tvInvite,
 * tvName, tvNum, vBgInfo. It throws a NullPointerException naming the first absent one, so every
 * binding instance holds six non-null views.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;

public final class ItemInviteGroupListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvInvite;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final View vBgInfo;

    private ItemInviteGroupListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv1,
            @NonNull TextView tv2, @NonNull TextView tvInvite, @NonNull TextView tvName,
            @NonNull TextView tvNum, @NonNull View vBgInfo) {
        this.rootView = rootView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvInvite = tvInvite;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.vBgInfo = vBgInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInviteGroupListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInviteGroupListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used by the inflater only for layout params; the actual
        // attachment happens in the next step and needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_invite_group_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInviteGroupListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each id is stored in id before its lookup, so whenever the block is left early id holds
        // exactly the view that failed; with tv1 and tv2 present but tvInvite missing, the
        // exception names tvInvite.
        missingId: {
            id = R.id.tv1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tvInvite;
            TextView tvInvite = rootView.findViewById(id);
            if (tvInvite == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNum;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.vBgInfo;
            View vBgInfo = rootView.findViewById(id);
            if (vBgInfo == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after all the
            // lookups.
            return new ItemInviteGroupListBinding((ConstraintLayout) rootView, tv1, tv2, tvInvite, tvName, tvNum, vBgInfo);
        }
        // This line is reached only by a break, never after the return above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
