package com.galneren.menuchampion.model;

import android.os.Parcel;

/**
 * A picked photo path with its caption. It is a ModelGalleryPicker whose selected flag stays
 * false; it keeps its own CREATOR so that a parcelled list comes back as ModelMultiplePicker
 * items.
 */
public class ModelMultiplePicker extends ModelGalleryPicker {

    public ModelMultiplePicker(String path) {
        super(path, false, "");
    }

    public ModelMultiplePicker(String path, String caption) {
        super(path, false, caption);
    }

    protected ModelMultiplePicker(Parcel in) {
        super(in);
    }

    public static final Creator<ModelMultiplePicker> CREATOR = new Creator<ModelMultiplePicker>() {
        @Override
        public ModelMultiplePicker createFromParcel(Parcel in) {
            return new ModelMultiplePicker(in);
        }

        @Override
        public ModelMultiplePicker[] newArray(int size) {
            return new ModelMultiplePicker[size];
        }
    };
}
