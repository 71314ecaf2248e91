/*
 * Binds User records into list rows using one of two row layouts, chosen per adapter from the
 * label value passed in. getDefItemViewType picks the type and stores the choice in isLabel2.
 * onCreateViewHolder inflates the matching layout. convert reads isLabel2 again to fill either the
 * child-info views or the tags, intro, gender/age and level views. Both layouts share the avatar,
 * name, distance and say-hi views, and a tap on the row opens the user's home page.
 */
package com.solrivex.afterfifty.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.UserHomePageActivity;
import com.solrivex.afterfifty.common.bean.User;
import com.solrivex.base.util.ListUtil;
import com.solrivex.base.view.GenderAgeView;
import com.solrivex.base.view.LevelView;
import com.solrivex.base.view.MyFlowLayout;
import com.solrivex.glide.util.GlideUtils;
import com.solrivex.im.IMManager;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class UserMainAdapter extends LoadMoreAdapter<User, BaseViewHolder> {

    /**
     * Written on every getDefItemViewType call and read by convert. mLabelVal never changes after
     * construction, so this holds the same value for every row of one adapter.
     */
    private boolean isLabel2;
    private String mLabelVal;

    /**
     * Without a label, mLabelVal stays null, so the equals check in getDefItemViewType is false
     * and every row keeps the default type and layout.
     */
    public UserMainAdapter(@Nullable List<User> data) {
        super(R.layout.item_same_city_user_list, data);
    }

    public UserMainAdapter(@Nullable List<User> data, String labelVal) {
        super(R.layout.item_same_city_user_list, data);
        mLabelVal = labelVal;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The recycler asks for a position's type before it creates and binds that row, so convert
        // sees the value set here. For example, with mLabelVal equal to the txt_label_2 text,
        // every position returns 1.
        isLabel2 = getContext().getString(R.string.txt_label_2).equals(mLabelVal);
        if (isLabel2) {
            return 1;
        }
        return super.getDefItemViewType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 comes only from getDefItemViewType above and gets the child-info layout. Every
        // other type falls through to the base class, which uses the layout given in the
        // constructor.
        if (viewType == 1) {
            // attachToRoot is false because the recycler attaches the row to the parent itself.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_same_city_user_list_child, parent, false);
            return new BaseViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, User item) {
        setViewShadow(holder.itemView);
        ImageView ivAvatar = holder.findView(R.id.ivAvatar);
        TextView tvName = holder.findView(R.id.tvName);
        TextView tvDistance = holder.findView(R.id.tvDistance);
        TextView tvSayHi = holder.findView(R.id.tvSayHi);
        GlideUtils.loadImg(getContext(), item.getAvatar(), ivAvatar);
        tvName.setText(item.nickname);
        tvDistance.setText(item.getDistance(getContext()));
        //打招呼
        tvSayHi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a private chat whose target id is the user's numeric id as a string. Each
                // bind sets a new listener that replaces the old one, so a recycled row always
                // targets its current user.
                IMManager.Companion.getInstance().routeToConversationActivity(getContext(), Conversation.ConversationType.PRIVATE, String.valueOf(item.id));
            }
        });
        // Child layout: if childInfoResp is null the recycled views are cleared of text from the
        // last bound user.
        if (isLabel2) {
            //children info
            if (item.childInfoResp != null) {
                TextView tvSex = holder.findView(R.id.tvSex);
                TextView tvAge = holder.findView(R.id.tvAge);
                TextView tvHeight = holder.findView(R.id.tvHeight);
                TextView tvMarriage = holder.findView(R.id.tvMarriage);
                TextView tvEducation = holder.findView(R.id.tvEducation);
                TextView tvDesc1 = holder.findView(R.id.tvDesc1);
                TextView tvDesc2 = holder.findView(R.id.tvDesc2);
                // One color, derived from the child's sex, tints all five tag views.
                int sexColor = item.childInfoResp.getSexTxtColor(getContext());
                tvSex.setTextColor(sexColor);
                tvAge.setTextColor(sexColor);
                tvHeight.setTextColor(sexColor);
                tvMarriage.setTextColor(sexColor);
                tvEducation.setTextColor(sexColor);
                tvSex.setText(item.childInfoResp.getSex());
                tvAge.setText(item.childInfoResp.getAge(getContext(), true));
                tvHeight.setText(item.childInfoResp.getHeight());
                tvMarriage.setText(item.childInfoResp.marriage);
                tvEducation.setText(item.childInfoResp.education);
                // Three values fill the fragment_same_city_14 format in this order: industry, job
                // title, then annual income. The string's placeholders must take them in that same
                // order.
                tvDesc1.setText(String.format(getContext().getString(R.string.fragment_same_city_14), item.childInfoResp.jobIndustry, item.childInfoResp.jobTitle, item.childInfoResp.annualIncomeMoney));
                tvDesc2.setText(item.childInfoResp.likeDesc);
            } else {
                holder.setText(R.id.tvSex, "");
                holder.setText(R.id.tvAge, "");
                holder.setText(R.id.tvHeight, "");
                holder.setText(R.id.tvMarriage, "");
                holder.setText(R.id.tvEducation, "");
                holder.setText(R.id.tvDesc1, "");
                holder.setText(R.id.tvDesc2, "");
            }

        } else {
            // Default layout: every view here is set again on each bind, so a recycled row keeps
            // nothing from its previous user.
            MyFlowLayout flowInterestTags = holder.findView(R.id.flowInterestTags);
            TextView tvIntro = holder.findView(R.id.tvIntro);
            GenderAgeView genderAgeView = holder.findView(R.id.genderView);
            LevelView lvlHonor = holder.findView(R.id.lvlHonor);
            LevelView lvCharm = holder.findView(R.id.lvCharm);
            showTags(flowInterestTags, item.getLabels(getContext()));
            tvIntro.setText(item.getAutograph(getContext()));
            genderAgeView.setData(item.sex, item.age);
            lvlHonor.setData(item.honorLv);
            lvCharm.setData(item.charmLv);
        }
        // A tap anywhere else on the row opens the user's home page. The say-hi button has its own
        // listener above.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goUserHomePage(item.id);
            }
        });
    }

    /**
     * Hides the layout for a null or empty list. Otherwise it fills the layout after the next
     * layout pass, when flowLayout.getWidth() returns the measured width that getTv uses to cap
     * each tag.
     */
    private void showTags(MyFlowLayout flowLayout, ArrayList<String> tags) {
        if (ListUtil.isEmptyOrNull(tags)) {
            flowLayout.setVisibility(View.GONE);
        } else {
            flowLayout.setVisibility(View.VISIBLE);
            flowLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Clears tags left by an earlier bind of this recycled view. For example, a
                    // row that showed five tags and now binds two ends up with exactly two.
                    flowLayout.removeAllViews();
                    for (int i = 0; i < tags.size(); i++) {
                        flowLayout.addView(getTv(flowLayout, tags.get(i)));
                    }
                    // Unregistering after the first pass stops later layout passes, including
                    // those triggered by the addView calls above, from rebuilding the tags again.
                    flowLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                }
            });
        }
    }

    /**
     * Builds one single-line tag with 13dip text and a 4dp right margin as the gap to the next
     * tag. Its text color and background are chosen by User from the tag text, and its padding is
     * 7dp horizontally and 2dp vertically.
     */
    private TextView getTv(MyFlowLayout flowLayout, String tag) {
        TextView tv = new TextView(getContext());
        tv.setText(tag);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        tv.setTextColor(User.getLabelTxtColor(getContext(), tag));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(SizeUtils.dp2px(0), SizeUtils.dp2px(0), SizeUtils.dp2px(4), SizeUtils.dp2px(0));
        tv.setLayoutParams(lp);

        // Caps the width at the layout's pixel width minus 40px, so a long tag ends in an
        // ellipsis. For example, a 600px layout allows 560px.
        tv.setMaxWidth(flowLayout.getWidth() - 40);
        tv.setSingleLine(true);
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setPadding(SizeUtils.dp2px(7), SizeUtils.dp2px(2), SizeUtils.dp2px(7), SizeUtils.dp2px(2));
        tv.setBackgroundResource(User.getLabelTxtBg(tag));
        // Having a listener makes the tag clickable, so a tap on a tag is consumed here and does
        // not reach the row listener that opens the home page.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return tv;
    }

    /**
     * The receiving activity has to read the id as an int extra under the same "userid" key.
     */
    private void goUserHomePage(int userId) {
        Intent intent = new Intent(getContext(), UserHomePageActivity.class);
        intent.putExtra("userid", userId);
        getContext().startActivity(intent);
    }
}
