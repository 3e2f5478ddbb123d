/*
 * Encodes each space in a URL as %20 and leaves every other character as it is.
 */
package com.galneren.menuchampion.helper;

public class APIHelper {

    public static String checkUrlWhiteSpace(String urlRegister) {
        if (urlRegister.contains(" ")) {
            urlRegister = urlRegister.replace(" ", "%20");
        }
        return urlRegister;
    }
}
