/*
 * Exercises the champion review flow end to end against the API server that AppRun starts. Each
 * test gets a fresh AppRun in setUp, launches to MainActivity and opens the review through the
 * FAB. It then drives the form, the check-in dialog, the gallery picker, the camera screen and the
 * caption screen by clicking views. Robolectric only records started activities and returned
 * results, so follow starts the next screen from the intent its caller recorded, with extras sent
 * through a Parcel. deliver hands a finished screen's result back to its caller. The server's
 * Store is read under its own lock to check what was uploaded.
 */
package com.galneren.menuchampion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Parcel;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galneren.menuchampion.activity.AddCaptionActivity;
import com.galneren.menuchampion.activity.CameraDishActivity;
import com.galneren.menuchampion.activity.CameraReviewActivity;
import com.galneren.menuchampion.activity.ChampionReviewActivity;
import com.galneren.menuchampion.activity.DishReviewActivity;
import com.galneren.menuchampion.activity.GalleryPickersActivity;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.adapter.viewholder.AddCaptionViewHolder;
import com.galneren.menuchampion.adapter.viewholder.CheckInRestaurantViewHolder;
import com.galneren.menuchampion.adapter.viewholder.GalleryPickerViewHolder;
import com.galneren.menuchampion.adapter.viewholder.GalleryReviewViewHolder;
import com.galneren.menuchampion.dialog.DialogCameraMode;
import com.galneren.menuchampion.dialog.DialogCheckInRestaurantFragment;
import com.galneren.menuchampion.fragment.ChampionReviewFragment;
import com.galneren.menuchampion.helper.ActivityHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import apistub.Store;

/** The champion review: the FAB, cover, check-in, gallery and camera photos, captions, ratings, send. */
@RunWith(RobolectricTestRunner.class)
public class ChampionReviewTest {

