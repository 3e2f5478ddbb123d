/*
 * Static launchers that open the app's screens and wait for a result. Each method builds an
 * Intent, adds its arguments as extras under fixed string keys, starts the target with a fixed
 * request code, and then replaces the default window transition with the fade_in/fade_out pair.
 * The calling Activity both launches the screen and gets the result, so its onActivityResult has
 * to switch on these request codes. Each target screen has to read the same extra keys ("did",
 * "chid", "rid", "dish_name" and the rest) that are written here. overridePendingTransition comes
 * right after the start call, which is when Android applies it to the transition that just began.
 * One launch leaves the app: it opens the Google Maps activity by package and class name with a
 * maps URL.
 */
package com.galneren.menuchampion.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.AddCaptionActivity;
import com.galneren.menuchampion.activity.AllCommentActivity;
import com.galneren.menuchampion.activity.CameraDishActivity;
import com.galneren.menuchampion.activity.CameraReviewActivity;
import com.galneren.menuchampion.activity.ChampionReviewActivity;
import com.galneren.menuchampion.activity.CreateNewPlaceByCurrentLocationActivity;
import com.galneren.menuchampion.activity.CreateNewPlaceByGoogleMapsActivity;
import com.galneren.menuchampion.activity.DishDetailActivity;
import com.galneren.menuchampion.activity.DishReviewActivity;
import com.galneren.menuchampion.activity.GalleryPickersActivity;
import com.galneren.menuchampion.activity.NotificationActivity;
import com.galneren.menuchampion.activity.PeopleYummyDishActivity;
import com.galneren.menuchampion.activity.ProfileDetailActivity;
import com.galneren.menuchampion.activity.RestaurantDetailActivity;
import com.galneren.menuchampion.activity.ResultSearchDishActivity;
import com.galneren.menuchampion.activity.SeeAllGalleryRestaurantActivity;
import com.galneren.menuchampion.activity.ShareDishActivity;
import com.galneren.menuchampion.activity.ThemeActivity;
import com.galneren.menuchampion.activity.WriteReviewRestaurantActivity;
import com.galneren.menuchampion.model.ModelFeedComment;
import com.galneren.menuchampion.model.ModelMultiplePicker;
import com.galneren.menuchampion.model.ModelRestaurantGallery;

import java.util.ArrayList;

/**
 * Holds no state, and every member is static.
 */
public class ActivityHelper {

