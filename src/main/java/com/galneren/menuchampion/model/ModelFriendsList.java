/*
 * Holds one friend or user row, with identity, follower and review counts, ranks, badge, level and
 * rank names. It is parsed from a property-list dictionary and passed between components as a
 * Parcelable. The PListObject constructor reads eight required keys in one outer try. Each
 * optional key has its own nested try that falls back to "". The badge index comes last, parsed as
 * an int from "AndroidBadges". writeToParcel and the Parcel constructor share one field order,
 * with the single int sitting between level and rankName.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.Map;

public class ModelFriendsList implements Parcelable {

    public String CHID = "";
    public String name = "";
    public String surName = "";
    public String displayName = "";
    public String facebookID = "";
    //FriendFlag
    public String friendsFlag = "";
    /**
     * Counts and ranks are kept as strings. These initial values are what remain when parsing
     * stops early or the no-argument constructor is used.
     */
    public String followers = "0";

    //DishReview
    public String reviews = "0";

    public String friendRank = "-";

    //LocalRank
    public String localRank = "-";

    //WorldRank
    public String worldRank = "-";

    //Badges
    public String badge = "";
    //AndroidBadges
    public int badgePosition;
    //Level
    public String level = "";
    //RankName
    public String rankName = "";

    public String rankNameTH = "";

    public ModelFriendsList(PListObject pListObject) {

        // The cast is outside every try, so a non-dictionary argument throws out of the
        // constructor.
        Dict dict = ((Dict) pListObject);
        Map<String, PListObject> objMap = dict.getConfigMap();
        // The eight required keys are read in order. The first missing one prints a trace and
        // returns, leaving it and all later fields at their initial values. Example: if
        // "Followers" is absent, followers and reviews stay "0", the three ranks stay "-", and
        // badgePosition stays 0.
        try {
            CHID = objMap.get("CHID").toString();
            name = objMap.get("Name").toString();
            surName = objMap.get("Surname").toString();
            displayName = objMap.get("displayName").toString();
            facebookID = objMap.get("FacebookID").toString();
            friendsFlag = objMap.get("FriendFlag").toString();
            followers = objMap.get("Followers").toString();
            reviews = objMap.get("DishReview").toString();
            // Each optional key catches its own failure, so the outer catch can only fire for the
            // required keys. A failure resets the field to "" rather than keeping its "-"
            // initializer, so a row missing "LocalRank" reads "" while an unparsed row reads "-".
            try {
                friendRank = objMap.get("friendRank").toString();
            } catch (Exception exception) {
                friendRank = "";
            }
            try {
                localRank = objMap.get("LocalRank").toString();
            } catch (Exception exception) {
                localRank = "";
            }
            try {
                worldRank = objMap.get("WorldRank").toString();
            } catch (Exception exception) {
                worldRank = "";
            }
            try {
                level = objMap.get("Level").toString();
            } catch (Exception e) {
                level = "";
            }
            try {
                badge = objMap.get("Badges").toString();
            } catch (Exception e) {
                badge = "";
            }
            try {
                rankName = objMap.get("RankName").toString();
            } catch (Exception e) {
                rankName = "";
            }
            try {
                rankNameTH = objMap.get("RankNameTH").toString();
            } catch (Exception e) {
                rankNameTH = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Returning here also skips the AndroidBadges parse, so badgePosition keeps its
            // default 0.
            return;
        }
        // This runs only when all required keys were present. A missing key or a non-integer value
        // such as "3a" throws and leaves badgePosition at 0, which looks the same as a parsed 0.
        try {
            badgePosition = Integer.parseInt(objMap.get("AndroidBadges").toString());
        } catch (Exception e) {

        }
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getRankNameTH() {
        return rankNameTH;
    }

    public void setRankNameTH(String rankNameTH) {
        this.rankNameTH = rankNameTH;
    }

    public int getBadgePosition() {
        return badgePosition;
    }

    public void setBadgePosition(int badgePosition) {
        this.badgePosition = badgePosition;
    }

    public String getFriendRank() {
        return friendRank;
    }

    public void setFriendRank(String friendRank) {
        this.friendRank = friendRank;
    }

    public String getLocalRank() {
        return localRank;
    }

    public void setLocalRank(String localRank) {
        this.localRank = localRank;
    }

    public String getWorldRank() {
        return worldRank;
    }

    public void setWorldRank(String worldRank) {
        this.worldRank = worldRank;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getFollowers() {
        return followers;
    }

    public void setFollowers(String followers) {
        this.followers = followers;
    }

    public String getReviews() {
        return reviews;
    }

    public void setReviews(String reviews) {
        this.reviews = reviews;
    }

    public String getFriendsFlag() {
        return friendsFlag;
    }

    public void setFriendsFlag(String friendsFlag) {
        this.friendsFlag = friendsFlag;
    }

    public String getCHID() {
        return CHID;
    }

    public void setCHID(String CHID) {
        this.CHID = CHID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurName() {
        return surName;
    }

    public void setSurName(String surName) {
        this.surName = surName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFacebookID() {
        return facebookID;
    }

    public void setFacebookID(String facebookID) {
        this.facebookID = facebookID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order is shared with the Parcel constructor. badgePosition is the only int, so
        // writeInt and readInt must stay at the same position between level and rankName.
        dest.writeString(this.CHID);
        dest.writeString(this.name);
        dest.writeString(this.surName);
        dest.writeString(this.displayName);
        dest.writeString(this.facebookID);
        dest.writeString(this.friendsFlag);
        dest.writeString(this.followers);
        dest.writeString(this.reviews);
        dest.writeString(this.friendRank);
        dest.writeString(this.localRank);
        dest.writeString(this.worldRank);
        dest.writeString(this.badge);
        dest.writeString(this.level);
        dest.writeInt(this.badgePosition);
        dest.writeString(this.rankName);
        dest.writeString(this.rankNameTH);
    }

    /**
     * Leaves every field at its initializer: followers and reviews "0", the three ranks "-",
     * badgePosition 0, and the rest "".
     */
    public ModelFriendsList() {
    }

    /**
     * Reads back in writeToParcel's exact order, including the readInt between level and rankName.
     */
    protected ModelFriendsList(Parcel in) {
        this.CHID = in.readString();
        this.name = in.readString();
        this.surName = in.readString();
        this.displayName = in.readString();
        this.facebookID = in.readString();
        this.friendsFlag = in.readString();
        this.followers = in.readString();
        this.reviews = in.readString();
        this.friendRank = in.readString();
        this.localRank = in.readString();
        this.worldRank = in.readString();
        this.badge = in.readString();
        this.level = in.readString();
        this.badgePosition = in.readInt();
        this.rankName = in.readString();
        this.rankNameTH = in.readString();
    }

    public static final Creator<ModelFriendsList> CREATOR = new Creator<ModelFriendsList>() {
        @Override
        public ModelFriendsList createFromParcel(Parcel source) {
            return new ModelFriendsList(source);
        }

        @Override
        public ModelFriendsList[] newArray(int size) {
            return new ModelFriendsList[size];
        }
    };
}
