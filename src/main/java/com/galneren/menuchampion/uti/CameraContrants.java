/*
 * Holds five public static final strings for image picking, multiple pickers, gallery, selected
 * count and restaurant cover, and no other members.
 */
package com.galneren.menuchampion.uti;

public class CameraContrants {

    public static final String IMAGE_PICKER = "image_picker";
    public static final String MULTIPLE_PICKERS = "multiple_pickers";
    public static final String LIST_GALLERY = "gallery";
    public static final String COUNT_SELECTED = "count_selected";

    public static final String COVER_RESTAURANT = "cover_rest";
}