    /**
     * The comment list is parceled into the Intent under "all_comment_list", so ModelFeedComment
     * must be Parcelable and the whole list counts toward the Intent's size. The result returns
     * under request code 10002, which keeps it apart from the other codes in this class.
     */
    public static void startActivitySeeAllComment(Activity activity, ArrayList<ModelFeedComment> feedCommentList, String did) {
        Intent intent = new Intent(activity, AllCommentActivity.class);
        intent.putParcelableArrayListExtra("all_comment_list", feedCommentList);
        intent.putExtra("did", did);
        activity.startActivityForResult(intent, 10002);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * No extras are passed; NotificationActivity reports back under request code 9999.
     */
    public static void startActivityNotification(Activity activity) {
        Intent intent = new Intent(activity, NotificationActivity.class);
        activity.startActivityForResult(intent, 9999);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * The dish is identified only by the did and chid extras, and the result returns under 1111.
     */
    public static void startActivityDishDetail(Context context, Activity activity, String chid, String did, double latitude, double longitude) {
        Intent intent = new Intent(activity, DishDetailActivity.class);
        intent.putExtra("did", did);
        intent.putExtra("chid", chid);
        activity.startActivityForResult(intent, 1111);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * The Intent is built from context rather than activity, so context must not be null. The
     * launch still goes through activity, with request code 2222.
     */
    public static void startActivityDishReview(Context context, Activity activity, String chid, String did, double latitude, double longitude) {
        Intent intent = new Intent(context, DishReviewActivity.class);
        intent.putExtra("did", did);
        intent.putExtra("chid", chid);
        activity.startActivityForResult(intent, 2222);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * The restaurant is identified only by its rid, and the result returns under 3333.
     */
    public static void startActivityRestaurant(Context context, Activity activity, String rid, double longitude, double latitude) {
        Intent intent = new Intent(activity, RestaurantDetailActivity.class);
        intent.putExtra("rid", rid);
        activity.startActivityForResult(intent, 3333);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Passes the rid together with rest_name, so the review screen gets both the id and the name;
     * the result comes back under 4444.
     */
    public static void startActivityWriteReviewRestaurant(Context context, Activity activity, String rid, String rest_name) {
        Intent intent = new Intent(activity, WriteReviewRestaurantActivity.class);
        intent.putExtra("rid", rid);
        intent.putExtra("rest_name", rest_name);
        activity.startActivityForResult(intent, 4444);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * PeopleYummyDishActivity gets did and dish_name and returns under 5555.
     */
    public static void startActivityDetailLike(Activity activity, String did, String dish_name) {
        Intent intent = new Intent(activity, PeopleYummyDishActivity.class);
        intent.putExtra("did", did);
        intent.putExtra("dish_name", dish_name);
        activity.startActivityForResult(intent, 5555);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * The search screen gets only the dish name, under the key "dish_name", and returns under
     * 6666.
     */
    public static void startActivityResultSearchDish(Activity activity, String dish_name) {
        Intent intent = new Intent(activity, ResultSearchDishActivity.class);
        intent.putExtra("dish_name", dish_name);
        activity.startActivityForResult(intent, 6666);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * The two place-creation routes use the separate codes 101 and 102, so the caller can tell
     * which route created the place.
     */
    public static void startActivityCreateNewPlaceByGoogleMaps(Context context, Activity activity) {
        Intent intent = new Intent(activity, CreateNewPlaceByGoogleMapsActivity.class);
        activity.startActivityForResult(intent, 101);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public static void startActivityCrateNewPlaceByLocation(Context context, Activity activity) {
        Intent intent = new Intent(activity, CreateNewPlaceByCurrentLocationActivity.class);
        activity.startActivityForResult(intent, 102);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * The theme image travels as the Intent's data Uri, not as an extra, so ThemeActivity has to
     * read it with getData(); the result returns under 7.
     */
    public static void startActivityTheme(Activity activity, Uri imageTheme) {
        Intent intent = new Intent(activity, ThemeActivity.class);
        intent.setData(imageTheme);
        activity.startActivityForResult(intent, 7);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * The argument order is restaurant first, but saddr takes the user's pair and daddr the
     * restaurant's. For example, a user at 1.0,2.0 and a restaurant at 3.0,4.0 give
     * saddr=1.0,2.0&daddr=3.0,4.0. The values are concatenated without encoding, so they must be
     * plain numeric strings.
     */
    public static void getDirectionWithGoogleMaps(Activity activity, String restLatitude, String restLongitude, String latitude, String longitude) {
        String uri = "http://maps.google.com/maps?saddr=" + latitude + "," + longitude + "&daddr=" + restLatitude + "," + restLongitude;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse( uri ));
        // Pins the Intent to the Google Maps activity by package and class name. If that component
        // is not installed, startActivityForResult throws ActivityNotFoundException.
        intent.setClassName( "com.google.android.apps.maps", "com.google.android.maps.MapsActivity" );
        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        activity.startActivityForResult(intent, 7777);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * isProfileFragment is sent under "show_follow_fragment". The overload below leaves that extra
     * out, so ProfileDetailActivity then gets whatever default it passes to getBooleanExtra. Both
     * overloads use 8888.
     */
    public static void startActivityProfileDetails(Activity activity, String customerId, boolean isProfileFragment) {
        Intent intent = new Intent(activity, ProfileDetailActivity.class);
        intent.putExtra("customer_id", customerId);
        intent.putExtra("show_follow_fragment", isProfileFragment);
        activity.startActivityForResult(intent, 8888);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public static void startActivityProfileDetails(Activity activity, String customerId) {
        Intent intent = new Intent(activity, ProfileDetailActivity.class);
        intent.putExtra("customer_id", customerId);
        activity.startActivityForResult(intent, 8888);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Sends the rid along with the parceled gallery list under "gallery", and the result returns
     * under 10001.
     */
    public static void startActivitySeeAlGallery(Activity activity, String rid, ArrayList<ModelRestaurantGallery> modelRestaurantImage) {
        Intent intent = new Intent(activity, SeeAllGalleryRestaurantActivity.class);
        intent.putExtra("rid", rid);
        intent.putParcelableArrayListExtra("gallery", modelRestaurantImage);
        activity.startActivityForResult(intent, 10001);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * CameraDishActivity is started without an "image_picker" extra here. The methods that follow
     * reuse the same activity, and each one passes an image_picker value and its own request code.
     */
    public static void startCameraDishActivity(Activity activity) {
        Intent intent = new Intent(activity, CameraDishActivity.class);
        activity.startActivityForResult(intent, 1);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * ChampionReviewActivity takes no extras and returns under 9.
     */
    public static void startChampionReviewActivity(Activity activity) {
        Intent intent = new Intent(activity, ChampionReviewActivity.class);
        activity.startActivityForResult(intent, 9);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * The caller's mImagePicker string goes in as "image_picker", and the result returns under 11.
     */
    public static void startCameraCoverRestaurantActivity(Activity activity, String mImagePicker) {
        Intent intent = new Intent(activity, CameraDishActivity.class);
        intent.putExtra("image_picker", mImagePicker);
        activity.startActivityForResult(intent, 11);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Uses the same target and key as the cover launcher above, but returns under 9.
     */
    public static void startUploadPhotoRestaurantActivity(Activity activity, String mImagePicker) {
        Intent intent = new Intent(activity, CameraDishActivity.class);
        intent.putExtra("image_picker", mImagePicker);
        activity.startActivityForResult(intent, 9);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Same as the launcher above, returning under 10.
     */
    public static void startProfileImageActivity(Activity activity, String mImagePicker) {
        Intent intent = new Intent(activity, CameraDishActivity.class);
        intent.putExtra("image_picker", mImagePicker);
        activity.startActivityForResult(intent, 10);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * CameraReviewActivity takes no extras and returns under 13.
     */
    public static void startCameraReviewActivity(Activity activity) {
        Intent intent = new Intent(activity, CameraReviewActivity.class);
        activity.startActivityForResult(intent, 13);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * allowSelect is sent as the int extra "count_selected", and the result returns under 10.
     */
    public static void startGalleryPickersActivity(Activity activity, int allowSelect) {
        Intent intent = new Intent(activity, GalleryPickersActivity.class);
        intent.putExtra("count_selected", allowSelect);
        activity.startActivityForResult(intent, 10);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * The selected ModelMultiplePicker items are parceled under "gallery" for AddCaptionActivity,
     * and the result returns under 14.
     */
    public static void startEditCaptionActivity(Activity activity, ArrayList<ModelMultiplePicker> galleryArrayList) {
        Intent intent = new Intent(activity, AddCaptionActivity.class);
        intent.putParcelableArrayListExtra("gallery", galleryArrayList);
        activity.startActivityForResult(intent, 14);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Sends the dish and restaurant ids and names as extras, the image as the Intent's data Uri,
     * isPhoto under "PHOTO", and the average rating as a String under "RATING". The receiver must
     * match the upper-case keys exactly. The result returns under 6.
     */
    public static void startShareDishActivity(Activity activity, boolean isPhoto, Uri imageUri, String dishName, String restName, String did, String rid, String restaurantsAVGRating) {
        Intent intent = new Intent(activity, ShareDishActivity.class);
        intent.putExtra("PHOTO", isPhoto);
        intent.putExtra("did", did);
        intent.putExtra("dish_name", dishName);
        intent.putExtra("rid", rid);
        intent.putExtra("rest_name", restName);
        intent.putExtra("RATING", restaurantsAVGRating);
        intent.setData(imageUri);
        activity.startActivityForResult(intent, 6);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
