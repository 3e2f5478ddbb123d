/*
 * Holds one video entry read from a parsed property-list dictionary and passes it between Android
 * components as a Parcelable. The PListObject constructor casts its argument to Dict and copies
 * six keys into six string fields. Each copy has its own try block, so one absent key leaves only
 * its field null while the rest still load. writeToParcel and the Parcel constructor share one
 * field order, and CREATOR rebuilds instances from a Parcel.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.ArrayList;
import java.util.Map;

public class ModelEatOnAir implements Parcelable {

    //"VFID"
    public String videoFeedID;
    //"VideoTopic"
    public String videoTopic;
    //"VideoID"
    public String videoViewID;
    //"VideoImg"
    public String videoImages;
    //"VideoImg_M"
    public String VideoImg_M;
    //"videolink"
    public String videoLink;

    /**
     * The cast to Dict is outside every try, so an argument that is not a dictionary makes the
     * constructor throw instead of leaving fields unset.
     */
    public ModelEatOnAir(PListObject pListObject) {
        Dict dict = ((Dict) pListObject);
        Map<String, PListObject> objMap = dict.getConfigMap();
        // A missing key makes get return null and toString throw NullPointerException. The empty
        // catch then leaves this field null; the fields have no initializers.
        try {
            videoFeedID = objMap.get("VFID").toString();
        } catch (Exception e) {
        }
        try {
            videoTopic = objMap.get("VideoTopic").toString();
        } catch (Exception e) {
        }
        try {
            videoViewID = objMap.get("VideoID").toString();
        } catch (Exception e) {
        }
        try {
            videoImages = objMap.get("VideoImg").toString();
        } catch (Exception e) {
        }
        try {
            VideoImg_M = objMap.get("VideoImg_M").toString();
        } catch (Exception e) {
        }
        try {
            videoLink = objMap.get("videolink").toString();
        } catch (Exception e) {
        }
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public String getVideoImg_M() {
        return VideoImg_M;
    }

    public void setVideoImg_M(String videoImg_M) {
        VideoImg_M = videoImg_M;
    }

    public String getVideoFeedID() {
        return videoFeedID;
    }

    public void setVideoFeedID(String videoFeedID) {
        this.videoFeedID = videoFeedID;
    }

    public String getVideoTopic() {
        return videoTopic;
    }

    public void setVideoTopic(String videoTopic) {
        this.videoTopic = videoTopic;
    }

    public String getVideoViewID() {
        return videoViewID;
    }

    public void setVideoViewID(String videoViewID) {
        this.videoViewID = videoViewID;
    }

    public String getVideoImages() {
        return videoImages;
    }

    public void setVideoImages(String videoImages) {
        this.videoImages = videoImages;
    }

    public ModelEatOnAir(ArrayList<ModelEatOnAir> alEatOnAir) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the Parcel format. The Parcel constructor reads the six strings back
        // in this same sequence, so adding or moving a field means changing both places together.
        dest.writeString(videoFeedID);
        dest.writeString(videoTopic);
        dest.writeString(videoViewID);
        dest.writeString(videoImages);
        dest.writeString(VideoImg_M);
        dest.writeString(videoLink);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a mismatch would shift every
     * later value into the wrong field.
     */
    protected ModelEatOnAir(Parcel in) {
        videoFeedID = in.readString();
        videoTopic = in.readString();
        videoViewID = in.readString();
        videoImages = in.readString();
        VideoImg_M = in.readString();
        videoLink = in.readString();
    }

    /**
     * Android's Parcelable machinery looks up this static field to rebuild objects. newArray
     * serves reads of typed arrays.
     */
    public static final Creator<ModelEatOnAir> CREATOR = new Creator<ModelEatOnAir>() {
        @Override
        public ModelEatOnAir createFromParcel(Parcel in) {
            return new ModelEatOnAir(in);
        }

        @Override
        public ModelEatOnAir[] newArray(int size) {
            return new ModelEatOnAir[size];
        }
    };
}
