package com.galneren.menuchampion.filter.gpu;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the filter strip: its title, the GPUImage filter type it applies and whether it is
 * the selected one.
 */
public class FilterEffect implements Parcelable {

    private String title;
    private GPUImageFilterTools.FilterType type;
    private boolean selected;

    public FilterEffect(String title, GPUImageFilterTools.FilterType type, boolean selected) {
        this.title = title;
        this.type = type;
        this.selected = selected;
    }

    /**
     * Reads in the order writeToParcel writes: title, type name, then the flag byte.
     */
    protected FilterEffect(Parcel in) {
        title = in.readString();
        type = GPUImageFilterTools.FilterType.valueOf(in.readString());
        selected = in.readByte() != 0;
    }

    public static final Creator<FilterEffect> CREATOR = new Creator<FilterEffect>() {
        @Override
        public FilterEffect createFromParcel(Parcel in) {
            return new FilterEffect(in);
        }

        @Override
        public FilterEffect[] newArray(int size) {
            return new FilterEffect[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public GPUImageFilterTools.FilterType getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(type.name());
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
