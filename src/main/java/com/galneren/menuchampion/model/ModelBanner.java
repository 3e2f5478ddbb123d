/*
 * Holds one banner built from a parsed property-list dictionary, and carries it between Android
 * components as a Parcel. BannerID and BannerName are read unguarded. The image and type keys are
 * each caught on their own, and the detail, numeric and review keys are null-checked, so a missing
 * optional key leaves only its own default. writeToParcel and the Parcel constructor share one
 * field order: nine strings, then two ints.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.ArrayList;
import java.util.Map;

public class ModelBanner implements Parcelable{
    public String bannerID = "";
    public String bannerImage = "";
    public String bannerName = "";
    public String bannerActive = "";
    public String bannerImageX = "";
    public String bannerImageXL = "";
    public String bannerDetail = "";
    public String bannerType = "";
    public String bannerChampionReview = "";
    public int type =0;
    public int variable =0;


    public ModelBanner(PListObject d){
        // The cast is unguarded, so a PListObject that is not a Dict throws ClassCastException.
        Map<String, PListObject> m = ((Dict) (d)).getConfigMap();
        // BannerID and BannerName are read outside any try, so a missing one throws
        // NullPointerException out of the constructor.
        bannerID = m.get("BannerID").toString();
        bannerName = m.get("BannerName").toString();
        try {
            bannerImage = m.get("BannerImage").toString();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        try {
            // The "BannerImageL" key fills bannerImageX, which getBannerActive also returns.
            bannerImageX = m.get("BannerImageL").toString();
        } catch (NullPointerException e) {
            e.printStackTrace();

        }
        try {
            bannerImageXL = m.get("BannerImageXL").toString();
        } catch (NullPointerException e) {
            e.printStackTrace();

        }
        try {
            bannerType = m.get("BannerType").toString();
        } catch (NullPointerException e) {
            e.printStackTrace();

        }
        if (m.get("BannerDetail") != null) {
            bannerDetail = m.get("BannerDetail").toString();
        }
        if (m.get("Type") != null) {
            // Type and Variable are parsed as ints. A present but non-numeric value throws
            // NumberFormatException out of the constructor, while a missing key keeps 0.
            type = Integer.parseInt(m.get("Type").toString());
        }
        if (m.get("Variable") != null) {
            variable = Integer.parseInt(m.get("Variable").toString());
        }
        if (m.get("isChampionReview") != null) {
            bannerChampionReview = m.get("isChampionReview").toString();
        }

    }

    /**
     * Leaves every field at its declared default and does not read the list argument.
     */
    public ModelBanner(ArrayList<ModelBanner> modelBanners) {
    }

    public String getBannerChampionReview() {
        return bannerChampionReview;
    }

    public void setBannerChampionReview(String bannerChampionReview) {
        this.bannerChampionReview = bannerChampionReview;
    }

    protected ModelBanner(Parcel in) {
        bannerID = in.readString();
        bannerImage = in.readString();
        bannerName = in.readString();
        bannerActive = in.readString();
        bannerImageX = in.readString();
        bannerImageXL = in.readString();
        bannerDetail = in.readString();
        bannerType = in.readString();
        bannerChampionReview = in.readString();
        type = in.readInt();
        variable = in.readInt();
    }

    public static final Creator<ModelBanner> CREATOR = new Creator<ModelBanner>() {
        @Override
        public ModelBanner createFromParcel(Parcel in) {
            return new ModelBanner(in);
        }

        @Override
        public ModelBanner[] newArray(int size) {
            return new ModelBanner[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVariable() {
        return variable;
    }

    public void setVariable(int variable) {
        this.variable = variable;
    }

    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public String getBannerDetail() {
        return bannerDetail;
    }

    public void setBannerDetail(String bannerDetail) {
        this.bannerDetail = bannerDetail;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public String getBannerActive() {
        // Each call overwrites bannerActive with bannerImageX, so a value from setBannerActive or
        // from the Parcel lasts only until the next get. For example, after setBannerActive("a")
        // with bannerImageX "b", this returns "b".
        bannerActive = getBannerImageX();
        return bannerActive;
    }

    public void setBannerActive(String bannerActive) {
        this.bannerActive = bannerActive;
    }

    public String getBannerImageX() {
        return bannerImageX;
    }

    public void setBannerImageX(String bannerImageX) {
        this.bannerImageX = bannerImageX;
    }

    public String getBannerImageXL() {
        return bannerImageXL;
    }

    public void setBannerImageXL(String bannerImageXL) {
        this.bannerImageXL = bannerImageXL;
    }

    public String getBannerID() {
        return bannerID;
    }

    public void setBannerID(String bannerID) {
        this.bannerID = bannerID;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String url) {
        bannerImage = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(bannerID);
        parcel.writeString(bannerImage);
        parcel.writeString(bannerName);
        parcel.writeString(bannerActive);
        parcel.writeString(bannerImageX);
        parcel.writeString(bannerImageXL);
        parcel.writeString(bannerDetail);
        parcel.writeString(bannerType);
        parcel.writeString(bannerChampionReview);
        parcel.writeInt(type);
        parcel.writeInt(variable);
    }
}
