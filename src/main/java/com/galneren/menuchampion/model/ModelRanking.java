/*
 * Holds one leaderboard entry built from a server plist dictionary or rebuilt from a Parcel. The
 * parsing constructor reads keys in a fixed order and stops at the first missing key, leaving
 * later fields at their defaults. The badge position and isChampionReview have their own guards
 * and fall back to defaults instead of stopping. The avatar and dish image getters pass their
 * stored values through ProfileHelper.getProfileAvatar, and writeToParcel must mirror the Parcel
 * constructor's order. There is no public no-arg constructor, so instances come only from a Dict
 * or a Parcel.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.menuchampion.helper.ProfileHelper;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.Map;

public class ModelRanking implements Parcelable {
    public String rank = "";
    public String chID = "";
    public String Name = "";
    public String chAvatar = "";
    /**
     * Counts are kept as strings and default to "0" rather than "", so an entry whose parse
     * stopped early still shows a zero count.
     */
    public String yummyCount = "0";
    public String sharedCount = "0";
    public String exp = "0";
    public String menuImage = "";
    public String badge = "";
    public String did = "";
    public String rankName = "";
    public String rankNameTH = "";
    public String level = "";
    public String weekly = "";
    public String isChampionReview = "";
    /**
     * badgePosition has no initializer, so it is the int default 0 unless AndroidBadges parses.
     */
    public int badgePosition;

    /**
     * badgePosition is read between did and rankName, not in declaration order. writeToParcel
     * writes it in the same slot, and both must change together.
     */
    protected ModelRanking(Parcel in) {
        rank = in.readString();
        chID = in.readString();
        Name = in.readString();
        chAvatar = in.readString();
        yummyCount = in.readString();
        sharedCount = in.readString();
        exp = in.readString();
        menuImage = in.readString();
        badge = in.readString();
        did = in.readString();
        badgePosition = in.readInt();
        rankName = in.readString();
        rankNameTH = in.readString();
        level = in.readString();
        weekly = in.readString();
        isChampionReview = in.readString();
    }

    public static final Creator<ModelRanking> CREATOR = new Creator<ModelRanking>() {
        @Override
        public ModelRanking createFromParcel(Parcel in) {
            return new ModelRanking(in);
        }

        @Override
        public ModelRanking[] newArray(int size) {
            return new ModelRanking[size];
        }
    };

    public String getIsChampionReview() {
        return isChampionReview;
    }

    public void setIsChampionReview(String isChampionReview) {
        this.isChampionReview = isChampionReview;
    }

    public String getWeekly() {
        return weekly;
    }

    public void setWeekly(String weekly) {
        this.weekly = weekly;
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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getBadgePosition() {
        return badgePosition;
    }

    public void setBadgePosition(int badgePosition) {
        this.badgePosition = badgePosition;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    /**
     * The cast runs before the try, so a non-Dict argument throws ClassCastException to the
     * caller.
     */
    public ModelRanking(PListObject object) {
        Dict dict = (Dict) object;
        Map<String, PListObject> map = dict.getConfigMap();
        try {
            // Each plain map.get(...).toString() throws on a missing key. The outer catch then
            // skips every later field, including badgePosition and isChampionReview.
            rank = map.get("Rank").toString();
            chID = map.get("CHID").toString();
            Name = map.get("Name").toString();
            // The avatar comes from the Images key and yummyCount from LikeCount, so these field
            // names do not match their source keys.
            chAvatar = map.get("Images").toString();
            yummyCount = map.get("LikeCount").toString();
            sharedCount = map.get("SharedCount").toString();
            exp = map.get("Exp").toString();
            menuImage = map.get("DishImage").toString();
            badge = map.get("Badges").toString();
            did = map.get("DID").toString();
            rankName = map.get("RankName").toString();
            rankNameTH = map.get("RankNameTH").toString();
            level = map.get("Level").toString();
            weekly = map.get("Weekly").toString();

            // A missing or non-numeric AndroidBadges value is ignored silently, and badgePosition
            // stays 0.
            try {
                badgePosition = Integer.parseInt(map.get("AndroidBadges").toString());
            } catch (Exception e) {
            }

            // A missing isChampionReview key gives "0" instead of leaving the "" default.
            try {
                isChampionReview = map.get("isChampionReview").toString();
            }catch (Exception e){
                isChampionReview = "0";
            }

        } catch (Exception e) {
            // Failures are only printed; the object is still built, with the fields up to the
            // failing key filled in.
            e.printStackTrace();
        }
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getChID() {
        return chID;
    }

    public void setChID(String chID) {
        this.chID = chID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getChAvatar() {
        return ProfileHelper.getProfileAvatar(chAvatar);
    }

    public void setChAvatar(String chAvatar) {
        this.chAvatar = chAvatar;
    }

    public String getYummyCount() {
        return yummyCount;
    }

    public void setYummyCount(String yummyCount) {
        this.yummyCount = yummyCount;
    }

    public String getSharedCount() {
        return sharedCount;
    }

    public void setSharedCount(String sharedCount) {
        this.sharedCount = sharedCount;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    /**
     * The dish image URL goes through the same ProfileHelper.getProfileAvatar step as the avatar,
     * so it is not returned as stored.
     */
    public String getMenuImage() {
        return ProfileHelper.getProfileAvatar(menuImage);
    }

    public void setMenuImage(String menuImage) {
        this.menuImage = menuImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rank);
        dest.writeString(chID);
        dest.writeString(Name);
        dest.writeString(chAvatar);
        dest.writeString(yummyCount);
        dest.writeString(sharedCount);
        dest.writeString(exp);
        dest.writeString(menuImage);
        dest.writeString(badge);
        dest.writeString(did);
        dest.writeInt(badgePosition);
        dest.writeString(rankName);
        dest.writeString(rankNameTH);
        dest.writeString(level);
        dest.writeString(weekly);
        dest.writeString(isChampionReview);
    }
}
