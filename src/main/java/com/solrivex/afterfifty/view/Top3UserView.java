/*
 * Shows up to three user avatars in one of two layouts chosen by a styleable type, and opens a
 * user's home page when an avatar is tapped. The constructors read the type and avatar size, then
 * init inflates the layout, sets the click listener and applies the size. setData stores the first
 * three users of a list in user1 to user3, and onClick later reads those fields to get the user
 * id. Taps before setData, or on a slot with no user, do nothing.
 */
package com.solrivex.afterfifty.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.UserHomePageActivity;
import com.solrivex.afterfifty.common.bean.SimpleUser;
import com.solrivex.base.util.ListUtil;
import com.solrivex.glide.util.GlideUtils;

import java.util.ArrayList;

public class Top3UserView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Avatar views found in the inflated layout; each one uses this view as its click listener.
     */
    private ImageView ivAvatar1, ivAvatar2, ivAvatar3;

    private static final int TYPE_FRIEND = 0;
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CONTRI = 2;
    //0：朋友 1：社群 2：贡献值
    private int type = TYPE_FRIEND;
    /**
     * First three users from the latest setData call; null where the list was shorter.
     */
    private SimpleUser user1, user2, user3;

    public Top3UserView(Context context) {
        // No attributes here, so type stays TYPE_FRIEND and avatarW stays 0, which keeps the
        // layout's own avatar sizes.
        super(context);
        init();
    }

    public Top3UserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
    }

    public Top3UserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
    }

    public Top3UserView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Avatar width and height in pixels; 0 means keep the sizes from the layout.
     */
    private int avatarW = 0;

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Top3UserView, defStyleAttr, 0);
        type = typedArray.getInt(R.styleable.Top3UserView_type, TYPE_FRIEND);
        avatarW = typedArray.getDimensionPixelSize(R.styleable.Top3UserView_avatar_W, 0);
        // init must run after type and avatarW are read, because both the layout choice and the
        // sizing depend on them.
        typedArray.recycle();
        init();
    }

    private void init() {
        View rootView = null;
        // Friend and group types share one layout, and the contribution type uses its own.
        // attachToRoot is true, so the views are inflated as children of this view.
        switch (type) {
            case TYPE_FRIEND:
            case TYPE_GROUP:
                rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_top3_friend, this, true);
                break;
            case TYPE_CONTRI:
                rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_top3_contri, this, true);
                break;
        }

        ivAvatar1 = rootView.findViewById(R.id.ivAvatar1);
        ivAvatar2 = rootView.findViewById(R.id.ivAvatar2);
        ivAvatar3 = rootView.findViewById(R.id.ivAvatar3);

        ivAvatar1.setOnClickListener(this);
        ivAvatar2.setOnClickListener(this);
        ivAvatar3.setOnClickListener(this);

        // For example, an avatar_W of 40dp at density 2 gives 80, so each avatar becomes 80x80
        // pixels.
        if (avatarW != 0) {
            ViewGroup.LayoutParams params1 = ivAvatar1.getLayoutParams();
            params1.width = avatarW;
            params1.height = avatarW;
            ivAvatar1.setLayoutParams(params1);

            ViewGroup.LayoutParams params2 = ivAvatar2.getLayoutParams();
            params2.width = avatarW;
            params2.height = avatarW;
            ivAvatar2.setLayoutParams(params2);

            ViewGroup.LayoutParams params3 = ivAvatar3.getLayoutParams();
            params3.width = avatarW;
            params3.height = avatarW;
            ivAvatar3.setLayoutParams(params3);
        }

        if (type == TYPE_CONTRI) {
            //贡献值类型使用默认头像作为背景
            ivAvatar1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_default_avatar));
            ivAvatar2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_default_avatar));
            ivAvatar3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_default_avatar));
        }


    }

    /**
     * @return true: 有数据，头像可点击 false: 没有数据
     */
    public boolean setData(ArrayList<SimpleUser> user) {
        // Cleared first so that, when the new list is shorter, users from an earlier call can't be
        // opened from their old slots.
        user1 = null;
        user2 = null;
        user3 = null;
        if (ListUtil.isEmptyOrNull(user)) {
            // For an empty or null list, only the friend type hides itself, and INVISIBLE keeps
            // its space. The other types keep their views but return false.
            if (type == TYPE_FRIEND) {
                setVisibility(INVISIBLE);
            }
            return false;
        }
        // Makes the view visible again after an earlier empty call hid it.
        setVisibility(VISIBLE);
        int type = this.type;
        if (type == TYPE_FRIEND) {
            //朋友类型先隐藏三个头像，只显示有数据的
            ivAvatar1.setVisibility(GONE);
            ivAvatar2.setVisibility(GONE);
            ivAvatar3.setVisibility(GONE);
        }
        // Only the first three entries are used. With two users, user3 stays null, so a
        // friend-type ivAvatar3 stays GONE, while in the other types it is left unchanged.
        int userSize = user.size();
        if (userSize >= 1) {
            user1 = user.get(0);
        }
        if (userSize >= 2) {
            user2 = user.get(1);
        }
        if (userSize >= 3) {
            user3 = user.get(2);
        }

        // A null element in the list also leaves its slot untouched.
        if (user1 != null) {
            ivAvatar1.setVisibility(VISIBLE);
            GlideUtils.loadImg(getContext(), user1.getAvatar(), ivAvatar1);
        }
        if (user2 != null) {
            ivAvatar2.setVisibility(VISIBLE);
            GlideUtils.loadImg(getContext(), user2.getAvatar(), ivAvatar2);
        }
        if (user3 != null) {
            ivAvatar3.setVisibility(VISIBLE);
            GlideUtils.loadImg(getContext(), user3.getAvatar(), ivAvatar3);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Picks the user by the id of the tapped avatar; an empty slot is ignored.
        switch (v.getId()) {
            case R.id.ivAvatar1:
                if (user1 != null) {
                    goUserHomePage(user1.id);
                }
                break;
            case R.id.ivAvatar2:
                if (user2 != null) {
                    goUserHomePage(user2.id);
                }
                break;
            case R.id.ivAvatar3:
                if (user3 != null) {
                    goUserHomePage(user3.id);
                }
                break;
        }
    }

    private void goUserHomePage(int userId) {
        Intent intent = new Intent(getContext(), UserHomePageActivity.class);
        // The user id is passed to UserHomePageActivity as an int extra under the key "userid".
        intent.putExtra("userid", userId);
        getContext().startActivity(intent);
    }
}
