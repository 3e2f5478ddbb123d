package com.galneren.menuchampion.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.galneren.menuchampion.uti.ControlAPI;

/**
 * Opens the system share sheet for a dish, either as a link or as an image.
 */
public class ShareIntentProvider {

    /**
     * Shares the dish's address on the API host as plain text.
     */
    public static void shareLink(Activity activity, String dishID) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, ControlAPI.getAPIbyRefKey("dishDetail", "did=" + dishID));
        activity.startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    /**
     * Shares the image file behind imageUri. A null Uri (the file could not be written) still
     * opens the sheet, with no stream attached.
     */
    public static void shareDishImage(Activity activity, Uri imageUri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(shareIntent, "Share"));
    }
}
