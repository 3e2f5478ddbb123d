/*
 * Holds one dish entry. Instances come from a server plist dictionary through the PListObject
 * constructor, or from a Parcel through CREATOR, and writeToParcel sends them back. The no-arg
 * constructor instead makes a header row whose data fields keep their empty or zero defaults.
 * Parsing copies keyed values into public fields in a fixed order. A missing key or a bad number
 * ends parsing at that key, so later fields keep their defaults. Several getters also write to the
 * dishURL or dishThumbnail field, so calling a getter changes what a later parcel carries.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.menuchampion.helper.ProfileHelper;
import com.galneren.menuchampion.uti.AppConstants;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.Map;

public class ModelProfileDish implements Parcelable{

	public String dishID = "";
	public String dishURL_S = "";
	public String dishURL_M = "";
	public String dishURL_L = "";
	public String dishURL_XL = "";
	public String dishName = "";
	public String restauratName = "";
	/**
	 * Latitude and longitude stay 0.0 until parsing reaches the RestLatitude and RestLongitude
	 * keys.
	 */
	public double latitude = 00.0;
	public double longitude = 00.0;
	public String dishType = "";
	public String dishTypeID = "";
	public int dishRating = 0;
	public String chID = "";
	public String chName = "";
	public String chAvatar = "";
	public String dishDateTime = "";
	public String dishCHComment = "";
	public int dishLike = 0;
	public String dishComment = "";
	public String likeStatus = "";
	public double distance = 00.0;
	/**
	 * Parsing never fills dishURL or dishThumbnail; they hold a value only after one of the URL
	 * getters below has run, and that value is then parceled.
	 */
	public String dishURL = "";
	public String dishThumbnail = "";
	public String dishNameLocal = "";
	public String rID = "";
	public int Video = 0;
	public String isChampionReview = "";
	/**
	 * The field initializer makes this false, so only the no-arg constructor, a parcel byte or
	 * setHeader can make it true.
	 */
	public boolean isHeader = false;

    /**
     * Builds a header row: every data field keeps its default and only isHeader is set to true.
     */
    public ModelProfileDish(){
        super();
        isHeader = true;
    }

	public boolean isHeader() {
		return isHeader;
	}

	public void setHeader(boolean header) {
		isHeader = header;
	}

	/**
	 * Android uses CREATOR to rebuild instances and typed arrays when it unparcels them.
	 */
	public static final Creator<ModelProfileDish> CREATOR = new Creator<ModelProfileDish>() {
		@Override
		public ModelProfileDish createFromParcel(Parcel in) {
			return new ModelProfileDish(in);
		}

		@Override
		public ModelProfileDish[] newArray(int size) {
			return new ModelProfileDish[size];
		}
	};

	/**
	 * Fields must be read in exactly the order and types that writeToParcel writes them; moving or
	 * adding one on only one side shifts every later value.
	 */
	protected ModelProfileDish(Parcel in) {
		dishID = in.readString();
		dishURL_S = in.readString();
		dishURL_M = in.readString();
		dishURL_L = in.readString();
		dishURL_XL = in.readString();
		dishName = in.readString();
		restauratName = in.readString();
		latitude = in.readDouble();
		longitude = in.readDouble();
		dishType = in.readString();
		dishTypeID = in.readString();
		dishRating = in.readInt();
		chID = in.readString();
		chName = in.readString();
		chAvatar = in.readString();
		dishDateTime = in.readString();
		dishCHComment = in.readString();
		dishLike = in.readInt();
		dishComment = in.readString();
		likeStatus = in.readString();
		distance = in.readDouble();
		dishURL = in.readString();
		dishThumbnail = in.readString();
		dishNameLocal = in.readString();
		rID = in.readString();
		Video = in.readInt();
		isChampionReview = in.readString();
		// The boolean travels as one byte, where nonzero means true, to match the writeByte at the
		// end of writeToParcel.
		isHeader = in.readByte() != 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(dishID);
		dest.writeString(dishURL_S);
		dest.writeString(dishURL_M);
		dest.writeString(dishURL_L);
		dest.writeString(dishURL_XL);
		dest.writeString(dishName);
		dest.writeString(restauratName);
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
		dest.writeString(dishType);
		dest.writeString(dishTypeID);
		dest.writeInt(dishRating);
		dest.writeString(chID);
		dest.writeString(chName);
		dest.writeString(chAvatar);
		dest.writeString(dishDateTime);
		dest.writeString(dishCHComment);
		dest.writeInt(dishLike);
		dest.writeString(dishComment);
		dest.writeString(likeStatus);
		dest.writeDouble(distance);
		dest.writeString(dishURL);
		dest.writeString(dishThumbnail);
		dest.writeString(dishNameLocal);
		dest.writeString(rID);
		dest.writeInt(Video);
		dest.writeString(isChampionReview);
		dest.writeByte((byte) (isHeader ? 1 : 0));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The cast sits outside the try, so passing a non-Dict object throws ClassCastException to the
	 * caller instead of being swallowed.
	 */
	public ModelProfileDish(PListObject object) {
		Dict dict = (Dict) object;
		Map<String, PListObject> map = dict.getConfigMap();
		try {
			// If a key is absent, map.get returns null and toString throws. The outer catch
			// swallows it, leaving this and all later fields at their defaults.
			dishID = map.get("Did").toString();
			dishURL_S = map.get("DishImagesS").toString();
			dishURL_M = map.get("DishImagesM").toString();
			dishURL_L = map.get("DishImagesL").toString();
			dishURL_XL = map.get("DishImagesXL").toString();
			dishName = map.get("DishName").toString();
			restauratName = map.get("RestName").toString();
			latitude = Double.parseDouble(map.get("RestLatitude").toString());
			longitude = Double.parseDouble(map.get("RestLongitude").toString());
			dishTypeID = map.get("DishTypeID").toString();
			dishType = map.get("DishType").toString();
			// Integer.parseInt rejects values like "4.5", so a decimal rating aborts parsing
			// before the CHID and later keys are read.
			dishRating = Integer.parseInt(map.get("DishRating").toString());
			chID = map.get("CHID").toString();
			chName = map.get("CHName").toString();
			chAvatar = map.get("CHAVT").toString();
			dishDateTime = map.get("DishDateTime").toString();
			dishCHComment = map.get("DishCHComment").toString();
			dishLike = Integer.parseInt(map.get("DishLike").toString());
			dishComment = map.get("DishComment").toString();
			likeStatus = map.get("LikeStatus").toString();
			// Distance, isChampionReview and Video have their own try blocks. A missing or bad
			// value gives 0.0, "0" or 0 and parsing continues instead of stopping.
			try {
				distance = Double.parseDouble(map.get("Distance").toString());
			} catch (Exception e) {
				distance = 0.00;
			}
			// The local-language name comes from the DishNameTH key. Unlike the three guarded keys
			// above, a missing one still aborts the rest of parsing.
			dishNameLocal = map.get("DishNameTH").toString();
			rID = map.get("RID").toString();
			try {
				isChampionReview = map.get("isChampionReview").toString();
			}catch (Exception e){
				isChampionReview = "0";
			}

			try {
				Video =Integer.parseInt( map.get("Video").toString());
			} catch (Exception e) {
				Video = 0;
			}

			isHeader = false;
		} catch (Exception e) {
		}
	}

	public String getIsChampionReview() {
		return isChampionReview;
	}

	public void setIsChampionReview(String isChampionReview) {
		this.isChampionReview = isChampionReview;
	}

	/**
	 * Prefers the local name when AppConstants.Device_Language is "th", and otherwise the plain
	 * name, falling back to the other when the preferred one is empty. For example, with language
	 * "th", dishNameLocal "" and dishName "Pad Thai", it returns "Pad Thai".
	 */
	public String getDishNameActive() {
		if (AppConstants.Device_Language.equals("th")) {
			return this.dishNameLocal.equals("")?this.dishName:this.dishNameLocal;
		}else {
			return this.dishName.equals("")?this.dishNameLocal:this.dishName;
		}
	}

	public int getVideo() {
		return Video;
	}

	public void setVideo(int video) {
		Video = video;
	}

	public String getrID() {
		return rID;
	}

	public void setrID(String rID) {
		this.rID = rID;
	}

	public String getDishNameTH() {
		return dishNameLocal;
	}

	public void setDishNameTH(String dishNameTH) {
		this.dishNameLocal = dishNameTH;
	}

	/**
	 * Copies the medium image URL into dishURL before returning it; getDishList and
	 * getDishURLShare copy the large one instead, so the last getter called decides what dishURL
	 * holds.
	 */
	public String getDishURLGrid() {
		dishURL = getDishURL_M();
		return dishURL;
	}

	public String getDishList() {
		dishURL = getDishURL_L();
		return dishURL;
	}

	public String getDishURLShareLink() {
		dishURL = getDishURL_M();
		return dishURL;
	}

	public String getDishURLShare() {
		dishURL = getDishURL_L();
		return dishURL;
	}

	public String getDishThumbnailURL() {
		dishURL = getDishURL_M();
		return dishURL;
	}

	/**
	 * Overwrites dishThumbnail with the medium URL on each call, so any value set earlier is lost.
	 */
	public String getDishThumbnail() {
		dishThumbnail = getDishURL_M();
		return dishThumbnail;
	}

	public String getDishID() {
		return dishID;
	}

	public void setDishID(String dishID) {
		this.dishID = dishID;
	}

	public String getDishURL_S() {
		return dishURL_S;
	}

	public void setDishURL_S(String dishURL_S) {
		this.dishURL_S = dishURL_S;
	}

	public String getDishURL_M() {
		return dishURL_M;
	}

	public void setDishURL_M(String dishURL_M) {
		this.dishURL_M = dishURL_M;
	}

	public String getDishURL_L() {
		return dishURL_L;
	}

	public void setDishURL_L(String dishURL_L) {
		this.dishURL_L = dishURL_L;
	}

	public String getDishURL_XL() {
		return dishURL_XL;
	}

	public void setDishURL_XL(String dishURL_XL) {
		this.dishURL_XL = dishURL_XL;
	}

	public String getDishName() {
		return dishName;
	}

	public void setDishName(String dishName) {
		this.dishName = dishName;
	}

	public String getRestauratName() {
		return restauratName;
	}

	public void setRestauratName(String restauratName) {
		this.restauratName = restauratName;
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

	public String getDishType() {
		return dishType;
	}

	public void setDishType(String dishType) {
		this.dishType = dishType;
	}

	public String getDishTypeID() {
		return dishTypeID;
	}

	public void setDishTypeID(String dishTypeID) {
		this.dishTypeID = dishTypeID;
	}

	public int getDishRating() {
		return dishRating;
	}

	public void setDishRating(int dishRating) {
		this.dishRating = dishRating;
	}

	public String getChID() {
		return chID;
	}

	public void setChID(String chID) {
		this.chID = chID;
	}

	public String getChName() {
		return chName;
	}

	public void setChName(String chName) {
		this.chName = chName;
	}

	/**
	 * Returns the raw avatar value passed through ProfileHelper.getProfileAvatar, while the setter
	 * stores it unchanged, so the getter and setter do not round-trip.
	 */
	public String getChAvatar() {
		return ProfileHelper.getProfileAvatar(chAvatar);
	}

	public void setChAvatar(String chAvatar) {
		this.chAvatar = chAvatar;
	}

	public String getDishDateTime() {
		return dishDateTime;
	}

	public void setDishDateTime(String dishDateTime) {
		this.dishDateTime = dishDateTime;
	}

	public String getDishCHComment() {
		return dishCHComment;
	}

	public void setDishCHComment(String dishCHComment) {
		this.dishCHComment = dishCHComment;
	}

	public int getDishLike() {
		return dishLike;
	}

	public void setDishLike(int dishLike) {
		this.dishLike = dishLike;
	}

	public String getDishComment() {
		return dishComment;
	}

	public void setDishComment(String dishComment) {
		this.dishComment = dishComment;
	}

	public String getLikeStatus() {
		return likeStatus;
	}

	public void setLikeStatus(String likeStatus) {
		this.likeStatus = likeStatus;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

}
