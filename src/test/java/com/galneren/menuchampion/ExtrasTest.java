/*
 * Robolectric tests that drive MainActivity against a stub HTTP server and check the results both
 * on screen and in that server's Store. Each test first writes default preferences through
 * launchAs, then launches the app and moves between sections by drawer row index through AppRun.
 * The helpers find a section's RecyclerView by the fragment's simple class name and wait until the
 * expected rows are bound. Every read or write of the Store happens while holding the store's
 * monitor. Started activities are checked through the Robolectric shadow and are consumed in the
 * order they were started.
 */
package com.galneren.menuchampion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galneren.menuchampion.activity.DishDetailActivity;
import com.galneren.menuchampion.activity.FeedbackByUnknownActivity;
import com.galneren.menuchampion.activity.FeedbackByUserlActivity;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.activity.NotificationActivity;
import com.galneren.menuchampion.activity.ProfileDetailActivity;
import com.galneren.menuchampion.activity.RestaurantDetailActivity;
import com.galneren.menuchampion.activity.YoutubeChannelActivity;
import com.galneren.menuchampion.adapter.ItemErrorInternetAdapter;
import com.galneren.menuchampion.adapter.viewholder.EatOnAirViewHolder;
import com.galneren.menuchampion.adapter.viewholder.FooterNavigationViewHolder;
import com.galneren.menuchampion.adapter.viewholder.MainBannerViewHolder;
import com.galneren.menuchampion.adapter.viewholder.NotificationViewHolder;
import com.galneren.menuchampion.adapter.viewholder.SearchRestaurantViewHolder;
import com.galneren.menuchampion.adapter.viewholder.Top10RestaurantItemViewHolder;
import com.galneren.menuchampion.dialog.BuyCrownDialogList;
import com.galneren.menuchampion.dialog.BuyCrownWebViewDialog;
import com.galneren.menuchampion.fragment.EatOnAirFragment;
import com.galneren.menuchampion.fragment.MainFragment;
import com.galneren.menuchampion.fragment.NavigationDrawerFragment;
import com.galneren.menuchampion.fragment.NotificationFragment;
import com.galneren.menuchampion.fragment.Top10Fragment;
import com.galneren.menuchampion.login.dialog.DialogMainLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.Function;

import apistub.Store;

/** The top-10 poll, videos, notifications, the crown shop, feedback and the badges page. */
@RunWith(RobolectricTestRunner.class)
public class ExtrasTest {

    /**
     * The app under test and its stub server, rebuilt in setUp for every test and stopped in
     * tearDown.
     */
    private AppRun app;
    /**
     * The server-side data that tests read and change directly; every access below synchronizes on
     * this object.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // A new AppRun per test, so no two tests share an app or a store instance.
        app = new AppRun();
        store = app.server.store();
    }

    @After
    public void tearDown() {
        // @After runs even when a test fails, so the app is stopped either way.
        app.stop();
    }

    // ---- helpers ----

    /** Launches the app with the given user signed in ("0" = signed out) and extra preferences. */
    private MainActivity launchAs(String chid, String... prefs) {
        // The preferences are written before app.launch so that the app finds them when it starts.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        // Signed out means the "chid" key is never written, rather than being stored as "0".
        if (!chid.equals("0")) {
            editor.putString("chid", chid);
        }
        // The extras are key/value pairs: ("firstname", "A", "email", "B") gives two puts. An
        // odd-length array throws on the last key.
        for (int i = 0; i < prefs.length; i += 2) {
            editor.putString(prefs[i], prefs[i + 1]);
        }
        // commit writes synchronously, so the values are stored before the launch that follows.
        editor.commit();
        return (MainActivity) app.launch();
    }

    private static RecyclerView drawer(MainActivity main) {
        // The drawer fragment is looked up by its container id, and its root view is cast straight
        // to the RecyclerView.
        NavigationDrawerFragment drawer = (NavigationDrawerFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.navigationDrawerContainer);
        return (RecyclerView) drawer.getView();
    }

