/*
 * Holds one restaurant search result as strings, built from a plist dictionary returned by the web
 * API or rebuilt from a Parcel when passed between Android components. writeToParcel and the
 * Parcel constructor must stay in step, because fields are written and read back purely by
 * position. The name shown to the user is chosen at read time by getRestaurantNameActive, based on
 * the current device language.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.menuchampion.uti.AppConstants;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.Map;

public class ModelSlideSearchRestaurant implements Parcelable {
    public static final Creator<ModelSlideSearchRestaurant> CREATOR = new Creator<ModelSlideSearchRestaurant>() {
        @Override
        public ModelSlideSearchRestaurant createFromParcel(Parcel in) {
            return new ModelSlideSearchRestaurant(in);
        }

        @Override
        public ModelSlideSearchRestaurant[] newArray(int size) {
            return new ModelSlideSearchRestaurant[size];
        }
    };

    public String rID = "";
    public String address = "";
    public String restName = "";
    /**
     * DishCount is the last key the plist constructor reads, so any parsing failure leaves this at
     * "0" rather than "".
     */
    public String dishCount = "0";
    public String dNid ="";
    public String restNameTH = "";
    protected ModelSlideSearchRestaurant(Parcel in) {
        // Reads rID, address, restName, dishCount, dNid, restNameTH in exactly the order
        // writeToParcel writes them; reordering either side shifts every later value into the
        // wrong field.
        rID = in.readString();
        address =in.readString();
        restName = in.readString();
        dishCount = in.readString();
        dNid = in.readString();
        restNameTH = in.readString();

    }

    public ModelSlideSearchRestaurant() {
    }
    public ModelSlideSearchRestaurant(PListObject pList) {
        Map<String, PListObject> config;
        // A missing key makes toString run on null and throw; the empty catch keeps the fields set
        // so far, and the rest stay at their defaults. For example, without "DNID", rID and
        // address are filled but dNid, restName and restNameTH stay "" and dishCount stays "0".
        try {
            config = ((Dict) pList).getConfigMap();
            rID = config.get("RID").toString();
            address = config.get("Address").toString();
            dNid = config.get("DNID").toString();
            // The "DishName" and "DishNameTH" keys fill restName and restNameTH, which
            // getDishName, getDishNameTH and getRestaurantNameActive return.
            restName = config.get("DishName").toString();
            restNameTH = config.get("DishNameTH").toString();
            dishCount = config.get("DishCount").toString();
        } catch (Exception e) {

        }
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rID);
        dest.writeString(address);
        dest.writeString(restName);
        dest.writeString(dishCount);
        dest.writeString(dNid);
        dest.writeString(restNameTH);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public String getdNid() {
        return dNid;
    }

    public void setdNid(String dNid) {
        this.dNid = dNid;
    }
    public String getDishNameTH() {
        return restNameTH;
    }

    public void setDishNameTH(String dishNameTH) {
        this.restNameTH = dishNameTH;
    }
    public String getrID() {
        return rID;
    }

    public void setrID(String rID) {
        this.rID = rID;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDishName() {
        return restName;
    }

    public void setDishName(String dishName) {
        this.restName = dishName;
    }

    public String getDishCount() {
        return dishCount;
    }

    public void setDishCount(String dishCount) {
        this.dishCount = dishCount;
    }

    public String getRestaurantNameActive() {
        // Exact, case-sensitive match: any other value, such as "en" or "TH", gets restName.
        if (AppConstants.Device_Language.equals("th")) {
            return this.restNameTH;
        } else {
            return this.restName;
        }
    }


}
