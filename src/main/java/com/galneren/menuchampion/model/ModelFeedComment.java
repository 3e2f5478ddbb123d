/*
 * Holds one comment on a feed item, built from a parsed property-list dictionary and passed
 * through Parcels. All eight string fields start with default values. The PListObject constructor
 * overwrites them in declaration order inside one try. Parcel writing and reading use that same
 * order of eight strings. The avatar getter does not return the stored value directly; it returns
 * what ProfileHelper.getProfileAvatar makes of it.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.menuchampion.helper.ProfileHelper;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.Map;

public class ModelFeedComment implements Parcelable {

    public String dcID = "";
    public String dID = "";
    public String chID = "";
    public String comment = "";
    public String commentTime = "";
    public String name = "";
    public String surname = "";
    //"Images": avatar file name
    public String imagesAvatarURL = "";

    public ModelFeedComment(PListObject pListObject) {
        // The cast to Dict sits outside the try, so a non-dictionary argument throws out of the
        // constructor.
        Dict dict = ((Dict) pListObject);
        Map<String, PListObject> objMap = dict.getConfigMap();
        // One try covers all eight keys, so the first missing key stops the copying. Example: if
        // "Comment" is absent, dcID, dID and chID are set, while comment, commentTime, name,
        // surname and imagesAvatarURL keep their defaults. The exception is only printed.
        try {
            dcID = objMap.get("DCID").toString();
            dID = objMap.get("DID").toString();
            chID = objMap.get("CHID").toString();
            comment = objMap.get("Comment").toString();
            commentTime = objMap.get("CommentTime").toString();
            name = objMap.get("Name").toString();
            surname = objMap.get("Surname").toString();
            imagesAvatarURL = objMap.get("Images").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is shared with the Parcel constructor below; both must change together.
        dest.writeString(dcID);
        dest.writeString(dID);
        dest.writeString(chID);
        dest.writeString(comment);
        dest.writeString(commentTime);
        dest.writeString(name);
        dest.writeString(surname);
        dest.writeString(imagesAvatarURL);
    }

    /**
     * The field initializers run first, but these reads overwrite them in writeToParcel's order,
     * so the values come entirely from the Parcel.
     */
    protected ModelFeedComment(Parcel in) {
        dcID = in.readString();
        dID = in.readString();
        chID = in.readString();
        comment = in.readString();
        commentTime = in.readString();
        name = in.readString();
        surname = in.readString();
        imagesAvatarURL = in.readString();
    }

    /**
     * Used by Android to recreate comments from a Parcel, including inside typed lists.
     */
    public static final Parcelable.Creator<ModelFeedComment> CREATOR = new Parcelable.Creator<ModelFeedComment>() {
        @Override
        public ModelFeedComment createFromParcel(Parcel in) {
            return new ModelFeedComment(in);
        }

        @Override
        public ModelFeedComment[] newArray(int size) {
            return new ModelFeedComment[size];
        }
    };

    public String getdcID() {
        return dcID;
    }

    public void setDcID(String dcID) {
        this.dcID = dcID;
    }

    public String getdID() {
        return dID;
    }

    public void setdID(String dID) {
        this.dID = dID;
    }

    public String getChID() {
        return chID;
    }

    public void setChID(String chID) {
        this.chID = chID;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    /**
     * Passes the stored avatar file name through ProfileHelper.getProfileAvatar and returns the
     * result. setImagesAvatarURL stores the raw value, so a set followed by a get returns the same
     * string only if the helper returns its input unchanged.
     */
    public String getImagesAvatarURL() {
        String imgAvatarURL = ProfileHelper.getProfileAvatar(imagesAvatarURL);
        return imgAvatarURL;
    }

    public void setImagesAvatarURL(String imagesAvatarURL) {
        this.imagesAvatarURL = imagesAvatarURL;
    }
}
