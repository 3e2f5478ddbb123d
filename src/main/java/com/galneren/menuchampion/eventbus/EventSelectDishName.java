/*
 * Message carrying a dish ID and a dish name that can also be written to and rebuilt from a
 * Parcel. Both fields are public, start as empty strings and are replaced by either constructor.
 */
package com.galneren.menuchampion.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectDishName implements Parcelable {
    /**
     * Reads in the same order writeToParcel writes, ID then name; changing one order without the
     * other swaps the two values.
     */
    protected EventSelectDishName(Parcel in) {
        dishID = in.readString();
        dishName = in.readString();
    }

    public EventSelectDishName(String dishID, String dishName) {
        this.dishID = dishID;
        this.dishName = dishName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dishID);
        dest.writeString(dishName);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<EventSelectDishName> CREATOR = new Creator<EventSelectDishName>() {
        @Override
        public EventSelectDishName createFromParcel(Parcel in) {
            return new EventSelectDishName(in);
        }

        @Override
        public EventSelectDishName[] newArray(int size) {
            return new EventSelectDishName[size];
        }
    };

    public String getDishID() {
        return dishID;
    }

    public void setDishID(String dishID) {
        this.dishID = dishID;
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public String dishID = "";
    public String dishName = "";
}
