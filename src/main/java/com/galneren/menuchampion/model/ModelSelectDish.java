/*
 * Holds one selectable dish with its category identifiers and its English and Thai names, built
 * from a property-list dictionary or from a Parcel. The dictionary constructor has no error
 * handling, so an incomplete entry fails construction. getDishNameActive picks a name by device
 * language and falls back to the other language when the preferred one is empty.
 */
package com.galneren.menuchampion.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.menuchampion.uti.AppConstants;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.Map;

public class ModelSelectDish implements Parcelable {
    private Context context;
    private String DNID = "";
    private String catID = "";
    private String mCatID = "";
    private String sCatID = "";
    private String dishName = "";
    private String dishNameTH = "";

    /**
     * Reads the six strings in the order writeToParcel writes them; only these six fields cross
     * the parcel.
     */
    protected ModelSelectDish(Parcel in) {
        DNID = in.readString();
        catID = in.readString();
        mCatID = in.readString();
        sCatID = in.readString();
        dishName = in.readString();
        dishNameTH = in.readString();
    }

    /**
     * A non-Dict argument throws ClassCastException, and any missing key makes toString throw
     * NullPointerException. The keys Name and NameTH fill dishName and dishNameTH.
     */
    public ModelSelectDish(PListObject plistDNID) {

        Dict dict = (Dict) plistDNID;
        Map<String, PListObject> configMap = dict.getConfigMap();

        DNID      = configMap.get("DNID").toString();
        catID     = configMap.get("CatID").toString();
        mCatID    = configMap.get("MCatID").toString();
        sCatID    = configMap.get("SCatID").toString();
        dishName  = configMap.get("Name").toString();
        dishNameTH = configMap.get("NameTH").toString();
    }

    /**
     * Writes the fields in the fixed order the Parcel constructor reads; the flags argument is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DNID);
        dest.writeString(catID);
        dest.writeString(mCatID);
        dest.writeString(sCatID);
        dest.writeString(dishName);
        dest.writeString(dishNameTH);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<ModelSelectDish> CREATOR = new Creator<ModelSelectDish>() {
        @Override
        public ModelSelectDish createFromParcel(Parcel in) {
            return new ModelSelectDish(in);
        }

        @Override
        public ModelSelectDish[] newArray(int size) {
            return new ModelSelectDish[size];
        }
    };
    /**
     * Example: with Device_Language "th", dishNameTH "" and dishName "A", this returns "A"; with
     * "en" and both names set, dishName is returned.
     */
    public String getDishNameActive(){
        if(AppConstants.Device_Language.equals("th")){
            return (dishNameTH.equals(""))?dishName:dishNameTH;
        }else{
            return (dishName.equals(""))?dishNameTH:dishName;
        }
    }

    public String getDNID() {
        return DNID;
    }

    public void setDNID(String DNID) {
        this.DNID = DNID;
    }

    public String getCatID() {
        return catID;
    }

    public void setCatID(String catID) {
        this.catID = catID;
    }

    public String getmCatID() {
        return mCatID;
    }

    public void setmCatID(String mCatID) {
        this.mCatID = mCatID;
    }

    public String getsCatID() {
        return sCatID;
    }

    public void setsCatID(String sCatID) {
        this.sCatID = sCatID;
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public String getDishNameTH() {
        return dishNameTH;
    }

    public void setDishNameTH(String dishNameTH) {
        this.dishNameTH = dishNameTH;
    }
}
