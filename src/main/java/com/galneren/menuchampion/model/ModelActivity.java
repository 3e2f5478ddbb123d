/*
 * Holds one activity-feed entry built from a parsed property-list dictionary, and carries it
 * between Android components as a Parcel. The dictionary constructor fills the string fields.
 * writeToParcel and the Parcel constructor must list the same ten fields in the same order,
 * because Parcel strings are read back by position. Avatar reads pass through ProfileHelper, while
 * the Parcel carries the raw stored value, so a round trip keeps the unconverted string.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.menuchampion.helper.ProfileHelper;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.Map;

public class ModelActivity implements Parcelable{
    public String alID = "";
    public String chName = "";
    public String time = "";
    public String refID = "";
    public String isChampionReview ="";

    public String activityDetail = "";
    public String activityType = "";
    public String chAvatar = "";
    public String activityImage = "";
    public String chID = "";

    public ModelActivity(PListObject d){
        // The cast sits outside every try, so a PListObject that is not a Dict throws
        // ClassCastException out of the constructor.
        Map<String, PListObject> m = ((Dict) (d)).getConfigMap();
        // These eight keys are read in order as one required group. A missing key makes toString
        // throw, and the catch returns at once, so fields after it stay "". For example, without
        // "RefID", alID through activityDetail are set, but refID, time and chID stay empty, and
        // activityImage and isChampionReview are never read.
        try {
            alID = m.get("ALID").toString();
            chName = m.get("ActivityChampion").toString();
            chAvatar = m.get("CHAVT").toString();
            activityType = m.get("ActivityType").toString();
            activityDetail = m.get("ActivityDetail").toString();
            refID = m.get("RefID").toString();
            time= m.get("Time").toString();
            chID = m.get("CHID").toString();

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // ActivityImage is optional, and a missing key leaves the field as "".
            activityImage = m.get("ActivityImage").toString();

        } catch (Exception error) {

        }
        try {
            // A missing key falls back to "0" here, but the early return above skips this step,
            // which leaves the field as "".
            isChampionReview = m.get("isChampionReview").toString();

        } catch (Exception error) {
            try {
                isChampionReview = "0";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    protected ModelActivity(Parcel in) {
        alID = in.readString();
        chName = in.readString();
        time = in.readString();
        refID = in.readString();
        isChampionReview = in.readString();
        activityDetail = in.readString();
        activityType = in.readString();
        chAvatar = in.readString();
        activityImage = in.readString();
        chID = in.readString();
    }

    public static final Creator<ModelActivity> CREATOR = new Creator<ModelActivity>() {
        @Override
        public ModelActivity createFromParcel(Parcel in) {
            return new ModelActivity(in);
        }

        @Override
        public ModelActivity[] newArray(int size) {
            return new ModelActivity[size];
        }
    };

    public String getIsChampionReview() {
        return isChampionReview;
    }

    public void setIsChampionReview(String isChampionReview) {
        this.isChampionReview = isChampionReview;
    }

    public String getChID() {
        return chID;
    }

    public void setChID(String chID) {
        this.chID = chID;
    }

    public String getActivityImage() {
        return activityImage;
    }

    public void setActivityImage(String activityImage) {
        this.activityImage = activityImage;
    }

    public String getAlID() {
        return alID;
    }

    public void setAlID(String alID) {
        this.alID = alID;
    }

    public String getChName() {
        return chName;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRefID() {
        return refID;
    }

    public void setRefID(String refID) {
        this.refID = refID;
    }

    public String getActivityDetail() {
        return activityDetail;
    }

    public void setActivityDetail(String activityDetail) {
        this.activityDetail = activityDetail;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getChAvatar() {
        // Returns the stored value passed through ProfileHelper.getProfileAvatar, while
        // setChAvatar and the Parcel hold the raw value.
        return ProfileHelper.getProfileAvatar(chAvatar);
    }

    public void setChAvatar(String chAvatar) {
        this.chAvatar = chAvatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(alID);
        parcel.writeString(chName);
        parcel.writeString(time);
        parcel.writeString(refID);
        parcel.writeString(isChampionReview);
        parcel.writeString(activityDetail);
        parcel.writeString(activityType);
        parcel.writeString(chAvatar);
        parcel.writeString(activityImage);
        parcel.writeString(chID);

    }
}
