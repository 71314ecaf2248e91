/*
 * Binds the item_invite_friend_list_h layout, a ConstraintLayout holding an avatar image, two
 * LevelView badges, two text labels and a plain background view. Callers use inflate, which
 * inflates detached, optionally adds the view to the given parent and then calls bind. bind can
 * also be used directly on a view that was inflated elsewhere. It resolves six ids in a fixed
 * order and either returns a binding holding all of them or throws a NullPointerException naming
 * the first one that was absent.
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
import com.solrivex.base.view.LevelView;
import com.solrivex.base.view.MediumBoldTextView;
import com.solrivex.base.view.xfer.XfermodeImageView;

public final class ItemInviteFriendListHBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final XfermodeImageView ivAvatar;

    @NonNull
    public final LevelView lvCharm;

    @NonNull
    public final LevelView lvlHonor;

    @NonNull
    public final TextView tvInvite;

    @NonNull
    public final MediumBoldTextView tvName;

    @NonNull
    public final View vBg;

    private ItemInviteFriendListHBinding(@NonNull ConstraintLayout rootView,
            @NonNull XfermodeImageView ivAvatar, @NonNull LevelView lvCharm,
            @NonNull LevelView lvlHonor, @NonNull TextView tvInvite,
            @NonNull MediumBoldTextView tvName, @NonNull View vBg) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.lvCharm = lvCharm;
        this.lvlHonor = lvlHonor;
        this.tvInvite = tvInvite;
        this.tvName = tvName;
        this.vBg = vBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInviteFriendListHBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInviteFriendListHBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_invite_friend_list_h, parent, false);
        // Passing attachToParent true requires a non-null parent, since the view is added to it
        // here rather than by the inflater.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInviteFriendListHBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // For example, if the layout had ivAvatar and lvCharm but no lvlHonor, id is left at
        // R.id.lvlHonor when the block is exited, and the message names that id even if later
        // views are also missing.
        missingId: {
            id = R.id.ivAvatar;
            XfermodeImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.lvCharm;
            LevelView lvCharm = rootView.findViewById(id);
            if (lvCharm == null) {
                break missingId;
            }

            id = R.id.lvlHonor;
            LevelView lvlHonor = rootView.findViewById(id);
            if (lvlHonor == null) {
                break missingId;
            }

            id = R.id.tvInvite;
            TextView tvInvite = rootView.findViewById(id);
            if (tvInvite == null) {
                break missingId;
            }

            id = R.id.tvName;
            MediumBoldTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.vBg;
            View vBg = rootView.findViewById(id);
            if (vBg == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; this cast is checked only after all six lookups
            // have succeeded.
            return new ItemInviteFriendListHBinding((ConstraintLayout) rootView, ivAvatar, lvCharm,
                    lvlHonor, tvInvite, tvName, vBg);
        }
        // getResourceName gives the full package:type/entry form of the id, which is what the
        // exception message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
