/*
 * Models one review entry, built from a parsed property-list dictionary or from a Parcel. Every
 * field starts as "", and the dictionary constructor swallows any exception, so a malformed entry
 * produces a partly or wholly empty review rather than an error. The parcel methods keep the same
 * field order. getChAvatar hands the stored value to ProfileHelper rather than returning it raw.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.menuchampion.helper.ProfileHelper;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.Map;

public class ModelReviews implements Parcelable {
    /**
     * Initialised to "" so that any field the dictionary constructor never reaches stays empty
     * instead of null.
     */
    public String rwID        = "";
    public String chID        = "";
    public String chAvatar    = "";
    public String name        = "";
    public String rating      = "";
    public String detail      = "";
    public String time        = "";
    public String helpful = "";
    public String unHelpful = "";
    public String helpFlag = "";
    public String unHelpFlag = "";

    /**
     * Fields are assigned in order, and any exception stops the sequence. A non-Dict argument
     * leaves all eleven fields at "". A missing "Helpful" key, for example, keeps rwID through
     * time but leaves helpful, unHelpful, helpFlag and unHelpFlag at "".
     */
    public ModelReviews(PListObject plistObject) {
        try{
            Dict dict = (Dict) plistObject;
            Map<String, PListObject> configMap = dict.getConfigMap();

            rwID     = configMap.get("RWID").toString();
            chID     = configMap.get("CHID").toString();
            chAvatar = configMap.get("CHAVT").toString();
            name     = configMap.get("Name").toString();
            rating   = configMap.get("Rating").toString();
            detail   = configMap.get("Detail").toString();
            time     = configMap.get("Time").toString();

            helpful = configMap.get("Helpful").toString();
            unHelpful = configMap.get("UnHelpful").toString();
            helpFlag = configMap.get("HelpFlag").toString();
            unHelpFlag = configMap.get("UnHelpFlag").toString();

        }catch (Exception e){
        }
    }


    /**
     * Must read in the same order writeToParcel writes, since a Parcel stores values without
     * names; a mismatch silently shifts values between fields.
     */
    protected ModelReviews(Parcel in) {
        rwID = in.readString();
        chID = in.readString();
        chAvatar = in.readString();
        name = in.readString();
        rating = in.readString();
        detail = in.readString();
        time = in.readString();
        helpful = in.readString();
        unHelpful = in.readString();
        helpFlag = in.readString();
        unHelpFlag = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rwID);
        dest.writeString(chID);
        dest.writeString(chAvatar);
        dest.writeString(name);
        dest.writeString(rating);
        dest.writeString(detail);
        dest.writeString(time);
        dest.writeString(helpful);
        dest.writeString(unHelpful);
        dest.writeString(helpFlag);
        dest.writeString(unHelpFlag);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances; createFromParcel defers to the Parcel constructor.
     */
    public static final Creator<ModelReviews> CREATOR = new Creator<ModelReviews>() {
        @Override
        public ModelReviews createFromParcel(Parcel in) {
            return new ModelReviews(in);
        }

        @Override
        public ModelReviews[] newArray(int size) {
            return new ModelReviews[size];
        }
    };

    public String getHelpFlag() {
        return helpFlag;
    }

    public void setHelpFlag(String helpFlag) {
        this.helpFlag = helpFlag;
    }

    public String getUnHelpFlag() {
        return unHelpFlag;
    }

    public void setUnHelpFlag(String unHelpFlag) {
        this.unHelpFlag = unHelpFlag;
    }

    public String getHelpful() {
        return helpful;
    }

    public void setHelpful(String helpful) {
        this.helpful = helpful;
    }

    public String getUnHelpful() {
        return unHelpful;
    }

    public void setUnHelpful(String unHelpful) {
        this.unHelpful = unHelpful;
    }

    public String getRwID() {
        return rwID;
    }

    public void setRwID(String rwID) {
        this.rwID = rwID;
    }

    public String getChID() {
        return chID;
    }

    public void setChID(String chID) {
        this.chID = chID;
    }

    /**
     * Returns whatever ProfileHelper.getProfileAvatar derives from the stored value. writeToParcel
     * and the setter use the raw chAvatar, so a parcel round trip keeps the raw value, and this
     * getter derives the result again on each call.
     */
    public String getChAvatar() {
        return ProfileHelper.getProfileAvatar(chAvatar);
    }

    public void setChAvatar(String chAvatar) {
        this.chAvatar = chAvatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
