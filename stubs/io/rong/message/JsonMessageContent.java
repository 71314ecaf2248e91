// Stand-in for the Rong Cloud IM SDK (not served): base of the built-in message types, whose bytes are JSON with "extra" and "user" beside the fields.
package io.rong.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.common.RLog;
import io.rong.imlib.model.MessageContent;

public abstract class JsonMessageContent extends MessageContent {
    /** Puts the subclass's fields into json. */
    abstract void write(JSONObject json) throws JSONException;

    /** Reads the subclass's fields from json. */
    abstract void read(JSONObject json);

    void decode(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            read(json);
            setExtra(json.optString("extra", null));
            if (json.has("user")) setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
        } catch (JSONException e) {
            RLog.e(getClass().getSimpleName(), "decode", e);
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            write(json);
            json.putOpt("extra", getExtra());
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            RLog.e(getClass().getSimpleName(), "encode", e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}
