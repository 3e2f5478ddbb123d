/*
 * Holds a customer profile built from a parsed property-list dictionary, and carries it between
 * Android components as a Parcel. The dictionary constructor reads every key in one try, so the
 * first missing key stops the rest and leaves those fields at their defaults. The Parcel holds
 * fifteen strings and leaves out currentCrown, so the Parcel constructor and writeToParcel must
 * keep the same order among those fifteen. Image reads go through ProfileHelper, while setters and
 * the Parcel keep the raw value.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.menuchampion.helper.ProfileHelper;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.Map;

public class ModelCustomerDetails implements Parcelable{
    public String cID = "";
    public String name = "";
    public String surName = "";
    public String displayName = "";
    /**
     * The three counts default to "0" rather than "". A profile whose dictionary lacks them, or
     * stops before reaching them, still holds a number string.
     */
    public String followers = "0";
    public String following = "0";
    public String champion = "0";
    public String image = "";
    public String currentCrown = "";
    public String level = "";
    public String exp = "";
    public String totalDish = "";
    public String currentExp = "";
    public String friendsFlag = "";
    /**
     * badge and rank have no initializer and stay null unless the dictionary constructor reaches
     * them or a setter runs. Parcel writeString and readString accept null, so a round trip keeps
     * the null.
     */
    public String badge;
    public String rank;

    public ModelCustomerDetails(PListObject d) {
        // The cast is outside the try, so a non-Dict input throws ClassCastException instead of
        // being caught.
        Map<String, PListObject> m = ((Dict) (d)).getConfigMap();

        // Keys are read in order. A missing one throws, the catch only prints it, and every later
        // field keeps its default. Without "Level", for example, level, exp, totalDish, currentExp
        // and currentCrown stay "", while badge and rank stay null.
        try {
            cID = m.get("CID").toString();
            name = m.get("Name").toString();
            surName = m.get("Surname").toString();
            displayName = m.get("displayName").toString();
            followers = m.get("Followers").toString();
            following = m.get("Following").toString();
            champion = m.get("Champion").toString();
            image = m.get("Image").toString();
            friendsFlag = m.get("FriendFlag").toString();
            level = m.get("Level").toString();
            exp = m.get("EXP").toString();
            totalDish = m.get("TotalDish").toString();
            currentExp = m.get("CurrentExp").toString();
            // currentCrown belongs to this profile only.
            currentCrown = m.get("CurrentCrown").toString();
           badge = m.get("Badges").toString();
            rank = m.get("Rank").toString();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Reads in writeToParcel's order, with friendsFlag after currentExp. currentCrown is not part
     * of the Parcel, so a restored object keeps its default.
     */
    protected ModelCustomerDetails(Parcel in) {
        cID = in.readString();
        name = in.readString();
        surName = in.readString();
        displayName = in.readString();
        followers = in.readString();
        following = in.readString();
        champion = in.readString();
        image = in.readString();
        level = in.readString();
        exp = in.readString();
        totalDish = in.readString();
        currentExp = in.readString();
        friendsFlag = in.readString();
        badge = in.readString();
        rank = in.readString();
    }

    public static final Creator<ModelCustomerDetails> CREATOR = new Creator<ModelCustomerDetails>() {
        @Override
        public ModelCustomerDetails createFromParcel(Parcel in) {
            return new ModelCustomerDetails(in);
        }

        @Override
        public ModelCustomerDetails[] newArray(int size) {
            return new ModelCustomerDetails[size];
        }
    };

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getFriendsFlag() {
        return friendsFlag;
    }

    public void setFriendsFlag(String friendsFlag) {
        this.friendsFlag = friendsFlag;
    }

    public String getSurName() {
        return surName;
    }

    public void setSurName(String surName) {
        this.surName = surName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getTotalDish() {
        return totalDish;
    }

    public void setTotalDish(String totalDish) {
        this.totalDish = totalDish;
    }

    public String getCurrentExp() {
        return currentExp;
    }

    public void setCurrentExp(String currentExp) {
        this.currentExp = currentExp;
    }

    public String getCurrentCrown() {
        return currentCrown;
    }

    /**
     * Changes only this object, because currentCrown is not written to the Parcel and a restored
     * copy reverts to "".
     */
    public void setCurrentCrown(String currentCrown) {
        this.currentCrown = currentCrown;
    }

    public String getcID() {
        return cID;
    }

    public void setcID(String cID) {
        this.cID = cID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads the same surName field as getSurName, and setSurnName writes it too.
     */
    public String getSurnName() {
        return surName;
    }

    public void setSurnName(String surnName) {
        this.surName = surnName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFollowers() {
        return followers;
    }

    public void setFollowers(String followers) {
        this.followers = followers;
    }

    public String getFollowing() {
        return following;
    }

    public void setFollowing(String following) {
        this.following = following;
    }

    public String getChampion() {
        return champion;
    }

    public void setChampion(String champion) {
        this.champion = champion;
    }

    public String getImage() {
        // Returns the stored image passed through ProfileHelper.getProfileAvatar, while setImage
        // and the Parcel keep the raw value.
        return ProfileHelper.getProfileAvatar(image);
    }

    public void setImage(String image) {
        this.image = image;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cID);
        parcel.writeString(name);
        parcel.writeString(surName);
        parcel.writeString(displayName);
        parcel.writeString(followers);
        parcel.writeString(following);
        parcel.writeString(champion);
        parcel.writeString(image);
        parcel.writeString(level);
        parcel.writeString(exp);
        parcel.writeString(totalDish);
        parcel.writeString(currentExp);
        parcel.writeString(friendsFlag);
        parcel.writeString(badge);
        parcel.writeString(rank);
    }
}
