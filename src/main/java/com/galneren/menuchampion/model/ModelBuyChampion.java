/*
 * Holds one purchasable champion offer built from a parsed property-list dictionary, and passes it
 * between Android components as a Parcel. The dictionary constructor reads eleven keys inside one
 * try that swallows every failure, so bad input never throws but can leave a partly filled object.
 * createDateTime is not read from the dictionary and is set only by its setter or restored from a
 * Parcel. writeToParcel and the Parcel constructor share one order of twelve strings.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.menuchampion.helper.ProfileHelper;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.Map;

public class ModelBuyChampion implements Parcelable{
	public String csID = "";
	public String inAppID = "";
	public String chID = "";
	public String chAvatar = "";
	public String createDateTime = "";
	public String chName = "";
	public String chCurrentCrown = "";
	public String crown = "";
    public String sApplePrice = "";
    public String applePrice = "";
    public String price = "";
    public String sPrice = "";

	/**
	 * Leaves every field as "", for callers that fill it through setters.
	 */
	public ModelBuyChampion(){
		
	}
	public ModelBuyChampion(PListObject d){
		// The Dict cast is inside the try, so a non-Dict input also ends silently with every field
		// "". Keys are read in order, and the first missing one stops the rest. Without "Crown",
		// for example, csID through chCurrentCrown are set, while crown, both Apple prices and
		// both prices stay "".
		try{
			Map<String, PListObject> m = ((Dict) (d)).getConfigMap();
			csID=m.get("CSID").toString();
			inAppID=m.get("InAppID").toString();
			chID=m.get("CHID").toString();
			chAvatar=m.get("CHAVT").toString();
			chName=m.get("Name").toString();
			chCurrentCrown=m.get("CurrentCrown").toString();
			crown=m.get("Crown").toString();
			applePrice=m.get("ApplePrice").toString();
			sApplePrice=m.get("SApplePrice").toString();
			price=m.get("Price").toString();
			sPrice=m.get("SPrice").toString();
		}catch (Exception error){
		}
	}

    protected ModelBuyChampion(Parcel in) {
        csID = in.readString();
        inAppID = in.readString();
        chID = in.readString();
        chAvatar = in.readString();
        createDateTime = in.readString();
        chName = in.readString();
        chCurrentCrown = in.readString();
        crown = in.readString();
        sApplePrice = in.readString();
        applePrice = in.readString();
        price = in.readString();
        sPrice = in.readString();
    }

    public static final Creator<ModelBuyChampion> CREATOR = new Creator<ModelBuyChampion>() {
        @Override
        public ModelBuyChampion createFromParcel(Parcel in) {
            return new ModelBuyChampion(in);
        }

        @Override
        public ModelBuyChampion[] newArray(int size) {
            return new ModelBuyChampion[size];
        }
    };

    public String getCsID() {
        return csID;
    }

    public void setCsID(String csID) {
        this.csID = csID;
    }

    public String getInAppID() {
        return inAppID;
    }

    public void setInAppID(String inAppID) {
        this.inAppID = inAppID;
    }

    public String getChID() {
        return chID;
    }

    public void setChID(String chID) {
        this.chID = chID;
    }

    public String getChAvatar() {
        // Returns chAvatar passed through ProfileHelper.getProfileAvatar, while setChAvatar and
        // the Parcel keep the raw value.
        return ProfileHelper.getProfileAvatar(chAvatar);
    }

    public void setChAvatar(String chAvatar) {
        this.chAvatar = chAvatar;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public String getChName() {
        return chName;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }

    public String getChCurrentCrown() {
        return chCurrentCrown;
    }

    public void setChCurrentCrown(String chCurrentCrown) {
        this.chCurrentCrown = chCurrentCrown;
    }

    public String getCrown() {
        return crown;
    }

    public void setCrown(String crown) {
        this.crown = crown;
    }

    public String getsApplePrice() {
        return sApplePrice;
    }

    public void setsApplePrice(String sApplePrice) {
        this.sApplePrice = sApplePrice;
    }

    public String getApplePrice() {
        return applePrice;
    }

    public void setApplePrice(String applePrice) {
        this.applePrice = applePrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getsPrice() {
        return sPrice;
    }

    public void setsPrice(String sPrice) {
        this.sPrice = sPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(csID);
        parcel.writeString(inAppID);
        parcel.writeString(chID);
        parcel.writeString(chAvatar);
        parcel.writeString(createDateTime);
        parcel.writeString(chName);
        parcel.writeString(chCurrentCrown);
        parcel.writeString(crown);
        parcel.writeString(sApplePrice);
        parcel.writeString(applePrice);
        parcel.writeString(price);
        parcel.writeString(sPrice);
    }

}
