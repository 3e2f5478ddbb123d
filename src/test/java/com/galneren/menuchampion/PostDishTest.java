/*
 * Runs the dish-posting flow end to end under Robolectric. Each test launches the app against a
 * stub server, then walks from the home screen through the photo picker, cropper, filter, theme,
 * check-in, dish and share screens, and checks views, toasts and the server's stored records.
 * Screens are opened through follow, which waits for the started intent and passes its extras
 * through a Parcel. Results are handed back through deliver, innermost screen first. The cropper
 * itself never runs: crop builds its output from the crop request, so the picker receives a real
 * square JPEG. The store's contents are read only inside blocks synchronized on the store.
 */
package com.galneren.menuchampion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.galneren.menuchampion.activity.CameraDishActivity;
import com.galneren.menuchampion.activity.CreateNewMenuActivity;
import com.galneren.menuchampion.activity.CreateNewPlaceByCurrentLocationActivity;
import com.galneren.menuchampion.activity.CreateNewPlaceByGoogleMapsActivity;
import com.galneren.menuchampion.activity.FilterToolsActivity;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.activity.ShareDishActivity;
import com.galneren.menuchampion.activity.ThemeActivity;
import com.galneren.menuchampion.adapter.viewholder.CheckInRestaurantViewHolder;
import com.galneren.menuchampion.adapter.viewholder.CreateNewRestaurantViewHolder;
import com.galneren.menuchampion.adapter.viewholder.DrawerNavigationViewHolder;
import com.galneren.menuchampion.adapter.viewholder.FIlterEffectViewHolder;
import com.galneren.menuchampion.adapter.viewholder.GalleryPickerViewHolder;
import com.galneren.menuchampion.adapter.viewholder.ItemNotFoundRestaurantViewHolder;
import com.galneren.menuchampion.dialog.DialogLogoutFacebook;
import com.galneren.menuchampion.adapter.viewholder.FeedDishItemListViewHolder;
import com.galneren.menuchampion.fragment.CameraDishFragment;
import com.galneren.menuchampion.fragment.NavigationDrawerFragment;
import com.galneren.menuchampion.fragment.NewFeedFragment;
import com.galneren.menuchampion.fragment.ThemeFragment;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.login.dialog.DialogMainLogin;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.yalantis.ucrop.UCrop;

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
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apistub.Store;

/** Posting a dish photo: picker, crop, filters, theme, check-in, dish name, rating, share and upload. */
@RunWith(RobolectricTestRunner.class)
public class PostDishTest {

