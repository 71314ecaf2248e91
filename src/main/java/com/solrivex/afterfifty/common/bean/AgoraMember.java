package com.solrivex.afterfifty.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.ObjectsCompat;

/**
 * A user in a media room, known by the RTC uid as a string. Two members are equal when their ids
 * are, so a member built from an RTC event finds the one already listed.
 */
public class AgoraMember implements Parcelable {

    public enum Role {
        Owner, Speaker, Listener
    }

    private String id;
    private Role role;
    /**
     * 1 muted, 0 speaking.
     */
    private int isMuted;
    /**
     * Whether the member's voice is heard right now.
     */
    public boolean currentIsSpeak;
    private UserInfoListItem user;
    /**
     * The room joined; it stays on this device and is not parcelled.
     */
    private RoomInfo roomId;
    private boolean selected;

    public AgoraMember() {
    }

    protected AgoraMember(Parcel in) {
        id = in.readString();
        int role = in.readInt();
        this.role = role < 0 ? null : Role.values()[role];
        isMuted = in.readInt();
        currentIsSpeak = in.readInt() == 1;
        user = in.readParcelable(UserInfoListItem.class.getClassLoader());
        selected = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(role == null ? -1 : role.ordinal());
        dest.writeInt(isMuted);
        dest.writeInt(currentIsSpeak ? 1 : 0);
        dest.writeParcelable(user, flags);
        dest.writeInt(selected ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AgoraMember> CREATOR = new Creator<AgoraMember>() {
        @Override
        public AgoraMember createFromParcel(Parcel in) {
            return new AgoraMember(in);
        }

        @Override
        public AgoraMember[] newArray(int size) {
            return new AgoraMember[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public int getIsMuted() {
        return isMuted;
    }

    public void setIsMuted(int isMuted) {
        this.isMuted = isMuted;
    }

    public UserInfoListItem getUser() {
        return user;
    }

    public void setUser(UserInfoListItem user) {
        this.user = user;
    }

    public void setRoomId(RoomInfo roomId) {
        this.roomId = roomId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AgoraMember)) {
            return false;
        }
        return ObjectsCompat.equals(id, ((AgoraMember) o).id);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hashCode(id);
    }

    @Override
    public String toString() {
        return "AgoraMember{id='" + id + "', role=" + role + ", isMuted=" + isMuted
                + ", currentIsSpeak=" + currentIsSpeak + ", selected=" + selected + '}';
    }
}
