/*
 * Holds a type string and a list of user entries parsed from a property-list dictionary. Its
 * "ChList" value is an array whose elements are each turned into a ModelUserList. For a Parcel,
 * the type is written and then the typed list. Reading rebuilds the list through
 * ModelUserList.CREATOR, so the element class must be Parcelable with a matching CREATOR.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.ArrayList;
import java.util.Map;

public class ModelFollowingOrFollower implements Parcelable {
    public String type = "";

    public ArrayList<ModelUserList> chListArrayList = new ArrayList<>();

    public ModelFollowingOrFollower(PListObject pListObject) {
        Dict dict = ((Dict) pListObject);
        Map<String, PListObject> objMap = dict.getConfigMap();
        // A single try covers the whole parse. A missing "Type" key, or a "ChList" value that is
        // not an Array, stops it and only prints the trace. If a ModelUserList constructor throws,
        // the entries already added stay in the list.
        try {
            type = objMap.get("Type").toString();
            // The ChList value is set as the root of a new PList and read back before the cast to
            // Array. A non-array value throws ClassCastException, which the catch below handles.
            PList plist = new PList();
            plist.setRootElement(objMap.get("ChList"));
            Array ary = (Array) plist.getRootElement();

            for (PListObject objChList :
                    ary) {
                ModelUserList model = new ModelUserList(objChList);
                chListArrayList.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        // Pairs with createTypedArrayList in the Parcel constructor; both handle the list through
        // the element's own Parcelable code.
        dest.writeTypedList(chListArrayList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected ModelFollowingOrFollower(Parcel in) {
        type = in.readString();
        // Replaces the empty initial list with a newly built list from the Parcel.
        chListArrayList = in.createTypedArrayList(ModelUserList.CREATOR);
    }

    public static final Creator<ModelFollowingOrFollower> CREATOR = new Creator<ModelFollowingOrFollower>() {
        @Override
        public ModelFollowingOrFollower createFromParcel(Parcel in) {
            return new ModelFollowingOrFollower(in);
        }

        @Override
        public ModelFollowingOrFollower[] newArray(int size) {
            return new ModelFollowingOrFollower[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<ModelUserList> getChListArrayList() {
        return chListArrayList;
    }

    public void setChListArrayList(ArrayList<ModelUserList> chListArrayList) {
        this.chListArrayList = chListArrayList;
    }
}
