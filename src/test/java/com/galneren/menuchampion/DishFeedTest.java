/*
 * Robolectric tests that drive the app's dish feed, dish and review screens, search, comments and
 * likers against an in-process server, and check both the views and the server's store. Each test
 * follows the same order. It seeds the store (addDish, mark, addReview) and sets the device
 * (signIn or device). Only then does it launch MainActivity and open a screen from the drawer or
 * through ActivityHelper, taking the started screen with app.follow. It waits with
 * AppRun.waitUntil or settle, then asserts on views, started intents, dialogs, toasts and store
 * contents. Every store access here holds the store's lock.
 */
package com.galneren.menuchampion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.galneren.menuchampion.activity.AllCommentActivity;
import com.galneren.menuchampion.activity.DishDetailActivity;
import com.galneren.menuchampion.activity.DishReviewActivity;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.activity.PeopleYummyDishActivity;
import com.galneren.menuchampion.activity.ProfileDetailActivity;
import com.galneren.menuchampion.activity.RestaurantDetailActivity;
import com.galneren.menuchampion.activity.ResultSearchDishActivity;
import com.galneren.menuchampion.activity.WriteReviewRestaurantActivity;
import com.galneren.menuchampion.adapter.ItemCommentAdapter;
import com.galneren.menuchampion.adapter.ItemErrorInternetAdapter;
import com.galneren.menuchampion.adapter.ItemNewsFeedAdpater;
import com.galneren.menuchampion.adapter.ItemPeopleYummyDishAdapter;
import com.galneren.menuchampion.adapter.ItemSearchMenuDishAdapter;
import com.galneren.menuchampion.adapter.viewholder.AllCommentViewHolder;
import com.galneren.menuchampion.adapter.viewholder.ErrorInternetViewHolder;
import com.galneren.menuchampion.adapter.viewholder.FeedDishItemListViewHolder;
import com.galneren.menuchampion.adapter.viewholder.NoCommentViewHolder;
import com.galneren.menuchampion.adapter.viewholder.PeopleYummyDishViewHolder;
import com.galneren.menuchampion.adapter.viewholder.ResultSearchDishItemGridViewHolder;
import com.galneren.menuchampion.adapter.viewholder.SearchDishViewHolder;
import com.galneren.menuchampion.dialog.DialogSearchMenuDishFragment;
import com.galneren.menuchampion.fragment.NewFeedFragment;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.login.dialog.DialogMainLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import apistub.Store;

/** The dish feed and the dish screens: browse, open, yummy, comment, share, delete, search, who liked. */
@RunWith(RobolectricTestRunner.class)
public class DishFeedTest {

    /**
     * The running app with its server; a new one is built for each test and stopped after it.
     */
    private AppRun app;
    /**
     * The server's data, taken in setUp so a test can seed dishes before launch and later check
     * what the app's requests changed.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // Built before every test; store comes from this run's server, so the helpers below always
        // act on the current run.
        app = new AppRun();
        store = app.server.store();
    }

    @After
    public void tearDown() {
        // Runs after each test whether it passed or failed, since @After always runs.
        app.stop();
    }

    // ---- the device, the screens ----

    /** Signs in as chid ("0" stays signed out). */
    private static void signIn(String chid) {
        // commit() writes synchronously, so the key is in place when a following launch() reads
        // preferences; it must run before launch to take effect.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("chid", chid).commit();
    }

    private static LocationManager locationManager() {
        // The application's location service, whose Robolectric shadow the device helpers set up.
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Signs in as chid, grants location and puts the device at lat/lon. */
    private static void device(String chid, double lat, double lon) {
        // Everything here happens before the caller's launch(), so the app finds the user, the
        // permissions, the enabled provider and a fix on its first request.
        signIn(chid);
        // Both fine and coarse are granted; a test that uses only signIn skips this, and the feed
        // then falls back to newest first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Location as a whole and the GPS provider are enabled separately; one test disables the
        // providers again afterwards to get the settings prompt.
        shadowOf(locationManager()).setLocationEnabled(true);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The fix comes from GPS_PROVIDER, the provider just enabled.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        // The fix is stamped with the current time.
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).simulateLocation(here);
    }

    /** At Riverside Noodles (restaurant 3). */
    private static void device(String chid) {
        // These coordinates are what the direction links later send as saddr, for example
        // saddr=13.7401,100.4952.
        device(chid, 13.7401, 100.4952);
    }

    private MainActivity launch() {
        // app.launch() is cast because every caller here needs the main screen's drawer and
        // fragment manager.
        return (MainActivity) app.launch();
    }

    /** Opens drawer row 2, the dish feed, and returns its list. */
    private static RecyclerView showFeed(MainActivity main) {
        // Row 2 of the drawer is the feed; the fragment is then found by its tag, which is its
        // class's simple name.
        AppRun.drawerRow(main, 2);
        return (RecyclerView) feed(main).getView().findViewById(R.id.recyclerView);
    }

    private static NewFeedFragment feed(MainActivity main) {
        // findFragmentByTag gives null if the feed was never shown, so this follows a drawerRow
        // call.
        return (NewFeedFragment) main.getSupportFragmentManager().findFragmentByTag(NewFeedFragment.class.getSimpleName());
    }

    static boolean loaded(RecyclerView feed) {
        // instanceof is false on a null adapter, so this can be polled before any adapter is set;
        // the offline error adapter also reads as not loaded.
        return feed.getAdapter() instanceof ItemNewsFeedAdpater && feed.getAdapter().getItemCount() > 0;
    }

    /** The feed's list once its first page is in. */
    private static RecyclerView openFeed(MainActivity main) {
        RecyclerView list = showFeed(main);
        // The feed loads its first page from the server after it is shown, so reads have to wait
        // for rows.
        AppRun.waitUntil(() -> loaded(list));
        return list;
    }

