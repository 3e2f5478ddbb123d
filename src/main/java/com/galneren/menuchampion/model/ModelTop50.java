/*
 * Holds one ranked dish entry (dish, reviewer and counters, all as strings), built from a plist
 * dictionary or restored from a Parcel. The avatar is stored raw and passed through
 * ProfileHelper.getProfileAvatar only when read, so setChAvatar and the Parcel carry the raw
 * value. isChampionReview is optional in the plist and becomes "0" when that key is absent.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.menuchampion.helper.ProfileHelper;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.Map;

public class ModelTop50 implements Parcelable {
    public String dID = "";
    public String chID = "";
    public String chAvatar = "";
    public String menuURL = "";
    public String menuName = "";
    public String name = "";
    public String yummy = "";
    public String shared = "";
    public String time = "";
    /**
     * "0" is the fallback when the plist lacks this key; "" remains only if parsing stopped at an
     * earlier, required key.
     */
    public String isChampionReview ="";

    public String getIsChampionReview() {
        return isChampionReview;
    }

    public void setIsChampionReview(String isChampionReview) {
        this.isChampionReview = isChampionReview;
    }

    public String getdID() {
        return dID;
    }

    public void setdID(String dID) {
        this.dID = dID;
    }

    public String getChID() {
        return chID;
    }

    public void setChID(String chID) {
        this.chID = chID;
    }

    /**
     * Returns the helper's result for the stored value rather than the field itself, so what
     * setChAvatar stores may differ from what this returns.
     */
    public String getChAvatar() {
        return ProfileHelper.getProfileAvatar(chAvatar);
    }

    public void setChAvatar(String chAvatar) {
        this.chAvatar = chAvatar;
    }

    public String getMenuURL() {
        return menuURL;
    }

    public void setMenuURL(String menuURL) {
        this.menuURL = menuURL;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYummy() {
        return yummy;
    }

    public void setYummy(String yummy) {
        this.yummy = yummy;
    }

    public String getShared() {
        return shared;
    }

    public void setShared(String shared) {
        this.shared = shared;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Reads ten strings in the order writeToParcel writes them; a new field must be added at the
     * same position on both sides.
     */
    protected ModelTop50(Parcel in) {
        dID = in.readString();
        chID = in.readString();
        chAvatar = in.readString();
        menuURL = in.readString();
        menuName = in.readString();
        name = in.readString();
        yummy = in.readString();
        shared = in.readString();
        time = in.readString();
        isChampionReview = in.readString();
    }

    public static final Creator<ModelTop50> CREATOR = new Creator<ModelTop50>() {
        @Override
        public ModelTop50 createFromParcel(Parcel in) {
            return new ModelTop50(in);
        }

        @Override
        public ModelTop50[] newArray(int size) {
            return new ModelTop50[size];
        }
    };

    public ModelTop50(PListObject pList) {
        Map<String, PListObject> config;
        // Required keys are read first; a missing one throws on toString of null, and the empty
        // outer catch leaves the remaining fields, including isChampionReview, at "".
        try {
            config = ((Dict) pList).getConfigMap();
            dID = config.get("DID").toString();
            chID = config.get("CHID").toString();
            // "CHAVT" supplies the raw avatar value, and "DishImage" fills menuURL.
            chAvatar = config.get("CHAVT").toString();
            menuURL = config.get("DishImage").toString();
            menuName = config.get("DishName").toString();
            name = config.get("Name").toString();
            yummy = config.get("Yummy").toString();
            shared = config.get("Shared").toString();
            time = config.get("Time").toString();
            // The inner try isolates the one optional key: if isChampionReview is absent, the
            // earlier fields keep their parsed values and the flag becomes "0".
            try {
                isChampionReview = config.get("isChampionReview").toString();
            }catch (Exception e){
                isChampionReview = "0";
            }

        } catch (Exception e) {

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dID);
        dest.writeString(chID);
        dest.writeString(chAvatar);
        dest.writeString(menuURL);
        dest.writeString(menuName);
        dest.writeString(name);
        dest.writeString(yummy);
        dest.writeString(shared);
        dest.writeString(time);
        dest.writeString(isChampionReview);
    }
}
