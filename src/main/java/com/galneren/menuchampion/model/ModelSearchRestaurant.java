/*
 * Holds one restaurant search result, built from a property-list dictionary or from a Parcel. Each
 * dictionary key is read in its own try block, so a missing key blanks only that field.
 * getRestName chooses a name by device language and falls back to the other language when the
 * preferred one is empty. The parcel methods carry the seven fields in one fixed order.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.menuchampion.uti.AppConstants;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.Map;

public class ModelSearchRestaurant implements Parcelable{

    public String    RID;
    public String    Address;
    public String    DNID;
    public String    RestName;
    public String    RestNameTH;
    public String    DishCount;
    public String    KeyFlag;

    /**
     * Only the cast can make construction fail: a non-Dict argument throws ClassCastException. For
     * a missing key the map returns null, toString throws NullPointerException, and the matching
     * catch stores "". Exceptions of any other type are not caught.
     */
    public ModelSearchRestaurant(PListObject plistObject) {

        Dict dict = (Dict) plistObject;
        Map<String, PListObject> configMap = dict.getConfigMap();

        try {RID      = configMap.get("RID").toString();         } catch (NullPointerException e) { RID = ""; }
        try {Address  = configMap.get("Address").toString();     } catch (NullPointerException e) { Address = ""; }
        try {DNID     = configMap.get("DNID").toString();        } catch (NullPointerException e) { DNID = ""; }
        // RestName is filled from the "DishName" key, not from a key named after the field.
        try {RestName     = configMap.get("DishName").toString();    } catch (NullPointerException e) { RestName = ""; }
        try {RestNameTH   = configMap.get("RestNameTH").toString();  } catch (NullPointerException e) { RestNameTH = ""; }
        try {DishCount    = configMap.get("DishCount").toString();   } catch (NullPointerException e) { DishCount = ""; }
        try {KeyFlag    = configMap.get("KeyFlag").toString();   } catch (NullPointerException e) { KeyFlag = ""; }
    }

    /**
     * Reads in the same order as writeToParcel, because a Parcel keeps no field names.
     */
    protected ModelSearchRestaurant(Parcel in) {
        RID = in.readString();
        Address = in.readString();
        DNID = in.readString();
        RestName = in.readString();
        RestNameTH = in.readString();
        DishCount = in.readString();
        KeyFlag = in.readString();
    }

    public static final Creator<ModelSearchRestaurant> CREATOR = new Creator<ModelSearchRestaurant>() {
        @Override
        public ModelSearchRestaurant createFromParcel(Parcel in) {
            return new ModelSearchRestaurant(in);
        }

        @Override
        public ModelSearchRestaurant[] newArray(int size) {
            return new ModelSearchRestaurant[size];
        }
    };

    /**
     * Returns the same static CREATOR instance.
     */
    public static Creator<ModelSearchRestaurant> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RID);
        dest.writeString(Address);
        dest.writeString(DNID);
        dest.writeString(RestName);
        dest.writeString(RestNameTH);
        dest.writeString(DishCount);
        dest.writeString(KeyFlag);
    }

    public String getRID() {
        return RID;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getDNID() {
        return DNID;
    }

    public void setDNID(String DNID) {
        this.DNID = DNID;
    }

    /**
     * Example: with Device_Language "en", RestName "" and RestNameTH "X", this returns "X"; with
     * "th" and both names set, RestNameTH is returned. equals is called on the stored field, so
     * that field must not be null.
     */
    public String getRestName() {
        if(AppConstants.Device_Language.equals("th")){
           return (RestNameTH.equals(""))?RestName:RestNameTH;
        }else{
            return (RestName.equals(""))?RestNameTH:RestName;
        }
    }

    /**
     * Sets the restaurant name field that getRestName reads, whatever the parameter is called.
     */
    public void setRestName(String dishName) {
        RestName = dishName;
    }

    public String getRestNameTH() {
        return RestNameTH;
    }

    public void setRestNameTH(String dishNameTH) {
        RestNameTH = dishNameTH;
    }

    public String getDishCount() {
        return DishCount;
    }

    public void setDishCount(String dishCount) {
        DishCount = dishCount;
    }

    public String getKeyFlag() {
        return KeyFlag;
    }

    public void setKeyFlag(String keyFlag) {
        KeyFlag = keyFlag;
    }

}
