/*
 * Holds one dish list entry built from a parsed property-list dictionary or an Android Parcel. Its
 * getters choose an image size or a display-language name. The dictionary constructor requires
 * most keys and lets a missing or malformed one throw out of the constructor, while a few keys
 * fall back to "", "0" or 0. writeToParcel and the Parcel constructor move the same fields in the
 * same order, and CREATOR calls the Parcel constructor when Android unmarshals the object. Name
 * lookups depend on the shared static AppConstants.Device_Language.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.menuchampion.helper.ProfileHelper;
import com.galneren.menuchampion.uti.AppConstants;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.ArrayList;
import java.util.Map;

public class ModelDish implements Parcelable {
    /**
     * Fields are public and also reachable through getters; getDishName returns the
     * language-chosen name rather than dishName itself.
     */
    public String dishID, dishURL_S, dishURL_M, dishURL_L, dishURL_XL, dishName, restauratName, dishType, dishTypeID, chID, chName, chAvatar, dishDateTime, dishCHComment, dishComment, likeStatus;
    public int dishRating, dishLike;
    public double latitude, longitude;
    public double distance;
    /**
     * isChampionReview, CrownCount and TotalPages keep the server text as is, with "0" used when
     * the key is absent.
     */
    public String dishURL, dishThumbnail, dishNameTH, rID, isChampionReview, CrownCount, TotalPages;
    /**
     * Parsed as an int from the "Video" key; it is 0 when that key is absent or not an integer.
     */
    public int Video;

    /**
     * Reads must mirror writeToParcel in type and position. Every default set first is overwritten
     * by a read, and readString may return null where null was written.
     */
    protected ModelDish(Parcel in) {
        this.dishID = "";
        this.dishURL_S = "";
        this.dishURL_M = "";
        this.dishURL_L = "";
        this.dishURL_XL = "";
        this.dishName = "";
        this.restauratName = "";
        this.dishType = "";
        this.dishTypeID = "";
        this.dishRating = 0;
        this.chID = "";
        this.chName = "";
        this.chAvatar = "";
        this.dishDateTime = "";
        this.dishCHComment = "";
        this.dishComment = "";
        this.likeStatus = "";
        this.distance = 0d;
        this.dishURL = "";
        this.dishThumbnail = "";
        this.dishNameTH = "";
        this.rID = "";
        this.isChampionReview = "";
        this.CrownCount = "";
        this.TotalPages = "";
        this.Video = 0;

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
        dishNameTH = in.readString();
        rID = in.readString();
        isChampionReview = in.readString();
        CrownCount = in.readString();
        TotalPages = in.readString();
        Video = in.readInt();
    }

    /**
     * No try block wraps the required keys. Any missing one, which throws NullPointerException
     * from toString, or any unparseable number propagates to the caller, and no object is
     * produced.
     */
    public ModelDish(PListObject articlesObj) {
        super();
        this.dishID = "";
        this.dishURL_S = "";
        this.dishURL_M = "";
        this.dishURL_L = "";
        this.dishURL_XL = "";
        this.dishName = "";
        this.restauratName = "";
        this.dishType = "";
        this.dishTypeID = "";
        this.dishRating = 0;
        this.chID = "";
        this.chName = "";
        this.chAvatar = "";
        this.dishDateTime = "";
        this.dishCHComment = "";
        this.dishComment = "";
        this.likeStatus = "";
        this.distance = 0d;
        this.dishURL = "";
        this.dishThumbnail = "";
        this.dishNameTH = "";
        this.rID = "";
        this.isChampionReview = "";
        this.CrownCount = "";
        this.TotalPages = "";
        this.Video = 0;

        // A non-Dict argument throws ClassCastException here.
        Map<String, PListObject> rawMap = ((Dict) articlesObj).getConfigMap();

        this.dishID = rawMap.get("Did").toString();
        this.dishURL_S = rawMap.get("DishImagesS").toString();
        this.dishURL_M = rawMap.get("DishImagesM").toString();
        this.dishURL_L = rawMap.get("DishImagesL").toString();
        this.dishURL_XL = rawMap.get("DishImagesXL").toString();
        // A missing DishName leaves "", which lets getDishNameActive fall back to the Thai name.
        try {
            this.dishName = rawMap.get("DishName").toString();
        } catch (NullPointerException e) {
        }
        // DishNameTH is required even though DishName is optional.
        this.dishNameTH = rawMap.get("DishNameTH").toString();
        // A missing RID leaves "".
        try {
            this.rID = rawMap.get("RID").toString();
        } catch (Exception e) {
        }

        this.restauratName = rawMap.get("RestName").toString();
        // Coordinates are required and must parse as doubles: "13.75" works, while an empty or
        // missing value throws.
        this.latitude = Double.parseDouble(rawMap.get("RestLatitude").toString());
        this.longitude = Double.parseDouble(rawMap.get("RestLongitude").toString());
        this.dishTypeID = rawMap.get("DishTypeID").toString();
        this.dishType = rawMap.get("DishType").toString();
        // The value must be a whole number such as "4"; "4.5" throws NumberFormatException out of
        // the constructor.
        this.dishRating = Integer.parseInt(rawMap.get("DishRating").toString());
        this.chID = rawMap.get("CHID").toString();
        this.chName = rawMap.get("CHName").toString();
        this.chAvatar = rawMap.get("CHAVT").toString();
        this.dishDateTime = rawMap.get("DishDateTime").toString();
        this.dishCHComment = rawMap.get("DishCHComment").toString();
        // Only NullPointerException is caught, so a missing DishLike becomes 0, but a non-integer
        // value still throws NumberFormatException to the caller.
        try {
            this.dishLike = Integer.parseInt(rawMap.get("DishLike").toString());
        } catch (NullPointerException e) {
            e.printStackTrace();
            this.dishLike = 0;
        }
        this.dishComment = rawMap.get("DishComment").toString();
        // LikeStatus is required here, whereas ModelDetails defaults it to "0".
        this.likeStatus = rawMap.get("LikeStatus").toString();

        // isChampionReview, TotalPages and CrownCount are optional and fall back to "0" when
        // absent.
        try {
            this.isChampionReview = rawMap.get("isChampionReview").toString();
        } catch (Exception e) {
            this.isChampionReview = "0";
        }

        try {
            this.TotalPages = rawMap.get("TotalPages").toString();
        } catch (Exception e) {
            this.TotalPages = "0";
        }
        try {
            this.CrownCount = rawMap.get("CrownCount").toString();
        } catch (Exception e) {
            this.CrownCount = "0";
        }

        // Distance and Video fall back to 0 when absent or not numeric.
        try {
            this.distance = Double.parseDouble(rawMap.get("Distance").toString());
        } catch (Exception e) {
            this.distance = 0d;
        }

        try {
            this.Video = Integer.parseInt(rawMap.get("Video").toString());
        } catch (Exception e) {
            this.Video = 0;
        }
    }


    /**
     * Produces a placeholder dish with every string "" and every number 0; nothing is parsed.
     */
    public ModelDish(ArrayList<ModelDish> dishList) {
        super();
        this.dishID = "";
        this.dishURL_S = "";
        this.dishURL_M = "";
        this.dishURL_L = "";
        this.dishURL_XL = "";
        this.dishName = "";
        this.restauratName = "";
        this.dishType = "";
        this.dishTypeID = "";
        this.dishRating = 0;
        this.chID = "";
        this.chName = "";
        this.chAvatar = "";
        this.dishDateTime = "";
        this.dishCHComment = "";
        this.dishComment = "";
        this.likeStatus = "";
        this.distance = 0d;
        this.dishURL = "";
        this.dishThumbnail = "";
        this.dishNameTH = "";
        this.rID = "";
        this.isChampionReview = "";
        this.CrownCount = "";
        this.TotalPages = "";
        this.Video = 0;
    }

    public String getTotalPages() {
        return TotalPages;
    }

    public void setTotalPages(String totalPages) {
        TotalPages = totalPages;
    }

    public String getCrownCount() {
        return CrownCount;
    }

    public void setCrownCount(String crownCount) {
        CrownCount = crownCount;
    }

    public String getIsChampionReview() {
        return isChampionReview;
    }

    public void setIsChampionReview(String isChampionReview) {
        this.isChampionReview = isChampionReview;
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
        return dishNameTH;
    }

    public void setDishNameTH(String dishNameTH) {
        this.dishNameTH = dishNameTH;
    }

    /**
     * Chooses the display name from AppConstants.Device_Language. With "th" it returns dishNameTH
     * unless that is "", in which case it returns dishName; any other language prefers dishName
     * and falls back to dishNameTH. For example, language "en" with dishName "" and dishNameTH "X"
     * gives "X". Both names must be non-null because equals is called on them.
     */
    public String getDishNameActive() {
        if (AppConstants.Device_Language.equals("th")) {
            return this.dishNameTH.equals("") ? this.dishName : this.dishNameTH;
        } else {
            return this.dishName.equals("") ? this.dishNameTH : this.dishName;
        }
    }

    /**
     * Stores the large URL into dishURL and returns it; writeToParcel writes whichever URL the
     * last of these getters stored.
     */
    public String getDishURL() {
        this.dishURL = getDishURL_L();
        return this.dishURL;
    }

    /**
     * Overwrites dishURL with the medium URL, replacing any large URL stored by getDishURL or
     * getDishURLShare.
     */
    public String getDishURLShareLink() {
        this.dishURL = getDishURL_M();
        return this.dishURL;
    }

    public String getDishURLShare() {
        this.dishURL = getDishURL_L();
        return this.dishURL;
    }

    /**
     * Recomputes dishThumbnail from the medium URL on every call.
     */
    public String getDishThumbnail() {
        this.dishThumbnail = getDishURL_M();
        return this.dishThumbnail;
    }

    public String getDishID() {
        return this.dishID;
    }

    public void setDishID(String dishID) {
        this.dishID = dishID;
    }

    public String getDishURL_S() {
        return this.dishURL_S;
    }

    public void setDishURL_S(String dishURL_S) {
        this.dishURL_S = dishURL_S;
    }

    public String getDishURL_M() {
        return this.dishURL_M;
    }

    public void setDishURL_M(String dishURL_M) {
        this.dishURL_M = dishURL_M;
    }

    public String getDishURL_L() {
        return this.dishURL_L;
    }

    public void setDishURL_L(String dishURL_L) {
        this.dishURL_L = dishURL_L;
    }

    public String getDishURL_XL() {
        return this.dishURL_XL;
    }

    public void setDishURL_XL(String dishURL_XL) {
        this.dishURL_XL = dishURL_XL;
    }

    /**
     * Returns the language-chosen name, so after setDishName("") the Thai name may come back; read
     * the dishName field for the raw value.
     */
    public String getDishName() {
        return getDishNameActive();
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public String getRestauratName() {
        return this.restauratName;
    }

    public void setRestauratName(String restauratName) {
        this.restauratName = restauratName;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getDishType() {
        return this.dishType;
    }

    public void setDishType(String dishType) {
        this.dishType = dishType;
    }

    public String getDishTypeID() {
        return this.dishTypeID;
    }

    public void setDishTypeID(String dishTypeID) {
        this.dishTypeID = dishTypeID;
    }

    public int getDishRating() {
        return this.dishRating;
    }

    public void setDishRating(int dishRating) {
        this.dishRating = dishRating;
    }

    public String getChID() {
        return this.chID;
    }

    public void setChID(String chID) {
        this.chID = chID;
    }

    public String getChName() {
        return this.chName;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }

    /**
     * Returns the stored avatar passed through ProfileHelper.getProfileAvatar. The raw value is
     * what setChAvatar stores and what the parcel carries.
     */
    public String getChAvatar() {
        return ProfileHelper.getProfileAvatar(this.chAvatar);
    }

    public void setChAvatar(String chAvatar) {
        this.chAvatar = chAvatar;
    }

    public String getDishDateTime() {
        return this.dishDateTime;
    }

    public void setDishDateTime(String dishDateTime) {
        this.dishDateTime = dishDateTime;
    }

    public String getDishCHComment() {
        return this.dishCHComment;
    }

    public void setDishCHComment(String dishCHComment) {
        this.dishCHComment = dishCHComment;
    }

    public int getDishLike() {
        return this.dishLike;
    }

    public void setDishLike(int dishLike) {
        this.dishLike = dishLike;
    }

    public String getDishComment() {
        return this.dishComment;
    }

    public void setDishComment(String dishComment) {
        this.dishComment = dishComment;
    }

    public String getLikeStatus() {
        return this.likeStatus;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

    public double getDistance() {
        return this.distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * This order must equal the read order in the Parcel constructor; a new field goes at the same
     * position in both.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dishID);
        dest.writeString(this.dishURL_S);
        dest.writeString(this.dishURL_M);
        dest.writeString(this.dishURL_L);
        dest.writeString(this.dishURL_XL);
        dest.writeString(this.dishName);
        dest.writeString(this.restauratName);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.dishType);
        dest.writeString(this.dishTypeID);
        dest.writeInt(this.dishRating);
        dest.writeString(this.chID);
        dest.writeString(this.chName);
        dest.writeString(this.chAvatar);
        dest.writeString(this.dishDateTime);
        dest.writeString(this.dishCHComment);
        dest.writeInt(this.dishLike);
        dest.writeString(this.dishComment);
        dest.writeString(this.likeStatus);
        dest.writeDouble(this.distance);
        dest.writeString(this.dishURL);
        dest.writeString(this.dishThumbnail);
        dest.writeString(this.dishNameTH);
        dest.writeString(this.rID);
        dest.writeString(this.isChampionReview);
        dest.writeString(this.CrownCount);
        dest.writeString(this.TotalPages);
        dest.writeInt(this.Video);
    }

    /**
     * Android looks up this static field to rebuild ModelDish instances from a Parcel.
     */
    public static final Parcelable.Creator<ModelDish> CREATOR = new Parcelable.Creator<ModelDish>() {
        public ModelDish createFromParcel(Parcel in) {
            return new ModelDish(in);
        }

        public ModelDish[] newArray(int size) {
            return new ModelDish[size];
        }
    };
}
