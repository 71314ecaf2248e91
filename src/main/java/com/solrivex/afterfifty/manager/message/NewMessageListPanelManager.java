/*
 * Buffers incoming room messages and flushes them into a reversed RecyclerView on a 500 ms handler
 * loop, so bursts arrive as batched inserts. Producers add to tempList through omMessageComing;
 * refreshRunnable moves the buffer to the front of items, the list handed to the adapter, and
 * trims items once it grows long. needScrollToBottom tracks whether the newest row is fully
 * visible; it decides whether a flush auto-scrolls and how early trimming starts. Sent messages
 * skip the buffer and go to the adapter directly. doTopGradualEffect optionally adds a decoration
 * that fades rows near the top edge.
 */
package com.solrivex.afterfifty.manager.message;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.zego.message.NewMsgAdapter;
import com.solrivex.afterfifty.common.bean.RoomMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * zego新消息缓存逻辑以及刷新处理
 *
 */
public class NewMessageListPanelManager implements INewMessagePannelManage {
    private static final String TAG = "MessageListPanelManager";

    // modules
    private NewMessageListPanel messageListPanel;
    private RecyclerView messageListView;
    private NewMsgAdapter adapter;

    // data
    private ArrayList<RoomMessage> items;

    /**
     * Messages waiting for the next flush, newest at the front to match the order of items.
     */
    private ArrayList<RoomMessage> tempList = new ArrayList<>();

    /**
     * True while the newest row (position 0) is fully visible; it turns on auto-scroll after a
     * flush and lets trimming start above 600 items instead of 800.
     */
    boolean needScrollToBottom = true;

    /**
     * Trim thresholds: above 600 items the list is trimmed when pinned to the bottom, above 800
     * always; the removed range runs from index 380 up to 20 short of the end.
     */
    private int CORDON_MSG_COUNT = 600;
    private int MAX_MSG_COUNT = 800;
    private int SAVE_MSG_COUNT = 380;
    private int SAVE_INITIAL_MSG_COUNT = 20;

