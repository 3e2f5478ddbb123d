/*
 * Holds one gallery image entry: three image sizes plus related ids and a champion-review flag,
 * built from a plist dictionary or an Android Parcel. The plist constructor gives most keys their
 * own fallback but not the three image keys. The Parcel constructor reads fields in the same order
 * that writeToParcel writes them. isSelected and dishURL are local state that travel through the
 * Parcel but never come from the plist.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.menuchampion.helper.ProfileHelper;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.Map;

public class ModelRestaurantGallery implements Parcelable {
	
	
	
	public String rIID = "";
	public String rImageS = "";
	public String rImageM = "";
	public String rImageL = "";
	public String DisplayImg = "";
	public String CHID = "";
	public String DID = "";
	public String isChampionReview = "";
	/**
	 * Not read from the plist; it starts false and changes only through setSelected or a Parcel.
	 */
	public boolean isSelected = false;
	/**
	 * Stays null until getRestaurantImageURL runs; Parcel.writeString accepts null, so it
	 * round-trips as null.
	 */
	private String dishURL;
	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	

	public String getIsChampionReview() {
		return isChampionReview;
	}

	public void setIsChampionReview(String isChampionReview) {
		this.isChampionReview = isChampionReview;
	}

	public String getDID() {
		return DID;
	}

	public void setDID(String dID) {
		DID = dID;
	}

	public String getCHID() {
		return CHID;
	}

	public void setCHID(String cHID) {
		CHID = cHID;
	}

	public String getDisplayImg() {
		// Returns the stored value passed through ProfileHelper.getProfileAvatar, while
		// setDisplayImg stores its argument unprocessed.
		return ProfileHelper.getProfileAvatar(DisplayImg);
	}

	public void setDisplayImg(String displayImg) {
		DisplayImg = displayImg;
	}

	public String getrIID() {
		return rIID;
	}

	public void setrIID(String rIID) {
		this.rIID = rIID;
	}

	public String getrImageS() {
		return rImageS;
	}

	public void setrImageS(String rImageS) {
		this.rImageS = rImageS;
	}

	public String getrImageM() {
		return rImageM;
	}

	public void setrImageM(String rImageM) {
		this.rImageM = rImageM;
	}

	public String getrImageL() {
		return rImageL;
	}

	public void setrImageL(String rImageL) {
		this.rImageL = rImageL;
	}






    public String getRestaurantImageURL()
    {
        // Stores the large image URL in dishURL, so that value is also what writeToParcel sends
        // afterwards.
        dishURL = getrImageL();
        return dishURL;
    }


    public ModelRestaurantGallery(PListObject XMLDishes) {
        // The Dict cast sits outside any try, so an argument that is not a dictionary throws out
        // of the constructor.
        Map<String, PListObject> XMLDishesLocationsMap = ((Dict) XMLDishes)
                .getConfigMap();

        try {
            CHID = XMLDishesLocationsMap.get("CHID").toString();
        }catch (Exception e){CHID = "";}

		try {
			DisplayImg = XMLDishesLocationsMap.get("DisplayImg").toString();
		}catch (Exception e){DisplayImg = "";}

		try {
			rIID = XMLDishesLocationsMap.get("RIID").toString(); }
		catch (Exception e){rIID = "";}


        // These three keys have no guard: a missing one makes toString throw a
        // NullPointerException out of the constructor, leaving the caller with no object.
        rImageS = XMLDishesLocationsMap.get("RestImageS").toString();
        rImageM = XMLDishesLocationsMap.get("RestImageM").toString();
        rImageL = XMLDishesLocationsMap.get("RestImageL").toString();
		try {
			isChampionReview = XMLDishesLocationsMap.get("isChampionReview")
					.toString();
		} catch (Exception e) {
			// A missing flag becomes "0", while the other guarded fields fall back to "".
			isChampionReview = "0";
		}
        
	try {
		DID = XMLDishesLocationsMap.get("DID").toString();
	} catch (Exception e) {DID = "";}
		
	}


	// Parcelling part
	protected ModelRestaurantGallery(Parcel in){
		
		rIID = in.readString();
		rImageS = in.readString();
		rImageM = in.readString();
		rImageL = in.readString();
		DisplayImg = in.readString();
		CHID = in.readString();
		DID = in.readString();
		isChampionReview = in.readString();
		// The boolean travels as a byte: any nonzero value reads as true, matching the 1 or 0
		// written in writeToParcel.
		isSelected = in.readByte() != 0;
		dishURL = in.readString();

	}



    @Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(rIID);
		dest.writeString(rImageS);
		dest.writeString(rImageM);
		dest.writeString(rImageL);
		dest.writeString(DisplayImg);
		dest.writeString(CHID);
		dest.writeString(DID); 
		dest.writeString(isChampionReview);
		dest.writeByte((byte) (isSelected ? 1 : 0));
		dest.writeString(dishURL); 
		
	}

	 public static final Parcelable.Creator<ModelRestaurantGallery> CREATOR
     = new Parcelable.Creator<ModelRestaurantGallery>(){
 
		@Override
		public ModelRestaurantGallery createFromParcel(Parcel source) {
			
			return new ModelRestaurantGallery(source);
		}
 
		@Override
		public ModelRestaurantGallery[] newArray(int size) {
			
			return new ModelRestaurantGallery[size];
		}
	 };






	@Override
	public int describeContents() {
		return 0;
	}

	
}
