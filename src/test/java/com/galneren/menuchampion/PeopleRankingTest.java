/*
 * Robolectric tests that drive the People and Ranking screens of MainActivity against the store
 * behind a per-test AppRun server. Each test can change the store before launching, signs in by
 * writing chid and facebookid preferences, opens a drawer row, and then finds pager pages, rows
 * and dialogs through the static helpers. What the app shows is checked against values computed
 * from the store, and each store read takes the store's lock. Navigation is checked through the
 * intents the activity started, and messages through toasts, snackbars, dialogs and log lines.
 */
package com.galneren.menuchampion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.galneren.menuchampion.activity.DishDetailActivity;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.activity.ProfileDetailActivity;
import com.galneren.menuchampion.activity.RankingInfoActivity;
import com.galneren.menuchampion.adapter.ItemErrorInternetAdapter;
import com.galneren.menuchampion.adapter.ItemSearchPeopleAdapter;
import com.galneren.menuchampion.adapter.viewholder.PeopleActivityViewHolder;
import com.galneren.menuchampion.adapter.viewholder.PeopleFollowYourFriendsViewHolder;
import com.galneren.menuchampion.adapter.viewholder.PeopleInvitesYourFriendsViewHolder;
import com.galneren.menuchampion.adapter.viewholder.PeopleTop50ViewHolder;
import com.galneren.menuchampion.adapter.viewholder.RankingViewHolder;
import com.galneren.menuchampion.adapter.viewholder.SearchPeopleViewHolder;
import com.galneren.menuchampion.fragment.PeopleActivityFragment;
import com.galneren.menuchampion.fragment.PeopleFollowFragment;
import com.galneren.menuchampion.fragment.PeopleTop50Fragment;
import com.galneren.menuchampion.fragment.RankingFriendsFragment;
import com.galneren.menuchampion.fragment.RankingInfoFragment;
import com.galneren.menuchampion.fragment.RankingLocalFragment;
import com.galneren.menuchampion.fragment.RankingWorldFragment;
import com.galneren.menuchampion.fragment.pager.PeopleFragmentPager;
import com.galneren.menuchampion.fragment.pager.RankingFragmentPager;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.login.dialog.DialogMainLogin;
import com.galneren.menuchampion.uti.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.function.Predicate;

import apistub.Store;

/** People (friends' activity, top 50, Facebook friends, invites, search) and the rankings with their rules. */
@RunWith(RobolectricTestRunner.class)
public class PeopleRankingTest {

    private AppRun app;
    private Store store;

    @Before
    public void setUp() throws Exception {
        // A fresh app and store for each test, so store changes made before launching stay within
        // one test.
        app = new AppRun();
        store = app.server.store();
    }

    @After
    public void tearDown() {
        app.stop();
        // Clears the static Facebook token that the Facebook-friends test sets, so it does not
        // carry over into later tests.
        AccessToken.setCurrentAccessToken(null);
    }

