/*
 * Holds one key string in a mutable instance field; each new instance starts with the literal
 * below, and the setter replaces it for that instance only.
 */
package com.galneren.menuchampion.uti;

public class YoutubeApiKeyConstant {
    String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";

    public YoutubeApiKeyConstant() {
    }

    public String getYOUTUBE_API_KEY() {
        return YOUTUBE_API_KEY;
    }

    public void setYOUTUBE_API_KEY(String YOUTUBE_API_KEY) {
        this.YOUTUBE_API_KEY = YOUTUBE_API_KEY;
    }
}
