package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.menuchampion.uti.AppConstants;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.Map;

/**
 * Restaurant found near the user or by a search (searchLocation), built from a plist dictionary
 * and passed between components as a Parcelable.
 */
public class ModelSearch implements Parcelable {

	public String rID = "";
	public String restaurantName = "";
	public String restaurantLocal = "";
	public String address = "";
	public String tel = "";
	public String province = "";
	public String country = "";
	public String distance = "";
	public double latitude;
	public double longitude;

	public ModelSearch(PListObject XMLSearch) {
		// A missing required key makes toString throw on null. The catch keeps the fields already
		// set and leaves the rest at their defaults.
		try {
			Map<String, PListObject> XMLSearchMap = ((Dict) XMLSearch).getConfigMap();

			rID = XMLSearchMap.get("RID").toString();
			restaurantName = XMLSearchMap.get("Name").toString();
			restaurantLocal = XMLSearchMap.get("NameTH").toString();
			try {
				// Missing or non-numeric coordinates become 0.0 without stopping the other fields.
				latitude = Double.parseDouble(XMLSearchMap.get("Latitude").toString());
			} catch (Exception e) {
				latitude = 0.0;
			}
			try {
				longitude = Double.parseDouble(XMLSearchMap.get("Longitude").toString());
			} catch (Exception e) {
				longitude = 0.0;
			}
			address = XMLSearchMap.get("Address").toString();
			tel = XMLSearchMap.get("Tel").toString();
			province = XMLSearchMap.get("Province").toString();
			country = XMLSearchMap.get("Country").toString();
			// Kept as text, e.g. "1,234.5"; the list strips the comma before showing it.
			distance = XMLSearchMap.get("Distance").toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Parcelling part: the same order as writeToParcel.
	protected ModelSearch(Parcel in) {
		rID = in.readString();
		restaurantName = in.readString();
		restaurantLocal = in.readString();
		address = in.readString();
		tel = in.readString();
		province = in.readString();
		country = in.readString();
		distance = in.readString();
		latitude = in.readDouble();
		longitude = in.readDouble();
	}

	public String getrID() {
		return rID;
	}

	public String getRestaurantName() {
		return restaurantName;
	}

	public String getRestaurantNameActive() {
		// "th" selects the NameTH value; any other language gets Name.
		if (AppConstants.Device_Language.equals("th"))
			return restaurantLocal;
		else
			return restaurantName;
	}

	public String getAddress() {
		return address;
	}

	public String getTel() {
		return tel;
	}

	public String getProvince() {
		return province;
	}

	public String getCountry() {
		return country;
	}

	public String getDistance() {
		return distance;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order must match the Parcel constructor.
		dest.writeString(rID);
		dest.writeString(restaurantName);
		dest.writeString(restaurantLocal);
		dest.writeString(address);
		dest.writeString(tel);
		dest.writeString(province);
		dest.writeString(country);
		dest.writeString(distance);
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
	}

	public static final Parcelable.Creator<ModelSearch> CREATOR = new Parcelable.Creator<ModelSearch>() {

		@Override
		public ModelSearch createFromParcel(Parcel source) {
			return new ModelSearch(source);
		}

		@Override
		public ModelSearch[] newArray(int size) {
			return new ModelSearch[size];
		}
	};
}
