package com.galneren.menuchampion.uti;

/**
 * Values the whole app shares.
 */
public class AppConstants {

    // "th" or "en": SplashScreen sets it from the language setting, the models pick their text by it.
    public static String Device_Language = "en";

    // Where the API server answers. The start and the tests point it at the server they run.
    public static String API_BASE_URL = "http://localhost:8080";
}
