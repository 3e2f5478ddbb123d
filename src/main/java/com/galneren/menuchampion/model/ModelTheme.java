/*
 * Holds one theme record plus a list-selection flag, filled from a plist dictionary, from explicit
 * values, or from a Parcel. isChecked starts false in both non-Parcel constructors and travels
 * through a Parcel as one byte. resetItemChecked walks a list of themes and calls
 * notifyItemChanged on an ItemThemeAdapter for each row whose flag flips, so only those rows
 * redraw.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.menuchampion.adapter.ItemThemeAdapter;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.ArrayList;
import java.util.Map;

public class ModelTheme implements Parcelable {
    private String thID = "";
    private String name = "";
    private String lTheme = "";
    private String sTheme = "";
    private String createDateTime = "";
    /**
     * Not read from the plist; it records whether this theme is currently selected in the list.
     */
    private boolean isChecked;

    /**
     * Field order must match writeToParcel; isChecked travels as a byte, and any non-zero value
     * reads back as true.
     */
    protected ModelTheme(Parcel in) {
        thID = in.readString();
        name = in.readString();
        lTheme = in.readString();
        sTheme = in.readString();
        createDateTime = in.readString();
        isChecked = in.readByte() != 0;
    }

    public static final Creator<ModelTheme> CREATOR = new Creator<ModelTheme>() {
        @Override
        public ModelTheme createFromParcel(Parcel in) {
            return new ModelTheme(in);
        }

        @Override
        public ModelTheme[] newArray(int size) {
            return new ModelTheme[size];
        }
    };

    public ModelTheme(PListObject plist) {
        Map<String, PListObject> config;
        // A missing key throws on toString of null and the empty catch stops parsing there,
        // leaving later fields at "" and isChecked false. A non-Dict argument fails the cast and
        // leaves every field at its default.
        try {
            config = ((Dict) plist).getConfigMap();
            thID = config.get("THID").toString();
            name = config.get("Name").toString();
            lTheme = config.get("Ltheme").toString();
            sTheme = config.get("Stheme").toString();
            createDateTime = config.get("CreateDateTime").toString();
            isChecked = false;
        } catch (Exception e) {
        }
    }


    public ModelTheme(String thID, String name, String lTheme, String sTheme, String createDateTime) {
        this.thID = thID;
        this.name = name;
        this.lTheme = lTheme;
        this.sTheme = sTheme;
        this.createDateTime = createDateTime;
        isChecked = false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thID);
        dest.writeString(name);
        dest.writeString(lTheme);
        dest.writeString(sTheme);
        dest.writeString(createDateTime);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getThID() {
        return thID;
    }

    public void setThID(String thID) {
        this.thID = thID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getlTheme() {
        return lTheme;
    }

    public void setlTheme(String lTheme) {
        this.lTheme = lTheme;
    }

    public String getsTheme() {
        return sTheme;
    }

    public void setsTheme(String sTheme) {
        this.sTheme = sTheme;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * A checked row is unchecked, and an unchecked row is checked only if its index equals
     * position; each flip is reported to the adapter. With flags [false, true, false] and position
     * 2, row 1 is cleared and row 2 set. With position 1, the selected row is cleared and nothing
     * ends up checked. Only the arguments are used, not this instance's own flag.
     */
    public void resetItemChecked(ArrayList<ModelTheme> item, ItemThemeAdapter itemAdapter, int position) {
        for (int i = 0; i < item.size(); i++) {
            if (item.get(i).isChecked()) {
                item.get(i).setChecked(false);
                itemAdapter.notifyItemChanged(i);
            } else {
                if (i == position) {
                    item.get(position).setChecked(true);
                    itemAdapter.notifyItemChanged(position);
                }
            }
        }
    }
}
