/*
 * Drives the app's restaurant screens under Robolectric against a stub server whose Store the
 * tests seed before launching and inspect afterwards. setUp builds a fresh AppRun for each test,
 * grants location permissions and fixes the device at LAT/LON, so distances and map links come out
 * as fixed numbers; tearDown stops the run. Every test launches MainActivity as the member named
 * by the "chid" preference ("0" in the logged-out cases), then works the UI with clicks, touch
 * events and faked activity results. It then compares what is shown or started with the Store's
 * contents, which are read and changed only inside synchronized(store) blocks. The helpers at the
 * end lay out list rows, read text from views and take started intents off the queue in the order
 * screens opened them.
 */
package com.galneren.menuchampion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.galneren.menuchampion.activity.CameraDishActivity;
import com.galneren.menuchampion.activity.DishDetailActivity;
import com.galneren.menuchampion.activity.DishReviewActivity;
import com.galneren.menuchampion.activity.LastCheckedInActivity;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.activity.RestaurantDetailActivity;
import com.galneren.menuchampion.activity.SeeAllGalleryRestaurantActivity;
import com.galneren.menuchampion.activity.WriteReviewRestaurantActivity;
import com.galneren.menuchampion.adapter.viewholder.BannerRestaurantItemViewHolder;
import com.galneren.menuchampion.adapter.viewholder.DrawerNavigationViewHolder;
import com.galneren.menuchampion.adapter.viewholder.RestaurantNearByViewHolder;
import com.galneren.menuchampion.fragment.NavigationDrawerFragment;
import com.galneren.menuchampion.fragment.RestaurantNearbyFragment;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.login.dialog.DialogMainLogin;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import apistub.Store;