    /** The holder of a row, scrolled into view. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A RecyclerView only keeps holders for rows that are laid out, so the row is scrolled
        // into view before its holder is looked up.
        list.scrollToPosition(position);
        AppRun.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static FooterNavigationViewHolder footer(MainActivity main) {
        RecyclerView rows = drawer(main);
        // The footer is the last adapter row: with 10 items it is position 9.
        return (FooterNavigationViewHolder) row(rows, rows.getAdapter().getItemCount() - 1);
    }

    private static RecyclerView list(Fragment fragment) {
        return (RecyclerView) fragment.getView().findViewById(R.id.recyclerView);
    }

    private static RecyclerView section(MainActivity main, Class<? extends Fragment> type) {
        // Sections are found by a tag equal to the fragment's simple class name, so a fragment
        // added under any other tag returns null here.
        return list(main.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /** Waits until the list holds n rows of the given holder type (not the loading row). */
    private static void waitForRows(RecyclerView list, Class<?> holder, int n) {
        // The count alone is not enough, because a different row type such as a loading row could
        // sit at position 0. The null check covers the time before any adapter is set.
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n
                && holder.isInstance(list.findViewHolderForAdapterPosition(0)));
        assertEquals(n, list.getAdapter().getItemCount());
    }

    private RecyclerView openPoll(MainActivity main) {
        // Drawer row 8 is the poll section, which this test file reads back as Top10Fragment.
        AppRun.drawerRow(main, 8);
        RecyclerView grid = section(main, Top10Fragment.class);
        // The expected row count is the number of choices in the server topic, read under the
        // lock.
        waitForRows(grid, Top10RestaurantItemViewHolder.class, poll(t -> t.choices.size()));
        return grid;
    }

    private static Top10RestaurantItemViewHolder card(RecyclerView grid, int position) {
        // This returns null for a position that is not laid out, so it is only used for rows that
        // are already on screen.
        return (Top10RestaurantItemViewHolder) grid.findViewHolderForAdapterPosition(position);
    }

    /** Reads the poll (topic 1) on the server. */
    private <T> T poll(Function<Store.Topic, T> read) {
        // Topic "1" is the poll, read while holding the lock.
        synchronized (store) {
            return read.apply(store.topics.get("1"));
        }
    }

    private static Intent nextStarted(Activity from, Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent it returns, so two calls in a row check two
        // different starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void touch(View view) {
        // A down and an up at the same point, 10 ms apart, make one tap delivered through
        // dispatchTouchEvent rather than performClick.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static String fetch(String url) throws Exception {
        // The "\\A" delimiter only matches at the start of the input, so next() returns the whole
        // body. An empty body makes next() throw.
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    // ---- the poll and voting ----

    @Test
    public void thePollShowsTheTopicAndItsRestaurantsAndAsksSignedOutVotersToSignIn() {
        // A signed-out launch, so voting has to ask for sign-in.
        MainActivity main = launchAs("0");
        RecyclerView grid = openPoll(main);
        View poll = main.getSupportFragmentManager().findFragmentByTag(Top10Fragment.class.getSimpleName()).getView();
        // "Best Pad Thai in Bangkok" is split after 7 characters (English device)
        assertEquals("Best Pa\nd Thai in Bangkok", text(poll, R.id.textViewTitleChallengeName));
        // The topic's total vote count is 3, which matches the store size checked after the click.
        assertEquals("3", text(poll, R.id.textViewVotedQuantity));
        assertEquals("1.Baan Pad Thai", card(grid, 0).textViewRestaurantName.getText().toString());
        // Row 0 holds 2 of the 3 votes.
        assertEquals("(2 " + main.getString(R.string.result_vote) + ")", card(grid, 0).textViewVotedQuantity.getText().toString());
        assertEquals("2.Riverside Noodles", card(grid, 1).textViewRestaurantName.getText().toString());
        assertEquals(main.getString(R.string.vote), card(grid, 0).textViewVoteRestaurant.getText().toString());
        // A signed-out tap shows the login dialog, and the vote count staying at 3 shows that
        // nothing was sent.
        card(grid, 1).cardVoteRestaurant.performClick();
        AppRun.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogMainLogin);
        assertEquals(3, (int) poll(t -> t.votes.size()));
        // A name shorter than the split stays whole on the first line
        poll(t -> t.en = "Pho");
        ((Top10Fragment) main.getSupportFragmentManager().findFragmentByTag(Top10Fragment.class.getSimpleName())).onRefresh();
        // The refresh is asynchronous, so the test waits for the new title before asserting it.
        AppRun.waitUntil(() -> "Pho\n".equals(text(poll, R.id.textViewTitleChallengeName)));
        assertEquals("Pho\n", text(poll, R.id.textViewTitleChallengeName));
    }

    @Test
    public void votingMovesTheSingleVoteAndRevotingShowsVoted() {
        // User 2 starts with a vote on choice "1", the restaurant in row 0.
        MainActivity main = launchAs("2");
        RecyclerView grid = openPoll(main);
        // Anna's vote is on Baan Pad Thai (row 0); she votes for Riverside Noodles (row 1)
        assertEquals(main.getString(R.string.voted), card(grid, 0).textViewVoteRestaurant.getText().toString());
        // Row 1 is choice "3".
        card(grid, 1).cardVoteRestaurant.performClick();
        AppRun.waitUntil(() -> "Voted Riverside Noodles".equals(ShadowToast.getTextOfLatestToast()));
        // The user's single entry now points at "3": the vote was moved, not added.
        assertEquals("3", poll(t -> t.votes.get("2")));
        // One vote is left on "1" and there are two on "3", so the total is still 3.
        assertEquals(1, (int) poll(t -> Collections.frequency(t.votes.values(), "1")));
        assertEquals(2, (int) poll(t -> Collections.frequency(t.votes.values(), "3")));
        assertEquals("Voted Riverside Noodles", ShadowToast.getTextOfLatestToast());
        // Row 1's count is redrawn from 1 to 2.
        assertEquals("(2 " + main.getString(R.string.result_vote) + ")", card(grid, 1).textViewVotedQuantity.getText().toString());
        assertEquals(main.getString(R.string.voted), card(grid, 1).textViewVoteRestaurant.getText().toString());
        // the same restaurant again: only the toast, nothing sent
        ShadowToast.reset();
        card(grid, 1).cardVoteRestaurant.performClick();
        AppRun.settle();
        assertEquals(main.getString(R.string.voted), ShadowToast.getTextOfLatestToast());
        // The count is still 2, so the second tap on the same choice sent nothing.
        assertEquals(2, (int) poll(t -> Collections.frequency(t.votes.values(), "3")));
    }

    @Test
    public void offlineThePollAndTheVideosShowTheNoInternetRow() {
        MainActivity main = launchAs("1");
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline. It is set after launch but before the sections
        // open, so each section sees it when it loads.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppRun.drawerRow(main, 8);
        // Offline, the section's adapter is replaced by the no-internet adapter instead of a list
        // of results.
        assertTrue(section(main, Top10Fragment.class).getAdapter() instanceof ItemErrorInternetAdapter);
        AppRun.drawerRow(main, 7);
        assertTrue(section(main, EatOnAirFragment.class).getAdapter() instanceof ItemErrorInternetAdapter);
    }

    // ---- add a restaurant to the poll ----

    @Test
    public void aRestaurantAddedFromTheSearchJoinsThePoll() {
        MainActivity main = launchAs("1");
        RecyclerView grid = openPoll(main);
        main.getSupportFragmentManager().findFragmentByTag(Top10Fragment.class.getSimpleName()).getView()
                .findViewById(R.id.floatingActionButton).performClick();
        AppRun.settle();
        // The search dialog is found by this literal tag, not by a class name.
        DialogFragment search = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DialogSearchMenuDishFragment");
        ((EditText) search.getView().findViewById(R.id.editTextSearch)).setText("Somtam");
        RecyclerView results = list(search);
        // The query matches exactly one restaurant.
        waitForRows(results, SearchRestaurantViewHolder.class, 1);
        SearchRestaurantViewHolder row = (SearchRestaurantViewHolder) results.findViewHolderForAdapterPosition(0);
        // In this dialog the row's button is labelled vote instead of showing a menu quantity.
        assertEquals(main.getString(R.string.vote), row.buttonMenuQuantity.getText().toString());
        row.buttonMenuQuantity.performClick();
        // The test waits on both the server and the grid, because the choice count goes from 3 to
        // 4 before the grid is reloaded.
        AppRun.waitUntil(() -> poll(t -> t.choices.size()) == 4 && grid.getAdapter().getItemCount() == 4);
        // Choice "2" is the restaurant that was just added.
        assertTrue(poll(t -> t.choices.contains("2")));
        assertEquals(4, grid.getAdapter().getItemCount());
    }

    // ---- open from the poll ----

    @Test
    public void pollCardsOpenTheDishTheRestaurantAndTheVoters() {
        MainActivity main = launchAs("1");
        RecyclerView grid = openPoll(main);
        // The card body opens the dish and the restaurant name opens the restaurant, both with id
        // "1".
        card(grid, 0).cardview.performClick();
        assertEquals("1", nextStarted(main, DishDetailActivity.class).getStringExtra("did"));
        card(grid, 0).textViewRestaurantName.performClick();
        assertEquals("1", nextStarted(main, RestaurantDetailActivity.class).getStringExtra("rid"));
        // the first voter avatar (Anna) opens her profile once its picture is in
        View avatar = card(grid, 0).imageViewProfileThumbnailST;
        // The test waits for the avatar image to load, because the avatar only opens the profile
        // once it has a picture.
        AppRun.waitUntil(() -> ((ImageView) avatar).getDrawable() != null);
        // A real touch sequence is dispatched instead of performClick.
        touch(avatar);
        AppRun.settle();
        // Voter 2 is the first avatar on row 0.
        assertEquals("2", nextStarted(main, ProfileDetailActivity.class).getStringExtra("customer_id"));
    }

    // ---- food videos ----

    @Test
    public void aVideoOpensItsWatchPage() {
        MainActivity main = launchAs("1");
        AppRun.drawerRow(main, 7);
        RecyclerView videos = section(main, EatOnAirFragment.class);
        // The stub feed starts with 3 videos.
        waitForRows(videos, EatOnAirViewHolder.class, 3);
        EatOnAirViewHolder row = (EatOnAirViewHolder) videos.findViewHolderForAdapterPosition(0);
        assertEquals("How to make Pad Thai", row.textViewTitleEatOnAir.getText().toString());
        row.root.performClick();
        // peek leaves the intent in place so that app.follow can start it.
        assertEquals("vid00000001", shadowOf(main).peekNextStartedActivity().getStringExtra("VID"));
        Activity player = app.follow(main);
        assertTrue(player instanceof YoutubeChannelActivity);
        // The player's only content child is taken as its WebView.
        WebView page = (WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        // The loaded watch URL is built from the VID extra, vid00000001.
        assertEquals("https://www.youtube.com/watch?v=vid00000001", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theVideoListIsKeptBetweenVisitsUntilRefreshedAndAnEmptyFeedSaysSo() {
        MainActivity main = launchAs("1");
        AppRun.drawerRow(main, 7);
        waitForRows(section(main, EatOnAirFragment.class), EatOnAirViewHolder.class, 3);
        // A fourth video is added straight to the store, behind the app's back.
        Store.Video extra = new Store.Video();
        extra.vfid = "4";
        extra.topic = "Night market";
        extra.youtubeId = "vid00000004";
        synchronized (store) {
            store.videos.add(extra);
        }
        // back on the videos: the kept list is shown without asking again
        AppRun.drawerRow(main, 3);
        AppRun.drawerRow(main, 7);
        RecyclerView videos = section(main, EatOnAirFragment.class);
        AppRun.settle();
        // The count is still 3 even though the server now holds 4, so the kept list was reused.
        assertEquals(3, videos.getAdapter().getItemCount());
        // pull to refresh asks again
        EatOnAirFragment feed = (EatOnAirFragment) main.getSupportFragmentManager().findFragmentByTag(EatOnAirFragment.class.getSimpleName());
        feed.onRefresh();
        // After a refresh the fourth video appears: 4 rows.
        waitForRows(videos, EatOnAirViewHolder.class, 4);
        // no videos at all
        synchronized (store) {
            store.videos.clear();
        }
        feed.onRefresh();
        // An empty feed is reported with this toast.
        AppRun.waitUntil(() -> "No detail dish".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("No detail dish", ShadowToast.getTextOfLatestToast());
    }

    // ---- notifications ----

    @Test
    public void aLikeByAnotherUserShowsInTheNotificationsFromTheBell() throws Exception {
        MainActivity main = launchAs("1");
        // John likes Somchai's mango sticky rice
        assertEquals("1", fetch(app.server.baseUrl() + "/api/like.php?chid=5&did=5"));
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());
        home.getView().findViewById(R.id.imageViewNotification).performClick();
        AppRun.settle();
        NotificationActivity screen = (NotificationActivity) app.follow(main);
        Fragment notifications = screen.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        assertTrue(notifications instanceof NotificationFragment);
        int expected;
        synchronized (store) {
            // Only events aimed at user 1 by someone else are counted, so the user's own actions
            // are left out.
            expected = (int) store.events.stream().filter(e -> e.target.equals("1") && !e.actor.equals("1")).count();
        }
        RecyclerView rows = list(notifications);
        waitForRows(rows, NotificationViewHolder.class, expected);
        // Position 0 holds the newest event, which is the like just made.
        NotificationViewHolder newest = (NotificationViewHolder) rows.findViewHolderForAdapterPosition(0);
        assertEquals("John B.", newest.textViewUsername.getText().toString());
        assertEquals("liked Mango Sticky Rice", newest.textViewPostDetail.getText().toString());
        newest.imageViewProfileThumbnail.performClick();
        // The avatar opens the liker's profile "5", and the dish thumbnail then opens dish "5".
        assertEquals("5", nextStarted(screen, ProfileDetailActivity.class).getStringExtra("customer_id"));
        newest.imageViewDishThumnail.performClick();
        assertEquals("5", nextStarted(screen, DishDetailActivity.class).getStringExtra("did"));
    }

    @Test
    public void theBellSignedOutAsksToSignIn() {
        MainActivity main = launchAs("0");
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());
        home.getView().findViewById(R.id.imageViewNotification).performClick();
        AppRun.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogMainLogin);
        // Signed out, the bell only opens the login dialog and starts no activity.
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    // ---- the crown shop ----

    @Test
    public void aCrownPurchaseOpensThePaymentPageAndGrantsNothing() throws Exception {
        MainActivity main = launchAs("2");
        // The footer's buy-crown card opens the shop dialog.
        footer(main).cardviewBuyCrown.performClick();
        Dialog shop = ShadowDialog.getLatestDialog();
        assertTrue(shop instanceof BuyCrownDialogList);
        ListView rows = (ListView) shop.findViewById(R.id.listViewBuyChampion);
        // The shop lists 3 packages once the server's answer has arrived.
        AppRun.waitUntil(() -> rows.getAdapter().getCount() == 3);
        assertEquals(3, rows.getAdapter().getCount());
        // getView with a null convertView builds a new row, so its texts can be read without a
        // layout pass.
        View first = rows.getAdapter().getView(0, null, rows);
        String baht = main.getString(R.string.unit_thai_baht);
        // The first package gives 10 crowns, with a sell price of 45 and a price of 35.
        assertEquals("10", text(first, R.id.textViewOneCrown));
        assertEquals("45" + baht, text(first, R.id.textViewSellPriceCrown));
        assertEquals("35" + baht, text(first, R.id.textViewPriceOneCrown));
        rows.performItemClick(first, 0, 0);
        Dialog payment = ShadowDialog.getLatestDialog();
        assertTrue(payment instanceof BuyCrownWebViewDialog);
        WebView page = (WebView) ((ViewGroup) payment.findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        Uri asked = Uri.parse(url);
        // Everything before '?' must be the base URL plus the payment path. A URL without '?'
        // would make substring throw.
        assertEquals(app.server.baseUrl() + "/api/payment-android.php", url.substring(0, url.indexOf('?')));
        assertEquals("2", asked.getQueryParameter("chid"));
        assertEquals("crown_10", asked.getQueryParameter("inappid"));
        // The price is sent with two decimals: 35 becomes "35.00".
        assertEquals("35.00", asked.getQueryParameter("price"));
        assertTrue(fetch(url).contains("<p id=\"status\">unpaid</p>"));
        synchronized (store) {
            // The page reports unpaid and the user's crowns stay at 2, so opening the payment page
            // grants nothing.
            assertEquals(2, store.users.get("2").crown);
        }
    }

    // ---- feedback ----

    @Test
    public void aMembersFeedbackIsRefusedEmptyAndSentWithTheirProfile() {
        // The name and email come from the preferences written before launch.
        MainActivity main = launchAs("1", "firstname", "Somchai", "email", "somchai@example.com");
        footer(main).cardviewContactUs.performClick();
        Activity form = app.follow(main);
        assertTrue(form instanceof FeedbackByUserlActivity);
        EditText text = (EditText) form.findViewById(R.id.editTextFeedback);
        // Sending with empty text only sets an error on the field.
        form.findViewById(R.id.buttonSendFeedback).performClick();
        AppRun.settle();
        assertEquals("please enter your feedback", String.valueOf(text.getError()));
        synchronized (store) {
            // Nothing reached the server.
            assertTrue(store.feedbacks.isEmpty());
        }
        text.setText("Great app, more curry please");
        ((EditText) form.findViewById(R.id.editTextTel)).setText("0812345678");
        form.findViewById(R.id.buttonSendFeedback).performClick();
        // The form finishes once the send is done, so the test waits for that before checking the
        // toast and the store.
        AppRun.waitUntil(form::isFinishing);
        assertTrue(form.isFinishing());
        assertEquals("Feedback sent.We'll take your feedback to improve better", ShadowToast.getTextOfLatestToast());
        synchronized (store) {
            assertEquals(1, store.feedbacks.size());
            // A member's feedback is stored under "feedback", with their chid and their profile's
            // name and email.
            assertEquals(feedback("chid", "1", "feedback", "Great app, more curry please", "name", "Somchai",
                    "contact", "0812345678", "email", "somchai@example.com"), store.feedbacks.get(0));
        }
    }

    @Test
    public void anonymousFeedbackIsRefusedEmptyAndSentWithDefaults() {
        MainActivity main = launchAs("0");
        footer(main).cardviewContactUs.performClick();
        Activity form = app.follow(main);
        assertTrue(form instanceof FeedbackByUnknownActivity);
        EditText text = (EditText) form.findViewById(R.id.editTextFeedback);
        form.findViewById(R.id.buttonSendFeedback).performClick();
        AppRun.settle();
        // The anonymous form's error message ends in a space, unlike the member form's.
        assertEquals("please enter your feedback ", String.valueOf(text.getError()));
        synchronized (store) {
            assertTrue(store.feedbacks.isEmpty());
        }
        text.setText("Where is the map?");
        form.findViewById(R.id.buttonSendFeedback).performClick();
        AppRun.waitUntil(form::isFinishing);
        assertTrue(form.isFinishing());
        synchronized (store) {
            // Anonymous feedback uses the key "caption", chid "0" and fixed placeholder name,
            // contact and email.
            assertEquals(feedback("chid", "0", "caption", "Where is the map?", "name", "unknownUser",
                    "contact", "0000000000", "email", "unknownEmail"), store.feedbacks.get(0));
        }
    }

    /**
     * The key/value pairs are collected into a map. HashMap equality ignores order, and with a
     * repeated key the last value wins.
     */
    private static Map<String, String> feedback(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    // ---- the badges page ----

    private static final Intent CHROME_TABS =
            new Intent("android.support.customtabs.action.CustomTabsService").setPackage("com.android.chrome");

    /** Chrome's custom-tabs service as a device with Chrome would bind it. */
    private static class ChromeTabs extends ICustomTabsService.Stub {
        @Override public boolean warmup(long flags) { return true; }
        @Override public boolean newSession(ICustomTabsCallback callback) { return true; }
        @Override public boolean mayLaunchUrl(ICustomTabsCallback callback, Uri url, Bundle extras, List<Bundle> others) { return true; }
        @Override public Bundle extraCommand(String name, Bundle args) { return null; }
        @Override public boolean updateVisuals(ICustomTabsCallback callback, Bundle bundle) { return true; }
        @Override public boolean requestPostMessageChannel(ICustomTabsCallback callback, Uri origin) { return false; }
        @Override public int postMessage(ICustomTabsCallback callback, String message, Bundle extras) { return 0; }
    }

    @Test
    public void theBadgesRowAndHomeBannersOpenTheBadgePageAndTheShop() throws Exception {
        // Two banners are added with action codes 10 and 3, under ids "10" and "11".
        synchronized (store) {
            store.banners.add(actionBanner("10", "10"));
            store.banners.add(actionBanner("11", "3"));
        }
        MainActivity main = launchAs("2");
        // The service is registered after launch but before drawer row 6 opens, which is the
        // moment of binding.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(CHROME_TABS,
                new ComponentName("com.android.chrome", "CustomTabsService"), new ChromeTabs());
        String badgePage = app.server.baseUrl() + "/api/badge.php?chid=2&CID=2";
        AppRun.drawerRow(main, 6);
        Intent tab = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        // The session extra is present only if the bind produced a session.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        assertEquals(badgePage, tab.getDataString());
        assertTrue(fetch(badgePage).contains("<h1>Anna S.</h1>"));
        // the next section closes the connection
        AppRun.drawerRow(main, 1);
        // Moving to another section unbinds exactly one connection.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
        // home banners: Action 10 opens the crown shop, Action 3 the badge page
        RecyclerView banners = section(main, MainFragment.class);
        // With the two added banners there are 4 rows, and the added ones are at positions 2 and
        // 3.
        waitForRows(banners, MainBannerViewHolder.class, 4);
        ((MainBannerViewHolder) row(banners, 2)).cardview.performClick();
        AppRun.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BuyCrownDialogList);
        // The shop is dismissed so that it does not stay open during the next banner tap.
        ShadowDialog.getLatestDialog().dismiss();
        ((MainBannerViewHolder) row(banners, 3)).cardview.performClick();
        AppRun.settle();
        // Action 3 opens the same badge URL as the drawer row.
        assertEquals(badgePage, shadowOf(main).getNextStartedActivity().getDataString());
    }

    /**
     * The banner is built with bannerType "Action" and the action code in type. The image path
     * comes from the id: id "10" gives /api/images/banner10.png.
     */
    private static Store.Banner actionBanner(String id, String action) {
        Store.Banner banner = new Store.Banner();
        banner.id = id;
        banner.kind = "menu";
        banner.name = "Action " + action;
        banner.bannerType = "Action";
        banner.type = action;
        banner.image = "/api/images/banner" + id + ".png";
        return banner;
    }
}
