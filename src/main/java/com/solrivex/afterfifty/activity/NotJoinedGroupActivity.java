/*
 * Previews a group the user has not joined. It shows the name and member count passed in the
 * intent, plus the group's recent messages from GroupNearMsgApi. The join button calls
 * GroupJoinApi, opens the group conversation through IMManager on success and closes the preview.
 * Recent messages render as text, picture or voice rows, and voice rows play through the shared
 * MediaPlayerUtil singleton while animating their icon.
 */
package com.solrivex.afterfifty.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseBindingActivity;
import com.solrivex.afterfifty.api.GroupJoinApi;
import com.solrivex.afterfifty.api.GroupNearMsgApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.model.ChatMsgModel;
import com.solrivex.afterfifty.databinding.ActivityNotJoinedGroupBinding;
import com.solrivex.base.util.MediaPlayerUtil;
import com.solrivex.glide.util.GlideUtils;
import com.solrivex.im.IMManager;
import com.solrivex.network.easyhttp.model.HttpData;

import org.jetbrains.annotations.NotNull;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 未加入群聊页面
 */
public class NotJoinedGroupActivity extends BaseBindingActivity<ActivityNotJoinedGroupBinding> {
    private int mGroupId;
    private ChatMsgAdapter mAdapter;
    private ArrayList<ChatMsgModel> mList;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The group id comes from the "data" extra. 0 means it is missing, and the screen closes
        // before building any views.
        mGroupId = getIntent().getIntExtra("data", 0);
        if (mGroupId == 0) {
            finish();
            return;
        }

        setViewShadow(viewBinding.vBgJoinGroup);

        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.vBgJoinGroup.setOnClickListener(this);
        String name = getIntent().getStringExtra("name");
        int num = getIntent().getIntExtra("num", 0);
        viewBinding.tvTitle.setText(name);
        // The member count from the "num" extra is formatted into the label and defaults to 0.
        viewBinding.tvNum.setText(String.format(getString(R.string.activity_not_joined_group_1), num));

        // initList must run before getList, because the request callbacks use mAdapter.
        initList();
        getList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.vBgJoinGroup:
                joinGroup();
                break;
            default:
                break;
        }
    }

    private void getList() {
        EasyHttp.get(this)
                .api(new GroupNearMsgApi(mGroupId))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<GroupNearMsgApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<GroupNearMsgApi.Bean> data) {
                        super.onSucceed(data);
                        mAdapter.setList(data.getData().items);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // On failure the list is cleared, so the adapter shows the
                        // layout_empty_item view instead of stale rows.
                        mAdapter.setList(null);
                    }
                });
    }

    private void joinGroup() {
        EasyHttp.get(this)
                .api(new GroupJoinApi(mGroupId))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<Object>>(this) {
                    @Override
                    public void onSucceed(HttpData<Object> data) {
                        super.onSucceed(data);
                        ToastUtils.showShort("加入成功");
                        // The group id is passed to the conversation as a string. The preview
                        // finishes afterwards, so going back skips it.
                        IMManager.Companion.getInstance().routeToConversationActivity(NotJoinedGroupActivity.this,
                                Conversation.ConversationType.GROUP,
                                String.valueOf(mGroupId));
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ToastUtils.showShort("加入失败");
                    }
                });
    }

    private void initList() {
        mList = new ArrayList<>();
        mAdapter = new ChatMsgAdapter(mList);

        viewBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty_item);

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_not_joined_group;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    /**
     * Binds each ChatMsgModel to item_chat_msg_list and tracks one playing voice animation for the
     * whole list.
     */
    private class ChatMsgAdapter extends BaseQuickAdapter<ChatMsgModel, BaseViewHolder> {

        public ChatMsgAdapter(@Nullable List<ChatMsgModel> data) {
            super(R.layout.item_chat_msg_list, data);
        }


        /**
         * Animation of the voice row last clicked. It is shared by all rows, so starting one row's
         * playback stops and resets the previous row's icon.
         */
        private AnimationDrawable animationDrawable;

        @Override
        protected void convert(@NotNull BaseViewHolder holder, @NotNull ChatMsgModel model) {
            ImageView ivAvatar = holder.findView(R.id.ivAvatar);
            TextView tvName = holder.findView(R.id.tvName);
            TextView tvContent = holder.findView(R.id.tvContent);
            ImageView ivPic = holder.findView(R.id.ivPic);
            View llVoice = holder.findView(R.id.llVoice);
            TextView tvDuration = holder.findView(R.id.tvDuration);

            ImageView ivAnim = holder.findView(R.id.ivAnim);

            GlideUtils.loadImg(getContext(), model.avatar, ivAvatar);
            tvName.setText(model.nickname);
            // All content views are hidden first so recycled rows never show leftover content;
            // rows with null content show only avatar and name.
            tvContent.setVisibility(View.GONE);
            ivPic.setVisibility(View.GONE);
            llVoice.setVisibility(View.GONE);
            // Type checks run in order text, picture, voice. A row whose content matches none of
            // them stays with only avatar and name.
            if (model.getContent() != null) {
                if (model.isTxtMsg()) {
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText(model.getContent().content);
                } else if (model.isPicMsg()) {
                    ivPic.setVisibility(View.VISIBLE);
                    GlideUtils.loadImg(getContext(), model.getContent().imageUri, ivPic);
                } else if (model.isVoiceMsg()) {
                    llVoice.setVisibility(View.VISIBLE);
                    // The duration is shown with a trailing double-quote mark, for example 12
                    // becomes 12".
                    tvDuration.setText(model.getContent().duration + "\"");
                    llVoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (animationDrawable != null) {
                                animationDrawable.stop();
                                animationDrawable.selectDrawable(0);
                            }
                            animationDrawable = (AnimationDrawable) ivAnim.getDrawable();
                            MediaPlayerUtil.getInstance().play(model.getContent().remoteUrl);
                        }
                    });

                    // Each bound voice row installs a new listener on the shared player, replacing
                    // the previous one. Every listener only touches the adapter-level
                    // animationDrawable, so whichever is installed acts on the row last clicked.
                    MediaPlayerUtil.getInstance().setListener(new MediaPlayerUtil.Listener() {
                        @Override
                        public void onStart() {
                            if (animationDrawable != null) {
                                animationDrawable.start();
                            }
                        }

                        @Override
                        public void onException() {
                            if (animationDrawable != null) {
                                animationDrawable.stop();
                                animationDrawable.selectDrawable(0);
                                // Clearing the field after stopping means the next click has no
                                // finished animation to stop again.
                                animationDrawable = null;
                            }
                        }

                        @Override
                        public void onFinish() {
                            if (animationDrawable != null) {
                                animationDrawable.stop();
                                animationDrawable.selectDrawable(0);
                                animationDrawable = null;
                            }
                        }
                    });
                }
            }
        }
    }
}
