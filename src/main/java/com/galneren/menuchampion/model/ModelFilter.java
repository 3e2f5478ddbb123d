/*
 * Pairs a filter name with a selected flag so that a filter and its on/off state can be sent
 * through a Parcel. The flag travels as one byte after the name.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelFilter implements Parcelable {
    private String filterName = "";

    private boolean selectFilters;

    /**
     * The first argument is stored as the filter name.
     */
    public ModelFilter(String path, boolean selectFilters) {
        this.filterName = path;
        this.selectFilters = selectFilters;
    }

    /**
     * Reads the string first and then the byte, matching writeToParcel. Any nonzero byte reads
     * back as true.
     */
    protected ModelFilter(Parcel in) {
        filterName = in.readString();
        selectFilters = in.readByte() != 0;
    }

    public static final Creator<ModelFilter> CREATOR = new Creator<ModelFilter>() {
        @Override
        public ModelFilter createFromParcel(Parcel in) {
            return new ModelFilter(in);
        }

        @Override
        public ModelFilter[] newArray(int size) {
            return new ModelFilter[size];
        }
    };

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public boolean isSelectFilters() {
        return selectFilters;
    }

    public void setSelectFilters(boolean selectFilters) {
        this.selectFilters = selectFilters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(filterName);
        // Parcel has no boolean writer used here, so the flag is encoded as 1 for true and 0 for
        // false.
        parcel.writeByte((byte) (selectFilters ? 1 : 0));
    }
}
