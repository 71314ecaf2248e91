/*
 * Wraps a PersonalInfo bean as message content under the tag "APP:PersonalInfo", carrying the
 * sender's user info with it. Unlike a single Gson payload, encode builds a JSON object with two
 * optional keys. "personalInfo" holds the bean's Gson JSON as a string value, and "user" holds the
 * library's user JSON. The byte[] constructor reads both keys back. The parcel form holds only the
 * bean and the user info, with no extra.
 */
package com.solrivex.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.solrivex.im.bean.PersonalInfo;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "APP:PersonalInfo", flag = 1)
public class PersonalInfoMessage extends MessageContent {

    private static final String TAG = "PersonalInfoMessage";

    public static final Parcelable.Creator<PersonalInfoMessage> CREATOR = new Parcelable.Creator<PersonalInfoMessage>() {

        @Override
        public PersonalInfoMessage createFromParcel(Parcel source) {
            return new PersonalInfoMessage(source);
        }

        @Override
        public PersonalInfoMessage[] newArray(int size) {
            return new PersonalInfoMessage[size];
        }
    };

    private final Gson gson = new Gson();
    private PersonalInfo personalInfo;

    protected PersonalInfoMessage() {
    }

    /**
     * Reads the bean, then user info, matching writeToParcel; extra is not parceled.
     */
    public PersonalInfoMessage(Parcel in) {
        setPersonalInfo(ParcelUtils.readFromParcel(in, PersonalInfo.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public PersonalInfoMessage(PersonalInfo personalInfo) {
        setPersonalInfo(personalInfo);
    }

    /**
     * Either key may be missing, and the matching field then stays unset. Invalid JSON is caught
     * below and leaves both fields as they were. A bad nested personalInfo string still throws
     * from Gson, because only JSONException is caught.
     */
    public PersonalInfoMessage(byte[] data) {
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

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("personalInfo")) {
                // The value is read as a string because encode stores the bean as a JSON string,
                // not as a nested object. For example, {"personalInfo":"{\"...\"}"} is parsed
                // twice: once by JSONObject and once by Gson.
                setPersonalInfo(gson.fromJson(jsonObject.optString("personalInfo"), PersonalInfo.class));
            }

            if (jsonObject.has("user")) {
                // parseJsonToUserInfo comes from MessageContent; getJSONObject throws if "user" is
                // present but not an object.
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        // A null bean or null user info omits its key, so an empty message encodes as {}.
        JSONObject jsonObj = new JSONObject();
        try {
            if (null != getPersonalInfo()) {
                // Stored as a string value, which is why the decoder uses optString before Gson.
                jsonObj.put("personalInfo", gson.toJson(getPersonalInfo()));
            }

            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }

        } catch (JSONException e) {
            // On failure the object keeps whatever keys were already put, and encoding continues
            // with that partial object.
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }
        return null;
    }

    public static PersonalInfoMessage obtain(PersonalInfo personalInfo) {
        PersonalInfoMessage locationMessage = new PersonalInfoMessage();
        locationMessage.setPersonalInfo(personalInfo);
        return locationMessage;
    }

    public void setPersonalInfo(PersonalInfo newContent) {
        this.personalInfo = newContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.personalInfo);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    @Override
    public String toString() {
        // Extra is printed even though neither encode nor the parcel carries it.
        return "PersonalInfoMessage{" +
                "content='" + personalInfo + '\'' +
                ", extra='" + getExtra() + '\'' +
                '}';
    }

    public PersonalInfo getPersonalInfo() {
        return personalInfo;
    }
}
