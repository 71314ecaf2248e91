// Stand-in for the Rong Cloud IM SDK (not served): an image message; it carries the image's URI, not its bytes.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:ImgMsg", flag = 3)
public class ImageMessage extends JsonMessageContent {
    private Uri imageUri;

    private ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        decode(data);
    }

    public static ImageMessage obtain(Uri imageUri) {
        ImageMessage message = new ImageMessage();
        message.imageUri = imageUri;
        return message;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    @Override
    void write(JSONObject json) throws JSONException {
        json.putOpt("imageUri", imageUri == null ? null : imageUri.toString());
    }

    @Override
    void read(JSONObject json) {
        String uri = json.optString("imageUri", null);
        imageUri = uri == null ? null : Uri.parse(uri);
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        public ImageMessage createFromParcel(Parcel in) {
            return new ImageMessage(in.createByteArray());
        }

        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
