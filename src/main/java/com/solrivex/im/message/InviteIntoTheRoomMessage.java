/*
 * Wraps an InviteIntoTheRoom bean as a custom message content for the IM library, registered under
 * the tag "CUS:InviteIntoRoomMsg". The bean travels two ways. encode and the byte[] constructor
 * turn it into UTF-8 JSON through Gson and back. writeToParcel and the Parcel constructor move it
 * between Android components together with the extra and the user info.
 */
package com.solrivex.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.solrivex.im.bean.InviteIntoTheRoom;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The flag is 3 here, while the join and leave tip messages in this package use 1.
 */
@MessageTag(value = "CUS:InviteIntoRoomMsg", flag = 3)
public class InviteIntoTheRoomMessage extends MessageContent {

    private static final String TAG = "InviteIntoTheRoomMessage";

    public static final Parcelable.Creator<InviteIntoTheRoomMessage> CREATOR = new Parcelable.Creator<InviteIntoTheRoomMessage>() {
        public InviteIntoTheRoomMessage createFromParcel(Parcel source) {
            return new InviteIntoTheRoomMessage(source);
        }

        public InviteIntoTheRoomMessage[] newArray(int size) {
            return new InviteIntoTheRoomMessage[size];
        }
    };
    private final Gson gson = new Gson();
    private InviteIntoTheRoom inviteIntoTheRoom;

    protected InviteIntoTheRoomMessage() {
    }

    /**
     * Reads fields in the order writeToParcel writes them: extra, then content, then user info.
     * Changing one side without the other assigns values to the wrong fields.
     */
    public InviteIntoTheRoomMessage(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in, InviteIntoTheRoom.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public InviteIntoTheRoomMessage(InviteIntoTheRoom inviteIntoTheRoom) {
        this.setContent(inviteIntoTheRoom);
    }

    /**
     * Decodes what encode produced, and restores only the content, since encode writes neither
     * extra nor user info. Null data is logged and leaves the content null. Malformed JSON is not
     * caught here, so the Gson exception reaches the caller.
     */
    public InviteIntoTheRoomMessage(byte[] data) {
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
        InviteIntoTheRoom inviteIntoTheRoom = gson.fromJson(jsonStr, InviteIntoTheRoom.class);
        setContent(inviteIntoTheRoom);
    }

    @Override
    public byte[] encode() {
        try {
            // The payload is the bean's JSON alone. When no content is set, Gson writes the
            // literal null.
            return gson.toJson(getContent()).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }
        return null;
    }

    public static InviteIntoTheRoomMessage obtain(InviteIntoTheRoom inviteIntoTheRoom) {
        InviteIntoTheRoomMessage inviteIntoTheRoomMessage = new InviteIntoTheRoomMessage();
        inviteIntoTheRoomMessage.setContent(inviteIntoTheRoom);
        return inviteIntoTheRoomMessage;
    }

    public void setContent(InviteIntoTheRoom newContent) {
        this.inviteIntoTheRoom = newContent;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.getExtra());
        ParcelUtils.writeToParcel(dest, inviteIntoTheRoom);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }


    // Replaces "[/uXXXX]" tokens with the character of that hex code point.
    private String getEmotion(String str) {
        String reg = "\\[/u([0-9A-Fa-f]+)\\]";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(str);
        StringBuffer sb = new StringBuffer();
        // Each match becomes the character of its hex value. For example, "[/u41]" parses to 0x41
        // = 65 and becomes "A". Character.toChars throws for values above 0x10FFFF, and parseInt
        // throws for hex too long for an int.
        while (m.find()) {
            String content = m.group(1);
            int k = 0;
            // The pattern needs at least one hex digit, so group 1 is non-null whenever find
            // succeeds.
            if (null != content) {
                k = Integer.parseInt(content, 16);
            }
            char c[] = Character.toChars(k);
            m.appendReplacement(sb, String.valueOf(c));
        }
        // Copies the text after the last token, so a string without tokens comes back unchanged.
        m.appendTail(sb);
        return sb.toString();
    }

    @Override
    public String toString() {
        // Prints content and extra; user info is not included.
        return "InviteIntoTheRoomMessage{" +
                "content='" + inviteIntoTheRoom + '\'' +
                ", extra='" + getExtra() + '\'' +
                '}';
    }

    public InviteIntoTheRoom getContent() {
        return inviteIntoTheRoom;
    }
}
