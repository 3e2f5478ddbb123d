/*
 * Form checks that each return true when a field is usable. Text must not be empty, the cover file
 * must exist on disk, the gallery list must be non-null with at least one entry, and the rating
 * bar must be above zero.
 */
package com.galneren.menuchampion.helper;

import android.widget.RatingBar;

import com.galneren.menuchampion.model.ModelMultiplePicker;

import java.io.File;
import java.util.ArrayList;

public class InputValidatorHelper {
    public static boolean checkTitleName(String name){
     // Needs a non-null string; a string of only spaces still passes, since only the exact empty
     // string fails.
     return   !name.equals("");
    }
    public static boolean checkRestaurantName(String name){
     return   !name.equals("");
    }

    public static boolean checkReviewContent(String name){
     return   !name.equals("");
    }
    public static boolean checkCoverRestaurant(File name){
     return   name!=null &&name.exists();
    }
    public static boolean checkGalleryReview(ArrayList<ModelMultiplePicker> itemPicker){
     return   itemPicker!=null &&itemPicker.size()>0;
    }

    public static boolean checkRatingBar(RatingBar ratingBar){
        // Zero stars fails and any partial star passes; for example, 0.5 returns true.
        return ratingBar.getRating()>0;
    }
}
