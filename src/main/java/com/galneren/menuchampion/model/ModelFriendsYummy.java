/*
 * Holds a short friend summary: an id, an avatar file name, a name, follower and review counts,
 * and a friend flag. It is read from a property-list dictionary and passed through Parcels. Unlike
 * the other dictionary parsers here, the constructor has no try block. A missing key makes get
 * return null, toString then throws NullPointerException out of the constructor, and the caller
 * gets no object. Parcel writing and reading use one shared order of six strings.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.Map;

public class ModelFriendsYummy implements Parcelable {

    //avatar file name
    public String CHAVT;
    public String CHID;
    public String Name;
    public String Followers;
    public String Reviews;
    public String FriendFlag;

    public ModelFriendsYummy(PListObject pListObject) {
        Dict dict = ((Dict) pListObject);
        Map<String, PListObject> objMap = dict.getConfigMap();
        // The lines run in this order and nothing is caught. For example, a dictionary with every
        // key but "Reviews" throws at that line, and no partially filled object survives.
        CHID = objMap.get("CHID").toString();
        CHAVT = objMap.get("CHAVT").toString();
        Name = objMap.get("Name").toString();
        Followers = objMap.get("Followers").toString();
        Reviews = objMap.get("Reviews").toString();
        FriendFlag = objMap.get("FriendFlag").toString();
    }

    public String getCHID() {
        return CHID;
    }

    public void setCHID(String CHID) {
        this.CHID = CHID;
    }

    public String getCHAVT() {
        return CHAVT;
    }

    public void setCHAVT(String CHAVT) {
        this.CHAVT = CHAVT;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getFollowers() {
        return Followers;
    }

    public void setFollowers(String followers) {
        Followers = followers;
    }

    public String getReviews() {
        return Reviews;
    }

    public void setReviews(String reviews) {
        Reviews = reviews;
    }

    public String getFriendFlag() {
        return FriendFlag;
    }

    public void setFriendFlag(String friendFlag) {
        FriendFlag = friendFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order CHID, CHAVT, Name, Followers, Reviews, FriendFlag is shared with the Parcel
        // constructor below.
        dest.writeString(CHID);
        dest.writeString(CHAVT);
        dest.writeString(Name);
        dest.writeString(Followers);
        dest.writeString(Reviews);
        dest.writeString(FriendFlag);
    }

    /**
     * Mirrors writeToParcel field by field. Swapping two reads would silently exchange their
     * values, since all six fields are strings.
     */
    protected ModelFriendsYummy(Parcel in) {
        CHID = in.readString();
        CHAVT = in.readString();
        Name = in.readString();
        Followers = in.readString();
        Reviews = in.readString();
        FriendFlag = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a summary and newArray for typed arrays.
     */
    public static final Creator<ModelFriendsYummy> CREATOR = new Creator<ModelFriendsYummy>() {
        @Override
        public ModelFriendsYummy createFromParcel(Parcel in) {
            return new ModelFriendsYummy(in);
        }

        @Override
        public ModelFriendsYummy[] newArray(int size) {
            return new ModelFriendsYummy[size];
        }
    };
}
