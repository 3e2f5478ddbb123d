/*
 * Holds one entry of a search menu list: a dish name in Thai and English, a count, an identifier,
 * a key flag and a champion-review marker. Instances come from a no-argument constructor, a
 * property-list dictionary or a Parcel. The parcel methods carry all six fields in one order. The
 * dictionary path never throws, so problems show up as empty fields instead of errors.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.menuchampion.uti.AppConstants;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.Map;

public class ModelSlideSearchMenu implements Parcelable {
    private String menuNameTH = "";
    private String menuName = "";
    private String menuCount = "";
    private String DNID = "";
    private String KeyFlag = "";

    /**
     * Starts as ""; only the dictionary constructor substitutes "0", and only when this one key is
     * missing.
     */
    private String isChampionReview = "";

    public ModelSlideSearchMenu() {
    }


    /**
     * Any exception, including a failed cast, is swallowed by the outer catch and leaves the
     * remaining fields at "". The inner try gives isChampionReview "0" when only its own key is
     * missing, but it runs only after the five earlier keys succeed. If "KeyFlag" is missing, for
     * example, isChampionReview stays "" rather than "0".
     */
    public ModelSlideSearchMenu(PListObject plistObject) {
        try{
            Dict dict = (Dict) plistObject;
            Map<String, PListObject> configMap = dict.getConfigMap();
            menuNameTH = configMap.get("DishNameTH").toString();
            menuName = configMap.get("DishName").toString();
            menuCount = configMap.get("DishCount").toString();
            DNID = configMap.get("DNID").toString();
            KeyFlag = configMap.get("KeyFlag").toString();

            try{
                setIsChampionReview(configMap.get("isChampionReview").toString());
            }catch (Exception e){
                setIsChampionReview("0");
            }

        }catch (Exception e){

        }
    }

    /**
     * Reads in the same order writeToParcel writes, since the parcel holds values by position
     * only.
     */
    protected ModelSlideSearchMenu(Parcel in) {
        menuNameTH = in.readString();
        menuName = in.readString();
        menuCount = in.readString();
        DNID = in.readString();
        KeyFlag = in.readString();
        isChampionReview = in.readString();
    }

    public static final Creator<ModelSlideSearchMenu> CREATOR = new Creator<ModelSlideSearchMenu>() {
        @Override
        public ModelSlideSearchMenu createFromParcel(Parcel in) {
            return new ModelSlideSearchMenu(in);
        }

        @Override
        public ModelSlideSearchMenu[] newArray(int size) {
            return new ModelSlideSearchMenu[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(menuNameTH);
        dest.writeString(menuName);
        dest.writeString(menuCount);
        dest.writeString(DNID);
        dest.writeString(KeyFlag);
        dest.writeString(isChampionReview);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns menuNameTH for Device_Language "th" and menuName otherwise, with no fallback when
     * the chosen name is empty.
     */
    public String getMenuNameActive(){
        if(AppConstants.Device_Language.equals("th")){
            return menuNameTH;
        }else{
            return menuName;
        }
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuCount() {
        return menuCount;
    }

    public void setMenuCount(String menuCount) {
        this.menuCount = menuCount;
    }

    public String getMenuNameTH() {
        return menuNameTH;
    }

    public void setMenuNameTH(String menuNameTH) {
        this.menuNameTH = menuNameTH;
    }

    public String getDNID() {
        return DNID;
    }

    public void setDNID(String DNID) {
        this.DNID = DNID;
    }

    public String getKeyFlag() {
        return KeyFlag;
    }

    public void setKeyFlag(String keyFlag) {
        KeyFlag = keyFlag;
    }

    public String getIsChampionReview() {
        return isChampionReview;
    }

    public void setIsChampionReview(String isChampionReview) {
        this.isChampionReview = isChampionReview;
    }
}