/** Restaurants: the nearby list, search, a restaurant's detail, reviews, photos and checked-in places. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantTest {

    /**
     * The device's position for every test: setUp reports it as the GPS fix, and it appears as
     * saddr=13.75,100.5 in the directions link and as lat/lon in the privilege page address.
     */
    private static final double LAT = 13.75, LON = 100.5;
    /**
     * The four rating bars in a fixed order: delicious, atmosphere, service, worthiness. The
     * posting test sets bar i to i + 2, so they carry 2, 3, 4 and 5, and the server must store
     * them in that order.
     */
    private static final int[] RATINGS = {R.id.ratingBarDelicious, R.id.ratingBarAtmosphear, R.id.ratingBarService, R.id.ratingBarWorthiness};
    /**
     * JUnit builds a new instance for each test, so these fields are created again every time from
     * the current Robolectric application.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) context.getSystemService(Application.LOCATION_SERVICE);
    /**
     * Created in setUp and stopped in tearDown; launch, follow and the server handle all go
     * through it.
     */
    private AppRun app;
    /**
     * The server's data, shared with the running app's requests, so every access here holds its
     * lock.
     */
    private Store store;

    /**
     * Permissions, an enabled GPS provider and a last known location are all set before any
     * activity starts, so the app finds a fix when it first asks.
     */
    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        store = app.server.store();
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(LAT);
        here.setLongitude(LON);
        // Stamped with the current time, so the fix is recent when the app reads it.
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /**
     * Stops the run after every test, including failed ones, so the next test starts from a new
     * AppRun.
     */
    @After
    public void tearDown() {
        app.stop();
    }

    // ---- the nearby list (drawer row 3) ----

    @Test
    public void theNearbyListShowsTheServersRestaurantsNearestFirstUnderItsBanners() {
        // The list's position 0 holds the banner header, so restaurant i sits at adapter position
        // i + 1.
        RecyclerView list = nearby(launch("1"));
        List<Store.Restaurant> expected;
        List<String> banners;
        synchronized (store) {
            // Sorted by distance from LAT/LON; km gives metres, which serve only to order the
            // restaurants.
            expected = store.restaurants.values().stream().sorted(Comparator.comparingDouble(r -> km(r.lat, r.lon))).collect(Collectors.toList());
            // Only banners of kind "restaurant" reach this slider, and each image path is prefixed
            // with the store's base address, as the slide bundle holds it.
            banners = store.banners.stream().filter(b -> b.kind.equals("restaurant")).map(b -> store.baseUrl + b.image).collect(Collectors.toList());
        }
        // One row for each restaurant plus the banner header; with, say, 5 restaurants the adapter
        // reports 6.
        assertEquals(expected.size() + 1, list.getAdapter().getItemCount());
        for (int i = 0; i < expected.size(); i++) {
            RestaurantNearByViewHolder card = (RestaurantNearByViewHolder) row(list, i + 1);
            assertEquals(expected.get(i).name, card.textViewRestaurantName.getText().toString());
            // A restaurant with a privilege shows the champion layout.
            assertEquals(expected.get(i).privilege.equals("1"), card.relativeLayoutItemChampion.getVisibility() == View.VISIBLE);
        }
        // Each slide carries its image address in its bundle under "banner_restaurant"; moving to
        // the next slide must show the second restaurant banner in store order.
        SliderLayout slider = ((BannerRestaurantItemViewHolder) row(list, 0)).banner_restaurant_slider;
        assertEquals(banners.get(0), slider.getCurrentSlider().getBundle().getString("banner_restaurant"));
        slider.moveNextPosition(false);
        assertEquals(banners.get(1), slider.getCurrentSlider().getBundle().getString("banner_restaurant"));
    }

    @Test
    public void withLocationOffTheNearbyListStillLoadsOnceThePromptIsDeclined() {
        // Both providers are turned off, so the app has no fix and shows the location prompt
        // before the list.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MainActivity main = launch("1");
        RecyclerView list = section(main);
        assertEquals(context.getString(R.string.alert_location), message());
        // Declining the prompt is what lets loading continue; waitUntil is given the row count to
        // watch because the rows come asynchronously.
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() > 1);
        synchronized (store) {
            assertEquals(store.restaurants.size() + 1, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void aRestaurantCardOpensItsDetail() {
        MainActivity main = launch("1");
        ((RestaurantNearByViewHolder) row(nearby(main), 1)).cardview.performClick();
        // Peeked, not taken, so the intent stays queued for app.follow to open the detail screen.
        Intent opened = shadowOf(main).peekNextStartedActivity();
        assertEquals("1", opened.getStringExtra("rid"));
        Activity detail = app.follow(main);
        assertTrue(detail instanceof RestaurantDetailActivity);
        // The address is filled only after the server answers, so the title is checked once that
        // has happened.
        AppRun.waitUntil(() -> text(detail, R.id.textViewRestAddress).length() > 0);
        assertEquals("Baan Pad Thai", text(detail, R.id.textViewTitleToolbar));
    }

    @Test
    public void aBannerOpensItsRestaurantOrItsPage() {
        // Banner 4's detail is swapped for a page on the stub server, so the custom tab target is
        // a known address.
        String page = app.server.baseUrl() + "/api/privilege.php?lat=13.75&lon=100.5";
        synchronized (store) {
            store.banners.stream().filter(b -> b.id.equals("4")).findFirst().get().detail = page;
        }
        // Chrome's custom-tabs service must answer the bind before the app starts, or no tab
        // intent is started.
        installChrome();
        MainActivity main = launch("1");
        BannerRestaurantItemViewHolder header = (BannerRestaurantItemViewHolder) row(nearby(main), 0);
        // The first restaurant banner names restaurant 3 by number.
        header.cardView.performClick();
        // settle runs pending work, so the started activity is in the queue before assertStarted
        // reads it.
        AppRun.settle();
        assertStarted(main, RestaurantDetailActivity.class, "rid", "3");
        // The second one holds a web address, which opens in a custom tab.
        header.banner_restaurant_slider.moveNextPosition(false);
        header.cardView.performClick();
        AppRun.settle();
        assertEquals(Uri.parse(page), customTab(main));
    }

    @Test
    public void thePrivilegeIconOpensThePrivilegePageForHere() {
        installChrome();
        MainActivity main = launch("1");
        nearby(main);
        // The privilege address carries the member (chid=1) and the fixed position; the expected
        // string includes its "?&" as the app builds it.
        main.findViewById(R.id.imageViewPrivillege).performClick();
        AppRun.settle();
        assertEquals(Uri.parse(app.server.baseUrl() + "/api/privilege.php?&chid=1&lat=13.75&lon=100.5"), customTab(main));
    }

    @Test
    public void searchingRestaurantsListsTheMatchesByNameAndOpensOne() {
        synchronized (store) {
            // A second name containing "noodle" is added, so the search must return two matches
            // instead of one.
            Store.Restaurant almond = new Store.Restaurant();
            almond.rid = "99";
            almond.name = almond.nameTH = "Almond Noodles";
            store.restaurants.put(almond.rid, almond);
        }
        MainActivity main = launch("1");
        nearby(main);
        main.findViewById(R.id.imageViewSearch).performClick();
        AppRun.settle();
        // The search dialog is a fragment found by its tag; its view holds the query field and the
        // results list.
        View search = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DialogSearchRestaurantFragment")).getView();
        ((EditText) search.findViewById(R.id.editTextSearch)).setText("noodle");
        RecyclerView results = (RecyclerView) search.findViewById(R.id.recyclerView);
        // Results arrive asynchronously; two rows means both noodle restaurants, Almond first and
        // Riverside Noodles (restaurant 3) second.
        AppRun.waitUntil(() -> results.getAdapter().getItemCount() == 2);
        assertEquals("Almond Noodles", rowText(results, 0, R.id.textViewRestaurantName));
        assertEquals("Riverside Noodles", rowText(results, 1, R.id.textViewRestaurantName));
        row(results, 1).itemView.performClick();
        assertStarted(main, RestaurantDetailActivity.class, "rid", "3");
    }

    // ---- a restaurant's detail ----

    @Test
    public void theDetailShowsTheRestaurantItsRatingsAndFriendsAndOthersReviews() {
        // Member 5 follows member 2, who reviewed restaurant 1; member 4 reviewed it too.
        Activity detail = detail(launch("5"), "1");
        // Address, contact and hours come from restaurant 1 in the store; hours are joined with a
        // space to check both in one assert.
        assertEquals("12 Maha Chai Rd, Phra Nakhon", text(detail, R.id.textViewRestAddress));
        assertEquals("021234567", text(detail, R.id.textViewRestContact));
        assertEquals("10:00 22:00", text(detail, R.id.textViewRestOpenTime) + " " + text(detail, R.id.textViewRestCloseTime));
        // Restaurant 1 lies at 13.7525,100.5048: about 0.0025° north (278 m) and 0.0048° east (519
        // m at this latitude), about 589 m in all, shown as 0.59 km.
        assertEquals("0.59 " + context.getString(R.string.km_from_here), text(detail, R.id.textViewRestGPS));
        // The four ratings averaged over the two reviews, then together
        assertEquals("4.1", text(detail, R.id.textViewRateAverage));
        assertEquals(4.5f, ((RatingBar) detail.findViewById(R.id.ratingBarDelicious)).getRating(), 0.01f);
        // Member 2's review goes to the friends section because member 5 follows 2; member 4's
        // goes to the others section.
        assertEquals(List.of("Best Pad Thai near the palace."), reviews(detail, R.id.linearLayoutFriendReviewRest));
        assertEquals(List.of("อร่อย แต่คนเยอะ"), reviews(detail, R.id.linearLayoutOtherReviewRest));
    }

    @Test
    public void favouritingTwiceReturnsToTheFirstStateOnTheServer() {
        Activity detail = detail(launch("2"), "1");
        // The heart toggles: a first click adds member 2 to favoriteOf, a second removes it.
        View heart = detail.findViewById(R.id.linearIconFav);
        heart.performClick();
        AppRun.waitUntil(() -> favourite("1", "2"));
        assertTrue(favourite("1", "2"));
        // The experience toast is checked after settle, so it is read once the server's reply has
        // been handled.
        AppRun.settle();
        assertEquals(context.getString(R.string.got_exp_favorite), ShadowToast.getTextOfLatestToast());
        heart.performClick();
        AppRun.waitUntil(() -> !favourite("1", "2"));
        assertFalse(favourite("1", "2"));
    }

    @Test
    public void favouritingLoggedOutAsksToLogInAndSendsNothing() {
        // Member "0" stands for logged out here: the click must open the login dialog and add
        // nothing to favoriteOf.
        Activity detail = detail(launch("0"), "1");
        detail.findViewById(R.id.linearIconFav).performClick();
        AppRun.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogMainLogin);
        assertFalse(favourite("1", "0"));
    }

    @Test
    public void callingShowsNoContactWithoutANumberAndDialsOneAfterConfirming() {
        synchronized (store) {
            // An empty tel makes restaurant 3 the case with no number.
            store.restaurants.get("3").tel = "";
        }
        MainActivity main = launch("1");
        Activity noPhone = detail(main, "3");
        assertEquals(context.getString(R.string.rest_detail_telephone_empty), text(noPhone, R.id.textViewRestContact));
        noPhone.findViewById(R.id.linearIconCall).performClick();
        assertEquals(context.getString(R.string.no_contact), ShadowToast.getTextOfLatestToast());

        // Calling needs READ_PHONE_STATE and the telephony feature; without them the dial prompt
        // is not checked.
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        Activity phone = detail(main, "1");
        phone.findViewById(R.id.linearIconCall).performClick();
        AppRun.settle();
        // The confirm dialog shows the call_dial text followed by the number; only the positive
        // button starts the dial intent.
        assertEquals(context.getString(R.string.call_dial) + " 021234567", message());
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        Intent dial = shadowOf(phone).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with tel:021234567 filled in.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:021234567"), dial.getData());
    }

    @Test
    public void directionsOpenMapsFromHereToTheRestaurant() {
        Activity detail = detail(launch("1"), "1");
        detail.findViewById(R.id.linearIconDirection).performClick();
        // The maps intent targets the Google Maps package directly with a saddr/daddr link, from
        // the device's fix to the restaurant's coordinates.
        Intent maps = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", maps.getComponent().getPackageName());
        assertEquals(Uri.parse("http://maps.google.com/maps?saddr=13.75,100.5&daddr=13.7525,100.5048"), maps.getData());
    }

    @Test
    public void aCoverPhotoOpensItsDishOrItsChampionReview() {
        synchronized (store) {
            // Dish 6 is marked as a champion review, so its cover opens the review screen instead
            // of the dish screen.
            store.dishes.get("6").championReview = true;
        }
        Activity detail = detail(launch("1"), "1");
        // Pager children follow the photos newest first: child 0 is dish 6, child 1 is dish 1.
        ViewGroup pager = (ViewGroup) detail.findViewById(R.id.viewPagerGalleryDish);
        // Restaurant 1's photos, newest first: dish 6 (a champion review), then dish 1.
        pager.getChildAt(0).performClick();
        assertStarted(detail, DishReviewActivity.class, "did", "6");
        pager.getChildAt(1).performClick();
        assertStarted(detail, DishDetailActivity.class, "did", "1");
    }

    @Test
    public void theMrChampionReviewOpensInACustomTab() {
        String page = app.server.baseUrl() + "/api/privilege.php?chid=1";
        synchronized (store) {
            store.restaurants.get("1").mrReview = page;
        }
        installChrome();
        Activity detail = detail(launch("1"), "1");
        // The image is shown only when mrReview is set; it is tapped with touch events, not
        // performClick.
        View image = detail.findViewById(R.id.imageViewReviewByMrChampion);
        assertTrue(image.isShown());
        tap(image);
        AppRun.settle();
        assertEquals(Uri.parse(page), customTab(detail));
    }

    @Test
    public void aHelpfulVoteChangesTheCountsShown() {
        Activity detail = detail(launch("5"), "1");
        // The first card in the friends section is member 2's review, which member 5 is voting on.
        ViewGroup card = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.linearLayoutFriendReviewRest)).getChildAt(0);
        TextView likes = (TextView) card.findViewById(R.id.textViewLikeQuantity);
        TextView dislikes = (TextView) card.findViewById(R.id.textViewDisLikeQuantity);
        // The like and dislike counts share a parent; children 0 and 2 of it are the helpful and
        // unhelpful buttons.
        ViewGroup thumbs = (ViewGroup) likes.getParent();
        thumbs.getChildAt(0).performClick();
        AppRun.waitUntil(() -> likes.getText().toString().equals("1"));
        assertEquals("1", likes.getText().toString());
        // Unhelpful takes the helpful mark back.
        thumbs.getChildAt(2).performClick();
        AppRun.waitUntil(() -> dislikes.getText().toString().equals("1"));
        assertEquals("0 1", likes.getText() + " " + dislikes.getText());
        synchronized (store) {
            Store.Review review = store.reviews.values().stream().filter(r -> r.chid.equals("2")).findFirst().get();
            assertTrue(review.unhelpful.contains("5") && review.helpful.isEmpty());
        }
    }

    @Test
    public void suggestedCorrectionsReachTheServer() {
        Activity detail = detail(launch("1"), "2");
        // The edit title opens an alert dialog prefilled with restaurant 2's current details.
        detail.findViewById(R.id.textViewTitleRestEdit).performClick();
        AppRun.settle();
        AlertDialog dialog = latestAlert();
        dialog.findViewById(R.id.textViewRestOpenTime).performClick();
        AppRun.settle();
        // The open-time field opens a time picker fragment tagged "timepicker" on the detail
        // activity.
        View picker = ((AppCompatActivity) detail).getSupportFragmentManager().findFragmentByTag("timepicker").getView();
        ((RadialPickerLayout) picker.findViewById(R.id.time_picker)).setTime(9, 30);
        picker.findViewById(R.id.done_button).performClick();
        // Done on the picker confirms the chosen time in a toast as "Open time = 9:30".
        assertEquals("Open time = 9:30", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.editTextRestAddress)).setText("90 Rama I Rd, Pathum Wan");
        ((EditText) dialog.findViewById(R.id.editTextRestContact)).setText("029999999");
        // Saving sends every field; close time 21:00 and the empty parking were shown unchanged
        // and must come back unchanged.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(() -> context.getString(R.string.thank_you_restaurant).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(context.getString(R.string.thank_you_restaurant), ShadowToast.getTextOfLatestToast());
        synchronized (store) {
            Store.Restaurant rest = store.restaurants.get("2");
            // Untouched fields keep what was shown.
            assertEquals("9:30 21:00 /029999999/", rest.open + " " + rest.close + " /" + rest.tel + "/" + rest.parking);
            assertEquals("90 Rama I Rd, Pathum Wan", rest.address);
        }
        // A place that shows no hours, saved without picking any, keeps them empty.
        synchronized (store) {
            // Restaurant 3 now shows no hours, to check that saving does not make up a time.
            store.restaurants.get("3").open = "";
            store.restaurants.get("3").close = "";
        }
        Activity other = detail(detail, "3");
        other.findViewById(R.id.textViewTitleRestEdit).performClick();
        AppRun.settle();
        // Cleared so the wait below can only be met by a new thank-you toast, not by the one from
        // the first save.
        ShadowToast.reset();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(() -> context.getString(R.string.thank_you_restaurant).equals(ShadowToast.getTextOfLatestToast()));
        synchronized (store) {
            Store.Restaurant rest = store.restaurants.get("3");
            // Open and close both stay empty, so joining them with a space gives just " ".
            assertEquals(" ", rest.open + " " + rest.close);
        }
    }

    // ---- writing a review ----

    @Test
    public void aPostedReviewAppearsInTheRestaurantsReviewsAndRatings() {
        Activity detail = detail(launch("2"), "3");
        // The write button starts WriteReviewRestaurantActivity titled with the restaurant's name.
        detail.findViewById(R.id.buttonWriteReview).performClick();
        Activity write = app.follow(detail);
        assertTrue(write instanceof WriteReviewRestaurantActivity);
        assertEquals("Riverside Noodles", text(write, R.id.textViewTitleToolbar));
        ((EditText) write.findViewById(R.id.editTextWriteReviewRestaurant)).setText("Rich broth, quick service.");
        // The bars get 2, 3, 4 and 5 in RATINGS order.
        for (int i = 0; i < RATINGS.length; i++) {
            ((RatingBar) write.findViewById(RATINGS[i])).setRating(i + 2);
        }
        write.findViewById(R.id.buttonSentReview).performClick();
        // The screen finishes after the server accepts the review and sets RESULT_OK.
        AppRun.waitUntil(write::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
        synchronized (store) {
            Store.Review review = store.reviews.values().stream().filter(r -> r.rid.equals("3")).findFirst().get();
            // The stored review is by member 2 with the four ratings in the same order as RATINGS.
            assertEquals("2 [2.0, 3.0, 4.0, 5.0]", review.chid + " " + Arrays.toString(review.rates));
        }
        // The result is handed back to the detail screen by hand, which makes it fetch its reviews
        // again.
        shadowOf(detail).receiveResult(write.getIntent(), Activity.RESULT_OK, null);
        AppRun.waitUntil(() -> reviews(detail, R.id.linearLayoutOtherReviewRest).size() > 0);
        assertEquals(List.of("Rich broth, quick service."), reviews(detail, R.id.linearLayoutOtherReviewRest));
        // Pulled to refresh, the four ratings now make the restaurant's ratings.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) detail.findViewById(R.id.dynamicSwipeRefreshLayout);
        // The refresh indicator is switched on first, so its ending shows that the container
        // fragment's reload has finished.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ((AppCompatActivity) detail).getSupportFragmentManager()
                .findFragmentById(R.id.frameLayoutContainer)).onRefresh();
        AppRun.waitUntil(() -> !swipe.isRefreshing());
        assertFalse(swipe.isRefreshing());
        // Restaurant 3's only review carries 2, 3, 4 and 5, whose mean (2 + 3 + 4 + 5) / 4 is 3.5.
        assertEquals("3.5", text(detail, R.id.textViewRateAverage));
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.viewPagerGalleryDish)).getChildCount());
    }

    @Test
    public void reloadedReviewsReplaceTheOnesShown() {
        Activity detail = detail(launch("2"), "1");
        // Restaurant 1 starts with two reviews in the others section for member 2.
        assertEquals(2, reviews(detail, R.id.linearLayoutOtherReviewRest).size());
        synchronized (store) {
            Store.Review review = new Store.Review();
            review.rwid = "99";
            review.rid = "1";
            review.chid = "5";
            review.text = "Fast and cheap.";
            // Timed now, so it is the newest review and is listed first after the reload.
            review.time = System.currentTimeMillis();
            store.reviews.put(review.rwid, review);
        }
        // A review written meanwhile: the reviews are fetched again.
        detail.startActivityForResult(new Intent(detail, WriteReviewRestaurantActivity.class), 4444);
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK, null);
        AppRun.waitUntil(() -> reviews(detail, R.id.linearLayoutOtherReviewRest).size() != 2);
        AppRun.settle();
        List<String> shown = reviews(detail, R.id.linearLayoutOtherReviewRest);
        // Three cards, not five: the reloaded list replaces the two shown instead of being added
        // to them.
        assertEquals(3, shown.size());
        assertEquals("Fast and cheap.", shown.get(0));
    }

    @Test
    public void aReviewNeedsItsTextAndEveryRatingBeforeAnythingIsSent() {
        Activity write = writeReview(launch("2"));
        EditText text = (EditText) write.findViewById(R.id.editTextWriteReviewRestaurant);
        // An empty text stops the send with an error on the text field before ratings are checked.
        write.findViewById(R.id.buttonSentReview).performClick();
        assertEquals(context.getString(R.string.error_write_review), text.getError().toString());
        text.setText("Good");
        write.findViewById(R.id.buttonSentReview).performClick();
        // Ratings are checked in RATINGS order, and only the first missing one is reported:
        // delicious, then atmosphere once delicious is set.
        assertEquals(context.getString(R.string.error_rate_delicious), ShadowToast.getTextOfLatestToast());
        ((RatingBar) write.findViewById(R.id.ratingBarDelicious)).setRating(4);
        write.findViewById(R.id.buttonSentReview).performClick();
        assertEquals(context.getString(R.string.error_rate_atmosphear), ShadowToast.getTextOfLatestToast());
        AppRun.settle();
        assertFalse(write.isFinishing());
        synchronized (store) {
            // Nothing has reached the server for restaurant 3 after the failed checks.
            assertTrue(store.reviews.values().stream().noneMatch(r -> r.rid.equals("3")));
            // The place has gone from the server meanwhile: it refuses the review.
            store.restaurants.remove("3");
        }
        for (int bar : RATINGS) {
            ((RatingBar) write.findViewById(bar)).setRating(4);
        }
        // With every field valid the request is sent, the server refuses it, a toast reports the
        // failure and the screen stays open.
        write.findViewById(R.id.buttonSentReview).performClick();
        AppRun.waitUntil(() -> "Sending failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Sending failed", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());
    }

    @Test
    public void aReviewSentLoggedOutAsksToLogInAndThenPostsAsTheMember() {
        Activity write = writeReview(launch("0"));
        ((EditText) write.findViewById(R.id.editTextWriteReviewRestaurant)).setText("Worth the queue.");
        for (int bar : RATINGS) {
            ((RatingBar) write.findViewById(bar)).setRating(4);
        }
        // The first send while logged out opens the login dialog instead of posting.
        write.findViewById(R.id.buttonSentReview).performClick();
        // Anna logs in as member 2; the screen stays open and the review is sent only on the
        // second click.
        logIn("anna@example.com", "anna1234");
        assertFalse(write.isFinishing());
        write.findViewById(R.id.buttonSentReview).performClick();
        AppRun.waitUntil(write::isFinishing);
        synchronized (store) {
            // The stored review carries the member who logged in.
            assertEquals("2", store.reviews.values().stream().filter(r -> r.rid.equals("3")).findFirst().get().chid);
        }
    }

    // ---- photos ----

    @Test
    public void theGalleryIconShowsTheRestaurantsPhotosAndAPhotoOpensItsDish() {
        Activity detail = detail(launch("1"), "1");
        // The gallery icon opens the restaurant's photo grid.
        detail.findViewById(R.id.linearIconGallery).performClick();
        Activity gallery = app.follow(detail);
        assertTrue(gallery instanceof SeeAllGalleryRestaurantActivity);
        RecyclerView grid = (RecyclerView) gallery.findViewById(R.id.recyclerView);
        // Restaurant 1 has two photos; row 1 is dish 1.
        assertEquals(2, grid.getAdapter().getItemCount());
        ImageView photo = (ImageView) row(grid, 1).itemView.findViewById(R.id.imageViewThumbnail);
        // The thumbnail is tapped only after its image has loaded, as the wait requires.
        AppRun.waitUntil(() -> photo.getDrawable() != null);
        tap(photo);
        assertStarted(gallery, DishDetailActivity.class, "did", "1");
    }

    @Test
    public void anUploadedPhotoJoinsTheRestaurantsGallery() throws Exception {
        MainActivity main = launch("1");
        Activity gallery = openGallery(main, "1");
        // The picker's answer is faked with a file address, as the image chooser would return it.
        shadowOf(gallery).receiveResult(pick(gallery), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        assertEquals("Do you want to upload restaurant image ?", message());
        // Confirming the upload sends the file; the screen finishes with RESULT_OK and a toast.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(gallery::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertEquals(context.getString(R.string.got_exp_upload_restaurant_pic), ShadowToast.getTextOfLatestToast());
        synchronized (store) {
            Store.Photo photo = store.photos.get(store.photos.size() - 1);
            // The newest stored photo belongs to restaurant 1 and member 1, and its file is the
            // three bytes photo wrote.
            assertEquals("1 1 3", photo.rid + " " + photo.chid + " " + store.files.get(photo.image).length);
        }
        // The server refuses a photo for a restaurant it does not know.
        Activity unknown = openGallery(main, "404");
        shadowOf(unknown).receiveResult(pick(unknown), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(() -> "Can't upload Please try aging !!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(unknown.isFinishing());
    }

    @Test
    public void uploadingLoggedOutLogsInFirstAndGoesStraightOn() throws Exception {
        // Add photo while logged out opens the login dialog first.
        Activity gallery = openGallery(launch("0"), "2");
        // After logging in as member 1 the picker request has already been made, so the flow goes
        // straight on to the pick.
        logIn("somchai@example.com", "somchai123");
        shadowOf(gallery).receiveResult(pick(gallery), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(gallery::isFinishing);
        synchronized (store) {
            assertEquals("2 1", store.photos.get(store.photos.size() - 1).rid + " " + store.photos.get(store.photos.size() - 1).chid);
        }
    }

    // ---- places a member checked in ----

    @Test
    public void theCheckedInPlacesListWhereTheMemberPostedAndOpenOne() {
        // Member 2 views the places where member 1 checked in, as the profile would open the
        // screen.
        MainActivity main = launch("2");
        // as the profile's check-in row opens it
        main.startActivity(new Intent(main, LastCheckedInActivity.class).putExtra("customer_id", "1").putExtra("chid", "2"));
        Activity places = app.follow(main);
        RecyclerView list = (RecyclerView) places.findViewById(R.id.recyclerView);
        // The list loads asynchronously; two rows are expected, newest first.
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Member 1 posted at restaurant 5 last and at restaurant 1 before.
        assertEquals("Mango Sweets", rowText(list, 0, R.id.textViewRestaurantName));
        assertEquals("Baan Pad Thai", rowText(list, 1, R.id.textViewRestaurantName));
        // Pulled to refresh, the list stays the same.
        ((SwipeRefreshLayout.OnRefreshListener) ((AppCompatActivity) places).getSupportFragmentManager()
                .findFragmentById(R.id.frameLayoutContainer)).onRefresh();
        AppRun.settle();
        assertEquals(2, list.getAdapter().getItemCount());
        // The card of the newest place, restaurant 5, opens its detail.
        row(list, 0).itemView.findViewById(R.id.cardview).performClick();
        assertStarted(places, RestaurantDetailActivity.class, "rid", "5");
    }

    // ---- helpers ----

    private MainActivity launch(String chid) {
        // The member is stored before launch; commit writes it at once, so MainActivity reads it
        // when it starts.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("chid", chid).commit();
        return (MainActivity) app.launch();
    }

    /** Drawer row 3: the nearby section's list. */
    private RecyclerView section(MainActivity main) {
        // Drawer row 3 holds the nearby section; its view holder is found by adapter position and
        // clicked.
        NavigationDrawerFragment drawer = (NavigationDrawerFragment) main.getSupportFragmentManager().findFragmentById(R.id.navigationDrawerContainer);
        ((DrawerNavigationViewHolder) ((RecyclerView) drawer.getView()).findViewHolderForAdapterPosition(3)).cardview.performClick();
        AppRun.settle();
        // The nearby fragment is found by its class's simple name, the tag this code looks it up
        // by.
        return (RecyclerView) main.getSupportFragmentManager().findFragmentByTag(RestaurantNearbyFragment.class.getSimpleName())
                .getView().findViewById(R.id.recyclerView);
    }

    /**
     * Waits until restaurant rows have loaded and position 0 holds the banner header, so callers
     * can use positions without checking.
     */
    private RecyclerView nearby(MainActivity main) {
        RecyclerView list = section(main);
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() > 1 && row(list, 0) instanceof BannerRestaurantItemViewHolder);
        return list;
    }

    /** The restaurant's detail as the app opens it, once its reviews have come. */
    private Activity detail(Activity from, String rid) {
        // Opens the detail the way the app's own code does, with rid and two zeros.
        ActivityHelper.startActivityRestaurant(from, from, rid, 0, 0);
        Activity detail = app.follow(from);
        // The address appears only after the server answers; settle lets the rest of the loading
        // run.
        AppRun.waitUntil(() -> text(detail, R.id.textViewRestAddress).length() > 0);
        AppRun.settle();
        return detail;
    }

    private Activity writeReview(MainActivity main) {
        // Opens the write screen for restaurant 3, Riverside Noodles, without going through its
        // detail.
        ActivityHelper.startActivityWriteReviewRestaurant(main, main, "3", "Riverside Noodles");
        return app.follow(main);
    }

    private Activity openGallery(MainActivity main, String rid) {
        // Opens the gallery with an empty photo list, then clicks add photo, which either asks for
        // a picture or shows the login dialog.
        ActivityHelper.startActivitySeeAlGallery(main, rid, new ArrayList<>());
        Activity gallery = app.follow(main);
        gallery.findViewById(R.id.imageViewAddPhoto).performClick();
        return gallery;
    }

    /** Logs in through the login dialog the app has just shown. */
    private static void logIn(String email, String password) {
        AppRun.settle();
        DialogMainLogin login = (DialogMainLogin) ShadowDialog.getLatestDialog();
        login.findViewById(R.id.buttonMainLoginEmail).performClick();
        ((EditText) login.findViewById(R.id.editTextLoginEmail)).setText(email);
        ((EditText) login.findViewById(R.id.editTextLoginPassword)).setText(password);
        login.findViewById(R.id.buttonSubmitLogin).performClick();
        AppRun.waitUntil(() -> !login.isShowing());
        AppRun.settle();
    }

    /** The picture request the gallery screen made (answered by the test as the picker would). */
    private static Intent pick(Activity gallery) {
        // A start for result also shows up in the plain started list; both are taken so later
        // asserts see only later intents.
        ShadowActivity.IntentForResult pick = shadowOf(gallery).getNextStartedActivityForResult();
        shadowOf(gallery).getNextStartedActivity();
        assertEquals(CameraDishActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The request goes to CameraDishActivity with extra "image_picker" and request code 9.
        assertEquals("image_picker 9", pick.intent.getStringExtra("image_picker") + " " + pick.requestCode);
        return pick.intent;
    }

    /**
     * Writes a three-byte file in the cache dir; the upload test checks the stored file's length
     * of 3.
     */
    private File photo() throws Exception {
        File file = new File(context.getCacheDir(), "IMG_picked.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff});
        }
        return file;
    }

    /**
     * Reads the favourite flag under the store's lock; the restaurant must exist in the store.
     */
    private boolean favourite(String rid, String chid) {
        synchronized (store) {
            return store.restaurants.get(rid).favoriteOf.contains(chid);
        }
    }

    /**
     * Location.distanceBetween puts the distance in metres from LAT/LON into result[0].
     */
    private static double km(double lat, double lon) {
        float[] result = new float[1];
        Location.distanceBetween(LAT, LON, lat, lon, result);
        return result[0];
    }

    /**
     * Takes the next started intent and checks its target class and one string extra.
     */
    private static void assertStarted(Activity from, Class<?> screen, String key, String value) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(value, started.getStringExtra(key));
    }

    /**
     * Scrolls, then measures and lays out at a fixed 480 by 800, so the row at that position is
     * bound; findViewHolderForAdapterPosition returns null for an unbound position.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Returns "" when the view is not there yet, so waits on its length do not throw.
     */
    private static String text(Activity activity, int id) {
        TextView view = (TextView) activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /**
     * Collects the comment text of every card in a reviews section, in display order.
     */
    private static List<String> reviews(Activity detail, int section) {
        ViewGroup cards = (ViewGroup) detail.findViewById(section);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < cards.getChildCount(); i++) {
            texts.add(((TextView) cards.getChildAt(i).findViewById(R.id.textViewCommentDetail)).getText().toString());
        }
        return texts;
    }

    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message() {
        return ((TextView) latestAlert().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Sends a down and an up at point (1,1) at the same instant, for handlers that act on touch
     * events, which performClick does not deliver.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** The page a custom tab was asked to show, in Chrome. */
    private static Uri customTab(Activity activity) {
        // The tab must be an ACTION_VIEW intent aimed at com.android.chrome; its data is the page.
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " com.android.chrome", tab.getAction() + " " + tab.getPackage());
        return tab.getData();
    }

    /** Chrome on the device: its custom-tabs service answers the app's bind. */
    private void installChrome() {
        // The custom-tabs bind intent for Chrome is answered with a stub service whose calls
        // report success, so the app can open tabs.
        Intent bind = new Intent("android.support.customtabs.action.CustomTabsService").setPackage("com.android.chrome");
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.chrome", "CustomTabsConnectionService"), new ICustomTabsService.Stub() {
                    @Override public boolean warmup(long flags) { return true; }
                    @Override public boolean newSession(ICustomTabsCallback callback) { return true; }
                    @Override public boolean mayLaunchUrl(ICustomTabsCallback callback, Uri url, Bundle extras, List<Bundle> others) { return true; }
                    @Override public Bundle extraCommand(String name, Bundle args) { return null; }
                    @Override public boolean updateVisuals(ICustomTabsCallback callback, Bundle bundle) { return true; }
                    @Override public boolean requestPostMessageChannel(ICustomTabsCallback callback, Uri origin) { return true; }
                    @Override public int postMessage(ICustomTabsCallback callback, String message, Bundle extras) { return 0; }
                });
    }
}
