/*
 * Binds the item_invite_into_room layout, a ConstraintLayout containing a name label, a
 * LinearLayout row and three more TextViews. inflate creates the view detached, adds it to parent
 * only when attachToParent is true, and passes it to bind. bind looks up five ids in declaration
 * order and returns a binding only when each one is found. Otherwise it throws a
 * NullPointerException built from the resource name of the first id it missed.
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
import com.solrivex.base.view.MediumBoldTextView;

public final class ItemInviteIntoRoomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView sendWelcomeTV;

    @NonNull
    public final MediumBoldTextView tvName;

    @NonNull
    public final TextView welcomeEndTV;

    /**
     * welcomeLL is resolved by id like the other views, so it is a LinearLayout somewhere under
     * the root, not necessarily a direct child.
     */
    @NonNull
    public final LinearLayout welcomeLL;

    @NonNull
    public final TextView welcomeTitleTV;

    private ItemInviteIntoRoomBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView sendWelcomeTV, @NonNull MediumBoldTextView tvName,
            @NonNull TextView welcomeEndTV, @NonNull LinearLayout welcomeLL,
            @NonNull TextView welcomeTitleTV) {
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
        return rootView;
    }

    @NonNull
    public static ItemInviteIntoRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInviteIntoRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false here and adding afterwards means parent.addView runs
        // at most once; passing true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_invite_into_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInviteIntoRoomBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // findViewById searches the root and all its descendants, so these views may sit at any
        // depth. The lookup order sendWelcomeTV, tvName, welcomeEndTV, welcomeLL, welcomeTitleTV
        // decides which id is reported when several are missing.
        missingId: {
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

            return new ItemInviteIntoRoomBinding((ConstraintLayout) rootView, sendWelcomeTV,
                    tvName, welcomeEndTV, welcomeLL, welcomeTitleTV);
        }
        // Formats the failing id as its resource name, so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
