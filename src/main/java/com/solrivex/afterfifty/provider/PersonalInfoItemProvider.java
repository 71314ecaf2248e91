/*
 * Renders a personal-info chat message as a full-width, centered card without portrait or bubble,
 * and fills it with the avatar, name, gender and age, two level views, city with distance, and
 * interest tags. When the message carries greetings, a greeting row is shown. One asynchronous
 * search per greeting hides that row if the text already appears in the private conversation with
 * the message's target. Tapping a greeting hides the row and sends that text as a text message.
 * Tapping the card opens the target user's home page.
 */
package com.solrivex.afterfifty.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.UserHomePageActivity;
import com.solrivex.afterfifty.adapter.GreetingAdapter;
import com.solrivex.afterfifty.common.App;
import com.solrivex.afterfifty.common.bean.User;
import com.solrivex.base.view.GenderAgeView;
import com.solrivex.base.view.LevelView;
import com.solrivex.base.view.MyFlowLayout;
import com.solrivex.base.view.xfer.XfermodeImageView;
import com.solrivex.glide.util.GlideUtils;
import com.solrivex.im.bean.UserInfoListItem;
import com.solrivex.im.message.PersonalInfoMessage;

import io.rong.imkit.IMCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PersonalInfoItemProvider extends BaseMessageItemProvider<PersonalInfoMessage> {

    /**
     * Every search and send in this provider uses the private conversation type, so greeting
     * checks and sends stay within the one-to-one chat with the message's target id.
     */
    private final Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;


    public PersonalInfoItemProvider() {
        // These flags make the item render as a bare centered card: no read state, portrait,
        // warning, progress or content bubble, and the summary is shown without the sender name.
        mConfig.showReadState = false;
        mConfig.showPortrait = false;
        mConfig.centerInHorizontal = true;
        mConfig.showWarning = false;
        mConfig.showProgress = false;
        mConfig.showSummaryWithName = false;
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the list attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal_info, parent, false);
        ViewHolder viewHolder = new ViewHolder(parent.getContext(), view);
        return viewHolder;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Messages flagged as destruct don't match, so this provider never renders them.
        return messageContent instanceof PersonalInfoMessage && !messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, PersonalInfoMessage personalInfoMessage) {
        // The same fixed label is returned for every message, independent of its content.
        return new SpannableString("[个人资料]");
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, PersonalInfoMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        boolean isSendUiMessage = message.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);

        XfermodeImageView avatarIV = holder.getView(R.id.ivAvatar);
        TextView nameTV = holder.getView(R.id.tvName);
        GenderAgeView genderAgeView = holder.getView(R.id.genderAgeView);
        LevelView honorLevelView = holder.getView(R.id.lvlHonor);
        LevelView charmLevelView = holder.getView(R.id.lvCharm);
        TextView cityTV = holder.getView(R.id.cityTV);
        ImageView closeHelloIV = holder.getView(R.id.closeHelloIV);
        LinearLayout helloLL = holder.getView(R.id.helloLL);
        RecyclerView greetingsRecycler = holder.getView(R.id.greetingsRecycler);
        MyFlowLayout interestFlowLayout = holder.getView(R.id.flowInterestTags);

        // Closing only changes the visibility of these two views.
        closeHelloIV.setOnClickListener(v -> {
            setHelloVis(closeHelloIV, helloLL, View.GONE);
        });

        // With null content or a null personal info, none of the views or click listeners below
        // are set in this call.
        if (content != null && content.getPersonalInfo() != null) {
            UserInfoListItem userInfo = content.getPersonalInfo().getUserInfo();

            GlideUtils.loadImg(holder.getContext(), userInfo.getAvatar(), avatarIV);
            nameTV.setText(userInfo.getNickname());
            genderAgeView.setData(userInfo.getSex(), userInfo.getAge());
            honorLevelView.setData(userInfo.getHonorLv());
            charmLevelView.setData(userInfo.getCharmLv());

            // The distance is truncated to an int before formatting. For example, 1234.9 becomes
            // 1234, which getDistance shows as "1.2".
            cityTV.setText(
                    userInfo.getLocation().getCity() + "(" + getDistance(holder.getContext(), userInfo.getDistance().intValue()) + ")"
            );

            showTags(interestFlowLayout, userInfo.getLabelsStrs(), holder.getContext());

            if (content.getPersonalInfo().getGreetings() != null) {

                // This runs one message search per greeting to find out whether any of them was
                // already sent in this conversation; the row shows until one of them finds it.
                setHelloVis(closeHelloIV, helloLL, View.VISIBLE);
                for (String s : content.getPersonalInfo().getGreetings()) {
                    search(message.getTargetId(), s, closeHelloIV, helloLL);
                }

                // A tapped greeting hides the row before the text is sent, whatever the later send
                // result.
                greetingsRecycler.setAdapter(new GreetingAdapter(holder.getContext(), content.getPersonalInfo().getGreetings(), s -> {
                    setHelloVis(closeHelloIV, helloLL, View.GONE);
                    sendMessage(message.getTargetId(), s);
                    return null;
                }));
            } else {
                // Without greetings, the row and its close button stay hidden.
                setHelloVis(closeHelloIV, helloLL, View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(App.getApp(), UserHomePageActivity.class);
                        // NEW_TASK is needed because the activity is started from the application
                        // context, not an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The target id must parse as an integer. A non-numeric id throws, and the
                        // catch below only prints the stack trace, so nothing opens.
                        intent.putExtra("userid", Integer.valueOf(message.getTargetId()));
                        App.getApp().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Tags are added on the next global layout so that flow.getWidth() is already measured when
     * getTv caps each tag's width. The listener removes itself after one pass. Clearing all views
     * first keeps tags from an earlier pass from piling up.
     */
    private void showTags(MyFlowLayout flow, ArrayList<String> tags, Context context) {
        //等待view dom成树后再执行后续操作
        flow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                flow.removeAllViews();
                for (int i = 0; i < tags.size(); i++) {
                    flow.addView(getTv(flow, tags.get(i), context));
                }
                flow.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    /**
     * Builds one tag view whose text color and background are both chosen from the label text
     * through the User helpers. It has a 10dp right margin and 10dp by 2dp padding.
     */
    private TextView getTv(MyFlowLayout flow, String txt, Context context) {
        TextView view = new TextView(context);
        view.setText(txt);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        view.setTextColor(User.getLabelTxtColor(context, txt));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(SizeUtils.dp2px(0), SizeUtils.dp2px(0), SizeUtils.dp2px(10), SizeUtils.dp2px(0));
        view.setLayoutParams(layoutParams);
        // The cap is the flow width minus 40 raw pixels, not dp. Longer labels are cut with an
        // ellipsis at the end.
        view.setMaxWidth(flow.getWidth() - 40);
        view.setSingleLine(true);
        view.setMaxLines(1);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(2), SizeUtils.dp2px(10), SizeUtils.dp2px(2));
        view.setBackgroundResource(User.getLabelTxtBg(txt));
        // Setting a listener makes the tag clickable, so taps on a tag are consumed by the tag
        // instead of reaching the card's click listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return view;
    }

    /**
     * The third parameter takes any visibility constant, not only GONE. Both views always change
     * together, so the close button is never visible without the row.
     */
    private void setHelloVis(ImageView closeHelloIV, LinearLayout helloLL, int gone) {
        helloLL.setVisibility(gone);
        closeHelloIV.setVisibility(gone);
    }

    /**
     * hello语 发过就不显示了
     *
     * @param targetId
     * @param key
     * @param closeHelloIV
     * @param helloLL
     */
    private void search(String targetId, String key, ImageView closeHelloIV, LinearLayout helloLL) {
        // Each greeting text is matched against the whole private conversation with this target.
        // Any hit hides the greeting row; with several greetings these async callbacks can finish
        // in any order, and a later miss does not show it again. A failed search leaves the
        // visibility unchanged.
        RongIMClient.getInstance().searchMessages(conversationType, targetId, key, 0, 0, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (!messages.isEmpty()) {
                    setHelloVis(closeHelloIV, helloLL, View.GONE);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * 发送文字
     *
     * @param targetId 用户id
     * @param s        文字消息
     */
    private void sendMessage(String targetId, String s) {
        // The text is wrapped as a plain text message in the private conversation with the target.
        // Push content and push data are passed as null.
        TextMessage textMessage = TextMessage.obtain(s);
        Message message = Message.obtain(targetId, conversationType, textMessage);
        // All three callbacks are empty, so the send result is not used here.
        IMCenter.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Distances below 1000 are shown as an integer through one string resource. Larger ones are
     * divided by 1000 and formatted with one decimal through another. For example, 850 gives 850,
     * and 2500 gives "2.5".
     */
    public String getDistance(Context context, double d) {
        if (d < 1000) {
            return String.format(context.getString(R.string.fragment_recommend_12_1), new Double(d).intValue());
        } else {
            DecimalFormat format = new DecimalFormat("0.0");
            return String.format(context.getString(R.string.fragment_recommend_12), format.format(d / 1000));
        }
    }

    @Override
    protected boolean fullWidth() {
        // true makes the card span the full width of the list.
        return true;
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, PersonalInfoMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The click is reported as not handled; opening the profile is done by the item view
        // listener set while binding.
        return false;
    }

}
