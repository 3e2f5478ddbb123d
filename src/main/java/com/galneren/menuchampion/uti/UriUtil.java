package com.galneren.menuchampion.uti;

import android.net.Uri;

public class UriUtil {

    /**
     * Builds a Uri from a local path. With the "file" scheme, "/sdcard/a b.jpg" gives
     * "file:///sdcard/a%20b.jpg", the same form as Uri.fromFile, and getPath gives the path back.
     */
    public static Uri generatorUri(String path, String scheme) {
        return new Uri.Builder().scheme(scheme).authority("").path(path).build();
    }
}
