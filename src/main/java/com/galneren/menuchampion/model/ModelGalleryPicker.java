/*
 * Represents one image in a picker: a path, a caption and a selected flag, which can be passed
 * through a Parcel. Each constructor sets only some fields, and the others keep their
 * initializers. The Parcel format is path, then caption, then the flag as one byte.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelGalleryPicker implements Parcelable {

    private String path = "";

    private String caption = "";

    private boolean selectImage;


    /**
     * Only the path is set; caption keeps its initializer and selectImage stays false.
     */
    public ModelGalleryPicker(String path) {
        this.path = path;
    }

    /**
     * Only the flag is set; path and caption keep their initializers.
     */
    public ModelGalleryPicker(boolean selectImage) {
        this.selectImage = selectImage;
    }

    /**
     * Behaves like the three-argument constructor with an empty caption.
     */
    public ModelGalleryPicker(String path, boolean selectImage) {
        this.selectImage = selectImage;
        this.path = path;
        this.caption = "";
    }

    public ModelGalleryPicker(String path, boolean selectImage, String caption) {
        this.selectImage = selectImage;
        this.path = path;
        this.caption = caption;
    }

    /**
     * Reads in writeToParcel's order: two strings, then one byte where any nonzero value means
     * selected.
     */
    protected ModelGalleryPicker(Parcel in) {
        path = in.readString();
        caption = in.readString();
        selectImage = in.readByte() != 0;
    }

    public static final Creator<ModelGalleryPicker> CREATOR = new Creator<ModelGalleryPicker>() {
        @Override
        public ModelGalleryPicker createFromParcel(Parcel in) {
            return new ModelGalleryPicker(in);
        }

        @Override
        public ModelGalleryPicker[] newArray(int size) {
            return new ModelGalleryPicker[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelectImage() {
        return selectImage;
    }

    public void setSelectImage(boolean selectImage) {
        this.selectImage = selectImage;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(caption);
        // The flag is written as 1 or 0 so it fits Parcel's byte writer.
        dest.writeByte((byte) (selectImage ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
