/*
 * Carries a LeaveGroupTip bean as a custom IM message under the tag "CUS:QuitGroupMsg". The
 * network form is the bean's Gson JSON in UTF-8, written by encode and read by the byte[]
 * constructor. The parcel form adds extra and user info around the content, and the reader must
 * follow the writer's order.
 */
package com.solrivex.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.solrivex.im.bean.LeaveGroupTip;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "CUS:QuitGroupMsg", flag = 1)
public class LeaveGroupTipMessage extends MessageContent {

    private static final String TAG = "JoinGroupTipMessage";

    public static final Parcelable.Creator<LeaveGroupTipMessage> CREATOR = new Parcelable.Creator<LeaveGroupTipMessage>() {
        public LeaveGroupTipMessage createFromParcel(Parcel source) {
            return new LeaveGroupTipMessage(source);
        }

        public LeaveGroupTipMessage[] newArray(int size) {
            return new LeaveGroupTipMessage[size];
        }
    };
    private final Gson gson = new Gson();
    private LeaveGroupTip leaveGroupTip;

    protected LeaveGroupTipMessage() {
    }

    /**
     * Must read in writeToParcel's order (extra, content, user info), or values land in the wrong
     * fields.
     */
    public LeaveGroupTipMessage(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in, LeaveGroupTip.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public LeaveGroupTipMessage(LeaveGroupTip leaveGroupTip) {
        this.setContent(leaveGroupTip);
    }

    /**
     * Restores the content alone from encode's JSON. Null data is logged and leaves the content
     * null, and a Gson error on malformed JSON escapes to the caller.
     */
    public LeaveGroupTipMessage(byte[] data) {
        String jsonStr = null;
        if (data == null) {
            RLog.e(TAG, "data is null ");
            return;
        }
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }
        if (jsonStr == null) {
            RLog.e(TAG, "jsonStr is null ");
            return;
        }
        LeaveGroupTip leaveGroupTip = gson.fromJson(jsonStr, LeaveGroupTip.class);
        setContent(leaveGroupTip);
    }

    @Override
    public byte[] encode() {
        try {
            // Only the bean is serialised; extra and user info are dropped from the wire form, and
            // a null bean becomes the text null.
            return gson.toJson(getContent()).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }
        return null;
    }

    /**
     * Same result as the public bean constructor, built through the protected no-arg one.
     */
    public static LeaveGroupTipMessage obtain(LeaveGroupTip leaveGroupTip) {
        LeaveGroupTipMessage leaveGroupTipMessage = new LeaveGroupTipMessage();
        leaveGroupTipMessage.setContent(leaveGroupTip);
        return leaveGroupTipMessage;
    }

    public void setContent(LeaveGroupTip newContent) {
        this.leaveGroupTip = newContent;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here needs a matching read, in the same position, in the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.getExtra());
        ParcelUtils.writeToParcel(dest, leaveGroupTip);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    @Override
    public String toString() {
        // Includes content and extra; user info is omitted.
        return "JoinGroupTipMessage{" +
                "content='" + leaveGroupTip + '\'' +
                ", extra='" + getExtra() + '\'' +
                '}';
    }

    public LeaveGroupTip getContent() {
        return leaveGroupTip;
    }
}