    /**
     * Created fresh in setUp for every test and stopped in tearDown, so no test sees another
     * test's run.
     */
    private AppRun app;
    private Store store;
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The order matters: the server's store is fetched only after the AppRun exists, and the media
     * provider, permissions and location must be in place before any test launches a screen that
     * reads them.
     */
    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        store = app.server.store();
        // Registers the media provider so that photo() can insert library rows and the picker's
        // gallery tab can query them.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // Anna (chid 2) is signed in, has granted camera, storage and location, and stands in Bangkok.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("chid", "2").commit();
        // Granting every permission up front keeps permission prompts from interrupting the
        // camera, gallery and location steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The new-place tests compare the stored restaurant's latitude and longitude with these
        // two values, to six decimal places.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(13.7520);
        here.setLongitude(100.5040);
        // Stamped with the current time, like a fix that was just taken.
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(here);
    }

    @After
    public void tearDown() {
        // Stops the run this test's setUp started.
        app.stop();
    }

    // ---- helpers ----

    /** Writes a w x h JPEG photo at file. */
    private static void jpeg(File file, int w, int h) throws IOException {
        // A single solid colour is enough: the tests only decode the file's dimensions, never its
        // content.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** A JPEG photo of w x h on the device, also listed in the photo library when inGallery. */
    private String photo(String name, int w, int h, boolean inGallery) throws IOException {
        // Written under the app's external files directory, so the full path can be compared later
        // with the cropper's input Uri.
        File file = new File(context.getExternalFilesDir(null), name);
        jpeg(file, w, h);
        // Only a library row with this path lets the gallery tab show the photo. Photos for
        // screens started directly skip this step.
        if (inGallery) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return file.getAbsolutePath();
    }

    /** The copy the other screen gets on a device: the extras go through a Parcel. */
    private static Intent ipc(Intent intent) {
        // Writing the intent and reading it back behaves like a device: an extra that can't
        // survive a Parcel fails here, not silently.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The read position must be rewound to the start before createFromParcel, or it would read
        // from the end of the written data.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Parcelable extras such as Uris are unmarshalled with the test's class loader when the
        // copy is first read.
        copy.setExtrasClassLoader(PostDishTest.class.getClassLoader());
        return copy;
    }

    /** Starts the screen from asked for, with the extras it would get on a device. */
    private Activity follow(Activity from) {
        // Some screens start the next one only after background work, so this waits until an
        // intent is queued instead of reading it at once.
        AppRun.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).peekNextStartedActivity();
        // peekNextStartedActivity leaves the intent queued; its extras are replaced with the
        // parceled copy before app.follow takes it.
        next.replaceExtras(ipc(next));
        return app.follow(from);
    }

    /** Hands the result the from screen set back to the screen that started it. */
    private static void deliver(Activity to, Activity from) {
        // A screen that hasn't called finish fails here, before its result could be passed on by
        // mistake.
        assertTrue(from.isFinishing());
        Intent result = shadowOf(from).getResultIntent();
        // The from screen's own launch intent is passed as the request, so the receiver sees the
        // request code it used. A missing result intent stays null instead of going through ipc.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), result == null ? null : ipc(result));
        // Runs the receiver's result handling before the next deliver or assertion.
        AppRun.settle();
    }

    /** The crop uCrop would make: the middle square of the input, at most max wide, as a JPEG at the output. */
    private static Intent crop(Intent ucrop) throws IOException {
        // For the 640x480 library photo, side is 480 and the square starts at x = (640 - 480) / 2
        // = 80 and y = 0. The output side is then min(480, max).
        Uri in = ucrop.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri out = ucrop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The first test asserts that max is the screen width held by SingletonTemplate, so a crop
        // is never wider than the screen.
        int max = ucrop.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        Bitmap source = BitmapFactory.decodeFile(in.getPath());
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        int size = Math.min(side, max);
        Bitmap scaled = Bitmap.createScaledBitmap(square, size, size, true);
        // The output path is in a Pictures subfolder that may not exist yet.
        new File(out.getPath()).getParentFile().mkdirs();
        try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 100, file);
        }
        // These are the extras the picker reads from a finished crop. The width and height are
        // both size, because the crop is square.
        return new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, size).putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, size);
    }

    /** A tap on a view that reacts to the finger lifting (OnTouchImageListener). */
    private static void touch(View view) {
        // Both events share the same down time and event time, as one quick tap does.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Listeners of this kind act on the lift, so the DOWN event alone is not enough, and
        // performClick would not reach an OnTouchListener at all.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        AppRun.settle();
    }

    /**
     * Depth-first in child order; the first view whose whole text equals text is returned, and
     * null if none does.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the screen lay out what it was just told to show. */
    private static void brief() {
        // Only 50 ms of main-looper time passes, so scanning a long list one position at a time
        // stays cheap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * A row only has a view holder once it is laid out, so each position is scrolled to and
     * briefly idled before asking for its holder. A list without an adapter, or without the text,
     * gives null.
     */
    private static RecyclerView.ViewHolder find(RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            brief();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && findText(holder.itemView, text) != null) {
                return holder;
            }
        }
        return null;
    }

    /** The row of the list that shows text, once the list shows it. */
    private static RecyclerView.ViewHolder row(RecyclerView list, String text) {
        // The waiting lambda does not keep the holder it found, so the list is searched once more
        // after the text shows up.
        AppRun.waitUntil(() -> find(list, text) != null);
        RecyclerView.ViewHolder holder = find(list, text);
        assertNotNull("no row " + text, holder);
        return holder;
    }

    /** Picks the spinner entry showing text. */
    private static void choose(Spinner spinner, String text) {
        // Each entry's view is built fresh through getView. The loop doesn't stop at a match, so
        // if several entries show text, the last one stays selected.
        AppRun.waitUntil(() -> spinner.getAdapter() != null);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (findText(spinner.getAdapter().getView(i, null, spinner), text) != null) {
                spinner.setSelection(i);
            }
        }
        AppRun.settle();
    }

    /** The row at position i, laid out. */
    private static RecyclerView.ViewHolder rowAt(RecyclerView list, int i) {
        // Can return null if the scroll did not lay out that position.
        list.scrollToPosition(i);
        AppRun.settle();
        return list.findViewHolderForAdapterPosition(i);
    }

    /** Taps the row showing text: the nearest view around the text that takes clicks. */
    private static void tapRow(RecyclerView list, String text) {
        // The matched text view is often not the clickable one, so the search climbs to the first
        // ancestor that has a click listener.
        View view = findText(row(list, text).itemView, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppRun.settle();
    }

    private static RecyclerView listIn(DialogFragment dialog) {
        // A DialogFragment creates its dialog only after its transaction runs, so callers wait
        // here before reading any view inside it.
        AppRun.waitUntil(() -> dialog.getDialog() != null);
        return (RecyclerView) dialog.getDialog().findViewById(R.id.recyclerView);
    }

    private static ThemeFragment theme(ThemeActivity activity) {
        // The theme screen's fragment is looked up in its container each time it is needed.
        return (ThemeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayoutContainer);
    }

    /** Next in the theme screen's toolbar; returns the screen it opens. */
    private Activity next(ThemeActivity themeScreen) {
        Toolbar toolbar = (Toolbar) themeScreen.findViewById(R.id.toolbar);
        // Next is the toolbar menu's first item; triggering it through the menu runs the screen's
        // own menu handler.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        AppRun.settle();
        // Returns null when Next starts nothing; one test relies on this to show that Next stays
        // on the theme screen while a step is missing.
        return shadowOf(themeScreen).peekNextStartedActivity() == null ? null : follow(themeScreen);
    }

    /** Drawer row 2, the dish feed; returns its list once filled. */
    private static RecyclerView openFeed(MainActivity main) {
        // Drawer position 2 is the dish feed. The feed fragment is then found by the tag that
        // equals its simple class name.
        NavigationDrawerFragment drawer = (NavigationDrawerFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.navigationDrawerContainer);
        ((DrawerNavigationViewHolder) ((RecyclerView) drawer.getView()).findViewHolderForAdapterPosition(2)).cardview.performClick();
        AppRun.settle();
        return (RecyclerView) main.getSupportFragmentManager().findFragmentByTag(NewFeedFragment.class.getSimpleName())
                .getView().findViewById(R.id.recyclerView);
    }

    /** From the launch: the home FAB, then its camera button, to the photo picker. */
    private CameraDishActivity openPicker(MainActivity main) {
        // The first click opens the home action button so that its camera button can be clicked
        // next.
        main.findViewById(R.id.floatingActionButton).performClick();
        main.findViewById(R.id.fab_cam).performClick();
        AppRun.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Request code 1 is the code the picker's result returns under to the home screen.
        assertEquals(1, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        return (CameraDishActivity) follow(main);
    }

    /** The gallery tab's grid of library photos, once loaded. */
    private static RecyclerView gallery(CameraDishActivity picker) {
        // A one-element array lets the waiting lambda hand out the grid it finds. If several child
        // fragments hold a list, the last one checked wins.
        RecyclerView[] grid = new RecyclerView[1];
        AppRun.waitUntil(() -> {
            for (Fragment f : picker.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
                if (f != null && f.getView() != null && f.getView().findViewById(R.id.recyclerView) != null) {
                    grid[0] = (RecyclerView) f.getView().findViewById(R.id.recyclerView);
                }
            }
            // The wait lasts until the library query has filled the grid, not just until the grid
            // exists.
            return grid[0] != null && grid[0].getAdapter() != null && grid[0].getAdapter().getItemCount() > 0;
        });
        return grid[0];
    }

    /** Taps the photo at position in the gallery grid; returns the cropper's intent. */
    private static Intent pickFromGallery(CameraDishActivity picker, int position) {
        RecyclerView grid = gallery(picker);
        grid.scrollToPosition(position);
        AppRun.settle();
        // Gallery cells react to a touch, not to a click, so the tap goes through touch().
        touch(((GalleryPickerViewHolder) grid.findViewHolderForAdapterPosition(position)).imageViewThumbnail);
        // getNextStartedActivity removes the crop intent from the queue, so the next
        // follow(picker) finds the filter screen instead.
        Intent ucrop = shadowOf(picker).getNextStartedActivity();
        assertEquals("com.yalantis.ucrop.UCropActivity", ucrop.getComponent().getClassName());
        return ucrop;
    }

    /** Whether the filter strip shows the row as the chosen filter. */
    private boolean marked(FIlterEffectViewHolder row) {
        // The chosen filter is the only sign a row carries: its root background is a ColorDrawable
        // in the grey colour.
        return row.root.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) row.root.getBackground()).getColor() == context.getResources().getColor(R.color.grey);
    }

    /** The theme screen as the filter screen opens it, for a photo of the device; its check-in dialog is open. */
    private ThemeActivity themeScreen(MainActivity main) throws IOException {
        // Skips the picker and filter screens: the theme screen is started directly, the way the
        // filter screen starts it, with a photo that is not in the library.
        ActivityHelper.startActivityTheme(main, Uri.fromFile(new File(photo("filtered.jpg", 480, 480, false))));
        ThemeActivity themeScreen = (ThemeActivity) follow(main);
        // The check-in dialog opens on its own once the theme screen is up. Tests start with it
        // already open.
        AppRun.waitUntil(() -> theme(themeScreen).dialogCheckInRestaurantFragment != null);
        return themeScreen;
    }

    private static TextView search(DialogFragment dialog) {
        return (TextView) dialog.getDialog().findViewById(R.id.editTextSearch);
    }

    // ---- jobs ----

    @Test
    public void aPhotoPickedFromTheHomeCameraButtonIsCroppedFilteredFramedCheckedInRatedSharedAndShowsInTheFeed() throws Exception {
        // The older photo is added to the library first, so lunch.jpg is the newer row and is
        // expected at grid position 0.
        photo("old.jpg", 300, 200, true);
        String newest = photo("lunch.jpg", 640, 480, true);
        MainActivity main = (MainActivity) app.launch();
        CameraDishActivity picker = openPicker(main);
        // The newest photo of the library comes first; it is cropped square, at most screen wide
        Intent ucrop = pickFromGallery(picker, 0);
        assertEquals(newest, ((Uri) ucrop.getParcelableExtra(UCrop.EXTRA_INPUT_URI)).getPath());
        // Only the ratio of the two values is checked, so any equal pair passes. A delta of 0
        // demands exactly 1.
        assertEquals(1f, ucrop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0) / ucrop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        assertEquals(SingletonTemplate.getInstance().getWidth(), ucrop.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0));
        Uri cropped = ucrop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The crop is written into a Pictures/MenuChampion folder, named IMG_ followed by groups
        // of eight and six digits.
        assertTrue(cropped.getPath().matches(".*/Pictures/MenuChampion/IMG_\\d{8}_\\d{6}\\.jpg"));
        // Stands in for the cropper finishing: the picker gets a real square file and its size, as
        // a finished crop would return them.
        shadowOf(picker).receiveResult(ucrop, Activity.RESULT_OK, crop(ucrop));
        AppRun.settle();

        // The filter screen shows the crop; Next saves the capture and opens the theme screen
        FilterToolsActivity filters = (FilterToolsActivity) follow(picker);
        // The filter screen receives the crop's output Uri as its intent data.
        assertEquals(cropped, filters.getIntent().getData());
        // a tap on a filter of the strip moves the one mark to it
        RecyclerView strip = (RecyclerView) filters.findViewById(R.id.recyclerView);
        tapRow(strip, "Lomo");
        // Both rows are checked, because a tap that added a mark without clearing the old one
        // would still mark Lomo.
        assertTrue(marked((FIlterEffectViewHolder) row(strip, "Lomo")));
        assertTrue(!marked((FIlterEffectViewHolder) row(strip, "Normal")));
        filters.findViewById(R.id.textViewNext).performClick();
        ThemeActivity themeScreen = (ThemeActivity) follow(filters);
        // The saved capture is also the first path in SingletonTemplate's filter list, which ties
        // the theme screen's photo to the filter step.
        String saved = themeScreen.getIntent().getData().getPath();
        assertEquals(saved, SingletonTemplate.getInstance().getPhotoFilterPath().get(0));
        assertEquals(SingletonTemplate.getInstance().getWidth(), BitmapFactory.decodeFile(saved).getWidth());

        // The server's themes, then check-in at a searched restaurant, a dish, five stars
        ThemeFragment theme = theme(themeScreen);
        AppRun.waitUntil(() -> theme.dialogCheckInRestaurantFragment != null);
        ViewPager frames = (ViewPager) themeScreen.findViewById(R.id.viewPagerThemeGallery);
        synchronized (store) {
            // The theme pager shows one page per theme the server holds.
            assertEquals(store.themes.size(), frames.getAdapter().getCount());
        }
        // Typing into the search field filters the check-in list, which then shows the restaurant
        // whose name contains the text.
        search(theme.dialogCheckInRestaurantFragment).setText("river");
        tapRow(listIn(theme.dialogCheckInRestaurantFragment), "Riverside Noodles");
        AppRun.waitUntil(() -> theme.dialogSelectDishFragment != null);
        // The restaurant id comes from the server's record for this restaurant.
        assertEquals("3", theme.mRestId);
        assertTrue(ShadowToast.showedToast("Checkin at : Riverside Noodles"));
        RecyclerView dishes = listIn(theme.dialogSelectDishFragment);
        choose((Spinner) theme.dialogSelectDishFragment.getDialog().findViewById(R.id.spinnerDishCat), "Noodles");
        tapRow(dishes, "Boat Noodles");
        assertEquals("2", theme.mDishId);
        assertTrue(ShadowToast.showedToast("You eating : Boat Noodles"));
        // The latest dialog after choosing a dish is the rating dialog; this icon gives five
        // stars.
        ShadowDialog.getLatestDialog().findViewById(R.id.imageViewMenuChampion).performClick();
        assertEquals("5", theme.mRating);
        // With a five-star rating the ribbon appears over the photo.
        assertEquals(View.VISIBLE, themeScreen.findViewById(R.id.imageViewRibbin).getVisibility());

        // Price and caption, Share uploads the framed photo
        ShareDishActivity share = (ShareDishActivity) next(themeScreen);
        // The share screen's name fields come filled in from the choices made on the theme screen.
        assertEquals("Boat Noodles", ((TextView) share.findViewById(R.id.editTextDishName)).getText().toString());
        assertEquals("Riverside Noodles", ((TextView) share.findViewById(R.id.editTextRestName)).getText().toString());
        ((TextView) share.findViewById(R.id.editTextPriceBath)).setText("55");
        ((TextView) share.findViewById(R.id.editTextComment)).setText("Best boat noodles #noodles");
        share.findViewById(R.id.textViewShare).performClick();
        // The upload runs off the main thread, so the test waits for the screen to close itself.
        AppRun.waitUntil(share::isFinishing);
        assertEquals(context.getString(R.string.got_exp_post_champion), ShadowToast.getTextOfLatestToast());
        synchronized (store) {
            // The posted dish is found by its caption, because the test doesn't know the id the
            // server gave it.
            Store.Dish posted = store.dishes.values().stream().filter(d -> d.caption.startsWith("Best boat")).findFirst().get();
            assertEquals("2", posted.chid);
            assertEquals("3", posted.rid);
            assertEquals("Boat Noodles", posted.name);
            assertEquals("55", posted.price);
            assertEquals(5, posted.rating);
            // The dish record points at an uploaded file, and that file must have content.
            assertTrue(store.files.get(posted.image).length > 0);
        }
        // every screen of the chain closes with OK, back to the home screen
        deliver(themeScreen, share);
        deliver(filters, themeScreen);
        deliver(picker, filters);
        deliver(main, picker);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        RecyclerView feed = openFeed(main);
        // The new dish shows in the feed by its caption, along with the dish and restaurant names
        // it was posted with.
        FeedDishItemListViewHolder row = (FeedDishItemListViewHolder) row(feed, "Best boat noodles #noodles");
        assertEquals("Boat Noodles", row.textViewDishName.getText().toString());
        assertEquals("Riverside Noodles", row.textViewRestaurantName.getText().toString());
    }

    @Test
    public void theCameraTabsPhotoIsCroppedForAnImagePickerCallerAndBackCancels() throws Exception {
        MainActivity main = (MainActivity) app.launch();
        // Other screens, here the profile picture, open the picker with an image_picker extra
        ActivityHelper.startProfileImageActivity(main, "profile");
        CameraDishActivity picker = (CameraDishActivity) follow(main);
        ViewPager tabs = (ViewPager) picker.findViewById(R.id.viewPager);
        assertEquals("Camera", tabs.getAdapter().getPageTitle(1));
        tabs.setCurrentItem(1);
        AppRun.settle();
        View capture = null;
        // The camera page is the one CameraDishFragment among the pager's child fragments.
        for (Fragment page : picker.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (page instanceof CameraDishFragment) {
                capture = page.getView().findViewById(R.id.imageViewCapture);
            }
        }
        capture.performClick();
        Intent camera = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Stands in for the camera app: the photo is written where the capture intent asked for
        // it.
        jpeg(new File(shot.getPath()), 800, 600);
        // A camera that writes to EXTRA_OUTPUT returns no data intent, so null is delivered. The
        // picker then starts the cropper on that file.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        AppRun.settle();
        Intent ucrop = shadowOf(picker).getNextStartedActivity();
        assertEquals(shot.getPath(), ((Uri) ucrop.getParcelableExtra(UCrop.EXTRA_INPUT_URI)).getPath());

        // a crop without output stays on the picker
        shadowOf(picker).receiveResult(ucrop, Activity.RESULT_OK, new Intent());
        AppRun.settle();
        assertEquals("Cannot Crop image", ShadowToast.getTextOfLatestToast());
        assertTrue(!picker.isFinishing());

        Intent result = crop(ucrop);
        shadowOf(picker).receiveResult(ucrop, Activity.RESULT_OK, result);
        AppRun.settle();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Uri returned = shadowOf(picker).getResultIntent().getData();
        // For an image_picker caller, the picker's own result data is the cropped file's Uri,
        // unchanged.
        assertEquals(result.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI), returned);
        Bitmap square = BitmapFactory.decodeFile(returned.getPath());
        // 800x600 becomes a square crop, checked by decoding the returned file.
        assertEquals(square.getWidth(), square.getHeight());

        // Back from the picker cancels
        CameraDishActivity again = openPicker(main);
        // No result is set on back, and the picker closes with RESULT_CANCELED.
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }

    @Test
    public void checkingInAtANearbyPlaceOrANewlyAddedOne() throws Exception {
        MainActivity main = (MainActivity) app.launch();
        ThemeActivity themeScreen = themeScreen(main);
        ThemeFragment theme = theme(themeScreen);
        // The nearby places by name; a tap checks in at the existing restaurant
        RecyclerView nearby = listIn(theme.dialogCheckInRestaurantFragment);
        // Waiting for a known name first makes sure the list is loaded before its size is read.
        row(nearby, "Somtam Corner");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < nearby.getAdapter().getItemCount(); i++) {
            names.add(((CheckInRestaurantViewHolder) rowAt(nearby, i)).textViewRestaurantName.getText().toString());
        }
        List<String> sorted = new ArrayList<>(names);
        sorted.sort(String::compareToIgnoreCase);
        // The nearby list is ordered by name without regard to case.
        assertEquals(sorted, names);
        tapRow(nearby, "Green Curry Kitchen");
        // The restaurant id is set after the check-in returns from the server, so the test waits
        // for it.
        AppRun.waitUntil(() -> theme.mRestId.equals("4"));
        assertEquals("Green Curry Kitchen", theme.mRestName);
        synchronized (store) {
            // Checking in at an existing restaurant adds no restaurant to the store.
            assertEquals(5, store.restaurants.size());
        }

        // the place icon reopens the check-in; its close icon first clears the text, then closes
        theme.dialogSelectDishFragment.dismiss();
        themeScreen.findViewById(R.id.imageViewPlace).performClick();
        AppRun.settle();
        DialogFragment checkIn = theme.dialogCheckInRestaurantFragment;
        listIn(checkIn);
        search(checkIn).setText("Krua");
        checkIn.getDialog().findViewById(R.id.imageViewCloseDialog).performClick();
        // The first tap only clears the search text; the dialog stays open.
        assertEquals("", search(checkIn).getText().toString());
        checkIn.getDialog().findViewById(R.id.imageViewCloseDialog).performClick();
        AppRun.settle();
        // A DialogFragment holds no dialog once it is dismissed.
        assertEquals(null, checkIn.getDialog());
        // a name nobody knows offers to add it
        themeScreen.findViewById(R.id.imageViewPlace).performClick();
        AppRun.settle();
        listIn(theme.dialogCheckInRestaurantFragment);
        search(theme.dialogCheckInRestaurantFragment).setText("Krua Baan Yai");
        RecyclerView found = listIn(theme.dialogCheckInRestaurantFragment);
        // When no restaurant matches, the list's only row shows the not-found text followed by the
        // typed name in curly quotes.
        row(found, context.getString(R.string.no_item_rest_found) + " \u201cKrua Baan Yai\u201d");
        found.findViewById(R.id.buttonAddNewRestaurant).performClick();
        // Adding the restaurant also checks in at it, so the theme fragment's name and id switch
        // to the new one.
        AppRun.waitUntil(() -> theme.mRestName.equals("Krua Baan Yai"));
        synchronized (store) {
            // The new restaurant is stored at the device position set in setUp.
            Store.Restaurant added = store.restaurants.get(theme.mRestId);
            assertEquals("Krua Baan Yai", added.name);
            assertEquals(13.7520, added.lat, 1e-6);
            assertEquals(100.5040, added.lon, 1e-6);
        }
    }

    @Test
    public void aDishFoundBySearchOrANewDishNameIsPostedWithItsRating() throws Exception {
        MainActivity main = (MainActivity) app.launch();
        ThemeActivity themeScreen = themeScreen(main);
        ThemeFragment theme = theme(themeScreen);
        // Next with nothing chosen reopens the missing step
        theme.dialogCheckInRestaurantFragment.dismiss();
        AppRun.settle();
        assertEquals(null, next(themeScreen));
        AppRun.waitUntil(() -> theme.dialogCheckInRestaurantFragment.getDialog() != null);
        assertTrue(theme.dialogCheckInRestaurantFragment.getDialog().isShowing());
        tapRow(listIn(theme.dialogCheckInRestaurantFragment), "Mango Sweets");
        AppRun.waitUntil(() -> theme.dialogSelectDishFragment != null);

        // Typing searches dish names
        search(theme.dialogSelectDishFragment).setText("curry");
        RecyclerView dishes = listIn(theme.dialogSelectDishFragment);
        row(dishes, "Massaman Curry");
        tapRow(dishes, "Green Curry");
        assertEquals("3", theme.mDishId);
        // The three-star icon of the rating dialog gives a rating of 3.
        ShadowDialog.getLatestDialog().findViewById(R.id.imageViewThreeStar).performClick();
        assertEquals("3", theme.mRating);

        // The dish icon reopens the list; its button names a dish the list lacks
        themeScreen.findViewById(R.id.imageViewDish).performClick();
        AppRun.settle();
        theme.dialogSelectDishFragment.getDialog().findViewById(R.id.floatingActionButton).performClick();
        // Request code 105 is what the theme screen later matches when the new dish name returns.
        assertEquals(105, shadowOf(themeScreen).peekNextStartedActivityForResult().requestCode);
        CreateNewMenuActivity newName = (CreateNewMenuActivity) follow(themeScreen);
        newName.findViewById(R.id.buttonCreateMenuName).performClick();
        // An empty name does not close the screen.
        assertTrue(!newName.isFinishing());
        ((TextView) newName.findViewById(R.id.editTextNameThai)).setText("ข้าวซอย");
        newName.findViewById(R.id.buttonCreateMenuName).performClick();
        deliver(themeScreen, newName);
        assertEquals("ข้าวซอย", theme.mDishName);
        // A dish named by hand has no server record, so its id is "0".
        assertEquals("0", theme.mDishId);
        // a star icon changes the rating
        themeScreen.findViewById(R.id.imageViewFourStar).performClick();

        ShareDishActivity share = (ShareDishActivity) next(themeScreen);
        share.findViewById(R.id.textViewShare).performClick();
        AppRun.waitUntil(share::isFinishing);
        // This post gets a different toast text from the five-star post in the first test.
        assertEquals(context.getString(R.string.got_exp_post), ShadowToast.getTextOfLatestToast());
        synchronized (store) {
            // Mango Sweets is restaurant 5, so the dish is found by user and restaurant.
            Store.Dish posted = store.dishes.values().stream().filter(d -> d.chid.equals("2") && d.rid.equals("5")).findFirst().get();
            assertEquals("ข้าวซอย", posted.name);
            assertEquals(4, posted.rating);
        }
    }

    @Test
    public void aPlaceIsCheckedInFromTheMapOrCreatedAtTheCurrentPosition() throws Exception {
        MainActivity main = (MainActivity) app.launch();
        ThemeActivity themeScreen = themeScreen(main);
        ThemeFragment theme = theme(themeScreen);
        listIn(theme.dialogCheckInRestaurantFragment);
        // The check-in dialog's button opens the map with every place, nearest first
        theme.dialogCheckInRestaurantFragment.getDialog().findViewById(R.id.floatingActionButton).performClick();
        // Request code 101 routes the map screen's check-in back to the theme screen.
        assertEquals(101, shadowOf(themeScreen).peekNextStartedActivityForResult().requestCode);
        CreateNewPlaceByGoogleMapsActivity map = (CreateNewPlaceByGoogleMapsActivity) follow(themeScreen);
        RecyclerView places = (RecyclerView) map.findViewById(R.id.frameLayoutContainer).findViewById(R.id.recyclerView);
        CreateNewRestaurantViewHolder nearest = (CreateNewRestaurantViewHolder) row(places, "Baan Pad Thai");
        // The nearest place comes first.
        assertEquals(0, nearest.getAdapterPosition());
        ((CreateNewRestaurantViewHolder) row(places, "Mango Sweets")).buttonCheckIn.performClick();
        // The map screen closes itself after the check-in, which happens off the main thread.
        AppRun.waitUntil(map::isFinishing);
        deliver(themeScreen, map);
        assertEquals("5", theme.mRestId);
        assertEquals("Mango Sweets", theme.mRestName);

        // The map's last row creates a place where the device is
        theme.dialogSelectDishFragment.dismiss();
        themeScreen.findViewById(R.id.imageViewPlace).performClick();
        AppRun.settle();
        listIn(theme.dialogCheckInRestaurantFragment);
        theme.dialogCheckInRestaurantFragment.getDialog().findViewById(R.id.floatingActionButton).performClick();
        map = (CreateNewPlaceByGoogleMapsActivity) follow(themeScreen);
        places = (RecyclerView) map.findViewById(R.id.frameLayoutContainer).findViewById(R.id.recyclerView);
        row(places, "Baan Pad Thai");
        ((ItemNotFoundRestaurantViewHolder) rowAt(places, places.getAdapter().getItemCount() - 1)).root.performClick();
        assertEquals(102, shadowOf(map).peekNextStartedActivityForResult().requestCode);
        CreateNewPlaceByCurrentLocationActivity here = (CreateNewPlaceByCurrentLocationActivity) follow(map);
        TextView name = (TextView) here.findViewById(R.id.editTextTitleName);
        here.findViewById(R.id.buttonCreate).performClick();
        // Create with an empty name sets an error on the name field and keeps the screen open.
        assertEquals(context.getString(R.string.error_write_rest_name), name.getError().toString());
        name.setText("Noodle Cart");
        here.findViewById(R.id.buttonCreate).performClick();
        AppRun.waitUntil(here::isFinishing);
        // The new restaurant's id comes back in the result's "rid" extra and is used to look it up
        // in the store.
        String rid = shadowOf(here).getResultIntent().getStringExtra("rid");
        synchronized (store) {
            Store.Restaurant added = store.restaurants.get(rid);
            assertEquals("Noodle Cart", added.name);
            assertEquals(13.7520, added.lat, 1e-6);
            assertEquals(100.5040, added.lon, 1e-6);
        }
        // The place screen's result goes to the map first, and the map then passes the place on to
        // the theme screen.
        deliver(map, here);
        deliver(themeScreen, map);
        assertEquals(rid, theme.mRestId);
        assertEquals("Noodle Cart", theme.mRestName);
    }

    @Test
    public void aRefusedUploadStaysOnTheShareScreenAndFacebookSharingNeedsAFacebookAccount() throws Exception {
        MainActivity main = (MainActivity) app.launch();
        // The share screen is started directly with a restaurant id, 999, that the server doesn't
        // have, so the upload is refused.
        ActivityHelper.startShareDishActivity(main, true, Uri.fromFile(new File(photo("framed.jpg", 300, 300, false))),
                "Pad Thai", "Closed Place", "1", "999", "4");
        ShareDishActivity share = (ShareDishActivity) follow(main);
        // signed out (a logout leaves chid "0"), sharing asks to log in first
        SingletonTemplate.getInstance().setCHID("0");
        share.findViewById(R.id.textViewShare).performClick();
        AppRun.settle();
        // With chid "0" the share tap asks for a login instead of uploading.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogMainLogin);
        ShadowDialog.getLatestDialog().dismiss();
        // The signed-in id is put back so the next share tap reaches the server.
        SingletonTemplate.getInstance().setCHID("2");
        // the server knows no restaurant 999 and answers "0"
        share.findViewById(R.id.textViewShare).performClick();
        AppRun.waitUntil(() -> "Can't upload Please try aging !!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Can't upload Please try aging !!", ShadowToast.getTextOfLatestToast());
        // A refused upload keeps the share screen open and stores no dish.
        assertTrue(!share.isFinishing());
        synchronized (store) {
            assertTrue(store.dishes.values().stream().noneMatch(d -> d.rid.equals("999")));
        }
        // Without a Facebook account the Facebook icon offers to sign in with Facebook
        share.findViewById(R.id.imageViewShareFacebook).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogLogoutFacebook);
    }
}
