/*
 * Holds a dish category ID with a default-language name and a Thai name, built from a parsed
 * dictionary or a Parcel, and picks the display name by device language.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.menuchampion.uti.AppConstants;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.Map;

public class ModelDishCatagory implements Parcelable {
	
	private String catID, dishName, dishNameTH;

	/**
	 * Reads catID, dishName and dishNameTH in the order writeToParcel writes them; the "" defaults
	 * are overwritten.
	 */
	protected ModelDishCatagory(Parcel in) {
        this.catID = "";
		this.dishName = "";
		this.dishNameTH = "";

		catID = in.readString();
		dishName = in.readString();
		dishNameTH = in.readString();
	}

	public ModelDishCatagory(PListObject articlesObj) {
		this.catID = "";
		this.dishName = "";
		this.dishNameTH = "";

		// Any failure stops parsing silently, including a non-Dict argument or a missing CatID or NameTH key.
		// Fields read before it keep their values and the rest stay "".
		try {
			Map<String, PListObject> rawMap = ((Dict) articlesObj).getConfigMap();

			this.catID = rawMap.get("CatID").toString();
			// Name is optional: the null check keeps dishName at "" instead of ending parsing.
			if (rawMap.get("Name") != null) {
				this.dishName = rawMap.get("Name").toString();
			}
			this.dishNameTH = rawMap.get("NameTH").toString();
		} catch (Exception e) {
		}
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(catID);
		dest.writeString(dishName);
		dest.writeString(dishNameTH);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Applies the same rule as ModelDish: "th" prefers dishNameTH, any other language prefers
	 * dishName, and an empty preferred name falls back to the other. For example, "th" with NameTH
	 * "" and Name "Soup" gives "Soup".
	 */
	public String getDishNameActive() {
		if (AppConstants.Device_Language.equals("th")) {
            return this.dishNameTH.equals("") ? this.dishName : this.dishNameTH;
        } else {
            return this.dishName.equals("") ? this.dishNameTH : this.dishName;
        }
	}

	public String getCatID() {
		return catID;
	}

	public void setCatID(String catID) {
		this.catID = catID;
	}

	/**
	 * Returns the raw dishName, whereas getDishNameActive may return the Thai name.
	 */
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

	/**
	 * Android uses this static field to recreate categories from a Parcel.
	 */
	public static final Creator<ModelDishCatagory> CREATOR = new Creator<ModelDishCatagory>() {
		@Override
		public ModelDishCatagory createFromParcel(Parcel in) {
			return new ModelDishCatagory(in);
		}

		@Override
		public ModelDishCatagory[] newArray(int size) {
			return new ModelDishCatagory[size];
		}
	};
}
