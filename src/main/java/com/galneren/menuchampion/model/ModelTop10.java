/*
 * Holds one voting topic with Thai and English names and a vote total, built from a plist
 * dictionary or restored from a Parcel. getTopicNameActive returns the name that matches the
 * current device language.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.menuchampion.uti.AppConstants;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.Map;

public class ModelTop10 implements Parcelable {
    public String topID = "";
    public String topNameTH = "";
    public String topNameEN = "";
    /**
     * Stays 0 if TotalVote is missing or not an integer.
     */
    public int topVote = 0;


    /**
     * Reads three strings and then topVote as an int, mirroring the order in writeToParcel.
     */
    protected ModelTop10(Parcel in) {
        topID = in.readString();
        topNameTH = in.readString();
        topNameEN = in.readString();
        topVote = in.readInt();
    }

    public static final Creator<ModelTop10> CREATOR = new Creator<ModelTop10>() {
        @Override
        public ModelTop10 createFromParcel(Parcel in) {
            return new ModelTop10(in);
        }

        @Override
        public ModelTop10[] newArray(int size) {
            return new ModelTop10[size];
        }
    };

    public ModelTop10() {
        topID = "";
    }

    public ModelTop10(PListObject plist) {
        // The cast sits outside the try, so a non-Dict argument throws ClassCastException to the
        // caller instead of being caught.
        Map<String, PListObject> config = ((Dict) plist).getConfigMap();
        // A missing key, or a TotalVote such as "12a", throws and the stack trace is printed.
        // Fields not yet set keep their defaults; for example, a bad TotalVote leaves topVote at 0
        // while the three names are already filled.
        try {
            topID = config.get("TTID").toString();
            topNameTH = config.get("TopicTH").toString();
            topNameEN = config.get("TopicEN").toString();
            topVote = Integer.parseInt(config.get("TotalVote").toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topID);
        dest.writeString(topNameTH);
        dest.writeString(topNameEN);
        dest.writeInt(topVote);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTopID() {
        return topID;
    }

    public void setTopID(String topID) {
        this.topID = topID;
    }

    public String getTopNameTH() {
        return topNameTH;
    }

    public void setTopNameTH(String topNameTH) {
        this.topNameTH = topNameTH;
    }

    public String getTopNameEN() {
        return topNameEN;
    }

    public void setTopNameEN(String topNameEN) {
        this.topNameEN = topNameEN;
    }

    public int getTopVote() {
        return topVote;
    }

    public void setTopVote(int topVote) {
        this.topVote = topVote;
    }

    public String getTopicNameActive() {
        // Only an exact "th" returns the Thai name; every other value falls back to English.
        if (AppConstants.Device_Language.equals("th")) {
            return this.topNameTH;
        } else {
            return this.topNameEN;
        }
    }
}
