/*
 * Carries a JoinGroupTip bean as a custom IM message under the tag "CUS:JoinGroupMsg". encode
 * turns the bean into UTF-8 JSON with Gson, and the byte[] constructor reverses it. writeToParcel
 * and the Parcel constructor pass it between Android components along with extra and user info,
 * and both must keep the same field order.
 */
package com.solrivex.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.solrivex.im.bean.JoinGroupTip;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@MessageTag(value = "CUS:JoinGroupMsg", flag = 1)
public class JoinGroupTipMessage extends MessageContent {

    private static final String TAG = "JoinGroupTipMessage";

    public static final Parcelable.Creator<JoinGroupTipMessage> CREATOR = new Parcelable.Creator<JoinGroupTipMessage>() {
        public JoinGroupTipMessage createFromParcel(Parcel source) {
            return new JoinGroupTipMessage(source);
        }

        public JoinGroupTipMessage[] newArray(int size) {
            return new JoinGroupTipMessage[size];
        }
    };
    private final Gson gson = new Gson();
    private JoinGroupTip joinGroupTip;

    protected JoinGroupTipMessage() {
    }

    /**
     * Field order matches writeToParcel: extra, content, then user info.
     */
    public JoinGroupTipMessage(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in, JoinGroupTip.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public JoinGroupTipMessage(JoinGroupTip joinGroupTip) {
        this.setContent(joinGroupTip);
    }

    /**
     * Rebuilds only the content from encode's JSON; extra and user info are not in the payload.
     * When data is null, the constructor logs and returns with the content still null. A Gson
     * parse error on bad JSON is not caught and propagates.
     */
    public JoinGroupTipMessage(byte[] data) {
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
        JoinGroupTip joinGroupTip = gson.fromJson(jsonStr, JoinGroupTip.class);
        setContent(joinGroupTip);
    }

    @Override
    public byte[] encode() {
        try {
            // Serialises just the bean; a null content encodes as the JSON text null.
            return gson.toJson(getContent()).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }
        // Returned only when the UTF-8 conversion throws.
        return null;
    }

    public static JoinGroupTipMessage obtain(JoinGroupTip joinGroupTip) {
        JoinGroupTipMessage joinGroupTipMessage = new JoinGroupTipMessage();
        joinGroupTipMessage.setContent(joinGroupTip);
        return joinGroupTipMessage;
    }

    public void setContent(JoinGroupTip newContent) {
        this.joinGroupTip = newContent;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.getExtra());
        ParcelUtils.writeToParcel(dest, joinGroupTip);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }


    // Replaces "[/uXXXX]" tokens with the character of that hex code point.
    private String getEmotion(String str) {
        String reg = "\\[/u([0-9A-Fa-f]+)\\]";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(str);
        StringBuffer sb = new StringBuffer();
        // Worked case: "ab[/u7A]" matches once. Group 1 is "7A", which is 122, so the output is
        // "abz". A value past 0x10FFFF makes Character.toChars throw.
        while (m.find()) {
            String content = m.group(1);
            int k = 0;
            if (null != content) {
                k = Integer.parseInt(content, 16);
            }
            char c[] = Character.toChars(k);
            m.appendReplacement(sb, String.valueOf(c));
        }
        // Appends whatever follows the last match, which is the whole input when nothing matched.
        m.appendTail(sb);
        return sb.toString();
    }

    @Override
    public String toString() {
        // Shows content and extra but not user info.
        return "JoinGroupTipMessage{" +
                "content='" + joinGroupTip + '\'' +
                ", extra='" + getExtra() + '\'' +
                '}';
    }

    public JoinGroupTip getContent() {
        return joinGroupTip;
    }
}
