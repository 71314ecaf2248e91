/*
 * Shows incoming room gifts as banners in up to three vertical slots and queues gifts that do not
 * fit. addGift first tries to merge a gift into a visible banner with the same key; otherwise
 * displayGift and showGift claim a free slot from getViewTopMargin. Each banner's dismissal is a
 * Runnable sent through the handler under the count view's hashCode, so it can be cancelled and
 * resent. A finished fade-out frees the slot and asks the handler for the next queued gift, and
 * banners stay up for less time while the queue is long.
 */
package com.solrivex.afterfifty.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.common.bean.RoomGiftData;
import com.solrivex.afterfifty.manager.message.ContextProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class GiftView extends FrameLayout {

    /**
     * Gifts waiting for a slot; showGift removes an entry only after claiming a slot, so unplaced
     * gifts wait here for the next WHAT_NEXT_ANIM.
     */
    private List<RoomGiftData> roomGiftDataList = new ArrayList<>();

    int GIFT_COUNT = 3;//待展示礼物个数达到这个数时，显示加快
    private long DEFAULT_DELAY_TIME = 2000l;//默认展示礼物的时间

    private long BUSY_DELAY_TIME = 400l;     //礼物密集时展示礼物的时间

    private int RANDOM_DELAY_TIME = 200;//随机额外展示多久

    /**
     * Banner lifetime that displayGift sets for the following showGift call.
     */
    private long DELAY_TIME = DEFAULT_DELAY_TIME;

    /**
     * WHAT_NEXT_ANIM shows the head of the queue when fewer than LINE_COUNT banners are up; any
     * other message carries a banner's dismissal Runnable, whose what is that banner's count view
     * hashCode.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_NEXT_ANIM) {
                if (roomGiftDataList.size() > 0) {
                    if (getChildCount() < LINE_COUNT) {
                        displayGift(roomGiftDataList.get(0));
                    }
                }
            } else {
                Runnable runnable = (Runnable) msg.obj;
                GiftView.this.post(runnable);
            }
        }
    };

    public GiftView(Context context) {
        this(context, null);
    }

    public GiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
        setClipToPadding(false);
        init();
    }

    int i = 1;
    int lastValue = -1;

    /**
     * A gift merges into a matching banner if possible; otherwise it is queued and shown at once
     * if a slot is free, and the queue is checked again after 500 ms.
     */
    public void addGift(RoomGiftData data){

        if(needShowDoubleClick(data)) return;

        roomGiftDataList.add(data);
        displayGift(data);
        handler.sendEmptyMessageDelayed(WHAT_NEXT_ANIM,500);
    }

    /**
     * Returns true when a visible banner has the same key. Its count becomes the shown number plus
     * the new gift's number, so a shown 3 plus a gift of 2 gives 5. The count-up copy pulses, and
     * the banner's pending dismissal is removed by its hashCode and resent with a fresh 2000 ms
     * delay.
     */
    private boolean needShowDoubleClick(RoomGiftData giftData){
        for (TextView textView : canDoubleClickViews) {
            RoomGiftData roomGiftData = (RoomGiftData) textView.getTag(R.id.tag_data);
            Runnable runnable = (Runnable) textView.getTag(R.id.tag_task);
            TextView giftCountUp = (TextView) textView.getTag(R.id.tag_view_up);
            if(roomGiftData.getKey().equals(giftData.getKey())){
                int  count = Integer.parseInt( textView.getText().toString())+giftData.getGiftNumber();
                textView.setText(count+"");
                giftCountUp.setText(""+count);

                giftCountUp.clearAnimation();
                initNumAnim(giftCountUp);
                handler.removeMessages(textView.hashCode());

                Message message = new Message();
                message.what = textView.hashCode();
                message.obj = runnable;
                handler.sendMessageDelayed(message,2000);

                return true;
            }
        }
        return false;
    }

    /**
     * 数字动画
     *
     * @param textView
     */
    private void setNumAnim(TextView textView) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1f,
                3.2f,
                1f,
                3.2f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.67f);
        scaleAnimation.setDuration(200);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0);
        alphaAnimation.setDuration(200);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(200);
        animationSet.setFillAfter(true);

        textView.startAnimation(animationSet);
    }


    /**
     * 展示礼物
     *
     * @param data
     */
    private void displayGift(RoomGiftData data) {
        // The queue size includes the gift being displayed: two waiting gifts plus this one give
        // 3, which reaches GIFT_COUNT and selects the 400 ms busy time.
        if (roomGiftDataList.size() < GIFT_COUNT) {
            DELAY_TIME = DEFAULT_DELAY_TIME;
        } else {
            DELAY_TIME = BUSY_DELAY_TIME;
        }

        showGift(data);
    }

    /**
     * 数字动画
     *
     * @param textView
     */
    private void initNumAnim( View textView) {
        // Scales the view to 2.2 times its size while fading it to transparent, all over 300 ms.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(textView, "scaleX", 1.0f, 2.2f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(textView, "scaleY", 1.0f, 2.2f);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(textView, "alpha", 1.0f, 0.5f, 0.0f);
        AnimatorSet set = new AnimatorSet();
        set.play(animator1).with(animator2).with(animator3);
        set.setDuration(300);
        set.start();
    }

    int WHAT_NEXT_ANIM = 100;

    /**
     * Count TextViews of visible banners that can still absorb merged gifts. Tags set in showGift
     * give each one its gift, its dismissal task and its count-up view, and the view leaves this
     * list when its fade-out starts.
     */
    private ArrayList<TextView> canDoubleClickViews = new ArrayList<>();
    /**
     * 具体展示礼物的方法
     */
    private void showGift(RoomGiftData data) {
        // With three banners up, all three margins are in use, so getViewTopMargin returns -1 and
        // the gift stays queued.
        if (getChildCount() > LINE_COUNT) return;
        int topMargin = getViewTopMargin();
        if (topMargin == -1) return;//已经占满了

        roomGiftDataList.remove(data);
        final View view = View.inflate(ContextProvider.getContext(), R.layout.view_gift, null);
        final TextView tevGiftCount = view.findViewById(R.id.tev_gift_count);
        final TextView tevGiftCountUp = view.findViewById(R.id.tev_gift_count_up);
        TextView tevX = view.findViewById(R.id.tev_x);
        TextView tevNickname = view.findViewById(R.id.tev_nickname);
        ImageView imgGift = view.findViewById(R.id.img_gift);
        TextView tevTargetNickname = view.findViewById(R.id.tev_target_nickname);
        RoundedImageView userCover = view.findViewById(R.id.user_cover);

        tevNickname.setText(data.getNickname());
        tevTargetNickname.setText(data.getToNickname());
        tevGiftCount.setText(""+data.getGiftNumber());
        tevGiftCountUp.setText(""+data.getGiftNumber());

        Glide.with(ContextProvider.getContext()).load(data.getAvatar()).into(userCover);
        Glide.with(ContextProvider.getContext()).load(data.getGiftImageLink()).into(imgGift);

        // Busy lifetimes gain 0 to 199 ms, so 400 becomes 400 to 599 ms and crowded banners leave
        // at staggered times; the 2000 ms default gets nothing extra.
        Random random = new Random();
        long delayTime = DELAY_TIME;
        if (DELAY_TIME < 2000){
            delayTime = DELAY_TIME+random.nextInt(RANDOM_DELAY_TIME);
        }
        // The slot's margin is stored on the view so the fade-out can release exactly that slot.
        view.setTag(topMargin);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.topMargin = topMargin;
        view.setLayoutParams(params);
        addView(view);

        AnimationSet comingAnim = getComingAnim();
        view.startAnimation(comingAnim);

        // The fade-out lasts 300 ms. When it starts, the banner stops taking merges; when it ends,
        // the slot is freed, the view is removed and the next queued gift is requested.
        Runnable runnable =new Runnable() {
            @Override
            public void run() {

                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(300);

                view.startAnimation(alphaAnimation);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        canDoubleClickViews.remove(tevGiftCount);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        int topMargin = (int) view.getTag();
                        usedMarginValue.remove(topMargin);
                        removeView(view);

                        handler.sendEmptyMessage(WHAT_NEXT_ANIM);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        };

        // Sending this under the count view's hashCode lets needShowDoubleClick cancel and resend
        // this exact dismissal.
        Message message = new Message();
        message.what = tevGiftCount.hashCode();
        message.obj = runnable;
        Log.e("kkk",""+runnable);
        Log.e("kkk",""+delayTime);
        tevGiftCount.setTag(R.id.tag_data,data);
        tevGiftCount.setTag(R.id.tag_task,runnable);
        tevGiftCount.setTag(R.id.tag_view_up,tevGiftCountUp);
        canDoubleClickViews.add(tevGiftCount);
        handler.sendMessageDelayed(message, delayTime);
    }

    /**
     * Slides in from 500 px to the left while fading in, both over 300 ms.
     */
    private AnimationSet getComingAnim() {
        TranslateAnimation translateAnimation = new TranslateAnimation(-500f, 0f, 0,0);
        translateAnimation.setDuration(300);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f,1f);
        alphaAnimation.setDuration(300);

        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    int viewHeightSpace = 0;
    int LINE_COUNT = 3;


    Set<Integer> usedMarginValue = new HashSet<>();
    ArrayList<Integer> allMarginValue = new ArrayList<>();

    /**
     * Returns a free top margin, or -1 when every slot is taken. Slots are built from the inner
     * height, which is divided by LINE_COUNT with integer division, and the bottom row comes
     * first. For 300 px the slots are 200, 100 and 0, so the first banner sits at the bottom and
     * later ones stack upward.
     */
    private int getViewTopMargin() {
        if (viewHeightSpace == 0||allMarginValue.size()==0) {
            // This reads the current layout bounds, so the result is only meaningful once the view
            // has been laid out.
            viewHeightSpace = getBottom() - getTop() - getPaddingTop() - getPaddingBottom();

            for (int i = LINE_COUNT - 1; i >= 0; i--) {
                int sapce = (int) ((i) * (viewHeightSpace / (LINE_COUNT) * 1.0f));
                allMarginValue.add(sapce);
            }
        }

        if(usedMarginValue.size()>= LINE_COUNT){
            return -1;
        }

        for (Integer space : allMarginValue) {
            if(!usedMarginValue.contains(space)){
                usedMarginValue.add(space);
                return space;
            }
        }
        return -1;
    }

    public void init() {

    }
}
