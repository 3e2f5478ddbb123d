/*
 * Builds an avatar URL by appending fixed 100 by 100 size parameters to an image link.
 */
package com.galneren.menuchampion.helper;

public class ProfileHelper {

    // ------------------------------------------------------------------------
    // method get profile avatar
    // ------------------------------------------------------------------------
    public static String getProfileAvatar(String imgLink){
        // For example, "p.jpg" becomes "p.jpg?width=100&height=100".
        return imgLink + "?width=100&height=100";
    }
}
