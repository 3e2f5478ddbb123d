/*
 * Holds one user row (id, avatar, name and a friend flag, all as strings), built from a plist
 * dictionary or restored from a Parcel. The plist constructor has no try, so a bad entry makes
 * construction fail instead of yielding a partly filled object.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.menuchampion.helper.ProfileHelper;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.Map;

public class ModelUserList implements Parcelable {
    public String CHID = "";
    public String chAvatar = "";
    public String name = "";
    public String friendsFlag = "";

    /**
     * Reads CHID, chAvatar, name and friendsFlag in the order writeToParcel writes them; both
     * sides must change together.
     */
    protected ModelUserList(Parcel in) {
        CHID = in.readString();
        chAvatar = in.readString();
        name = in.readString();
        friendsFlag = in.readString();
    }

    public static final Creator<ModelUserList> CREATOR = new Creator<ModelUserList>() {
        @Override
        public ModelUserList createFromParcel(Parcel in) {
            return new ModelUserList(in);
        }

        @Override
        public ModelUserList[] newArray(int size) {
            return new ModelUserList[size];
        }
    };

    public ModelUserList(PListObject pList) {
        Map<String, PListObject> config;
        // A non-Dict argument throws ClassCastException, and any missing key throws
        // NullPointerException from toString; both reach the caller.
        config = ((Dict) pList).getConfigMap();
        name = config.get("Name").toString();
        chAvatar = config.get("CHAVT").toString();
        CHID = config.get("CHID").toString();
        friendsFlag = config.get("FriendFlag").toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CHID);
        dest.writeString(chAvatar);
        dest.writeString(name);
        dest.writeString(friendsFlag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Passes the raw CHAVT value through ProfileHelper.getProfileAvatar; setChAvatar and the
     * Parcel keep the raw value.
     */
    public String getChAvatar() {
        return ProfileHelper.getProfileAvatar(chAvatar);
    }

    public void setChAvatar(String chAvatar) {
        this.chAvatar = chAvatar;
    }

    public String getCHID() {
        return CHID;
    }

    public void setCHID(String CHID) {
        this.CHID = CHID;
    }

    public String getFriendsFlag() {
        return friendsFlag;
    }

    public void setFriendsFlag(String friendsFlag) {
        this.friendsFlag = friendsFlag;
    }


}