    /** Launches as chid at restaurant 3, lets the main screen start a screen, and opens it. */
    private Activity open(String chid, Consumer<MainActivity> start) {
        // The device is set up before launch, and the screen is started from the main screen so
        // app.follow can pick up the intent it started.
        device(chid);
        MainActivity main = launch();
        start.accept(main);
        return app.follow(main);
    }

    /** Opens the dish screen with the intent the feed builds, once the dish is shown. */
    private Activity openDish(String chid, String did, boolean review) {
        // The review flag picks the review screen or the plain dish screen; the trailing zeros are
        // passed through unchanged.
        Activity dish = open(chid, main -> {
            if (review) {
                ActivityHelper.startActivityDishReview(main, main, chid, did, 0, 0);
            } else {
                ActivityHelper.startActivityDishDetail(main, main, chid, did, 0, 0);
            }
        });
        // findViewById is null until the layout is inflated, so presence is checked before
        // visibility; a gone progress bar marks the dish as shown.
        AppRun.waitUntil(() -> dish.findViewById(R.id.progressBarDish) != null
                && dish.findViewById(R.id.progressBarDish).getVisibility() == View.GONE);
        // Lets any posted work after the load finish before the test reads views.
        AppRun.settle();
        return dish;
    }

    // ---- reading and touching ----

