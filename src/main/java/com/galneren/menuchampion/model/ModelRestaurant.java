/*
 * Holds one restaurant record, filled either from a plist dictionary parsed from the server or
 * from an Android Parcel so it can be passed between components. The plist constructor reads fixed
 * keys in order. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them. getRestaurantNameActive picks one of the two name fields using the shared
 * AppConstants.Device_Language value.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.menuchampion.uti.AppConstants;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.Map;

public class ModelRestaurant implements Parcelable {


	/**
	 * Every String field starts as "", so a field that the plist constructor never reaches reads
	 * back as an empty string rather than null.
	 */
	public String rID = "";
	public String restaurantName = "";
	public String restaurantLocal = "";
	public String restaurantImage = "";
	public String restaurantImageM = "";
	public String totalImages = "";
	public String totalReview = "";
	public String menuChampion = "";
	public String Tags = "";
	/**
	 * latitude and longitude have no initializer and so start at 0.0, which is also what the plist
	 * constructor assigns when a coordinate is missing or not a number.
	 */
	public double latitude ;
	public double longitude ;
	public double distance = 0.0;
	public	String privilege = "";
	/**
	 * dishID and chID are set only through their setters; neither the plist constructor nor the
	 * Parcel carries them, so a copy rebuilt through CREATOR holds them as "".
	 */
	public String dishID = "";
	public String chID = "";



	// Parcelling part
	protected ModelRestaurant(Parcel in){

		// A Parcel carries no field names, so each read must sit at the same position as its write
		// in writeToParcel; one mismatch shifts every later value.
		rID = in.readString();
		restaurantName = in.readString();
		restaurantLocal = in.readString();
		this.latitude = in.readDouble();
		this.longitude = in.readDouble();
		restaurantImage = in.readString();
		restaurantImageM = in.readString();
		totalImages = in.readString();
		totalReview = in.readString();
		menuChampion = in.readString();
		Tags = in.readString();
		distance = in.readDouble();
		privilege = in.readString();


	}



    public ModelRestaurant(PListObject XMLRestaurants) {
        // The Dict cast and the map lookups share this one try, so the first missing key ends the
        // constructor with a NullPointerException from toString that is printed and swallowed. For
        // example, if "RestaurantImageM" is absent, restaurantImage through privilege all stay ""
        // while rID, the names and the coordinates are already set.
        try {

            // Read the restaurant dictionary
            Map<String, PListObject> XMLRestaurantsMap = ((Dict) XMLRestaurants).getConfigMap();

            //Feed data
            rID = XMLRestaurantsMap.get("RID").toString();
            restaurantName = XMLRestaurantsMap.get("Name").toString();
            restaurantLocal = XMLRestaurantsMap.get("NameTH").toString();
			try {
				// Each coordinate has its own try so a bad value does not stop the rest: "13.75"
				// parses to 13.75, while a missing key or text such as "n/a" gives 0.0 and parsing
				// continues; distance follows the same rule.
				this.latitude = Double.parseDouble( XMLRestaurantsMap.get("Latitude").toString());
			}catch (Exception e){latitude = 0.0;}
			try {
				this.longitude = Double.parseDouble(  XMLRestaurantsMap.get("Longitude").toString() );
			}catch (Exception e){longitude = 0.0;}
            restaurantImageM = XMLRestaurantsMap.get("RestaurantImageM").toString();
			restaurantImage = XMLRestaurantsMap.get("RestaurantImage").toString();
            totalImages = XMLRestaurantsMap.get("TotalImages").toString();
            totalReview = XMLRestaurantsMap.get("TotalReview").toString();
            menuChampion = XMLRestaurantsMap.get("MenuChampion").toString();
            Tags = XMLRestaurantsMap.get("Tags").toString();
			try {
				distance=	Double.parseDouble(XMLRestaurantsMap.get("Distance").toString());
			}catch (Exception e){distance = 0.0;}
			privilege = XMLRestaurantsMap.get("Privilege").toString();
		}catch (Exception e){e.printStackTrace();}

    }

	public String getChID() {
		return chID;
	}

	public void setChID(String chID) {
		this.chID = chID;
	}

	public String getDishID() {
		return dishID;
	}

	public void setDishID(String dishID) {
		this.dishID = dishID;
	}

	public String getPrivilege() {
		return privilege;
	}

	public void setPrivilege(String privilege) {
		this.privilege = privilege;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public String getRestaurantImage() {
		return restaurantImage;
	}

	public void setRestaurantImage(String restaurantImage) {
		this.restaurantImage = restaurantImage;
	}

	public String getRestaurantImageM() {
		return restaurantImageM;
	}

	public String getTotalImages() {
		return totalImages;
	}

	public void setTotalImages(String totalImages) {
		this.totalImages = totalImages;
	}

	public String getTotalReview() {
		return totalReview;
	}

	public void setTotalReview(String totalReview) {
		this.totalReview = totalReview;
	}

	public String getMenuChampion() {
		return menuChampion;
	}

	public void setMenuChampion(String menuChampion) {
		this.menuChampion = menuChampion;
	}

	public String getTags() {
		return Tags;
	}

	public void setTags(String tags) {
		Tags = tags;
	}




	public String getRestaurantNameActive(){
		// Returns restaurantLocal (the "NameTH" value) only when Device_Language equals "th"
		// exactly; any other value, such as "en" or "TH", returns restaurantName.
		if (AppConstants.Device_Language.equals("th"))
			return restaurantLocal;
		else
		return restaurantName;
	}

	public String getrID() {
		return rID;
	}

	public void setrID(String rID) {
		this.rID = rID;
	}

	public String getRestaurantName() {
		return restaurantName;
	}

	public void setRestaurantName(String restaurantName) {
		this.restaurantName = restaurantName;
	}

	public String getRestaurantLocal() {
		return restaurantLocal;
	}

	public void setRestaurantLocal(String restaurantLocal) {
		this.restaurantLocal = restaurantLocal;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order defines the layout that the Parcel constructor reads back, so a new
		// field must go at the same position in both.
		dest.writeString (rID);
		dest.writeString (restaurantName);
		dest.writeString (restaurantLocal);
		dest.writeDouble (this.latitude);
		dest.writeDouble (this.longitude);
		dest.writeString (restaurantImage);
		dest.writeString (restaurantImageM);
		dest.writeString (totalImages);
		dest.writeString (totalReview);
		dest.writeString (menuChampion);
		dest.writeString (Tags);
		dest.writeDouble (distance);
		dest.writeString (privilege);
	}

	/**
	 * Android finds this static field by the name CREATOR to rebuild instances; createFromParcel
	 * delegates to the protected Parcel constructor.
	 */
	public static final Parcelable.Creator<ModelRestaurant> CREATOR 
	= new Parcelable.Creator<ModelRestaurant>(){

		@Override
		public ModelRestaurant createFromParcel(Parcel source) {

			return new ModelRestaurant(source);
		}

		@Override
		public ModelRestaurant[] newArray(int size) {
			return new ModelRestaurant[size];
		}
	};

}
