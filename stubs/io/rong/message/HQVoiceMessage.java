// Stand-in for the Rong Cloud IM SDK (not served): a voice message: the audio's URL and its length in seconds.
package io.rong.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:HQVCMsg", flag = 3)
public class HQVoiceMessage extends JsonMessageContent {
    private String remoteUrl;
    private int duration;

    public HQVoiceMessage(byte[] data) {
        decode(data);
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    void write(JSONObject json) throws JSONException {
        json.putOpt("remoteUrl", remoteUrl);
        json.put("duration", duration);
    }

    @Override
    void read(JSONObject json) {
        remoteUrl = json.optString("remoteUrl", null);
        duration = json.optInt("duration");
    }

    public static final Creator<HQVoiceMessage> CREATOR = new Creator<HQVoiceMessage>() {
        public HQVoiceMessage createFromParcel(Parcel in) {
            return new HQVoiceMessage(in.createByteArray());
        }

        public HQVoiceMessage[] newArray(int size) {
            return new HQVoiceMessage[size];
        }
    };
}
