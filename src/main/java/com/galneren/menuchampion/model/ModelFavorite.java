/*
 * Holds a favourite restaurant's id and name, read either from a plist dictionary or rebuilt from
 * a Parcel; writeToParcel and the Parcel constructor must both keep rID before name, or the two
 * fields come back swapped.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.Map;

/**
 * One favourite restaurant of the favoriteList response: its id and name.
 */
public class ModelFavorite implements Parcelable {

	public String rID = "";
	public String name = "";

	public ModelFavorite(PListObject XMLFavorite) {
		// A missing key leaves that field and the ones after it at "".
		try {
			// If the object is not a Dict, this cast throws, and the catch leaves both fields at
			// "".
			Map<String, PListObject> XMLFavoriteMap = ((Dict) XMLFavorite).getConfigMap();

			rID = XMLFavoriteMap.get("RID").toString();
			name = XMLFavoriteMap.get("Name").toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected ModelFavorite(Parcel in) {
		rID = in.readString();
		name = in.readString();
	}

	public String getrID() {
		return rID;
	}

	public String getName() {
		return name;
	}

	@Override
	public int describeContents() {
		// 0 because the parcel carries only two strings and no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(rID);
		dest.writeString(name);
	}

	public static final Parcelable.Creator<ModelFavorite> CREATOR = new Parcelable.Creator<ModelFavorite>() {

		@Override
		public ModelFavorite createFromParcel(Parcel source) {
			return new ModelFavorite(source);
		}

		@Override
		public ModelFavorite[] newArray(int size) {
			return new ModelFavorite[size];
		}
	};
}
