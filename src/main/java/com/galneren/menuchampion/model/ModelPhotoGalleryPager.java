/*
 * Carries the data for one page of a photo gallery pager: an image path, a dish id and a champion
 * review string. All three are supplied by the caller through the constructor, with no dictionary
 * parsing, and the page is passed between components as a Parcelable.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelPhotoGalleryPager implements Parcelable {
    public String path = "";
    public String dishID = "";

    public String championReview = "";

    /**
     * The arguments replace the initializers as given, so a null argument leaves that field null.
     */
    public ModelPhotoGalleryPager(String path, String dishID, String championReview) {
        this.path = path;
        this.dishID = dishID;
        this.championReview = championReview;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes path, dishID and championReview in the order the Parcel constructor reads them
        // back.
        dest.writeString(this.path);
        dest.writeString(this.dishID);
        dest.writeString(this.championReview);
    }

    /**
     * Must read in writeToParcel's order; all three are strings, so a swap would go unnoticed and
     * exchange their values.
     */
    protected ModelPhotoGalleryPager(Parcel in) {
        this.path = in.readString();
        this.dishID = in.readString();
        this.championReview = in.readString();
    }

    /**
     * Used by Android to recreate pager entries from a Parcel, one at a time or as a typed array.
     */
    public static final Creator<ModelPhotoGalleryPager> CREATOR = new Creator<ModelPhotoGalleryPager>() {
        @Override
        public ModelPhotoGalleryPager createFromParcel(Parcel source) {
            return new ModelPhotoGalleryPager(source);
        }

        @Override
        public ModelPhotoGalleryPager[] newArray(int size) {
            return new ModelPhotoGalleryPager[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDishID() {
        return dishID;
    }

    public void setDishID(String dishID) {
        this.dishID = dishID;
    }

    public String getChampionReview() {
        return championReview;
    }

    public void setChampionReview(String championReview) {
        this.championReview = championReview;
    }
}
