/*
 * Holds a dish-name search suggestion with English and Thai names and a count, built from a
 * property-list dictionary or from a Parcel. getDishName returns the name for the device language,
 * while the parcel methods move the raw fields in a fixed order.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.menuchampion.uti.AppConstants;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.Map;

public class ModelSearchDish implements Parcelable {

    public String DNID = "";
    public String DishName = "";
    public String DishNameTH = "";
    public String DishCount = "";

    protected ModelSearchDish(Parcel in) {
        DNID = in.readString();
        DishName = in.readString();
        DishNameTH = in.readString();
        DishCount = in.readString();
    }

    /**
     * A non-Dict argument throws ClassCastException, and a missing key makes toString throw
     * NullPointerException. Nothing falls back to the "" initial values, so an incomplete entry
     * yields no instance.
     */
    public ModelSearchDish(PListObject plistObject) {
        Dict dict = (Dict) plistObject;
        Map<String, PListObject> configMap = dict.getConfigMap();

        DNID = configMap.get("DNID").toString();
        DishName = configMap.get("DishName").toString();
        DishNameTH = configMap.get("DishNameTH").toString();
        DishCount = configMap.get("DishCount").toString();
    }

    public String getDNID() {
        return DNID;
    }

    public void setDNID(String DNID) {
        this.DNID = DNID;
    }

    /**
     * Unlike the other getters, this one is localized. With Device_Language "th" it returns
     * DishNameTH, and otherwise DishName, even when the chosen field is empty.
     */
    public String getDishName() {
        return (AppConstants.Device_Language.equals("th"))?DishNameTH:DishName;
    }

    public void setDishName(String dishName) {
        DishName = dishName;
    }

    public String getDishNameTH() {
        return DishNameTH;
    }

    public void setDishNameTH(String dishNameTH) {
        DishNameTH = dishNameTH;
    }

    public String getDishCount() {
        return DishCount;
    }

    public void setDishCount(String dishCount) {
        DishCount = dishCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DNID);
        dest.writeString(DishName);
        dest.writeString(DishNameTH);
        dest.writeString(DishCount);
    }

    public static final Creator<ModelSearchDish> CREATOR = new Creator<ModelSearchDish>() {
        @Override
        public ModelSearchDish createFromParcel(Parcel in) {
            return new ModelSearchDish(in);
        }

        @Override
        public ModelSearchDish[] newArray(int size) {
            return new ModelSearchDish[size];
        }
    };
}
