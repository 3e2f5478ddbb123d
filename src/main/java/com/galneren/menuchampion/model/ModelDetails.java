/*
 * Holds one dish detail record and exposes it through public fields plus getters and setters. It
 * is filled either from a parsed property-list dictionary or from an Android Parcel. The
 * PListObject constructor maps server keys such as "Did" and "DishImagesL" to fields. Some of
 * those keys are required and others are optional with fallbacks. writeToParcel and the Parcel
 * constructor handle the same fields in the same order, and CREATOR joins them when Android
 * rebuilds the object. The Rating, Gallery and Caption arrays come only from the dictionary and do
 * not travel through a Parcel.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.menuchampion.helper.ProfileHelper;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.Map;

public class ModelDetails implements Parcelable {
	/**
	 * dishRating and likeStatus get no "" default in either constructor. They stay null if
	 * dictionary parsing stops before reaching them, and dishRating also stays null when its key
	 * is absent.
	 */
	public String dishID, dishURL_S, dishURL_M, dishURL_L, dishURL_XL, dishName,restauratName, dishType, dishTypeID, dishRating, chID, chName, chAvatar, dishDateTime, dishCHComment, dishComment, likeStatus;
 	public int dishLike;
	/**
	 * latitude and longitude have no explicit default, so they start at 0.0 until a source sets
	 * them.
	 */
	public double distance, latitude, longitude;
	public String dishURL, dishThumbnail, rID, price;
	
	public String Video, Video_Width, Video_Height, Topic, Content;

	/**
	 * Starts at 1 in both constructors, but a non-numeric dictionary value sets it to 0.0.
	 */
	public double Video_Height_Ratio;
	public Array Rating, Gallery, Caption;

	public String getTopic() {
		return Topic;
	}

	public void setTopic(String topic) {
		Topic = topic;
	}

	/**
	 * Each read must match the type and position of the matching write in writeToParcel. The reads
	 * overwrite every default set here except Rating, Gallery and Caption, which the parcel does
	 * not carry, so those stay as empty Arrays.
	 */
	protected ModelDetails(Parcel in) {
		this.dishID = "";
		this.dishURL_S = "";
		this.dishURL_M = "";
		this.dishURL_L = "";
		this.dishURL_XL = "";
		this.dishName = "";
		this.restauratName = "";
		this.dishType = "";
		this.dishTypeID = "";
		this.chID = "";
		this.chName = "";
		this.chAvatar = "";
		this.dishDateTime = "";
		this.dishCHComment = "";
		this.dishComment = "";
		this.distance = 0d;
		this.dishURL = "";
		this.dishThumbnail = "";
		this.rID = "";
		this.price = "";

		this.Video = "";
		this.Video_Width = "";
		this.Video_Height = "";
		this.Video_Height_Ratio = 1;
		this.Topic = "";
		this.Content = "";

		this.Rating = new Array();
		this.Gallery = new Array();
		this.Caption = new Array();


		// readString can return null where null was written, so the "" defaults above do not
		// guarantee non-null strings after unmarshalling.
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
		dishRating = in.readString();
		chID = in.readString();
		chName = in.readString();
		chAvatar = in.readString();
		dishDateTime = in.readString();
		dishCHComment = in.readString();
		dishLike = in.readInt();
		dishComment = in.readString();
		distance = in.readDouble();
		dishURL = in.readString();
		dishThumbnail = in.readString();
		likeStatus = in.readString();
		rID = in.readString();
		price = in.readString();


		Video = in.readString();
		Video_Width = in.readString();
		Video_Height = in.readString();
		Video_Height_Ratio = in.readDouble();
		Topic = in.readString();
		Content = in.readString();
	}

	/**
	 * Fields are parsed in order. A missing required key makes get return null and toString throw
	 * NullPointerException. Earlier fields then keep their parsed values and later ones keep their
	 * defaults.
	 */
	public ModelDetails(PListObject articlesObj) {
		this.dishID = "";
		this.dishURL_S = "";
		this.dishURL_M = "";
		this.dishURL_L = "";
		this.dishURL_XL = "";
		this.dishName = "";
		this.restauratName = "";
		this.dishType = "";
		this.dishTypeID = "";
		this.chID = "";
		this.chName = "";
		this.chAvatar = "";
		this.dishDateTime = "";
		this.dishCHComment = "";
		this.dishComment = "";
		this.distance = 0d;
		this.dishURL = "";
		this.dishThumbnail = "";
		this.rID = "";
		this.price = "";

		this.Video = "";
		this.Video_Width = "";
		this.Video_Height = "";
		this.Video_Height_Ratio = 1;
		this.Topic = "";
		this.Content = "";

		this.Rating = new Array();
		this.Gallery = new Array();
		this.Caption = new Array();


		// The cast sits outside every try block, so a non-Dict argument throws ClassCastException
		// to the caller.
		Map<String, PListObject> rawMap = ((Dict) articlesObj)
				.getConfigMap();
 		try {
			// Required keys start here; calling toString on any absent one jumps to the outer
			// catch at the end of this block.
			this.dishID = rawMap.get("Did").toString();
			this.dishURL_S = rawMap.get("DishImagesS").toString();
			this.dishURL_M = rawMap.get("DishImagesM").toString();
			this.dishURL_L = rawMap.get("DishImagesL").toString();
			this.dishURL_XL = rawMap.get("DishImagesXL").toString();
			this.dishName = rawMap.get("DishName").toString();
			this.restauratName = rawMap.get("RestName").toString();
			// Coordinates are optional: a missing or non-numeric value is ignored and the field
			// keeps 0.0.
			try {
				this.latitude = Double.parseDouble(rawMap.get("RestLatitude")
						.toString());
			} catch (Exception e) {
			}
			try {
				this.longitude = Double.parseDouble(rawMap
						.get("RestLongitude").toString());
			} catch (Exception e) {
			}
			this.dishTypeID = rawMap.get("DishTypeID").toString();
			this.dishType = rawMap.get("DishType").toString();
			try {
				// DishRating is optional; when it is missing the field stays null, not "".
				this.dishRating = rawMap.get("DishRating").toString();
			} catch (Exception e) {
			}
			this.chID = rawMap.get("CHID").toString();
			this.chName = rawMap.get("CHName").toString();
			this.chAvatar = rawMap.get("CHAVT").toString();
			this.dishDateTime = rawMap.get("DishDateTime").toString();
			this.dishCHComment = rawMap.get("DishCHComment").toString();
			// A missing or non-integer DishLike gives 0; for example "12" parses to 12 but "12.5"
			// falls back to 0.
			try {
				this.dishLike = Integer.parseInt(rawMap.get("DishLike")
						.toString());
			} catch (Exception e) {
				this.dishLike = 0;
			}
			this.dishComment = rawMap.get("DishComment").toString();

			// A missing LikeStatus falls back to "0".
			try {
				this.likeStatus = rawMap.get("LikeStatus")
						.toString();
			} catch (Exception e) {
				this.likeStatus = "0";
			}

			// Distance falls back to 0 when it is absent or not a number.
			try {
				this.distance = Double.parseDouble(rawMap.get("Distance")
						.toString());
			} catch (Exception e) {
				this.distance = 0d;
			}

 			this.rID = rawMap.get("RID").toString();


			this.Video_Width = rawMap.get("Video_Width").toString();
			this.Video_Height = rawMap.get("Video_Height").toString();
			// Only NumberFormatException is caught here, so a value like "abc" sets 0.0 and
			// parsing continues. A missing Video_Height_Ratio key instead throws
			// NullPointerException to the outer catch, leaving Video and price at "".
			try {
				this.Video_Height_Ratio = Double.valueOf(rawMap.get("Video_Height_Ratio").toString());
			} catch (NumberFormatException e) {
				this.Video_Height_Ratio = 0.0d;
				e.printStackTrace();
			}

			this.Video = rawMap.get("Video").toString();
			this.price = rawMap.get("Price").toString();
 		} catch (Exception e) {

			e.printStackTrace();
			// The return skips the optional Topic, Content and array reads below, so those keep
			// their defaults.
			return;
		}

		// Topic and Content are optional; absent keys leave "".
		try {
			this.Topic = rawMap.get("Topic").toString();
		} catch (Exception e) {
		}
		try {
			this.Content = rawMap.get("Content").toString();
		} catch (Exception e) {
		}

		// Casting null succeeds, so an absent Rating, Gallery or Caption key replaces the empty
		// Array with null. Only a value of another type is caught, and that keeps the empty Array.
		try {
			this.Rating = (Array) rawMap.get("Rating");
		} catch (Exception e) {
		}
		try {
			this.Gallery = (Array) rawMap.get("Gallery");
		} catch (Exception e) {
		}
		try {
			this.Caption = (Array) rawMap.get("Caption");
		} catch (Exception e) {
		}



 	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public Array getRating() {
		return Rating;
	}

	public void setRating(Array rating) {
		Rating = rating;
	}

	public Array getGallery() {
		return Gallery;
	}

	public void setGallery(Array gallery) {
		Gallery = gallery;
	}

	public Array getCaption() {
		return Caption;
	}

	public void setCaption(Array caption) {
		Caption = caption;
	}

	public String getVideo() {
		return Video;
	}

	public void setVideo(String video) {
		Video = video;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getVideo_Width() {
		return Video_Width;
	}

	public void setVideo_Width(String video_Width) {
		Video_Width = video_Width;
	}

	public String getVideo_Height() {
		return Video_Height;
	}

	public void setVideo_Height(String video_Height) {
		Video_Height = video_Height;
	}

	public double getVideo_Height_Ratio() {
		return Video_Height_Ratio;
	}

	public void setVideo_Height_Ratio(double video_Height_Ratio) {
		Video_Height_Ratio = video_Height_Ratio;
	}

	public String getrID() {
		return rID;
	}

	public void setrID(String rID) {
		this.rID = rID;
	}

	/**
	 * Copies the large image URL into dishURL before returning it. The dishURL that writeToParcel
	 * writes is therefore whichever size the last of these URL getters stored.
	 */
	public String getDishURL() {
		dishURL = getDishURL_L();
        return dishURL;
    }

    /**
     * Stores and returns the medium URL, overwriting any large URL that getDishURL or
     * getDishURLShare stored.
     */
    public String getDishURLShareLink() {
        dishURL = getDishURL_M();
        return dishURL;
    }
	
	public String getDishURLShare() {
		dishURL = getDishURL_L();
        return dishURL;
    }
	
	/**
	 * Refreshes dishThumbnail from the medium URL on every call, so a later setDishURL_M shows up
	 * here.
	 */
	public String getDishThumbnail() {
		dishThumbnail = getDishURL_M();
        return dishThumbnail;
    }
	
	public String getLikeStatus() {
		return likeStatus;
	}

	public void setLikeStatus(String likeStatus) {
		this.likeStatus = likeStatus;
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

	public String getDishRating() {
		return dishRating;
	}

	public void setDishRating(String dishRating) {
		this.dishRating = dishRating;
	}

	public String getchID() {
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
	 * Returns the stored avatar passed through ProfileHelper.getProfileAvatar. The field and the
	 * parcel keep the raw value set by the constructor or setChAvatar.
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

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	/**
	 * 0 means the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(dishID);
		parcel.writeString(dishURL_S);
		parcel.writeString(dishURL_M);
		parcel.writeString(dishURL_L);
		parcel.writeString(dishURL_XL);
		parcel.writeString(dishName);
		parcel.writeString(restauratName);
		parcel.writeDouble(latitude);
		parcel.writeDouble(longitude);
		parcel.writeString(dishType);
		parcel.writeString(dishTypeID);
		parcel.writeString(dishRating);
		parcel.writeString(chID);
		parcel.writeString(chName);
		parcel.writeString(chAvatar);
		parcel.writeString(dishDateTime);
		parcel.writeString(dishCHComment);
		parcel.writeInt(dishLike);
		parcel.writeString(dishComment);
		parcel.writeDouble(distance);
		parcel.writeString(dishURL);
		parcel.writeString(dishThumbnail);
		parcel.writeString(likeStatus);
		parcel.writeString(rID);
		parcel.writeString(price);
		parcel.writeString(Video);
		parcel.writeString(Video_Width);
		parcel.writeString(Video_Height);
		parcel.writeDouble(Video_Height_Ratio);
		parcel.writeString(Topic);
		parcel.writeString(Content);
	}

	/**
	 * Android reads this static field to rebuild ModelDetails from a Parcel; newArray supplies
	 * typed arrays.
	 */
	public static final Parcelable.Creator<ModelDetails> CREATOR = new Parcelable.Creator<ModelDetails>() {
		@Override
		public ModelDetails createFromParcel(Parcel in) {
			return new ModelDetails(in);
		}

		@Override
		public ModelDetails[] newArray(int size) {
			return new ModelDetails[size];
		}
	};
}