    /** The list's row at position i, scrolled into view. */
    @SuppressWarnings("unchecked")
    static <T extends RecyclerView.ViewHolder> T row(RecyclerView list, int i) {
        // Rows off screen have no view holder, so the list is scrolled first and the main looper
        // is stepped in 50 ms of fake time until the holder appears.
        list.scrollToPosition(i);
        // At most 20 tries, that is 1 s of looper time; after that the result can still be null.
        for (int tries = 0; tries < 20 && list.findViewHolderForAdapterPosition(i) == null; tries++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The cast is unchecked, so a holder of another type fails only when the caller uses it as
        // T.
        return (T) list.findViewHolderForAdapterPosition(i);
    }

    /**
     * Reads one TextView per row across the whole adapter, scrolling each row into view; the
     * mapper casts, so it suits lists whose rows are all of one holder type.
     */
    static List<String> texts(RecyclerView list, Function<RecyclerView.ViewHolder, TextView> view) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // row() is called per index because a list only keeps holders for visible rows.
            out.add(view.apply(row(list, i)).getText().toString());
        }
        return out;
    }

    /** The dish name a row shows; other rows (header, footer) read "". */
    static String dishName(RecyclerView.ViewHolder row) {
        // Non-dish rows give "", so the resulting list keeps one entry per adapter position and
        // indexes line up with positions.
        return row instanceof FeedDishItemListViewHolder ? ((FeedDishItemListViewHolder) row).textViewDishName.getText().toString() : "";
    }

    /** The dish names row by row, each scrolled into view. */
    static List<String> dishNames(RecyclerView list) {
        // Same walk as texts, but tolerant of header and footer rows through dishName.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(dishName(row(list, i)));
        }
        return out;
    }

    /**
     * After the row at pos was deleted: without scrolling, the row that followed it shows in its
     * place, and row by row the list reads as before, less that row.
     */
    static void assertRowDeleted(List<String> before, int pos, RecyclerView list) {
        // List.remove(int) removes by index; pos must be a valid index with a row after it, since
        // after.get(pos) reads the row that moved up.
        List<String> after = new ArrayList<>(before);
        // Example: before [A, B, C] and pos 1 give after [A, C], so the holder at position 1 must
        // read C.
        after.remove(pos);
        // The removal animation and relayout have to finish before the holder in place is read.
        AppRun.settle();
        // No scrolling here, so this checks that the list moved up in place; the holder may be
        // null if nothing is laid out at pos, which fails the comparison.
        RecyclerView.ViewHolder inPlace = list.findViewHolderForAdapterPosition(pos);
        assertEquals(after.get(pos), inPlace == null ? null : dishName(inPlace));
        // Then the full walk checks no other row changed or repeated.
        assertEquals(after, dishNames(list));
    }

    static FeedDishItemListViewHolder feedRow(RecyclerView list, String dishName) {
        // Takes the first row with that name; every row is cast to the dish holder.
        return row(list, texts(list, h -> ((FeedDishItemListViewHolder) h).textViewDishName).indexOf(dishName));
    }

    static double km(FeedDishItemListViewHolder row) {
        // The first space-separated token of the distance text, for example "1.94 km" gives 1.94;
        // a non-numeric token throws NumberFormatException.
        return Double.parseDouble(row.textViewDistance.getText().toString().split(" ")[0]);
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException or NullPointerException if the id is missing or is not a
        // TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int children(Activity activity, int id) {
        // Child count of a container, used to wait for comment rows that are added as views.
        return ((ViewGroup) activity.findViewById(id)).getChildCount();
    }

    /** A finger down and up on the view. */
    static void touch(View view) {
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state: down at 0
        // ms and up at 10 ms, both at (1, 1).
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Dispatching events, unlike performClick, reaches touch listeners and gesture detectors
        // on the view, which some icons here respond to.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        // Lets the work the touch started run before the test looks for a started screen.
        AppRun.settle();
    }

    static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so successive calls
        // give successive starts; it returns null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        // Needs an explicit intent; a null intent or one without a component throws.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * Takes the latest dialog as a support AlertDialog and clicks a DialogInterface button
     * constant, for example BUTTON_POSITIVE.
     */
    static void agree(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    // ---- the server ----

    private boolean inStore(Predicate<Store> check) {
        // The check runs under the store's lock so it sees the store in one consistent state.
        synchronized (store) {
            return check.test(store);
        }
    }

    /** Waits until the server's store passes the check, and fails if it never does. */
    private void awaitStore(Predicate<Store> check) {
        // waitUntil only polls; the assertion after it makes a condition that never became true
        // fail here, at the store check.
        AppRun.waitUntil(() -> inStore(check));
        assertTrue(inStore(check));
    }

    /** Makes the dish a video (or a champion review). */
    private void mark(String did, boolean video) {
        // The dish must already be in the store, or get(did) returns null and the write throws.
        synchronized (store) {
            if (video) {
                // A video dish; the dish screen then shows the player and the share sends a link.
                store.dishes.get(did).video = true;
            } else {
                // A champion review; the feed then opens DishReviewActivity for it.
                store.dishes.get(did).championReview = true;
            }
        }
    }

    /** A dish posted now by chid at restaurant rid. */
    private Store.Dish addDish(String did, String chid, String rid, String caption) {
        // Fields are filled before the dish is put in the store, so no lock holder ever sees a
        // half-built dish.
        Store.Dish d = new Store.Dish();
        d.did = did;
        d.chid = chid;
        d.rid = rid;
        // dnid is set to "0" for every added dish.
        d.dnid = "0";
        // Names follow "Dish " + did, so tests find the row as, for example, "Dish t1".
        d.name = "Dish " + did;
        d.nameTH = d.name;
        d.caption = caption;
        // The image path is built from did, for example /api/images/disht1.png.
        d.image = "/api/images/dish" + did + ".png";
        // Timestamped now, which makes it the newest dish when the feed orders by time.
        d.time = System.currentTimeMillis();
        synchronized (store) {
            store.dishes.put(did, d);
        }
        return d;
    }

    /** A champion review by user 4 at restaurant 4, with two photos and two comments. */
    private void addReview() {
        // Goes through addDish, so the review is also an ordinary dish entry with did r1 by user 4
        // at restaurant 4.
        Store.Dish d = addDish("r1", "4", "4", "");
        synchronized (store) {
            d.championReview = true;
            d.rating = 4;
            d.topic = "Best curry in town";
            // The "<br />" shows as a line separator in the review text, as the review test
            // checks.
            d.content = "Rich and green.<br />Go early.";
            // Four rating strings; the review test reads 4, 3.5 and 4.5 back from three of its
            // rating bars.
            d.ratings.addAll(Arrays.asList("4.0", "3.5", "5.0", "4.5"));
            d.gallery.addAll(Arrays.asList("/api/images/g1.png", "/api/images/g2.png"));
            // Captions pair with gallery images by position; the empty second caption leaves that
            // photo's caption hidden.
            d.captions.addAll(Arrays.asList("The soup", ""));
            // Two comments, from users 1 and 5, each with dcid "c" + chid; they are added under
            // the same lock as the flags above.
            for (String chid : new String[]{"1", "5"}) {
                Store.Comment c = new Store.Comment();
                c.dcid = "c" + chid;
                c.did = "r1";
                c.chid = chid;
                c.text = "Nice from " + chid;
                c.time = System.currentTimeMillis();
                store.comments.add(c);
            }
        }
    }

    // ---- the feed ----

    @Test
    public void theFeedShowsNearbyDishesAndLoadsPageTwoOnScroll() {
        // Five dishes by user 5 at restaurant 5. With the 8 seeded dishes that makes 13: a first
        // page of 10 and a second page of 3, as asserted below.
        for (int i = 1; i <= 5; i++) {
            addDish("t" + i, "5", "5", "extra " + i);
        }
        device("2");
        MainActivity main = launch();
        RecyclerView list = openFeed(main);
        assertEquals(10, list.getAdapter().getItemCount());
        // Nearest first: the device is at Riverside Noodles.
        assertEquals("Riverside Noodles", ((FeedDishItemListViewHolder) row(list, 0)).textViewRestaurantName.getText().toString());
        // Distances must never decrease across the first page; last starts at 0, so the first row
        // passes any non-negative distance.
        double last = 0;
        for (int i = 0; i < 10; i++) {
            assertTrue(km(row(list, i)) >= last);
            last = km(row(list, i));
        }
        // Reaching the last row of page one makes the feed request page two.
        list.smoothScrollToPosition(9);
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 13);
        assertEquals(13, list.getAdapter().getItemCount());
        // All three page-two rows are at least as far as row 9 and all come from restaurant 5.
        for (int i = 10; i < 13; i++) {
            FeedDishItemListViewHolder r = row(list, i);
            assertTrue(km(r) >= last);
            assertEquals("Mango Sweets", r.textViewRestaurantName.getText().toString());
        }
        // A pull to refresh starts again from page 1.
        feed(main).onRefresh();
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        AppRun.settle();
        assertEquals(10, list.getAdapter().getItemCount());
        // Back from another section the feed shows what it had, without asking the server.
        addDish("t6", "5", "3", "newest and nearest");
        AppRun.drawerRow(main, 1);
        RecyclerView again = openFeed(main);
        assertEquals(10, again.getAdapter().getItemCount());
        assertEquals("Boat Noodles", ((FeedDishItemListViewHolder) row(again, 0)).textViewDishName.getText().toString());
    }

    @Test
    public void offlineTheFeedOffersARetryAndWithoutLocationItIsNewestFirst() {
        // Signed in, but with no location permission granted, so the feed cannot order by
        // distance.
        signIn("2");
        MainActivity main = launch();
        // The current network info is kept so it can be restored before the retry.
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network reads as offline, so showing the feed gives the error adapter
        // instead of a load.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RecyclerView list = showFeed(main);
        assertTrue(list.getAdapter() instanceof ItemErrorInternetAdapter);
        // Connectivity is back before the retry button is tapped; otherwise the retry would find
        // the device offline again.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        ((ErrorInternetViewHolder) row(list, 0)).buttonTryAgain.performClick();
        AppRun.waitUntil(() -> loaded(list));
        // 8 rows: the store's seeded dishes only, since this test adds none.
        assertEquals(8, list.getAdapter().getItemCount());
        // The location permission was not granted.
        assertEquals("Massaman Curry", ((FeedDishItemListViewHolder) row(list, 0)).textViewDishName.getText().toString());
    }

    @Test
    public void withLocationOffTheFeedAsksForTheSettingsOnceThenLoads() {
        device("2");
        // device() enabled GPS; turning both providers off here, before launch, leaves location
        // off when the feed starts.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MainActivity main = launch();
        RecyclerView list = showFeed(main);
        // The latest dialog is the location-settings prompt, kept so a later check can tell
        // whether another dialog appeared.
        Object ask = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.alert_location),
                ((TextView) ((AlertDialog) ask).findViewById(android.R.id.message)).getText().toString());
        // Declining the settings still lets the feed load, ordered newest first as without
        // location.
        agree(DialogInterface.BUTTON_NEGATIVE);
        AppRun.waitUntil(() -> loaded(list));
        assertEquals("Massaman Curry", ((FeedDishItemListViewHolder) row(list, 0)).textViewDishName.getText().toString());
        // The dish screen then opens without asking again.
        ActivityHelper.startActivityDishDetail(main, main, "2", "3", 0, 0);
        Activity dish = app.follow(main);
        // The latest dialog is still the same object, so the dish screen showed no second prompt.
        assertEquals(ask, ShadowDialog.getLatestDialog());
        AppRun.waitUntil(() -> dish.findViewById(R.id.textViewDishPrice) != null);
        assertTrue(dish.findViewById(R.id.textViewDishPrice) != null);
    }

    // ---- a row's taps ----

    @Test
    public void aFeedRowOpensTheDishOrReviewAndItsRelatedScreens() {
        // A dish by user 4 at restaurant 3 marked as a champion review, so its name opens the
        // review screen rather than the dish screen.
        addDish("t1", "4", "3", "review");
        mark("t1", false);
        device("2");
        MainActivity main = launch();
        RecyclerView list = openFeed(main);
        FeedDishItemListViewHolder curry = feedRow(list, "Green Curry");
        // A single click on the card opens the dish screen; the started intent carries did and the
        // signed-in chid.
        curry.cardview.performClick();
        AppRun.settle();
        Intent detail = next(main);
        assertOpens(DishDetailActivity.class, detail);
        assertEquals("3", detail.getStringExtra("did"));
        assertEquals("2", detail.getStringExtra("chid"));
        feedRow(list, "Dish t1").textViewDishName.performClick();
        AppRun.settle();
        Intent review = next(main);
        assertOpens(DishReviewActivity.class, review);
        assertEquals("t1", review.getStringExtra("did"));

        curry = feedRow(list, "Green Curry");
        // The like and comment icons are touched rather than clicked because they react to touch
        // events.
        touch(curry.imageViewLike);
        Intent likes = next(main);
        assertOpens(PeopleYummyDishActivity.class, likes);
        assertEquals("3", likes.getStringExtra("did"));
        touch(curry.imageViewComment);
        Intent comments = next(main);
        assertOpens(AllCommentActivity.class, comments);
        assertEquals("3", comments.getStringExtra("did"));
        curry.textViewRestaurantName.performClick();
        Intent restaurant = next(main);
        assertOpens(RestaurantDetailActivity.class, restaurant);
        // Green Curry belongs to restaurant 4, so that rid is passed on.
        assertEquals("4", restaurant.getStringExtra("rid"));
        touch(curry.imageViewProfileThumbnail);
        // The profile thumbnail opens the poster, user 4, passed as customer_id.
        assertEquals("4", next(main).getStringExtra("customer_id"));
        touch(curry.imageViewIconDirection);
        // The direction link runs from the device's coordinates to the restaurant's.
        assertTrue(next(main).getData().toString().contains("saddr=13.7401,100.4952&daddr=13.7563,100.5018"));
    }

    // ---- yummy ----

    @Test
    public void aDoubleTapLikesTheDishOnTheServer() {
        device("2");
        MainActivity main = launch();
        FeedDishItemListViewHolder boat = feedRow(openFeed(main), "Boat Noodles");
        // The like count starts at "0" for Boat Noodles (dish 4).
        assertEquals("0", boat.textViewLikeQuantity.getText().toString());
        // Two clicks in a row count as a double tap and send a like.
        boat.cardview.performClick();
        boat.cardview.performClick();
        // Exactly one like, from user 2, so the double tap sent one request and not two.
        awaitStore(s -> s.dishes.get("4").likes.containsKey("2") && s.dishes.get("4").likes.size() == 1);
        // The count on the row changes only after the server answers, hence the wait.
        AppRun.waitUntil(() -> boat.textViewLikeQuantity.getText().toString().equals("1"));
        assertEquals("1", boat.textViewLikeQuantity.getText().toString());
        assertEquals(main.getString(R.string.got_exp_yummy), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDoubleTapWhenSignedOutAsksForTheLoginAndSendsNothing() {
        // chid "0" is signed out.
        device("0");
        FeedDishItemListViewHolder boat = feedRow(openFeed(launch()), "Boat Noodles");
        boat.cardview.performClick();
        boat.cardview.performClick();
        AppRun.settle();
        // The login dialog appears instead of a request, and the store's likes stay empty.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogMainLogin);
        assertTrue(inStore(s -> s.dishes.get("4").likes.isEmpty()));
    }

    // ---- delete from the feed ----

    @Test
    public void theOwnerDeletesTheirPostAndOnlyTheirs() {
        device("2");
        RecyclerView list = openFeed(launch());
        // Someone else's dish: the report icon does nothing.
        touch(feedRow(list, "Boat Noodles").imageViewReportDish);
        assertNull(ShadowDialog.getLatestDialog());
        // Row names are taken before the delete so the check can compare row by row.
        List<String> before = dishNames(list);
        // Massaman Curry is dish 8, user 2's own post, so the icon asks for confirmation.
        touch(feedRow(list, "Massaman Curry").imageViewReportDish);
        agree(DialogInterface.BUTTON_POSITIVE);
        // Dish 8 is gone and dish 4 remains, so only the confirmed post was deleted.
        awaitStore(s -> !s.dishes.containsKey("8") && s.dishes.containsKey("4"));
        assertRowDeleted(before, before.indexOf("Massaman Curry"), list);
    }

    // ---- search ----

    /** Opens the search dialog from the feed's toolbar and returns its list once filled. */
    private RecyclerView openSearch(MainActivity main) {
        // The search icon sits in the screen's toolbar, so it is found from the feed list's root
        // view.
        openFeed(main).getRootView().findViewById(R.id.imageViewSearch).performClick();
        AppRun.settle();
        // The dialog fragment is found by its tag string after settle lets the fragment
        // transaction run.
        DialogSearchMenuDishFragment search = (DialogSearchMenuDishFragment) main.getSupportFragmentManager()
                .findFragmentByTag("DialogSearchMenuDishFragment");
        RecyclerView list = (RecyclerView) search.getView().findViewById(R.id.recyclerView);
        // Waits for the search adapter, which replaces whatever the list showed while loading.
        AppRun.waitUntil(() -> list.getAdapter() instanceof ItemSearchMenuDishAdapter);
        return list;
    }

    static List<String> names(RecyclerView list) {
        // Every row is cast to SearchDishViewHolder, so this reads search lists only.
        return texts(list, h -> ((SearchDishViewHolder) h).textViewMenuName);
    }

    @Test
    public void searchingByHashtagListsTheTagsAndOpensTheirDishes() {
        // The caption's "#PadThai" tag joins the existing #padthai tag.
        addDish("t1", "5", "5", "Pad Thai to go #PadThai");
        // A different position from the default, which changes which restaurant counts as nearest
        // in the results below.
        device("2", 13.7651, 100.5382);
        MainActivity main = launch();
        RecyclerView list = openSearch(main);
        // At first every hashtag, by name.
        assertEquals(Arrays.asList("#curry", "#dessert", "#isan", "#mango", "#noodles", "#padthai", "#shrimp", "#spicy"), names(list));
        ((EditText) list.getRootView().findViewById(R.id.editTextSearch)).setText("#pad");
        // Typing "#pad" filters the list down to the one tag.
        AppRun.waitUntil(() -> list.getAdapter() instanceof ItemSearchMenuDishAdapter && list.getAdapter().getItemCount() == 1);
        SearchDishViewHolder padThai = row(list, 0);
        assertEquals("#padthai", padThai.textViewMenuName.getText().toString());
        // The count starts with 3: the dishes tagged #padthai, including t1.
        assertTrue(padThai.buttonMenuQuantity.getText().toString().startsWith("3 "));
        padThai.relativeLayoutSearchDish.performClick();
        // peek leaves the intent queued, so app.follow can still open that screen.
        Intent result = shadowOf(main).peekNextStartedActivity();
        assertOpens(ResultSearchDishActivity.class, result);
        // The tag reaches the results screen as "tags_" followed by the tag name.
        assertEquals("tags_padthai", result.getStringExtra("dish_name"));

        // The dishes: nearest first, or most liked first after the champion icon.
        Activity results = app.follow(main);
        RecyclerView grid = (RecyclerView) results.findViewById(R.id.recyclerView);
        Function<RecyclerView.ViewHolder, TextView> restaurant = h -> ((ResultSearchDishItemGridViewHolder) h).textViewRestaurantName;
        AppRun.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        // Nearest first: t1 at Mango Sweets leads the list for this position.
        assertEquals(Arrays.asList("Mango Sweets", "Baan Pad Thai", "Baan Pad Thai"), texts(grid, restaurant));
        results.findViewById(R.id.imageViewModeChampion).performClick();
        // The champion icon reorders the results; the wait ends when Mango Sweets no longer leads.
        AppRun.waitUntil(() -> !texts(grid, restaurant).get(0).equals("Mango Sweets"));
        assertEquals(Arrays.asList("Baan Pad Thai", "Baan Pad Thai", "Mango Sweets"), texts(grid, restaurant));
        // A double tap there likes the dish.
        ResultSearchDishItemGridViewHolder mango = row(grid, 2);
        mango.cardview.performClick();
        mango.cardview.performClick();
        awaitStore(s -> s.dishes.get("t1").likes.containsKey("2"));
        // A single tap opens it.
        AppRun.settle();
        mango.cardview.performClick();
        AppRun.settle();
        Intent detail = next(results);
        assertOpens(DishDetailActivity.class, detail);
        assertEquals("t1", detail.getStringExtra("did"));
        // Turned, the results screen loads again and its mode icon still works.
        ActivityController<ResultSearchDishActivity> turned = Robolectric.buildActivity(ResultSearchDishActivity.class, result).setup().recreate();
        RecyclerView again = (RecyclerView) turned.get().findViewById(R.id.recyclerView);
        AppRun.waitUntil(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 3);
        turned.get().findViewById(R.id.imageViewModeChampion).performClick();
        AppRun.settle();
        assertEquals(3, again.getAdapter().getItemCount());
        // The extra controller is taken through to destroy so the activity does not outlive the
        // test.
        turned.pause().stop().destroy();
    }

    @Test
    public void searchingByNameListsTheDishNames() {
        device("2");
        MainActivity main = launch();
        RecyclerView list = openSearch(main);
        ((EditText) list.getRootView().findViewById(R.id.editTextSearch)).setText("curry");
        // "curry" matches two dish names, listed in name order.
        AppRun.waitUntil(() -> list.getAdapter() instanceof ItemSearchMenuDishAdapter && list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Green Curry", "Massaman Curry"), names(list));
        ((SearchDishViewHolder) row(list, 1)).relativeLayoutSearchDish.performClick();
        // A name row sends the dish name itself as dish_name, while a tag row sends the tags_
        // prefix.
        assertEquals("Massaman Curry", next(main).getStringExtra("dish_name"));
        // A name that matches nothing ends in an empty list, not the loading row.
        ((EditText) list.getRootView().findViewById(R.id.editTextSearch)).setText("zzz");
        // The wait ends on the search adapter with zero rows, not on a loading row.
        AppRun.waitUntil(() -> list.getAdapter() instanceof ItemSearchMenuDishAdapter && list.getAdapter().getItemCount() == 0);
        assertTrue(list.getAdapter() instanceof ItemSearchMenuDishAdapter);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    // ---- the dish screen ----

    @Test
    public void aDishShowsItsPhotoPriceDistanceLikesAndCommentsOrItsVideo() {
        Activity dish = openDish("2", "3", false);
        // The dish screen adds comment rows as views after loading, so the count is awaited.
        AppRun.waitUntil(() -> children(dish, R.id.linearLayoutCommentFeed) == 1);
        assertEquals("Green Curry", text(dish, R.id.textViewTitleToolbar));
        // Price, distance, likes and comments for dish 3; the distance is measured from the
        // default device position.
        assertEquals("120 " + dish.getString(R.string.unit_thai_baht), text(dish, R.id.textViewDishPrice));
        assertEquals("1.94 " + dish.getString(R.string.km_from_here), text(dish, R.id.textViewDistance));
        assertEquals("3", text(dish, R.id.textViewLikeQuantity));
        assertEquals("1", text(dish, R.id.textViewCommentQuantity));
        assertEquals(1, children(dish, R.id.linearLayoutCommentFeed));
        // A photo dish keeps the video player gone.
        assertEquals(View.GONE, dish.findViewById(R.id.videoPlayerDish).getVisibility());

        mark("4", true);
        // The video dish is opened as a second screen in the same test.
        VideoView video = (VideoView) openDish("2", "4", false).findViewById(R.id.videoPlayerDish);
        assertEquals(View.VISIBLE, video.getVisibility());
        // The video URL is the server's base URL with /api/dishImg/4/4.mp4.
        assertEquals(app.server.baseUrl() + "/api/dishImg/4/4.mp4", shadowOf(video).getVideoURIString());
    }

    @Test
    public void theYummyButtonTogglesTheLikeOnTheServer() {
        Activity dish = openDish("2", "4", false);
        // The first click adds user 2's like and the second removes it; each is checked in the
        // store.
        dish.findViewById(R.id.linearYummy).performClick();
        awaitStore(s -> s.dishes.get("4").likes.containsKey("2"));
        assertEquals("1", text(dish, R.id.textViewLikeQuantity));
        assertEquals(dish.getString(R.string.got_exp_yummy), ShadowToast.getTextOfLatestToast());
        dish.findViewById(R.id.linearYummy).performClick();
        awaitStore(s -> s.dishes.get("4").likes.isEmpty());
        assertEquals("0", text(dish, R.id.textViewLikeQuantity));
    }

    @Test
    public void aCommentIsSentAndShownButAnEmptyOneIsRefused() {
        Activity dish = openDish("2", "4", false);
        EditText box = (EditText) dish.findViewById(R.id.editTextComment);
        // Sending with an empty box sets an error and stores nothing.
        dish.findViewById(R.id.imageViewSentComment).performClick();
        AppRun.settle();
        assertEquals("plase write comment", box.getError().toString());
        assertTrue(inStore(s -> s.comments.stream().noneMatch(c -> c.did.equals("4"))));
        // The text includes "&", which must be stored and shown as typed.
        box.setText("Three bowls & more");
        dish.findViewById(R.id.imageViewSentComment).performClick();
        AppRun.waitUntil(() -> children(dish, R.id.linearLayoutCommentFeed) == 1);
        assertTrue(inStore(s -> s.comments.stream().anyMatch(c -> c.did.equals("4") && c.chid.equals("2") && c.text.equals("Three bowls & more"))));
        // After sending, the box is cleared and the new comment becomes the only row.
        assertEquals("", box.getText().toString());
        View row = ((ViewGroup) dish.findViewById(R.id.linearLayoutCommentFeed)).getChildAt(0);
        assertEquals("Three bowls & more", ((TextView) row.findViewById(R.id.textViewCommentDetail)).getText().toString());
    }

    @Test
    public void sharingAPhotoSavesItAndAVideoSharesItsLink() {
        Activity dish = openDish("2", "3", false);
        // Sharing a photo saves it first, so the started intent shows up only after a wait.
        dish.findViewById(R.id.linearShare).performClick();
        AppRun.waitUntil(() -> shadowOf(dish).peekNextStartedActivity() != null);
        // Intent.createChooser wraps the share in EXTRA_INTENT; the inner intent holds the type
        // and stream.
        Intent share = next(dish).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(image.getLastPathSegment().startsWith("share_dish_"));
        // The saved file is named share_dish_ and is not empty.
        assertTrue(new File(image.getPath()).length() > 0);

        mark("4", true);
        Activity video = openDish("2", "4", false);
        video.findViewById(R.id.linearShare).performClick();
        // A video dish shares a text link naming did=4 instead of an image.
        Intent link = next(video).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", link.getType());
        assertTrue(link.getStringExtra(Intent.EXTRA_TEXT).contains("did=4"));
    }

    @Test
    public void theDishScreenLeadsToAReviewLikesCommentsPeopleAndPlaces() {
        Activity dish = openDish("2", "3", false);
        AppRun.waitUntil(() -> children(dish, R.id.linearLayoutCommentFeed) == 1);
        dish.findViewById(R.id.linearWriteReview).performClick();
        // Writing a review starts a screen for a result, carrying the restaurant's rid and name.
        ShadowActivity.IntentForResult write = shadowOf(dish).getNextStartedActivityForResult();
        assertOpens(WriteReviewRestaurantActivity.class, write.intent);
        assertEquals("4", write.intent.getStringExtra("rid"));
        assertEquals("Green Curry Kitchen", write.intent.getStringExtra("rest_name"));
        // A review written there opens its restaurant.
        shadowOf(dish).receiveResult(write.intent, Activity.RESULT_OK, new Intent());
        Intent written = next(dish);
        assertOpens(RestaurantDetailActivity.class, written);
        assertEquals("4", written.getStringExtra("rid"));

        // The like count icon responds to touch events, like the feed's icons.
        touch(dish.findViewById(R.id.imageViewLikeCount));
        Intent likes = next(dish);
        assertOpens(PeopleYummyDishActivity.class, likes);
        assertEquals("Green Curry", likes.getStringExtra("dish_name"));
        dish.findViewById(R.id.linearComment).performClick();
        Intent comments = next(dish);
        assertOpens(AllCommentActivity.class, comments);
        // The comments screen receives the loaded comment list as a parcelable extra; dish 3 has
        // one comment.
        assertEquals(1, comments.getParcelableArrayListExtra("all_comment_list").size());
        dish.findViewById(R.id.textViewRestaurantName).performClick();
        assertEquals("4", next(dish).getStringExtra("rid"));
        dish.findViewById(R.id.textViewProfileName).performClick();
        assertEquals("4", next(dish).getStringExtra("customer_id"));
        ((ViewGroup) dish.findViewById(R.id.linearLayoutCommentFeed)).getChildAt(0).findViewById(R.id.cardview).performClick();
        assertEquals("1", next(dish).getStringExtra("customer_id"));
        dish.findViewById(R.id.textViewDistance).performClick();
        assertTrue(next(dish).getData().toString().contains("saddr=13.7401,100.4952&daddr=13.7563,100.5018"));
    }

    @Test
    public void theOwnerDeletesTheDishFromItsScreen() {
        Activity other = openDish("2", "3", false);
        // Dish 3 is not user 2's post, so no dialog appears.
        touch(other.findViewById(R.id.imageViewReportDish));
        assertNull(ShadowDialog.getLatestDialog());

        Activity dish = openDish("2", "8", false);
        // Dish 8 is user 2's own post, so the delete prompt appears.
        touch(dish.findViewById(R.id.imageViewReportDish));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete post?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        agree(DialogInterface.BUTTON_POSITIVE);
        // On confirmation the screen deletes the dish and finishes.
        AppRun.waitUntil(dish::isFinishing);
        assertTrue(inStore(s -> !s.dishes.containsKey("8") && s.dishes.containsKey("3")));
        assertEquals(Activity.RESULT_OK, shadowOf(dish).getResultCode());
        // The result names the deleted dish under remove_dish, which is what the feed reads.
        assertEquals("8", shadowOf(dish).getResultIntent().getStringExtra("remove_dish"));
    }

    @Test
    public void aDishDeletedFromItsScreenLeavesTheFeed() {
        device("2");
        MainActivity main = launch();
        RecyclerView list = openFeed(main);
        List<String> before = dishNames(list);
        feedRow(list, "Green Curry").cardview.performClick();
        AppRun.settle();
        Intent detail = next(main);
        // The feed gets a result naming the dish it opened; only this result drives the feed,
        // since the store is untouched here.
        shadowOf(main).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("remove_dish", detail.getStringExtra("did")));
        // The row leaves the feed in place, as when deleting from the feed itself.
        assertRowDeleted(before, before.indexOf("Green Curry"), list);
    }

    // ---- a champion review ----

    @Test
    public void aChampionReviewShowsTopicContentGalleryRatingsAndComments() {
        addReview();
        Activity review = openDish("2", "r1", true);
        // The review's two seeded comments are added as views after loading.
        AppRun.waitUntil(() -> children(review, R.id.linearLayoutFeedComment) == 2);
        assertEquals("Best curry in town", text(review, R.id.textViewTitleTopic));
        // "<br />" in the content becomes a line separator.
        assertEquals("Rich and green." + System.lineSeparator() + "Go early.", text(review, R.id.textViewConentReview));
        ViewGroup gallery = (ViewGroup) review.findViewById(R.id.linearLayoutGallery);
        assertEquals(2, gallery.getChildCount());
        assertEquals("The soup", ((TextView) gallery.getChildAt(0).findViewById(R.id.textViewDishCaption)).getText().toString());
        // The second photo's empty caption leaves its caption view gone.
        assertEquals(View.GONE, gallery.getChildAt(1).findViewById(R.id.textViewDishCaption).getVisibility());
        // Three of the four seeded ratings, read from three bars.
        assertEquals(4f, ((RatingBar) review.findViewById(R.id.ratingBarReviewDishAverage)).getRating(), 0.01);
        assertEquals(3.5f, ((RatingBar) review.findViewById(R.id.ratingBarDishAtmosphear)).getRating(), 0.01);
        assertEquals(4.5f, ((RatingBar) review.findViewById(R.id.ratingBarDishWorthiness)).getRating(), 0.01);
        assertEquals(2, children(review, R.id.linearLayoutFeedComment));
    }

    @Test
    public void aChampionReviewIsLikedCommentedAndShared() {
        addReview();
        Activity review = openDish("2", "r1", true);
        AppRun.waitUntil(() -> children(review, R.id.linearLayoutFeedComment) == 2);
        // Liking the review goes through the same server likes as a dish.
        review.findViewById(R.id.imageViewLike).performClick();
        awaitStore(s -> s.dishes.get("r1").likes.containsKey("2"));
        assertEquals("1", text(review, R.id.textViewLikeQuantity));
        assertEquals(review.getString(R.string.got_exp_yummy), ShadowToast.getTextOfLatestToast());

        ((EditText) review.findViewById(R.id.editTextComment)).setText("Agreed");
        review.findViewById(R.id.buttonSentComment).performClick();
        // Waits for at least three rows, then settles and checks exactly three, which catches a
        // comment added twice or the old ones added again.
        AppRun.waitUntil(() -> children(review, R.id.linearLayoutFeedComment) >= 3);
        AppRun.settle();
        // Each comment once, the new one last.
        assertEquals(3, children(review, R.id.linearLayoutFeedComment));
        View last = ((ViewGroup) review.findViewById(R.id.linearLayoutFeedComment)).getChildAt(2);
        assertEquals("Agreed", ((TextView) last.findViewById(R.id.textViewCommentDetail)).getText().toString());

        review.findViewById(R.id.textViewProfileName).performClick();
        assertEquals("4", next(review).getStringExtra("customer_id"));
        review.findViewById(R.id.textViewRestaurantName).performClick();
        assertEquals("4", next(review).getStringExtra("rid"));
        review.findViewById(R.id.imageViewIconShare).performClick();
        Intent link = next(review).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(link.getStringExtra(Intent.EXTRA_TEXT).contains("did=r1"));
        // The comments screen gets all three comments, the new one included.
        review.findViewById(R.id.imageViewComment).performClick();
        Intent all = next(review);
        assertOpens(AllCommentActivity.class, all);
        assertEquals(3, all.getParcelableArrayListExtra("all_comment_list").size());
    }

    // ---- all comments ----

    /** Opens a dish's comments as the feed's comment icon does; returns the list once filled. */
    private RecyclerView openComments(String chid, String did) {
        // Opens the comments screen with null as the second argument and the dish id, as the
        // feed's comment icon does.
        Activity comments = open(chid, main -> ActivityHelper.startActivitySeeAllComment(main, null, did));
        RecyclerView list = (RecyclerView) comments.findViewById(R.id.recyclerView);
        // Filled means the comment adapter is set, even if it holds only the placeholder.
        AppRun.waitUntil(() -> list.getAdapter() instanceof ItemCommentAdapter);
        return list;
    }

    @Test
    public void allCommentsShowThePlaceholderUntilOneIsPostedAndOpenTheirAuthors() {
        RecyclerView list = openComments("2", "4");
        Activity screen = (Activity) list.getContext();
        // Dish 4 has no comments, so the list has one placeholder row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(row(list, 0) instanceof NoCommentViewHolder);
        EditText box = (EditText) screen.findViewById(R.id.editTextComment);
        screen.findViewById(R.id.imageViewSentComment).performClick();
        assertEquals("plase write comment", box.getError().toString());
        box.setText("First!");
        screen.findViewById(R.id.imageViewSentComment).performClick();
        // The placeholder is replaced by the posted comment, not added to, so the count stays 1.
        AppRun.waitUntil(() -> row(list, 0) instanceof AllCommentViewHolder);
        assertEquals(1, list.getAdapter().getItemCount());
        // Exactly one comment on dish 4 reached the server.
        assertTrue(inStore(s -> s.comments.stream().filter(c -> c.did.equals("4")).count() == 1));
        AllCommentViewHolder first = row(list, 0);
        assertEquals("First!", first.textViewCommentDetail.getText().toString());
        // A comment row opens its author; here that is user 2 themself.
        first.cardView.performClick();
        Intent profile = next(screen);
        assertOpens(ProfileDetailActivity.class, profile);
        assertEquals("2", profile.getStringExtra("customer_id"));
    }

    // ---- who liked ----

    private RecyclerView openLikes(String chid, String did) {
        // Opens who liked the dish, passing "a dish" as the dish name.
        return (RecyclerView) open(chid, main -> ActivityHelper.startActivityDetailLike(main, did, "a dish")).findViewById(R.id.recyclerView);
    }

    static PeopleYummyDishViewHolder person(RecyclerView list, int i) {
        // The row cast to the likers' holder type.
        return row(list, i);
    }

    @Test
    public void whoLikedADishIsListedAndFollowedFromThereOrNobodyDid() {
        RecyclerView list = openLikes("2", "3");
        AppRun.waitUntil(() -> list.getAdapter() instanceof ItemPeopleYummyDishAdapter);
        // Dish 3's three likers in the server's order.
        assertEquals(Arrays.asList("สมชาย", "Anna S.", "John B."), texts(list, h -> ((PeopleYummyDishViewHolder) h).textViewUsername));
        // One's own row has no button; user 1 is followed already, user 5 not yet.
        assertEquals(View.GONE, person(list, 1).buttonFollow.getVisibility());
        assertEquals("Following", person(list, 0).buttonFollow.getText().toString());
        assertEquals("Follow", person(list, 2).buttonFollow.getText().toString());
        // Following user 5 takes effect on the server at once and is confirmed with a toast.
        person(list, 2).buttonFollow.performClick();
        awaitStore(s -> s.users.get("2").following.contains("5"));
        AppRun.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Following John B.", ShadowToast.getTextOfLatestToast());
        // Unfollowing asks first.
        person(list, 0).buttonFollow.performClick();
        agree(DialogInterface.BUTTON_POSITIVE);
        awaitStore(s -> !s.users.get("2").following.contains("1") && s.users.get("2").following.contains("5"));
        // A dish nobody liked says so.
        openLikes("2", "4");
        AppRun.waitUntil(() -> "No yummy dish".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("No yummy dish", ShadowToast.getTextOfLatestToast());
    }
}