    private MainActivity launchAs(String chid, String facebookId) {
        // A chid of "0" writes no preferences, so the app launches without a stored user; that is
        // how the signed-out test starts.
        if (!chid.equals("0")) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("chid", chid).putString("facebookid", facebookId).commit();
        }
        return (MainActivity) app.launch();
    }

    /**
     * Looks first among the activity's fragments and then one level down in each added fragment's
     * child manager, returning the first instance of the type found; pages nested deeper are not
     * reached.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        // The pagers keep their pages in their own child fragment manager.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            // Fragments that are null or not added are skipped, since getChildFragmentManager on a
            // detached fragment cannot be used here.
            List<Fragment> pages = f != null && f.isAdded() ? f.getChildFragmentManager().getFragments() : null;
            if (pages != null) {
                for (Fragment p : pages) {
                    if (type.isInstance(p)) {
                        return (T) p;
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(Fragment f) {
        return (RecyclerView) f.getView().findViewById(R.id.recyclerView);
    }

    private static RecyclerView loaded(Fragment f, int count) {
        // If the wait ends before the count is reached, the assert below fails and reports both
        // the expected and the actual count.
        AppRun.waitUntil(() -> list(f).getAdapter().getItemCount() == count);
        assertEquals(count, list(f).getAdapter().getItemCount());
        return list(f);
    }

    private static void tab(Fragment pager, int position) {
        ((TabLayout) pager.getView().findViewById(R.id.tabLayout)).getTabAt(position).select();
        AppRun.settle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends RecyclerView.ViewHolder> T row(RecyclerView list, int i) {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the row is scrolled into view and the main looper is run 100 ms to bind it first.
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return (T) list.findViewHolderForAdapterPosition(i);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void touch(View view) {
        // A press and a release 10 ms apart at point (1,1) go through the view's touch handling
        // instead of its click listener.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        AppRun.settle();
    }

    private static Intent next(Activity activity) {
        // Robolectric removes the intent it returns, so each call yields the next started
        // activity, and null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = org.robolectric.shadows.ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // A connected Wi-Fi network stands for online; no active network at all stands for
        // offline.
        shadowOf(cm).setActiveNetworkInfo(on ? info : null);
    }

    private static String snackbar(Activity activity) {
        View text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        // Null when no snackbar text view is in the window.
        return text == null ? null : text(text);
    }

    private static void confirm() {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
    }

    private boolean follows(String chid, String other) {
        synchronized (store) {
            // Reads under the store's lock, as every store access in this test does.
            return store.users.get(chid).following.contains(other);
        }
    }

    private int events(Predicate<Store.Event> in) {
        synchronized (store) {
            return (int) store.events.stream().filter(in).count();
        }
    }

    private int dishes() {
        synchronized (store) {
            // The Top 50 list shows at most 50 dishes: 7 dishes give 7 rows, and 80 give 50.
            return Math.min(50, store.dishes.size());
        }
    }

    /** The position of the follow-list row showing the name. */
    private static int position(RecyclerView list, String name) {
        // Each row is scrolled into view to bind it; rows of other holder types are skipped, and
        // an AssertionError is thrown if no row matches.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder r = row(list, i);
            if (r instanceof PeopleFollowYourFriendsViewHolder && text(((PeopleFollowYourFriendsViewHolder) r).textViewUsername).equals(name)) {
                return i;
            }
        }
        throw new AssertionError("no row " + name);
    }

    // ---- H. People ----

    @Test
    public void afterFollowingSomeoneTheirPostsShowInTheActivityTab() {
        // Without Facebook: user 5 follows Anna only; following Malee from the Follow tab adds hers.
        MainActivity main = launchAs("5", "0");
        AppRun.drawerRow(main, 4);
        PeopleActivityFragment activity = page(main, PeopleActivityFragment.class);
        // The feed is expected to hold exactly one row per event whose actor is user 2, the only
        // user that user 5 follows.
        RecyclerView rows = loaded(activity, events(e -> e.actor.equals("2")));
        assertEquals("Anna S.", text(((PeopleActivityViewHolder) row(rows, 0)).textViewUsername));

        Fragment pager = page(main, PeopleFragmentPager.class);
        // Signed in without Facebook, the People pager has three tabs, and tab 2 is the follow
        // list.
        assertEquals(3, ((TabLayout) pager.getView().findViewById(R.id.tabLayout)).getTabCount());
        tab(pager, 2);
        RecyclerView friends = list(page(main, PeopleFollowFragment.class));
        // More than one row means the follow list has loaded beyond a single row.
        AppRun.waitUntil(() -> friends.getAdapter().getItemCount() > 1);
        PeopleFollowYourFriendsViewHolder malee = row(friends, position(friends, "มาลี สุขใจ"));
        assertEquals("Follow", text(malee.buttonFollow));
        malee.buttonFollow.performClick();
        // The server keeps the follow before the app has its reply and shows the toast.
        AppRun.waitUntil(() -> "Following มาลี".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(follows("5", "4"));
        assertEquals("Following มาลี", ShadowToast.getTextOfLatestToast());

        // Once the tab is back and refreshed, the feed must grow to the events of both user 2 and
        // user 4.
        tab(pager, 0);
        activity.onRefresh();
        loaded(activity, events(e -> e.actor.equals("2") || e.actor.equals("4")));
        AppRun.settle();
        Store.Event newest;
        synchronized (store) {
            // The newest of those events by time is expected in row 0.
            newest = store.events.stream().filter(e -> e.actor.equals("2") || e.actor.equals("4")).max(Comparator.comparingLong(e -> e.time)).get();
        }
        PeopleActivityViewHolder first = row(list(activity), 0);
        assertEquals(newest.detail, text(first.textViewPostDish));
        // A touch on the dish image starts an activity for the event's refId; a tap on the row
        // starts one for the actor's profile.
        touch(first.imageViewDishChampion);
        assertEquals(newest.refId, next(main).getStringExtra("did"));
        first.root.performClick();
        assertEquals(newest.actor, next(main).getStringExtra("customer_id"));
    }

    @Test
    public void withNoActivityFollowingASuggestedFriendIsSentAndUndone() {
        // User 5 follows nobody, so the activity feed is empty and getFriend suggests the others.
        synchronized (store) {
            // Clearing the list before launch makes the feed empty from the first request.
            store.users.get("5").following.clear();
        }
        MainActivity main = launchAs("5", "0");
        AppRun.drawerRow(main, 4);
        int others = names(u -> !u.chid.equals("5")).size();
        // One suggestion per other user plus a header row at the end; with 4 other users there are
        // 5 rows and the header is at index 4.
        RecyclerView rows = loaded(page(main, PeopleActivityFragment.class), others + 1);
        PeopleInvitesYourFriendsViewHolder header = row(rows, others);
        assertEquals("Follow your friends", text(header.textViewDetailFollow));
        PeopleFollowYourFriendsViewHolder first = row(rows, 0);
        assertEquals("Follow", text(first.buttonFollow));
        first.buttonFollow.performClick();
        // Any toast means the follow request has been answered; the text is checked below against
        // the name taken from the store.
        AppRun.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Following", text(((PeopleFollowYourFriendsViewHolder) row(rows, 0)).buttonFollow));
        String name;
        synchronized (store) {
            // The single follow recorded on the server tells which user was suggested first.
            assertEquals(1, store.users.get("5").following.size());
            name = store.users.get(store.users.get("5").following.iterator().next()).displayName;
        }
        assertEquals("Following " + name, ShadowToast.getTextOfLatestToast());
        // Tapping again asks; confirming unfollows.
        ((PeopleFollowYourFriendsViewHolder) row(rows, 0)).buttonFollow.performClick();
        confirm();
        AppRun.waitUntil(() -> ("Unfollowed " + name).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Unfollowed " + name, ShadowToast.getTextOfLatestToast());
        synchronized (store) {
            assertTrue(store.users.get("5").following.isEmpty());
        }
    }

    @Test
    public void signedOutFollowAndTheFacebookRowAskToLogIn() {
        // When nobody is signed in: following and the suggestions' header ask to log in; the Follow tab ends with a Facebook login row.
        MainActivity main = launchAs("0", "0");
        // Row 4 of the drawer opens the People pager.
        AppRun.drawerRow(main, 4);
        RecyclerView suggestions = list(page(main, PeopleActivityFragment.class));
        AppRun.waitUntil(() -> suggestions.getAdapter().getItemCount() > 1);
        ((PeopleFollowYourFriendsViewHolder) row(suggestions, 0)).buttonFollow.performClick();
        AppRun.settle();
        // With no stored user, Follow shows the login dialog instead of sending a request.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogMainLogin);
        ShadowDialog.getLatestDialog().dismiss();
        // The suggestions' header button asks to log in too.
        ((PeopleInvitesYourFriendsViewHolder) row(suggestions, suggestions.getAdapter().getItemCount() - 1)).buttonLoginFacebook.performClick();
        AppRun.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogMainLogin && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Signed out, the last row of the follow list is the Facebook login row.
        tab(page(main, PeopleFragmentPager.class), 2);
        RecyclerView friends = list(page(main, PeopleFollowFragment.class));
        AppRun.waitUntil(() -> friends.getAdapter().getItemCount() > 1);
        PeopleInvitesYourFriendsViewHolder last = row(friends, friends.getAdapter().getItemCount() - 1);
        assertEquals("Log in with Facebook", text(last.buttonLoginFacebook));
        last.buttonLoginFacebook.performClick();
        AppRun.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogMainLogin);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void top50ListsTheMostLikedDishesAndOpensThemAndItsRetryWorks() {
        // Offline first: the error row's retry reaches the Top 50 tab through the bus.
        MainActivity main = launchAs("2", "0");
        AppRun.drawerRow(main, 4);
        // Going offline before the tab opens makes its first load fail, which puts the error
        // adapter in place of the list.
        online(false);
        tab(page(main, PeopleFragmentPager.class), 1);
        RecyclerView rows = list(page(main, PeopleTop50Fragment.class));
        assertTrue(rows.getAdapter() instanceof ItemErrorInternetAdapter);
        online(true);
        // Row 0 of the error adapter holds the retry button; going online first lets the retried
        // request succeed.
        row(rows, 0).itemView.findViewById(R.id.buttonTryAgain).performClick();
        loaded(page(main, PeopleTop50Fragment.class), dishes());
        AppRun.settle();
        Store.Dish top;
        synchronized (store) {
            // The expected first row has the most likes, with the newer dish winning a tie.
            top = store.dishes.values().stream().max(Comparator.comparingInt((Store.Dish d) -> d.likes.size()).thenComparingLong(d -> d.time)).get();
        }
        PeopleTop50ViewHolder first = row(rows, 0);
        // The label is the like count followed by " Yummy", for example "12 Yummy".
        assertEquals(top.likes.size() + " Yummy", text(first.textViewLikeQuantity));
        first.root.performClick();
        AppRun.settle();
        Intent dish = next(main);
        assertEquals(DishDetailActivity.class.getName(), dish.getComponent().getClassName());
        assertEquals(top.did, dish.getStringExtra("did"));
        // Two clicks in a row count as a double tap: the toast shows and no activity starts,
        // because next above already took the intent from the first click.
        first.root.performClick();
        first.root.performClick();
        AppRun.settle();
        assertEquals("onDoubleTapped", ShadowToast.getTextOfLatestToast());
        assertNull(next(main));
        touch(first.imageViewProfileThumbnail);
        assertEquals(top.chid, next(main).getStringExtra("customer_id"));
    }

    @Test
    public void facebookFriendsWithAnAccountAreFollowedAndUnfollowedFromTheFollowTab() {
        // The Facebook user's friend "Anna Sample" is Anna's account on the server.
        synchronized (store) {
            // Gives user 2 the Facebook id of the signed-in Facebook user's friend, so that friend
            // matches an account on the server.
            store.users.get("2").facebookId = "100000000000002";
        }
        // The token's user_friends permission lets the Follow tab load Facebook friends for user
        // 3.
        AccessToken.setCurrentAccessToken(new AccessToken("token", "1000000000001", Arrays.asList("user_friends")));
        MainActivity main = launchAs("3", "1000000000001");
        AppRun.drawerRow(main, 4);
        tab(page(main, PeopleFragmentPager.class), 2);
        RecyclerView friends = loaded(page(main, PeopleFollowFragment.class), 1);
        PeopleFollowYourFriendsViewHolder anna = row(friends, 0);
        assertEquals("Anna Smith", text(anna.textViewUsername));
        // The follower label counts the users whose following set holds user 2, for example "(2
        // Followers)".
        assertEquals("(" + names(u -> u.following.contains("2")).size() + " Followers)", text(anna.textViewFollowerQuantity));
        anna.buttonFollow.performClick();
        AppRun.waitUntil(() -> "Following Anna S.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(follows("3", "2"));
        assertEquals("Following Anna S.", ShadowToast.getTextOfLatestToast());
        // The row is fetched again because the holder may have been rebound after the follow.
        anna = row(friends, 0);
        assertEquals("Following", text(anna.buttonFollow));
        anna.buttonFollow.performClick();
        AppRun.settle();
        // Unfollowing asks first; the dialog's message names the user.
        assertEquals("Unfollowing Anna", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
        confirm();
        AppRun.waitUntil(() -> "Unfollowed Anna S.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(follows("3", "2"));
        assertEquals("Unfollowed Anna S.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theInviteButtonOpensTheFacebookInviteOnlyWhenOnline() {
        MainActivity main = launchAs("3", "1000000000001");
        AppRun.drawerRow(main, 4);
        // The invite button is the pager's floating action button.
        View fab = page(main, PeopleFragmentPager.class).getView().findViewById(R.id.floatingActionButton);
        online(false);
        fab.performClick();
        AppRun.settle();
        // Offline, only the snackbar answers, and no invite dialog opens.
        assertEquals("no internet connection", snackbar(main));
        assertNull(ShadowDialog.getLatestDialog());
        online(true);
        fab.performClick();
        AppRun.settle();
        AlertDialog invite = (AlertDialog) ShadowDialog.getLatestDialog();
        // Online, the invite dialog's title is the app link, and it lists two entries.
        assertEquals("https://fb.me/YOUR_APP_LINK_ID", shadowOf(invite).getTitle().toString());
        assertEquals(2, invite.getListView().getCount());
        assertEquals("internet connected", snackbar(main));
        // An app link MainActivity was opened with is only logged.
        Bundle link = new Bundle();
        link.putString("target_url", "https://example.com/invite/3");
        main.setIntent(new Intent(main.getIntent()).putExtra("al_applink_data", link));
        fab.performClick();
        AppRun.settle();
        // The log tag "Activity" is checked for the target URL taken from the al_applink_data
        // bundle.
        assertTrue(ShadowLog.getLogsForTag("Activity").stream().anyMatch(l -> l.msg.equals("App Link Target URL: https://example.com/invite/3")));
    }

    @Test
    public void searchFromPeopleFindsAFollowedUserAndUnfollowsAfterConfirming() {
        // Searching from the People screen.
        MainActivity main = launchAs("1", "0");
        AppRun.drawerRow(main, 4);
        page(main, PeopleFragmentPager.class).getView().findViewById(R.id.imageViewSearch).performClick();
        AppRun.settle();
        // The search dialog is looked up by its fragment tag in the activity's manager.
        DialogFragment search = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DialogSearchPeopleFragment");
        ((EditText) search.getDialog().findViewById(R.id.editTextSearch)).setText("anna");
        RecyclerView rows = (RecyclerView) search.getDialog().findViewById(R.id.recyclerView);
        // Both the adapter type and a single result are awaited, since the list can hold another
        // adapter before the search reply arrives.
        AppRun.waitUntil(() -> rows.getAdapter() instanceof ItemSearchPeopleAdapter && rows.getAdapter().getItemCount() == 1);
        SearchPeopleViewHolder anna = row(rows, 0);
        // User 1 already follows user 2, so the button reads Following, and a tap asks for
        // confirmation before unfollowing.
        assertEquals("Following", text(anna.buttonFollow));
        anna.buttonFollow.performClick();
        AppRun.settle();
        confirm();
        AppRun.waitUntil(() -> !follows("1", "2"));
        assertFalse(follows("1", "2"));
    }

    // ---- I. Ranking ----

    /** Checks the list shows the expected users, highest EXP first; returns the names shown. */
    private static Set<String> ranked(RecyclerView rows) {
        // A set, so users sharing a display name collapse into one entry and the caller's
        // comparison is by distinct names, not by row count.
        Set<String> names = new HashSet<>();
        // Starting at the largest int lets the first row pass any EXP.
        int last = Integer.MAX_VALUE;
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            RankingViewHolder r = row(rows, i);
            // Ranks are 1-based with a dot: row 0 must read "1.".
            assertEquals((i + 1) + ".", text(r.textViewRanking));
            // The EXP text is trimmed and its first space-separated word parsed, so "1250 EXP"
            // gives 1250; each value must not exceed the previous one.
            int exp = Integer.parseInt(text(r.textViewTotalEXP).trim().split(" ")[0]);
            assertTrue(exp <= last);
            last = exp;
            names.add(text(r.textViewUsername).trim());
        }
        return names;
    }

    /**
     * Display names of the matching users, read under the store's lock; equal names count once.
     */
    private Set<String> names(Predicate<Store.User> in) {
        synchronized (store) {
            Set<String> names = new HashSet<>();
            store.users.values().stream().filter(in).forEach(u -> names.add(u.displayName));
            return names;
        }
    }

    @Test
    public void rankingTabsListFriendsLocalAndWorldByExp() {
        // Somchai (th) follows Anna and Malee.
        MainActivity main = launchAs("1", "0");
        // Row 5 of the drawer opens the Ranking pager, whose first tab lists friends.
        AppRun.drawerRow(main, 5);
        Fragment pager = page(main, RankingFragmentPager.class);
        // Friends are user 1 and the two users it follows, 2 and 4.
        Set<String> friends = names(u -> u.chid.equals("1") || u.chid.equals("2") || u.chid.equals("4"));
        RecyclerView rows = loaded(page(main, RankingFriendsFragment.class), friends.size());
        assertEquals(friends, ranked(rows));
        RankingViewHolder top = row(rows, 0);
        // User 4 has the highest EXP of the three and is expected in row 0.
        assertEquals("มาลี", text(top.textViewUsername).trim());
        assertTrue(text(top.textViewTotalLevel).startsWith("Level."));
        assertEquals("Champion", text(top.textViewBadge));
        // Device_Language is a static setting, so it is switched back to "en" right after the
        // check; left at "th", it would change the text in later tests.
        AppConstants.Device_Language = "th";
        // Rebinding makes the badge pick up the new language.
        rows.getAdapter().notifyDataSetChanged();
        assertEquals("แชมเปี้ยน", text(((RankingViewHolder) row(rows, 0)).textViewBadge));
        AppConstants.Device_Language = "en";

        tab(pager, 1);
        // The Local tab is expected to list the users whose nation is "th".
        Set<String> local = names(u -> u.nation.equals("th"));
        assertEquals(local, ranked(loaded(page(main, RankingLocalFragment.class), local.size())));
        tab(pager, 2);
        Set<String> world = names(u -> true);
        assertEquals(world, ranked(loaded(page(main, RankingWorldFragment.class), world.size())));
    }

    @Test
    public void offlineRankingShowsARetryThatLoadsOnceOnline() {
        // Offline
        MainActivity main = launchAs("1", "0");
        // Going offline before the Ranking screen opens makes its first load fail.
        online(false);
        AppRun.drawerRow(main, 5);
        RecyclerView rows = list(page(main, RankingFriendsFragment.class));
        assertTrue(rows.getAdapter() instanceof ItemErrorInternetAdapter);
        online(true);
        row(rows, 0).itemView.findViewById(R.id.buttonTryAgain).performClick();
        // Once the retry succeeds, the friends tab holds user 1 and the two users it follows.
        loaded(page(main, RankingFriendsFragment.class), 3);
    }

    @Test
    public void rankingAsksTheNextPageOnlyWhenAPageWasFull() {
        // Paging: 60 users in all, so the world's first page is full and the friends' page is not.
        synchronized (store) {
            // Adds 55 users with chids "90" to "954" and baseExp 0 to 54.
            for (int i = 0; i < 55; i++) {
                Store.User u = new Store.User();
                u.chid = "9" + i;
                u.email = u.chid + "@example.com";
                u.name = u.surname = u.displayName = "User " + i;
                u.image = "/api/images/user" + u.chid + ".png";
                u.baseExp = i;
                store.users.put(u.chid, u);
            }
        }
        // Clearing the log makes requests see only the calls made in this test.
        ShadowLog.clear();
        MainActivity main = launchAs("1", "0");
        AppRun.drawerRow(main, 5);
        RecyclerView friends = loaded(page(main, RankingFriendsFragment.class), 3);
        // Scrolling to the end of a 3-row page must not ask for page 2 of the friends ranking.
        friends.smoothScrollToPosition(2);
        AppRun.settle();
        tab(page(main, RankingFragmentPager.class), 2);
        RecyclerView world = loaded(page(main, RankingWorldFragment.class), 50);
        // Scrolling to the end of a full 50-row world page asks for page 2, which brings the total
        // to 60.
        world.smoothScrollToPosition(49);
        loaded(page(main, RankingWorldFragment.class), 60);
        // The expected requests are world pages 1 and 2 and friends page 1, with no friends page
        // 2.
        assertEquals(new HashSet<>(Arrays.asList("W&page=1", "W&page=2", "F&page=1")), requests("rank.php"));
        // User 0 has the smallest baseExp of all the added users and is expected in the last row.
        assertEquals("User 0", text(((RankingViewHolder) row(world, 59)).textViewUsername).trim());
        // Pulled to refresh and scrolled before the reply: the emptied list is not read as full.
        page(main, RankingWorldFragment.class).onRefresh();
        // Scrolling up before the refreshed reply arrives must not trigger a page-2 request for
        // the emptied list, so the list ends at 50 rows rather than more.
        world.scrollBy(0, -2000);
        loaded(page(main, RankingWorldFragment.class), 50);
    }

    /** The type and page of each request the app logged for the endpoint. */
    private static Set<String> requests(String endpoint) {
        Set<String> seen = new HashSet<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.startsWith("API = ") && item.msg.contains(endpoint)) {
                // Keeps the text after "type=", so a line ending "rank.php?type=W&page=2" gives
                // "W&page=2"; a line without "type=" gives the text from index 4 on.
                seen.add(item.msg.substring(item.msg.indexOf("type=") + 5));
            }
        }
        return seen;
    }

    @Test
    public void rankingRowsOpenTheProfileTheDishAndTheRulesScreenWithThreeTabs() throws Exception {
        // The info icon opens three tabs, one page of the server's rules each.
        MainActivity main = launchAs("1", "0");
        AppRun.drawerRow(main, 5);
        RecyclerView rows = loaded(page(main, RankingFriendsFragment.class), 3);
        AppRun.settle();
        RankingViewHolder top = row(rows, 0);
        top.root.performClick();
        // The top friends row is user 4, and a tap on it starts that profile.
        assertEquals("4", next(main).getStringExtra("customer_id"));
        touch(top.imageViewDishChampion);
        String latest;
        synchronized (store) {
            // The last dish of user 4 in the iteration order of store.dishes.
            latest = store.dishes.values().stream().filter(d -> d.chid.equals("4")).reduce((a, b) -> b).get().did;
        }
        Intent dish = next(main);
        assertEquals(DishDetailActivity.class.getName(), dish.getComponent().getClassName());
        assertEquals(latest, dish.getStringExtra("did"));
        // The weekly ranking icon opens the rules screen.
        touch(top.imageViewWeeklyRanking);
        assertEquals(RankingInfoActivity.class.getName(), next(main).getComponent().getClassName());

        page(main, RankingFragmentPager.class).getView().findViewById(R.id.imageViewRankingInfomation).performClick();
        // follow gives the activity that the info icon's click started, which is the rules screen.
        RankingInfoActivity rules = (RankingInfoActivity) app.follow(main);
        TabLayout tabs = (TabLayout) rules.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Crowns", tabs.getTabAt(2).getText().toString());
        List<String> pages = new ArrayList<>();
        for (Fragment f : rules.getSupportFragmentManager().getFragments()) {
            assertTrue(f instanceof RankingInfoFragment);
            // Each tab's WebView URL is fetched again here to check the text of the rules.
            pages.add(read(shadowOf((WebView) f.getView().findViewById(R.id.webView)).getLastLoadedUrl()));
        }
        assertEquals(3, pages.size());
        assertTrue(pages.stream().anyMatch(p -> p.contains("Food Lover") && p.contains("Champion")));
        assertTrue(pages.stream().anyMatch(p -> p.contains("50 EXP")));
        assertTrue(pages.stream().anyMatch(p -> p.contains("100 crowns")));
        tabs.getTabAt(2).select();
        AppRun.settle();
        // Selecting tab 2 moves the ViewPager to page 2.
        assertEquals(2, ((android.support.v4.view.ViewPager) rules.findViewById(R.id.viewPager)).getCurrentItem());
        rules.findViewById(R.id.imageViewBack).performClick();
        assertTrue(rules.isFinishing());

        // Recreated by the system (rotation, restore), each tab keeps its own mode.
        ActivityController<RankingInfoActivity> before = Robolectric.buildActivity(RankingInfoActivity.class).setup();
        Bundle state = new Bundle();
        // Saves the state and then tears the activity down, so that setup(state) below goes
        // through a restore.
        before.saveInstanceState(state).pause().stop().destroy();
        RankingInfoActivity restored = Robolectric.buildActivity(RankingInfoActivity.class).setup(state).get();
        Set<String> modes = new HashSet<>();
        for (Fragment f : restored.getSupportFragmentManager().getFragments()) {
            String url = shadowOf((WebView) f.getView().findViewById(R.id.webView)).getLastLoadedUrl();
            // Keeps the URL from "mode=" on, so "...?mode=2" gives "mode=2"; the three restored
            // tabs must still carry modes 1, 2 and 3.
            modes.add(url.substring(url.indexOf("mode=")));
        }
        assertEquals(new HashSet<>(Arrays.asList("mode=1", "mode=2", "mode=3")), modes);
    }

    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // With "\A" as the delimiter, the whole stream is one token; an empty body would make
            // next throw NoSuchElementException.
            return scanner.useDelimiter("\\A").next();
        }
    }

    @Test
    public void aProfilesLevelExpAndTipsRowsOpenTheRules() {
        MainActivity main = launchAs("2", "0");
        // User 2 opens user 1's profile.
        ActivityHelper.startActivityProfileDetails(main, "1");
        ProfileDetailActivity profile = (ProfileDetailActivity) app.follow(main);
        // Each of the level, EXP and tips rows must start the rules screen.
        for (int id : new int[]{R.id.linearLayoutLevel, R.id.linearLayoutEXP, R.id.linearLayoutTips}) {
            profile.findViewById(id).performClick();
            assertEquals(RankingInfoActivity.class.getName(), next(profile).getComponent().getClassName());
        }
    }
}