    private Handler uiHandler;
    /**
     * Reschedules itself every 500 ms on uiHandler, even after a failed trim, because the
     * postDelayed call sits outside the try block.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (!tempList.isEmpty()) {
                // Inserting at 0 keeps the newest first; with the reversed layout those rows
                // appear at the bottom.
                items.addAll(0, tempList);
                adapter.notifyItemRangeInserted(0, tempList.size());
                if (needScrollToBottom) {
                    scrollToBottom();
                }
            }

            // cap list
            try {
                if (items.size() > CORDON_MSG_COUNT &&
                        (items.size() > MAX_MSG_COUNT || needScrollToBottom)) {
                    // Example: with 650 items the sub-list covers indices 380 to 629, the block
                    // between the first 380 and the last 20; a full notifyDataSetChanged follows
                    // since the removal is not reported row by row.
                    items.removeAll(items.subList(SAVE_MSG_COUNT, items.size() - SAVE_INITIAL_MSG_COUNT));
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Cleared only after the insert, so the count passed to notifyItemRangeInserted
            // matches the rows actually added.
            tempList.clear();

            uiHandler.postDelayed(this, 500);
        }
    };


    // 以下为头部渐变效果用变量
    private int layerId = 0;
    private List<RoomMessage> msgList = new ArrayList<>();


    public NewMessageListPanelManager(NewMessageListPanel messageListPanel) {
        this.messageListPanel = messageListPanel;
        initView();
    }

    private void initView() {
        // The no-argument Handler binds to the looper of the thread that builds the manager, and
        // the flush loop and delayed scrolls all run there. Posting before items and adapter are
        // assigned works because post queues the first run for a later turn of the looper.
        uiHandler = new Handler();
        uiHandler.post(refreshRunnable);

        messageListView = messageListPanel.getMsgList();

        ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(messageListView.getContext());
        // Reversed so index 0, where new messages are inserted, is drawn at the bottom.
        layoutManager.setReverseLayout(true);
        messageListView.setLayoutManager(layoutManager);
        messageListView.requestDisallowInterceptTouchEvent(true);
        messageListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        messageListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        messageListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            /**
             * @param dx           x轴滚动长度
             * @param dy           y轴滚动长度
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                /*
                 * 向上滚:dy<0
                 * 向下滚动:dy>0
                 */
                if (dy < 0 && needScrollToBottom) {
                    needScrollToBottom = isLastMessageVisible();
                } else if (!needScrollToBottom) {
                    needScrollToBottom = isLastMessageVisible();
                }
            }
        });

        messageListView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        items = new ArrayList<>();

        adapter = new NewMsgAdapter(messageListView, items);

        messageListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new NewMsgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, RoomMessage item) {
            }
        });
        // Before the first layout the list has no children, so this gives false; the onScrolled
        // call RecyclerView makes after a layout (dy 0) takes the unpinned branch and recomputes
        // it.
        needScrollToBottom = isLastMessageVisible();
    }

    /**
     * Fades rows near the top edge: onDraw opens an offscreen layer the size of the list, the
     * items render into it, and onDrawOver masks it with a DST_IN gradient and restores it.
     * layerId carries the save count from onDraw to onDrawOver, so the two must run in that order
     * each frame.
     */
    public void doTopGradualEffect() {
        if (messageListView == null) return;
        Paint mPaint = new Paint();
        Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        mPaint.setXfermode(xfermode);
        // The gradient goes from transparent at y 0 to opaque at y 100, but the masked rect is
        // only 30 px tall, so a row's top edge is hidden, at y 30 it keeps about 30% opacity, and
        // below that nothing is masked.
        LinearGradient lg = new LinearGradient(0, 0, 0, 100, new int[]{0, 0xFF000000}, null, Shader.TileMode.CLAMP);

        messageListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                mPaint.setXfermode(xfermode);
                mPaint.setShader(lg);
                c.drawRect(0, 0, parent.getRight(), 30, mPaint);

                mPaint.setXfermode(null);
                c.restoreToCount(layerId);
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                layerId = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), mPaint, Canvas.ALL_SAVE_FLAG);
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
    }

    /**
     * Position 0 holds the newest message and is drawn at the bottom, so a first fully visible
     * position of 0 means the newest row is fully shown; with no children the call returns -1 and
     * this is false.
     */
    private boolean isLastMessageVisible() {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) messageListView.getLayoutManager());
        int lastVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        return lastVisibleItemPosition == 0;
    }

    @Override
    public void omMessageSend(RoomMessage message) {
        // Skips the buffer and the 500 ms flush, and scrolls to the newest row even when the user
        // has scrolled away.
        adapter.appendData(message);
        scrollToBottom();
    }

    @Override
    public void omMessageComing(List<RoomMessage> message) {
        onIncomingMessage(message);
    }

    public void omMessageComing(RoomMessage message) {
        // Only buffered; the row shows on the next run of refreshRunnable.
        tempList.add(0, message);
    }

    /**
     * 收到新消息时，触发该函数
     */
    private void onIncomingMessage(List<RoomMessage> messages) {
        if (messageNoiseReduction(messages)) {
            return;
        }
        // Adding at 0 puts this batch ahead of anything buffered earlier, keeping the newest
        // first.
        tempList.addAll(0,messages);
    }

    private void refreshViewHolderByIndex(final int index) {
        // The notification runs on the handler's looper, and negative indexes are dropped there.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (index < 0) {
                    return;
                }

                adapter.notifyItemChanged(index);
            }
        });
    }

    private int getItemIndex(String uuid) {

        return -1;
    }

    private void sortMessages(List<RoomMessage> list) {
        if (list.size() == 0) {
            return;
        }
    }

    public void doScrollToBottom() {
        // Position 0 is the newest message, drawn at the bottom because the layout is reversed.
        messageListView.smoothScrollToPosition(0);
    }

    public void scrollToBottom() {
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doScrollToBottom();
            }
        }, 200);
    }

    private boolean messageNoiseReduction(RoomMessage message){
        return false;
    }

    private boolean messageNoiseReduction(List<RoomMessage> messages){
        return false;
    }


    /**
     * Called from the panel's onDetachedFromWindow.
     */
    public void onDestroy() {
        uiHandler.removeMessages(0);
    }

}
