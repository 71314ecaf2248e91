/*
 * Binds the item_leave_group_tip layout, whose ConstraintLayout root holds two LevelView badges, a
 * name label, a LinearLayout row and three TextViews. inflate inflates the layout detached, adds
 * it to parent on request and calls bind. bind looks up seven ids in order and throws a
 * NullPointerException naming the first one missing. On success the root view is stored twice:
 * once privately for getRoot and once in the public rootView field.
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

public final class ItemLeaveGroupTipBinding implements ViewBinding {
    /**
     * Backs getRoot and holds the same object as the public rootView field.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LevelView lvCharm;

    @NonNull
    public final LevelView lvlHonor;

    /**
     * bind sets this to the root itself rather than to a child found by id, so it equals
     * getRoot().
     */
    @NonNull
    public final ConstraintLayout rootView;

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

    private ItemLeaveGroupTipBinding(@NonNull ConstraintLayout root, @NonNull LevelView lvCharm,
            @NonNull LevelView lvlHonor, @NonNull ConstraintLayout rootView,
            @NonNull TextView sendWelcomeTV, @NonNull MediumBoldTextView tvName,
            @NonNull TextView welcomeEndTV, @NonNull LinearLayout welcomeLL,
            @NonNull TextView welcomeTitleTV) {
        this.root = root;
        this.lvCharm = lvCharm;
        this.lvlHonor = lvlHonor;
        this.rootView = rootView;
        this.sendWelcomeTV = sendWelcomeTV;
        this.tvName = tvName;
        this.welcomeEndTV = welcomeEndTV;
        this.welcomeLL = welcomeLL;
        this.welcomeTitleTV = welcomeTitleTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemLeaveGroupTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeaveGroupTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, because the view is added to it here.
        View root = inflater.inflate(R.layout.item_leave_group_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeaveGroupTipBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id holds the id being looked up, so after a break it names the missing view; a layout
        // lacking lvlHonor reports that id even if later views are missing too.
        missingId: {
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

            // The root is cast here, between the lvlHonor and sendWelcomeTV lookups, so a root
            // that is not a ConstraintLayout throws ClassCastException before the remaining five
            // ids are searched.
            ConstraintLayout rootView1 = (ConstraintLayout) rootView;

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

            // The first and fourth arguments are the same root, once through a fresh cast and once
            // through rootView1.
            return new ItemLeaveGroupTipBinding((ConstraintLayout) rootView, lvCharm, lvlHonor,
                    rootView1, sendWelcomeTV, tvName, welcomeEndTV, welcomeLL, welcomeTitleTV);
        }
        // Reached only through a break; converts the failing id to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
