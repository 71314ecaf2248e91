// Stand-in for the Rong Cloud IM SDK (not served): a file message: the file's name, size in bytes and URL.
package io.rong.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:FileMsg", flag = 3)
public class FileMessage extends JsonMessageContent {
    private String name;
    private long size;
    private String fileUrl;

    public FileMessage(byte[] data) {
        decode(data);
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    @Override
    void write(JSONObject json) throws JSONException {
        json.putOpt("name", name);
        json.put("size", size);
        json.putOpt("fileUrl", fileUrl);
    }

    @Override
    void read(JSONObject json) {
        name = json.optString("name");
        size = json.optLong("size");
        fileUrl = json.optString("fileUrl", null);
    }

    public static final Creator<FileMessage> CREATOR = new Creator<FileMessage>() {
        public FileMessage createFromParcel(Parcel in) {
            return new FileMessage(in.createByteArray());
        }

        public FileMessage[] newArray(int size) {
            return new FileMessage[size];
        }
    };
}
