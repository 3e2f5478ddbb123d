/*
 * Holds one dish result from a search response as flat fields, filled either from a parsed
 * property-list dictionary or from an Android Parcel. The dictionary constructor reads every key
 * strictly, so an incomplete entry fails construction instead of yielding defaults. writeToParcel
 * and the Parcel constructor mirror each other field by field, which lets instances be rebuilt
 * from a Parcel through CREATOR. getDishNameActive picks between the two name fields by the
 * app-wide device language.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.menuchampion.uti.AppConstants;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.Map;

public class ModelResultSearchDish implements Parcelable {

    /**
     * Every field is public and has no initial value, so a field is null until a constructor or
     * setter assigns it; the accessors below read and write these same fields.
     */
    public String Did;
    public String DishImagesS;
    public String DishImagesM;
    public String DishImagesL;
    public String DishImagesXL;
    public String DishName;
    public String DishNameTH;
    public String RID;
    public String RestName;
    public String RestLatitude;
    public String RestLongitude;
    public String DishTypeID;
    public String DishType;
    public String DishRating;
    public String CHID;
    public String CHName;
    public String CHAVT;
    public String DishDateTime;
    public String DishCHComment;
    /**
     * The only numeric field; both the dictionary and the parcel carry it as text, and it is
     * parsed on the way in, so a value such as "" or "12a" throws NumberFormatException.
     */
    public int DishLike;
    public String DishComment;
    public String Video;
    public String LikeStatus;
    public String Distance;
    public String isChampionReview;

    /**
     * The argument must be a Dict, otherwise the cast throws ClassCastException. Each key is
     * looked up and converted with toString, with no fallback: an absent key makes the lookup
     * return null, toString throws NullPointerException, and no instance is produced.
     */
    public ModelResultSearchDish(PListObject plistObject) {
        Dict dict = (Dict) plistObject;
        Map<String, PListObject> configMap = dict.getConfigMap();

        // The first missing key aborts construction, so none of the later fields are read.
        Did = configMap.get("Did").toString();
        DishImagesS = configMap.get("DishImagesS").toString();
        DishImagesM = configMap.get("DishImagesM").toString();
        DishImagesL = configMap.get("DishImagesL").toString();
        DishImagesXL = configMap.get("DishImagesXL").toString();
        DishName = configMap.get("DishName").toString();
        DishNameTH = configMap.get("DishNameTH").toString();
        RID = configMap.get("RID").toString();
        RestName = configMap.get("RestName").toString();
        RestLatitude = configMap.get("RestLatitude").toString();
        // Latitude and longitude stay as strings; nothing in this class parses them into numbers.
        RestLongitude = configMap.get("RestLongitude").toString();
        DishTypeID = configMap.get("DishTypeID").toString();
        DishType = configMap.get("DishType").toString();
        DishRating = configMap.get("DishRating").toString();
        CHID = configMap.get("CHID").toString();
        CHName = configMap.get("CHName").toString();
        CHAVT = configMap.get("CHAVT").toString();
        DishDateTime = configMap.get("DishDateTime").toString();
        DishCHComment = configMap.get("DishCHComment").toString();
        // Example: a DishLike entry whose text is "12" becomes the int 12.
        DishLike = Integer.parseInt(configMap.get("DishLike").toString());
        DishComment = configMap.get("DishComment").toString();
        Video = configMap.get("Video").toString();
        LikeStatus = configMap.get("LikeStatus").toString();
        Distance = configMap.get("Distance").toString();
        isChampionReview = configMap.get("isChampionReview").toString();
    }

    /**
     * Plain accessors over the public fields. None of them validates or converts, so values set
     * here, including null, are written to the parcel unchanged.
     */
    public String getDid() {
        return Did;
    }

    public void setDid(String did) {
        Did = did;
    }

    public String getDishImagesS() {
        return DishImagesS;
    }

    public void setDishImagesS(String dishImagesS) {
        DishImagesS = dishImagesS;
    }

    public String getDishImagesM() {
        return DishImagesM;
    }

    public void setDishImagesM(String dishImagesM) {
        DishImagesM = dishImagesM;
    }

    public String getDishImagesL() {
        return DishImagesL;
    }

    public void setDishImagesL(String dishImagesL) {
        DishImagesL = dishImagesL;
    }

    public String getDishImagesXL() {
        return DishImagesXL;
    }

    public void setDishImagesXL(String dishImagesXL) {
        DishImagesXL = dishImagesXL;
    }

    public String getDishName() {
        return DishName;
    }

    public void setDishName(String dishName) {
        DishName = dishName;
    }

    public String getDishNameTH() {
        return DishNameTH;
    }

    public void setDishNameTH(String dishNameTH) {
        DishNameTH = dishNameTH;
    }

    public String getRID() {
        return RID;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public String getRestName() {
        return RestName;
    }

    public void setRestName(String restName) {
        RestName = restName;
    }

    public String getRestLatitude() {
        return RestLatitude;
    }

    public void setRestLatitude(String restLatitude) {
        RestLatitude = restLatitude;
    }

    public String getRestLongitude() {
        return RestLongitude;
    }

    public void setRestLongitude(String restLongitude) {
        RestLongitude = restLongitude;
    }

    public String getDishTypeID() {
        return DishTypeID;
    }

    public void setDishTypeID(String dishTypeID) {
        DishTypeID = dishTypeID;
    }

    public String getDishType() {
        return DishType;
    }

    public void setDishType(String dishType) {
        DishType = dishType;
    }

    public String getDishRating() {
        return DishRating;
    }

    public void setDishRating(String dishRating) {
        DishRating = dishRating;
    }

    public String getCHID() {
        return CHID;
    }

    public void setCHID(String CHID) {
        this.CHID = CHID;
    }

    public String getCHName() {
        return CHName;
    }

    public void setCHName(String CHName) {
        this.CHName = CHName;
    }

    public String getCHAVT() {
        return CHAVT;
    }

    public void setCHAVT(String CHAVT) {
        this.CHAVT = CHAVT;
    }

    public String getDishDateTime() {
        return DishDateTime;
    }

    public void setDishDateTime(String dishDateTime) {
        DishDateTime = dishDateTime;
    }

    public String getDishCHComment() {
        return DishCHComment;
    }

    public void setDishCHComment(String dishCHComment) {
        DishCHComment = dishCHComment;
    }

    public int getDishLike() {
        return DishLike;
    }

    public void setDishLike(int dishLike) {
        DishLike = dishLike;
    }

    public String getDishComment() {
        return DishComment;
    }

    public void setDishComment(String dishComment) {
        DishComment = dishComment;
    }

    public String getVideo() {
        return Video;
    }

    public void setVideo(String video) {
        Video = video;
    }

    public String getLikeStatus() {
        return LikeStatus;
    }

    public void setLikeStatus(String likeStatus) {
        LikeStatus = likeStatus;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getIsChampionReview() {
        return isChampionReview;
    }

    public void setIsChampionReview(String isChampionReview) {
        this.isChampionReview = isChampionReview;
    }

    /**
     * Returns 0 because no field is a file descriptor, so the parcel needs no special content
     * flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }



    /**
     * Reads the values in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so adding, removing or reordering a field in one method but not the other shifts
     * every later value into the wrong field.
     */
    protected ModelResultSearchDish(Parcel in){
        Did = in.readString();
        DishImagesS = in.readString();
        DishImagesM = in.readString();
        DishImagesL = in.readString();
        DishImagesXL = in.readString();
        DishName = in.readString();
        DishNameTH = in.readString();
        RID = in.readString();
        RestName = in.readString();
        RestLatitude = in.readString();
        RestLongitude = in.readString();
        DishTypeID = in.readString();
        DishType = in.readString();
        DishRating = in.readString();
        CHID = in.readString();
        CHName = in.readString();
        CHAVT = in.readString();
        DishDateTime = in.readString();
        DishCHComment = in.readString();
        // DishLike travels as a string, so 7 is written as "7" and parsed back to 7 here.
        DishLike = Integer.parseInt(in.readString());
        DishComment = in.readString();
        Video = in.readString();
        LikeStatus = in.readString();
        Distance = in.readString();
        isChampionReview = in.readString();
    }
    /**
     * Returns DishNameTH when AppConstants.Device_Language is exactly "th", and DishName for any
     * other value, including "TH" or "th-TH". There is no fallback when the chosen field is empty.
     */
    public String getDishNameActive(){
        if(AppConstants.Device_Language.equals("th")){
            return DishNameTH;
        }else{
            return DishName;
        }
    }
    /**
     * The flags argument is not used; each value is written as a string in the fixed order the
     * Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Did);
        dest.writeString(DishImagesS);
        dest.writeString(DishImagesM);
        dest.writeString(DishImagesL);
        dest.writeString(DishImagesXL);
        dest.writeString(DishName);
        dest.writeString(DishNameTH);
        dest.writeString(RID);
        dest.writeString(RestName);
        dest.writeString(RestLatitude);
        dest.writeString(RestLongitude);
        dest.writeString(DishTypeID);
        dest.writeString(DishType);
        dest.writeString(DishRating);
        dest.writeString(CHID);
        dest.writeString(CHName);
        dest.writeString(CHAVT);
        dest.writeString(DishDateTime);
        dest.writeString(DishCHComment);
        // String.valueOf keeps the int in text form, so the reader can read every slot with
        // readString.
        dest.writeString(String.valueOf(DishLike));
        dest.writeString(DishComment);
        dest.writeString(Video);
        dest.writeString(LikeStatus);
        dest.writeString(Distance);
        dest.writeString(isChampionReview);
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     * createFromParcel delegates to the protected Parcel constructor, and newArray only allocates
     * an array of nulls of the requested size.
     */
    public static final Creator<ModelResultSearchDish> CREATOR = new Creator<ModelResultSearchDish>() {
        @Override
        public ModelResultSearchDish createFromParcel(Parcel in) {
            return new ModelResultSearchDish(in);
        }

        @Override
        public ModelResultSearchDish[] newArray(int size) {
            return new ModelResultSearchDish[size];
        }
    };
}
