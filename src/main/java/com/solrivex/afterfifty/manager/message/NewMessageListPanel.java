/*
 * View holding the room message list: it inflates layout_msg_list into itself, exposes the inner
 * RecyclerView, and builds a NewMessageListPanelManager that drives it; detaching from the window
 * tells that manager to shut down.
 */
package com.solrivex.afterfifty.manager.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solrivex.afterfifty.R;

/**
 * zego新消息列表控件
 *
 */
public class NewMessageListPanel extends FrameLayout {

    private RecyclerView mMsgList = null;

    private NewMessageListPanelManager manager;

    public NewMessageListPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Both shorter constructors chain here, so inflation and manager setup run once per
        // instance whichever constructor is used.
        init();
    }

    public NewMessageListPanel(Context context) {
        this(context, null);
    }

    public NewMessageListPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView getMsgList() {
        return mMsgList;
    }

    public NewMessageListPanelManager getMessageListPanelManager() {
        return manager;
    }

    private void init() {
        View.inflate(getContext(), R.layout.layout_msg_list, this);

        mMsgList = findViewById(R.id.msg_list);

        // Must come after findViewById, because the manager's constructor reads getMsgList and
        // would otherwise get null.
        manager = new NewMessageListPanelManager(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        manager.onDestroy();
    }
}