    private AppRun app;
    private Store store;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The order matters: send is expected to complain about unset bars in this order, and the
     * stored ratings list keeps it.
     */
    private static final int[] BARS = {R.id.ratingBarDelicious, R.id.ratingBarAtmosphear, R.id.ratingBarService, R.id.ratingBarWorthiness};

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        store = app.server.store();
        // Registers MediaProvider under the MediaStore authority, so the inserts in photo() and
        // the app's gallery queries reach a provider in this environment.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // Anna (chid 2) is signed in, has granted camera, storage and location, and stands in Bangkok.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("chid", "2").commit();
        // Granted up front, so the app's checks of these permissions pass without any runtime
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(13.7525);
        here.setLongitude(100.5048);
        // A fix stamped with the current time reads as recent; the check-in search then has this
        // position to work from.
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(here);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private static void write(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is only the text "photo " plus the file name in UTF-8, so each file is
            // non-empty and distinct.
            out.write(("photo " + file.getName()).getBytes("UTF-8"));
        }
    }

    /** A photo file on the device, also listed in the photo library when inGallery. */
    private String photo(String name, boolean inGallery) throws IOException {
        File file = new File(context.getExternalFilesDir(null), name);
        write(file);
        if (inGallery) {
            ContentValues values = new ContentValues();
            // The DATA column holds the absolute path, which is what a MediaStore query returns
            // for the picker to load.
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return file.getAbsolutePath();
    }

    /** From the launch: the home FAB, then its review button. */
    private ChampionReviewActivity openReview(MainActivity main) {
        // The first click opens the FAB menu; the second presses its review entry.
        main.findViewById(R.id.floatingActionButton).performClick();
        main.findViewById(R.id.fab_review).performClick();
        AppRun.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The review is expected to be started for a result with request code 9.
        assertEquals(9, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        // app.follow takes the recorded intent, so a later peek sees the next one.
        return (ChampionReviewActivity) app.follow(main);
    }

    private static ChampionReviewFragment form(ChampionReviewActivity review) {
        // The fragment is found by the tag its activity gives it, the simple class name.
        return (ChampionReviewFragment) review.getSupportFragmentManager().findFragmentByTag(ChampionReviewFragment.class.getSimpleName());
    }

    /** The copy the other screen gets on a device: the extras go through a Parcel. */
    private static Intent ipc(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The position is reset to 0 so the copy reads from the start of what was just written.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Without this class loader, the app's own Parcelable extras could not be read back from
        // the copy.
        copy.setExtrasClassLoader(ChampionReviewTest.class.getClassLoader());
        return copy;
    }

    /** Starts the screen from asked for, with the extras it would get on a device. */
    private Activity follow(Activity from) {
        // Peeked, not taken, so app.follow can still consume the same intent after its extras are
        // swapped for the parcelled copy, giving the new screen fresh objects instead of the
        // caller's instances.
        Intent next = shadowOf(from).peekNextStartedActivity();
        next.replaceExtras(ipc(next));
        return app.follow(from);
    }

    /** Hands the result the from screen set back to the screen that started it. */
    private static void deliver(Activity to, Activity from) {
        Intent result = shadowOf(from).getResultIntent();
        // The request intent is rebuilt from the two classes so that it matches, by component, the
        // one `to` started, and Robolectric can look up its request code; a null result stays
        // null.
        shadowOf(to).receiveResult(new Intent(to, from.getClass()), shadowOf(from).getResultCode(), result == null ? null : ipc(result));
        AppRun.settle();
    }

    /** A tap on a view that reacts to the finger lifting (OnTouchImageListener). */
    private static void touch(View view) {
        // Waits for the image to get a drawable, then sends a down and an up at the same point and
        // time, a tap with no movement.
        AppRun.waitUntil(() -> ((ImageView) view).getDrawable() != null);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        AppRun.settle();
    }

    /** The cover: CameraDishActivity (cover_rest) returns the cropped photo as the result's data. */
    private void cover(ChampionReviewActivity review, String path) {
        // The cover click is expected to start CameraDishActivity; that screen is never run, and
        // its result is faked with a file URI instead.
        form(review).fragmentChampionReviewBinding.imageViewCoverRestaurat.performClick();
        Intent camera = shadowOf(review).getNextStartedActivity();
        assertEquals(CameraDishActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("cover_rest", camera.getStringExtra("image_picker"));
        // The same intent that was started is passed back, so its request code is found.
        shadowOf(review).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
        AppRun.settle();
    }

    /** The restaurant row opens the check-in dialog; a tap on the named nearby place checks in. */
    private void checkIn(ChampionReviewActivity review, String name) {
        // binding.view is the restaurant row of the form.
        form(review).fragmentChampionReviewBinding.view.performClick();
        AppRun.settle();
        DialogCheckInRestaurantFragment dialog = form(review).dialogCheckInRestaurantFragment;
        RecyclerView list = (RecyclerView) dialog.getDialog().findViewById(R.id.recyclerView);
        // Waits until the dialog's list has more than one item before searching it by name.
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A row's view holder exists only once it is laid out, so the list is scrolled there
            // and settled first; otherwise findViewHolderForAdapterPosition returns null.
            list.scrollToPosition(i);
            AppRun.settle();
            CheckInRestaurantViewHolder row = (CheckInRestaurantViewHolder) list.findViewHolderForAdapterPosition(i);
            // If no row matches, nothing is clicked, the wait at the end times out quietly, and
            // the caller's later assertions fail.
            if (row.textViewRestaurantName.getText().toString().equals(name)) {
                row.root.performClick();
                break;
            }
        }
        // A non-empty restaurantID is the sign that the check-in reached the activity.
        AppRun.waitUntil(() -> !review.restaurantID.isEmpty());
    }

    /** The upload label opens the camera/gallery chooser. */
    private DialogCameraMode chooser(ChampionReviewActivity review) {
        form(review).fragmentChampionReviewBinding.textViewTitleUpload.performClick();
        // The chooser is assumed to be the latest dialog; the cast fails if another dialog was
        // shown after it.
        return (DialogCameraMode) ShadowDialog.getLatestDialog();
    }

    /** Gallery in the chooser: the multiple picker, once its photo grid has loaded. */
    private GalleryPickersActivity openGallery(ChampionReviewActivity review) {
        chooser(review).buttonGallery.performClick();
        // The local follow is used so the picker receives parcelled extras.
        GalleryPickersActivity picker = (GalleryPickersActivity) follow(review);
        // The grid's adapter is set only once the photos have loaded.
        AppRun.waitUntil(() -> grid(picker).getAdapter() != null);
        return picker;
    }

    /** Camera in the chooser: CameraReviewActivity has the system camera take one photo and returns it. */
    private void cameraPhoto(ChampionReviewActivity review) throws IOException {
        chooser(review).buttonCamera.performClick();
        CameraReviewActivity camera = (CameraReviewActivity) follow(review);
        // The capture button is expected to start ACTION_IMAGE_CAPTURE with an EXTRA_OUTPUT file
        // URI. The test writes that file itself, as the system camera would, and returns RESULT_OK
        // with no data, because the photo is in the output file.
        camera.findViewById(R.id.imageViewCapture).performClick();
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        write(new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        // The camera screen's own result is then handed back to the review.
        deliver(review, camera);
    }

    private static RecyclerView grid(Activity picker) {
        // The lookup is limited to the container, so a different list elsewhere in the layout is
        // not matched.
        return (RecyclerView) picker.findViewById(R.id.frameLayoutContainer).findViewById(R.id.recyclerView);
    }

    private static void pick(GalleryPickersActivity picker, int position) {
        grid(picker).scrollToPosition(position);
        AppRun.settle();
        // A tap on the thumbnail toggles that photo's selection.
        touch(((GalleryPickerViewHolder) grid(picker).findViewHolderForAdapterPosition(position)).imageViewThumbnail);
    }

    private static RecyclerView strip(Activity picker) {
        return (RecyclerView) picker.findViewById(R.id.recyclerViewThumbnailPicker);
    }

    /** Next opens the captions; each caption is typed and kept when its field loses focus; back returns them. */
    private AddCaptionActivity captions(Activity from, String... texts) {
        // The local follow gives the caption screen parcelled photo extras.
        AddCaptionActivity captions = (AddCaptionActivity) follow(from);
        RecyclerView rows = (RecyclerView) captions.findViewById(R.id.recyclerView);
        for (int i = 0; i < texts.length; i++) {
            EditText field = ((AddCaptionViewHolder) rows.findViewHolderForAdapterPosition(i)).editTextCaption;
            // Each field is focused before its text is set, so moving focus to the next field
            // makes this one lose focus and keep its text. With ("", "Sticky rice"), the first
            // field keeps an empty caption.
            field.requestFocus();
            // (the host's Activity.getCurrentFocus only knows what it is told)
            shadowOf(captions).setCurrentFocus(field);
            field.setText(texts[i]);
        }
        // Back is expected to set RESULT_OK with the captions and finish the caption screen.
        captions.onBackPressed();
        return captions;
    }

    @Test
    public void aReviewWithTwoGalleryPhotosAndCaptionsIsStoredAndReadsBack() throws IOException {
        photo("first.jpg", true);
        String second = photo("second.jpg", true);
        photo("third.jpg", true);
        MainActivity main = (MainActivity) app.launch();
        ChampionReviewActivity review = openReview(main);
        // The cover is kept out of the photo library, so the grid holds exactly the three gallery
        // photos.
        cover(review, photo("cover.jpg", false));
        ChampionReviewFragment form = form(review);
        form.fragmentChampionReviewBinding.editTextTitleName.setText("Best Pad Thai");
        checkIn(review, "Baan Pad Thai");
        assertEquals("You Select : Baan Pad Thai", ShadowToast.getTextOfLatestToast());
        assertEquals("Baan Pad Thai", form.fragmentChampionReviewBinding.editTextRestaurantName.getText().toString());
        // The newline is expected to reach the server as "<br />".
        form.fragmentChampionReviewBinding.editTextWriteContent.setText("Shrimp\nand tamarind");
        // The newest photo comes first: third, second, first.
        GalleryPickersActivity picker = openGallery(review);
        // Positions 1 and 2 are the second and first photos, and the picked order is kept, so
        // itemPicker starts with the second.
        pick(picker, 1);
        pick(picker, 2);
        assertEquals(2, strip(picker).getAdapter().getItemCount());
        picker.findViewById(R.id.textViewNext).performClick();
        AddCaptionActivity captions = captions(picker, "Golden noodles", "Fresh shrimp");
        assertEquals(Activity.RESULT_OK, shadowOf(captions).getResultCode());
        // Results travel back one screen at a time: captions to the picker, which finishes on
        // RESULT_OK, then the picker to the review.
        deliver(picker, captions);
        assertTrue(picker.isFinishing());
        deliver(review, picker);
        assertEquals(2, review.countSelected);
        assertEquals(second, review.itemPicker.get(0).getPath());
        assertEquals("Fresh shrimp", review.itemPicker.get(1).getCaption());
        // Sets the bars to 5, 4, 3 and 4, which the server is expected to store as the floats
        // [5.0, 4.0, 3.0, 4.0].
        for (int i = 0; i < 4; i++) {
            ((RatingBar) form.getView().findViewById(BARS[i])).setRating(new int[]{5, 4, 3, 4}[i]);
        }
        form.fragmentChampionReviewBinding.buttonSentReview.performClick();
        // The review finishing is the sign that the upload succeeded.
        AppRun.waitUntil(review::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(review).getResultCode());
        assertEquals(context.getString(R.string.got_exp_post_champion), ShadowToast.getTextOfLatestToast());
        Store.Dish stored;
        // The server writes the store on its own threads, so reads take the store's lock.
        synchronized (store) {
            stored = store.dishes.values().stream().filter(d -> d.championReview).findFirst().get();
            assertEquals("2", stored.chid);
            assertEquals("1", stored.rid);
            assertEquals("Best Pad Thai", stored.topic);
            assertEquals("Shrimp<br />and tamarind", stored.content);
            assertEquals(2, stored.gallery.size());
            assertEquals("[Golden noodles, Fresh shrimp]", stored.captions.toString());
            assertEquals("[5.0, 4.0, 3.0, 4.0]", stored.ratings.toString());
        }
        // Opens the stored dish in its own review screen to check that the title, both gallery
        // photos with their captions, and the service rating of 3 read back.
        ActivityHelper.startActivityDishReview(main, main, "2", stored.did, 0, 0);
        DishReviewActivity shown = (DishReviewActivity) app.follow(main);
        LinearLayout gallery = (LinearLayout) shown.findViewById(R.id.linearLayoutGallery);
        AppRun.waitUntil(() -> gallery.getChildCount() == 2);
        assertEquals("Best Pad Thai", ((TextView) shown.findViewById(R.id.textViewTitleTopic)).getText().toString());
        assertEquals("Fresh shrimp", ((TextView) gallery.getChildAt(1).findViewById(R.id.textViewDishCaption)).getText().toString());
        // A delta of 0 requires the exact float.
        assertEquals(3f, ((RatingBar) shown.findViewById(R.id.ratingBarDishService)).getRating(), 0);
    }

    private static GalleryReviewViewHolder slot(ChampionReviewActivity review, int position) {
        return (GalleryReviewViewHolder) form(review).fragmentChampionReviewBinding.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private int reviewsStored() {
        synchronized (store) {
            return (int) store.dishes.values().stream().filter(d -> d.championReview).count();
        }
    }

    @Test
    public void sendChecksEachPartInOrderAndAcceptsACameraPhoto() throws IOException {
        ChampionReviewActivity review = openReview((MainActivity) app.launch());
        ChampionReviewFragment form = form(review);
        View send = form.fragmentChampionReviewBinding.buttonSentReview;
        // Each send click stops at the first missing part; the test supplies that part and sends
        // again: title, cover, restaurant, content, photo, then the four ratings.
        send.performClick();
        assertEquals(context.getString(R.string.error_write_title_name), form.fragmentChampionReviewBinding.editTextTitleName.getError().toString());
        form.fragmentChampionReviewBinding.editTextTitleName.setText("Curry night");
        send.performClick();
        assertEquals(context.getString(R.string.error_pick_cover_rest), ShadowToast.getTextOfLatestToast());
        cover(review, photo("cover.jpg", false));
        send.performClick();
        AppRun.settle();
        // A missing restaurant also opens the check-in dialog.
        assertEquals(context.getString(R.string.error_write_rest_name), form.fragmentChampionReviewBinding.editTextRestaurantName.getError().toString());
        assertTrue(form.dialogCheckInRestaurantFragment.getDialog().isShowing());
        form.dialogCheckInRestaurantFragment.dismiss();
        checkIn(review, "Green Curry Kitchen");
        // Restaurant "4" is the check-in chosen in the line above, as the server's data knows it.
        assertEquals("4", review.restaurantID);
        send.performClick();
        assertEquals(context.getString(R.string.error_write_review), form.fragmentChampionReviewBinding.editTextWriteContent.getError().toString());
        form.fragmentChampionReviewBinding.editTextWriteContent.setText("Rich and green");
        send.performClick();
        // No photo yet: the toast, and the camera/gallery chooser opens by itself.
        assertEquals(context.getString(R.string.min_selected), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogCameraMode && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        cameraPhoto(review);
        assertEquals(1, review.countSelected);
        assertEquals(review.itemPicker.get(0).getPath(), form.itemGallery.get(0).getPath());
        int[] errors = {R.string.error_rate_delicious, R.string.error_rate_atmosphear, R.string.error_rate_service, R.string.error_rate_worthiness};
        // Each round expects bar i's error, then sets that bar to i + 1 (1 to 4), so the next
        // click reaches the next bar.
        for (int i = 0; i < 4; i++) {
            send.performClick();
            assertEquals(context.getString(errors[i]), ShadowToast.getTextOfLatestToast());
            ((RatingBar) form.getView().findViewById(BARS[i])).setRating(i + 1);
        }
        // Even with every check passed, nothing is stored until the final send below.
        assertEquals(0, reviewsStored());
        // The place has gone from the server meanwhile: the upload is refused and the form stays.
        Store.Restaurant place;
        synchronized (store) {
            // With the restaurant removed from the server's data, the server is expected to refuse
            // the upload.
            place = store.restaurants.remove("4");
        }
        send.performClick();
        // waitUntil never fails by itself, so the toast is asserted again after it.
        AppRun.waitUntil(() -> "Can't upload Please try aging !!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Can't upload Please try aging !!", ShadowToast.getTextOfLatestToast());
        assertFalse(review.isFinishing());
        assertEquals(0, reviewsStored());
        // Sent again, then the form leaves its screen before the reply: the reply is let be.
        synchronized (store) {
            store.restaurants.put("4", place);
        }
        send.performClick();
        // commitNow removes the fragment at once, before the reply arrives; the reply then runs
        // against the removed form, and only the single stored review is checked.
        review.getSupportFragmentManager().beginTransaction().remove(form).commitNow();
        AppRun.waitUntil(() -> reviewsStored() == 1);
        AppRun.settle();
        assertEquals(1, reviewsStored());
    }

    @Test
    public void theGalleryPickerTakesOneToSixPhotos() throws IOException {
        // Seven photos are created, one more than the picker's maximum of six.
        for (int i = 1; i <= 7; i++) {
            photo("p" + i + ".jpg", true);
        }
        ChampionReviewActivity review = openReview((MainActivity) app.launch());
        GalleryPickersActivity picker = openGallery(review);
        assertEquals(7, grid(picker).getAdapter().getItemCount());
        picker.findViewById(R.id.textViewNext).performClick();
        assertEquals(context.getString(R.string.min_selected), ShadowToast.getTextOfLatestToast());
        // Next with no selection shows the minimum toast and starts nothing.
        assertNull(shadowOf(picker).getNextStartedActivity());
        // The seventh pick is refused with the maximum toast, so the count stays 6 and position 6
        // shows no selected mark.
        for (int i = 0; i < 7; i++) {
            pick(picker, i);
        }
        assertEquals(context.getString(R.string.max_selected), ShadowToast.getTextOfLatestToast());
        assertEquals(6, picker.countSelected);
        assertEquals(6, strip(picker).getAdapter().getItemCount());
        assertEquals(View.GONE, ((GalleryPickerViewHolder) grid(picker).findViewHolderForAdapterPosition(6)).imageViewPickerSelected.getVisibility());
        // A second tap takes a photo out again; so does the x on its thumbnail.
        pick(picker, 0);
        assertEquals(5, picker.countSelected);
        assertEquals(5, strip(picker).getAdapter().getItemCount());
        ((GalleryReviewViewHolder) strip(picker).findViewHolderForAdapterPosition(0)).imageViewDeletedImage.performClick();
        AppRun.settle();
        assertEquals(4, picker.countSelected);
        assertEquals(4, strip(picker).getAdapter().getItemCount());
        assertEquals(View.GONE, ((GalleryPickerViewHolder) grid(picker).findViewHolderForAdapterPosition(1)).imageViewPickerSelected.getVisibility());
        // Back brings nothing: the form still holds no photo.
        picker.onBackPressed();
        deliver(review, picker);
        assertEquals(0, review.countSelected);
        assertEquals(0, review.itemPicker.size());
    }

    @Test
    public void photosInTheFormCanBeCaptionedRemovedAndAllDiscardedOnBack() throws IOException {
        photo("a.jpg", true);
        photo("b.jpg", true);
        ChampionReviewActivity review = openReview((MainActivity) app.launch());
        String coverPath = photo("cover.jpg", false);
        cover(review, coverPath);
        GalleryPickersActivity picker = openGallery(review);
        pick(picker, 0);
        pick(picker, 1);
        picker.findViewById(R.id.textViewNext).performClick();
        deliver(picker, captions(picker));
        deliver(review, picker);
        assertEquals(2, review.countSelected);
        // A tap on a photo opens the captions of all the photos held.
        touch(slot(review, 1).imageViewAddRestaurnatPhoto);
        AddCaptionActivity captions = captions(review, "", "Sticky rice");
        deliver(review, captions);
        assertEquals("Sticky rice", review.itemPicker.get(1).getCaption());
        assertEquals("", review.itemPicker.get(0).getCaption());
        // The x empties the slot and drops the photo.
        String kept = review.itemPicker.get(1).getPath();
        // The x on slot 0 shifts itemPicker down, so the kept photo is now first, but the form's
        // slot 0 is emptied to path "" rather than shifted.
        slot(review, 0).imageViewDeletedImage.performClick();
        AppRun.settle();
        assertEquals(1, review.countSelected);
        assertEquals(kept, review.itemPicker.get(0).getPath());
        assertEquals("", form(review).itemGallery.get(0).getPath());
        assertEquals(View.GONE, slot(review, 0).imageViewDeletedImage.getVisibility());
        // Back is expected to cancel with RESULT_CANCELED, clear the picked photos and delete the
        // cover file.
        review.onBackPressed();
        assertTrue(review.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(review).getResultCode());
        assertEquals(0, review.itemPicker.size());
        assertFalse(new File(coverPath).exists());
    }

    @Test
    public void withLocationOffTheRestaurantRowAsksForTheSettingFirst() {
        ChampionReviewActivity review = openReview((MainActivity) app.launch());
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With both the GPS and network providers off, the row should ask for the location setting
        // instead of opening the check-in dialog.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        form(review).fragmentChampionReviewBinding.view.performClick();
        AppRun.settle();
        android.support.v7.app.AlertDialog alert = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNull(form(review).dialogCheckInRestaurantFragment);
        assertEquals(context.getString(R.string.alert_location), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        Intent settings = shadowOf(review).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The settings screen returns RESULT_CANCELED, yet the dialog is expected once GPS is on,
        // so the provider state counts, not the result code.
        shadowOf(review).receiveResult(settings, Activity.RESULT_CANCELED, null);
        AppRun.settle();
        assertTrue(form(review).dialogCheckInRestaurantFragment.getDialog().isShowing());
    }
}
