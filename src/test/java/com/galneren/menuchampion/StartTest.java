/*
 * Robolectric tests that drive the app from launch: before each test a new AppRun is made, and it
 * is stopped after. Each test launches the main activity through it and checks the app's views and
 * fragment manager, or the apistub Store reached through app.server. The registration test seeds a
 * user id in the preferences, then waits for the home RecyclerView to hold as many items as the
 * server has "menu" banners. The drawer tests pick rows through AppRun and look at which fragment
 * holds the frameLayout container. The push test runs GCMIntentService on a hand-built intent and
 * reads the posted notification through Robolectric shadows, and the last test checks ControlAPI's
 * URL joining without any activity.
 */
package com.galneren.menuchampion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.fragment.EatOnAirFragment;
import com.galneren.menuchampion.fragment.MainFragment;
import com.galneren.menuchampion.fragment.NewFeedFragment;
import com.galneren.menuchampion.fragment.RestaurantNearbyFragment;
import com.galneren.menuchampion.uti.AppConstants;
import com.galneren.menuchampion.uti.ControlAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Hashtable;

import apistub.Store;

/** The start: splash, registration, the home banners, the drawer, and a received push. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Finds the home fragment by a tag equal to MainFragment's simple class name, then its list;
     * if no fragment has that tag, home is null and the call below throws a NullPointerException.
     */
    static RecyclerView homeList(Activity main) {
        Fragment home = ((MainActivity) main).getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());
        return (RecyclerView) home.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void launchRegistersTheDeviceAndShowsTheServersBanners() {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the id is stored before launch; the assertion below
        // then expects the server's user "2" to hold a non-empty device id.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("chid", "2").commit();
        Activity main = app.launch();
        assertTrue(main instanceof MainActivity);
        Store store = app.server.store();
        // The stub server also locks the store while it answers a request, so reading under the
        // same lock never sees a user record half-written.
        synchronized (store) {
            assertTrue(store.users.get("2").deviceId.length() > 0);
        }
        long homeBanners;
        synchronized (store) {
            // Only banners of kind "menu" are expected on the home list; the count is taken under
            // the lock and kept for the wait below.
            homeBanners = store.banners.stream().filter(b -> b.kind.equals("menu")).count();
        }
        // The banners load asynchronously, so the test waits for the adapter's count; the
        // assertEquals after it checks the count itself instead of relying on the wait.
        AppRun.waitUntil(() -> homeList(main).getAdapter().getItemCount() == homeBanners);
        assertEquals(homeBanners, homeList(main).getAdapter().getItemCount());
    }

    @Test
    public void aDrawerRowSwitchesTheSection() {
        MainActivity main = (MainActivity) app.launch();
        // Row 7 is the video feed (row 0 is the profile header).
        AppRun.drawerRow(main, 7);
        // The fragment is looked up by its simple class name, so this passes only if the drawer
        // added it with that tag.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(EatOnAirFragment.class.getSimpleName()));
        // The activity's flag must be cleared once a section other than home is shown.
        assertTrue(!main.mIsMainFragment);
    }

    @Test
    public void afterBackToHomeTheDrawerRowOfTheSectionLeftOpensItAgain() {
        MainActivity main = (MainActivity) app.launch();
        // Feed (row 2), then Restaurants (row 3): each opened, left with Back, and opened again.
        Class<?>[] sections = {NewFeedFragment.class, RestaurantNearbyFragment.class};
        // Row 2 maps to sections[0] (NewFeedFragment) and row 3 to sections[1]
        // (RestaurantNearbyFragment). Opening each twice checks that Back to home does not leave
        // the drawer row unable to reopen it.
        for (int row = 2; row <= 3; row++) {
            AppRun.drawerRow(main, row);
            assertTrue(sections[row - 2].isInstance(main.getSupportFragmentManager().findFragmentById(R.id.frameLayout)));
            main.onBackPressed();
            // Settling before the check lets the Back navigation finish, so the container holds
            // MainFragment again.
            AppRun.settle();
            assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof MainFragment);
            AppRun.drawerRow(main, row);
            assertTrue(sections[row - 2].isInstance(main.getSupportFragmentManager().findFragmentById(R.id.frameLayout)));
            main.onBackPressed();
            // The last Back returns to home, so the next row starts from the same state as the
            // first.
            AppRun.settle();
        }
    }

    @Test
    public void aReceivedPushPostsANotificationThatOpensTheMainScreen() {
        // The action is the GCM receive action; the "message" extra is itself a JSON string
        // carrying the text, an action type and an id.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("message", "{\"message\":\"Anna likes your dish\",\"actiontype\":\"like\",\"id\":\"5\"}");
        // handleIntent runs the service's work directly on this thread, with no real delivery
        // through the system.
        Robolectric.buildIntentService(GCMIntentService.class, push).create().handleIntent();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Expects the service to post under notification id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Anna likes your dish", shadowOf(notification).getContentText().toString());
        // The PendingIntent's saved intent must open MainActivity and carry the push's id "5"
        // under NOTIFICATION_ID.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("5", opens.getStringExtra(com.galneren.menuchampion.uti.KeyExtra.NOTIFICATION_ID));
    }

    @Test
    public void controlApiJoinsTheThreeQueryShapes() {
        // API_BASE_URL is a static field, so this value stays set for any later code in the same
        // JVM.
        AppConstants.API_BASE_URL = "http://localhost:8080";
        // Three string shapes: a query that starts with "?" is appended as it is, one without "?"
        // gets one inserted (type=F&page=1 becomes dishFeed.php?type=F&page=1), and an empty one
        // gives the bare .php URL.
        assertEquals("http://localhost:8080/api/dishDetail.php?did=5&chid=7", ControlAPI.getAPIbyRefKey("dishDetail", "?did=5&chid=7"));
        assertEquals("http://localhost:8080/api/dishFeed.php?type=F&page=1", ControlAPI.getAPIbyRefKey("dishFeed", "type=F&page=1"));
        assertEquals("http://localhost:8080/api/shop.php", ControlAPI.getAPIbyRefKey("shop", ""));
        // The Hashtable form joins each entry as key=value after "?"; a single entry is used, so
        // the expected URL does not depend on the table's entry order.
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("chid", "7");
        assertEquals("http://localhost:8080/api/feedBack.php?chid=7", ControlAPI.getAPIbyRefKey("feedBack", params));
    }
}
