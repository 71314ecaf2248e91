// Stand-in for the Rong Cloud IM SDK (not served): a text message.
package io.rong.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:TxtMsg", flag = 3)
public class TextMessage extends JsonMessageContent {
    private String content;

    private TextMessage() {
    }

    public TextMessage(byte[] data) {
        decode(data);
    }

    public static TextMessage obtain(String text) {
        TextMessage message = new TextMessage();
        message.content = text;
        return message;
    }

    public String getContent() {
        return content;
    }

    @Override
    void write(JSONObject json) throws JSONException {
        json.put("content", content);
    }

    @Override
    void read(JSONObject json) {
        content = json.optString("content");
    }

    public static final Creator<TextMessage> CREATOR = new Creator<TextMessage>() {
        public TextMessage createFromParcel(Parcel in) {
            return new TextMessage(in.createByteArray());
        }

        public TextMessage[] newArray(int size) {
            return new TextMessage[size];
        }
    };
}
