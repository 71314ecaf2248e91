/*
 * Binds the item_join_group_tip layout, a ConstraintLayout holding two LevelView badges, a
 * MediumBoldTextView, a LinearLayout row and three TextViews. The inflate overloads inflate the
 * layout detached, attach it to parent only on request and call bind. bind is also the entry point
 * for a view that is already inflated. It resolves seven ids in order, keeping the current one in
 * id so that a NullPointerException can name the first view that is missing.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrivex.afterfifty.R;
import com.solrivex.base.view.LevelView;
import com.solrivex.base.view.MediumBoldTextView;

/**
 * Each public field is non-null once an instance exists, since the only constructor is private and
 * bind calls it only after all seven lookups succeed.
 */
public final class ItemJoinGroupTipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LevelView lvCharm;

    @NonNull
    public final LevelView lvlHonor;

    @NonNull
    public final TextView sendWelcomeTV;

    @NonNull
    public final MediumBoldTextView tvName;

    @NonNull
    public final TextView welcomeEndTV;

    @NonNull
    public final LinearLayout welcomeLL;

    @NonNull
    public final TextView welcomeTitleTV;

    private ItemJoinGroupTipBinding(@NonNull ConstraintLayout rootView, @NonNull LevelView lvCharm,
            @NonNull LevelView lvlHonor, @NonNull TextView sendWelcomeTV,
            @NonNull MediumBoldTextView tvName, @NonNull TextView welcomeEndTV,
            @NonNull LinearLayout welcomeLL, @NonNull TextView welcomeTitleTV) {
        this.rootView = rootView;
        this.lvCharm = lvCharm;
        this.lvlHonor = lvlHonor;
        this.sendWelcomeTV = sendWelcomeTV;
        this.tvName = tvName;
        this.welcomeEndTV = welcomeEndTV;
        this.welcomeLL = welcomeLL;
        this.welcomeTitleTV = welcomeTitleTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJoinGroupTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJoinGroupTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent passed to the inflater only shapes the root's layout params; the view joins
        // the parent through the addView below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_join_group_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemJoinGroupTipBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Any missing view ends the lookups at once. For example, a layout without sendWelcomeTV
        // leaves id at R.id.sendWelcomeTV, and tvName and the later ids are never searched.
        missingId: {
            id = R.id.lvCharm;
            LevelView lvCharm = rootView.findViewById(id);
            if (lvCharm == null) {
                break missingId;
            }

            // lvCharm and lvlHonor share the LevelView type, so only their distinct ids keep the
            // two badges apart.
            id = R.id.lvlHonor;
            LevelView lvlHonor = rootView.findViewById(id);
            if (lvlHonor == null) {
                break missingId;
            }

            id = R.id.sendWelcomeTV;
            TextView sendWelcomeTV = rootView.findViewById(id);
            if (sendWelcomeTV == null) {
                break missingId;
            }

            id = R.id.tvName;
            MediumBoldTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.welcomeEndTV;
            TextView welcomeEndTV = rootView.findViewById(id);
            if (welcomeEndTV == null) {
                break missingId;
            }

            id = R.id.welcomeLL;
            LinearLayout welcomeLL = rootView.findViewById(id);
            if (welcomeLL == null) {
                break missingId;
            }

            id = R.id.welcomeTitleTV;
            TextView welcomeTitleTV = rootView.findViewById(id);
            if (welcomeTitleTV == null) {
                break missingId;
            }

            // The constructor arguments follow field order; the root must be a ConstraintLayout or
            // this cast throws ClassCastException.
            return new ItemJoinGroupTipBinding((ConstraintLayout) rootView, lvCharm, lvlHonor,
                    sendWelcomeTV, tvName, welcomeEndTV, welcomeLL, welcomeTitleTV);
        }
        // The resource name of the last id tried, which is the missing one, becomes part of the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
