/*
 * Drives the app end to end under Robolectric against the server held by AppRun, whose Store holds
 * users and dishes. The tests cover sign-in, registration checks, logout, profiles and their
 * follow lists, favourite restaurants, the profile picture, people search and the profile
 * timeline. Each test launches MainActivity, optionally with a saved chid preference, and clicks
 * real views, calling AppRun.settle or AppRun.waitUntil after each step. It then asserts on views,
 * preferences, the SingletonTemplate id, toasts, started intents and the Store. Store queries go
 * through read, which locks the store, and screens opened by a click are obtained with app.follow.
 */
package com.galneren.menuchampion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galneren.menuchampion.activity.AllCommentActivity;
import com.galneren.menuchampion.activity.CameraDishActivity;
import com.galneren.menuchampion.activity.DishDetailActivity;
import com.galneren.menuchampion.activity.FavoriteRestaurantActivity;
import com.galneren.menuchampion.activity.FriendsFollowerActivity;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.activity.ProfileDetailActivity;
import com.galneren.menuchampion.activity.RestaurantDetailActivity;
import com.galneren.menuchampion.activity.SettingsActivity;
import com.galneren.menuchampion.adapter.viewholder.FeedDishItemListViewHolder;
import com.galneren.menuchampion.adapter.viewholder.FooterNavigationViewHolder;
import com.galneren.menuchampion.adapter.viewholder.HeaderNavigationViewHolder;
import com.galneren.menuchampion.adapter.viewholder.HeaderProfileDetailViewHolder;
import com.galneren.menuchampion.adapter.viewholder.PeopleFollowFollowingYourFriendsViewHolder;
import com.galneren.menuchampion.adapter.viewholder.SearchPeopleViewHolder;
import com.galneren.menuchampion.adapter.viewholder.TimelineDishGridViewHolder;
import com.galneren.menuchampion.databinding.ActivityProfileDetailBinding;
import com.galneren.menuchampion.dialog.DialogEditProfilePicture;
import com.galneren.menuchampion.fragment.NavigationDrawerFragment;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.SharePreferenceHelper;
import com.galneren.menuchampion.login.dialog.DialogMainLogin;
import com.galneren.menuchampion.singleton.SingletonTemplate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import apistub.Store;

/** Sign-in and profiles: the login dialog, logout, profiles and their lists, the picture, settings. */
@RunWith(RobolectricTestRunner.class)
public class SignInProfileTest {

    /**
     * A new AppRun is built for every test in setUp and stopped in tearDown; it also launches
     * activities and follows the ones a click starts.
     */
    private AppRun app;
    /**
     * The server's data, queried only through read, which holds its monitor; tests rely on seeded
     * users such as 1, 2, 3, 4 and 5 and their dishes.
     */
    private Store store;

    /**
     * Runs before each test, so every test starts with the server's seeded users and dishes in its
     * Store.
     */
    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        store = app.server.store();
    }

    /**
     * JUnit runs this after every test, failed ones included, so the AppRun is stopped each time.
     */
    @After
    public void tearDown() {
        app.stop();
    }

    // ---- helpers ----

    /** Launches the app signed in as chid (with a Facebook id, "0" for none); chid "0" is logged out. */
    private MainActivity launchAs(String chid, String facebookId) {
        // The guest value "0" writes nothing, so a guest launch keeps whatever the preferences
        // already hold; commit writes synchronously, so the values are stored before the app
        // launches and reads them.
        if (!chid.equals("0")) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("chid", chid).putString("facebookid", facebookId).commit();
        }
        // The cast assumes the launched first screen is MainActivity; anything else fails with a
        // ClassCastException.
        return (MainActivity) app.launch();
    }

    /**
     * Applies the query while holding the store's monitor and returns its result, so a read under
     * the same lock never sees a half-applied change.
     */
    private <T> T read(Function<Store, T> query) {
        synchronized (store) {
            return query.apply(store);
        }
    }

    /**
     * Waits through AppRun.waitUntil, then checks the condition once more, so the test fails if it
     * still does not hold when the wait returns.
     */
    private void waitFor(Function<Store, Boolean> done) {
        AppRun.waitUntil(() -> read(done));
        assertTrue(read(done));
    }

    /**
     * Counts the users whose following set contains chid; if only user 2 follows user 5,
     * followers("5") returns 1.
     */
    private int followers(String chid) {
        return read(s -> (int) s.users.values().stream().filter(u -> u.following.contains(chid)).count());
    }

    /**
     * Reads a string preference through the app's own helper, the same store launchAs writes to.
     */
    private static String pref(String key) {
        return SharePreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).getStringPreference(key);
    }

    /**
     * The drawer fragment's root view is the RecyclerView itself; the cast fails if the layout
     * changes.
     */
    private static RecyclerView drawer(MainActivity main) {
        return (RecyclerView) ((NavigationDrawerFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.navigationDrawerContainer)).getView();
    }

    /**
     * Scrolls first and settles, because findViewHolderForAdapterPosition returns null for a
     * position that has no laid-out holder; the cast to T is unchecked, so a wrong holder type
     * fails only where the caller uses it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends RecyclerView.ViewHolder> T row(RecyclerView list, int i) {
        // Bringing position i on screen makes the adapter bind a holder for it before the lookup.
        list.scrollToPosition(i);
        AppRun.settle();
        return (T) list.findViewHolderForAdapterPosition(i);
    }

    /**
     * The footer is the last adapter position; with 6 items it is row 5.
     */
    private static FooterNavigationViewHolder footer(MainActivity main) {
        return row(drawer(main), drawer(main).getAdapter().getItemCount() - 1);
    }

    /**
     * While logged out, the footer's logout card opens the login dialog instead of logging out.
     */
    private static DialogMainLogin openLoginFromTheDrawer(MainActivity main) {
        footer(main).cardViewLogout.performClick();
        AppRun.settle();
        return loginDialog();
    }

    /**
     * Fails the test unless the most recent dialog is the login dialog.
     */
    private static DialogMainLogin loginDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogMainLogin);
        return (DialogMainLogin) dialog;
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /**
     * Settles after every click so listeners and the dialog's view switches have run before the
     * next field is filled.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        AppRun.settle();
    }

    /**
     * The email button switches the dialog to its email form first; the fields are typed only
     * after that switch.
     */
    private static void emailLogin(Dialog dialog, String email, String password) {
        click(dialog, R.id.buttonMainLoginEmail);
        type(dialog, R.id.editTextLoginEmail, email);
        type(dialog, R.id.editTextLoginPassword, password);
        click(dialog, R.id.buttonSubmitLogin);
    }

    /** Fills the register form (first Mia, last Lee, display "Mia L.") and submits it. */
    private static void register(Dialog dialog, String email, String password, String confirm) {
        // The password and its confirmation are passed separately so tests can submit a
        // mismatching pair.
        click(dialog, R.id.buttonMainRegisterEmail);
        type(dialog, R.id.editTextRegisterEmail, email);
        type(dialog, R.id.editTextRegisterPassword, password);
        type(dialog, R.id.editTextRegisterConfirmPassword, confirm);
        type(dialog, R.id.editTextRegisterFirstName, "Mia");
        type(dialog, R.id.editTextRegisterLastName, "Lee");
        type(dialog, R.id.editTextRegisterDisplayName, "Mia L.");
        click(dialog, R.id.buttonSubmitRegister);
    }

    /**
     * Returns null when the field has no error set, which lets tests assert that an earlier error
     * was cleared.
     */
    private static String error(Dialog dialog, int id) {
        CharSequence error = ((EditText) dialog.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * Assumes the newest dialog is an AlertDialog and presses its positive button, as used for the
     * unfollow and delete confirmations.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
    }

    /**
     * Sends a down at time 0 and an up at time 10 at the same point, for views that react to touch
     * events rather than to performClick.
     */
    private static void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        AppRun.settle();
    }

    /** Opens a profile with the intent the app builds, once its header has loaded. */
    private ProfileDetailActivity openProfile(Activity from, String cid) {
        // Uses the app's own helper so the intent and its extras are built exactly as the app
        // builds them.
        ActivityHelper.startActivityProfileDetails(from, cid);
        ProfileDetailActivity profile = (ProfileDetailActivity) app.follow(from);
        // A non-empty follower count is taken as the sign that the header data has arrived.
        AppRun.waitUntil(() -> profile.activityProfileDetailBinding.textViewCurrentFollow.getText().length() > 0);
        return profile;
    }

    /**
     * rows counts the header row too, so a profile with 4 posts needs 5; the wait requires the
     * exact count, not at least that many.
     */
    private static RecyclerView timeline(ProfileDetailActivity profile, int rows) {
        RecyclerView timeline = (RecyclerView) profile.findViewById(R.id.recyclerView);
        // The adapter may be null until the data arrives, so it is checked before its count is
        // read.
        AppRun.waitUntil(() -> timeline.getAdapter() != null && timeline.getAdapter().getItemCount() == rows);
        assertEquals(rows, timeline.getAdapter().getItemCount());
        return timeline;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so calling it twice reads two
     * different starts.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    // ---- signing in ----

    @Test
    public void theDrawerFooterLogsInWithEmailAndOut() {
        // As a guest the footer hides its logout text.
        MainActivity main = launchAs("0", "0");
        assertEquals(View.GONE, footer(main).textViewLogout.getVisibility());
        DialogMainLogin dialog = openLoginFromTheDrawer(main);
        // These credentials belong to the server's user 2, whose display name is "Anna S.".
        emailLogin(dialog, "anna@example.com", "anna1234");
        AppRun.waitUntil(() -> !dialog.isShowing());
        assertEquals("2", SingletonTemplate.getInstance().getCHID());
        // Both preferences are joined so one assertion checks the saved id and the display name
        // together.
        assertEquals("2 Anna S.", pref("chid") + " " + pref("displayname"));
        // The password is not kept on the device.
        assertEquals("0", pref("password"));
        // After login the footer shows its logout text and the drawer header shows the profile
        // block.
        assertEquals(View.VISIBLE, footer(main).textViewLogout.getVisibility());
        assertEquals(View.VISIBLE, ((HeaderNavigationViewHolder) row(drawer(main), 0)).relativeLayoutProfile.getVisibility());
        // The same footer logs out.
        footer(main).cardViewLogout.performClick();
        AppRun.settle();
        // Logging out resets both the in-memory id and the saved one to "0".
        assertEquals("0", SingletonTemplate.getInstance().getCHID());
        assertEquals("0", pref("chid"));
        assertEquals(View.GONE, footer(main).textViewLogout.getVisibility());
        assertEquals(View.GONE, ((HeaderNavigationViewHolder) row(drawer(main), 0)).relativeLayoutProfile.getVisibility());
    }

    @Test
    public void theServersRefusalIsShown() {
        // Signed out, so the button cannot act and opens the login dialog instead.
        MainActivity main = launchAs("0", "0");
        // The home screen's gated button opens the login; its listener shows the failure.
        main.findViewById(R.id.floatingActionButton).performClick();
        AppRun.settle();
        DialogMainLogin dialog = loginDialog();
        emailLogin(dialog, "anna@example.com", "wrong-password");
        // The refusal arrives as a toast once the server has answered, hence the wait.
        AppRun.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong email or password", ShadowToast.getTextOfLatestToast());
        // Registering a taken e-mail with another password is refused too.
        click(dialog, R.id.buttonCancelLogin);
        register(dialog, "anna@example.com", "other", "other");
        // The wrong-password toast was the first, so the second toast is the register refusal.
        AppRun.waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("This e-mail is already registered", ShadowToast.getTextOfLatestToast());
        // Neither refusal signed anyone in.
        assertEquals("0", SingletonTemplate.getInstance().getCHID());
    }

    @Test
    public void theFormsCheckTheirFieldsAndSendNothingWhenWrong() {
        MainActivity main = launchAs("0", "0");
        // The user count is taken before any submit so the test can prove no account was created.
        int users = read(s -> s.users.size());
        DialogMainLogin dialog = openLoginFromTheDrawer(main);
        // The malformed e-mail is rejected on the device with an error on the e-mail field.
        register(dialog, "not-an-email", "secret1", "secret1");
        assertEquals(main.getString(R.string.error_email_message_email_address), error(dialog, R.id.editTextRegisterEmail));
        // A valid e-mail with a confirmation that differs: the error goes to the password.
        type(dialog, R.id.editTextRegisterEmail, "mia@example.com");
        type(dialog, R.id.editTextRegisterConfirmPassword, "secret2");
        click(dialog, R.id.buttonSubmitRegister);
        // Fixing the e-mail clears its error on the next submit.
        assertNull(error(dialog, R.id.editTextRegisterEmail));
        assertEquals(main.getString(R.string.error_email_message_confirm_password), error(dialog, R.id.editTextRegisterPassword));
        // The login form: an empty password.
        click(dialog, R.id.buttonCancelRegister);
        emailLogin(dialog, "mia@example.com", "");
        assertEquals(main.getString(R.string.error_email_message_password), error(dialog, R.id.editTextLoginPassword));
        // Settles once more so any request the forms had sent would have reached the server before
        // the count is compared.
        AppRun.settle();
        assertEquals(users, (int) read(s -> s.users.size()));
        assertEquals("0", SingletonTemplate.getInstance().getCHID());
        // A rejected form leaves the dialog open.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void registeringWithEmailThenTheDrawerAvatarOpensTheOwnProfile() {
        MainActivity main = launchAs("0", "0");
        DialogMainLogin dialog = openLoginFromTheDrawer(main);
        register(dialog, "mia@example.com", "secret1", "secret1");
        // The new account's id is assigned by the server, so the test waits until the id leaves
        // "0" and reads it back.
        AppRun.waitUntil(() -> !SingletonTemplate.getInstance().getCHID().equals("0"));
        String chid = SingletonTemplate.getInstance().getCHID();
        // No gender is typed in the form, yet the stored user has Male.
        assertEquals("mia@example.com Mia L. Male", read(s -> s.users.get(chid).email + " " + s.users.get(chid).displayName
                + " " + s.users.get(chid).gender));
        assertEquals("Mia L.", pref("displayname"));
        assertFalse(dialog.isShowing());
        ((HeaderNavigationViewHolder) row(drawer(main), 0)).imageViewProfileThumbnail.performClick();
        ProfileDetailActivity profile = (ProfileDetailActivity) app.follow(main);
        ActivityProfileDetailBinding views = profile.activityProfileDetailBinding;
        // The first name fills in only after the profile data loads.
        AppRun.waitUntil(() -> views.textViewFirstName.getText().length() > 0);
        assertEquals(chid, profile.mCustomerID);
        assertEquals("Mia Lee", text(views.textViewFirstName) + " " + text(views.textViewCustomerLastName));
        // On the viewer's own profile the settings icon shows and the follow button is hidden.
        assertEquals(View.VISIBLE, views.imageViewSettings.getVisibility());
        assertEquals(View.INVISIBLE, views.buttonFollow.getVisibility());
    }

    @Test
    public void facebookSignInStoresTheAccount() {
        MainActivity main = launchAs("0", "0");
        DialogMainLogin dialog = openLoginFromTheDrawer(main);
        // The Facebook button signs in with no typed fields; the dialog closing marks the end of
        // the sign-in.
        click(dialog, R.id.buttonMainLoginFacebook);
        AppRun.waitUntil(() -> !dialog.isShowing());
        // The stand-in's test account is the server's Facebook user 3.
        assertEquals("3", SingletonTemplate.getInstance().getCHID());
        assertEquals("1000000000001", pref("facebookid"));
        assertEquals("Test Facebook", pref("displayname"));
        // startsWith lets the saved image URL carry anything after the server's base URL and the
        // user's image path.
        assertTrue(pref("images").startsWith(read(s -> s.baseUrl + s.users.get("3").image)));
    }

    // ---- settings and logging out ----

    @Test
    public void settingsKeepTheLanguageAndLogOutToTheProfileAndDrawer() {
        // Signed in as user 3 with a Facebook id, so logout must also clear that id.
        MainActivity main = launchAs("3", "1000000000001");
        ProfileDetailActivity profile = openProfile(main, "3");
        profile.activityProfileDetailBinding.imageViewSettings.performClick();
        // peek leaves the intent queued so app.follow can still take it; it is kept to hand the
        // settings' result back later.
        Intent started = shadowOf(profile).peekNextStartedActivity();
        SettingsActivity settings = (SettingsActivity) app.follow(profile);
        // Choosing Thai is saved at once under the "language" key, before any other step.
        settings.findViewById(R.id.radioButtonThai).performClick();
        assertEquals("Thai", PreferenceManager.getDefaultSharedPreferences(settings).getString("language", ""));
        settings.findViewById(R.id.buttonLogout).performClick();
        AppRun.settle();
        // Logging out from settings closes the settings screen and resets the id and the Facebook
        // id.
        assertTrue(settings.isFinishing());
        assertEquals("0", SingletonTemplate.getInstance().getCHID());
        assertEquals("0", pref("facebookid"));
        // The drawer in MainActivity already shows the logged-out footer.
        assertEquals(View.GONE, footer(main).textViewLogout.getVisibility());
        // Back on the profile (the system hands over the settings' result): a guest's view.
        shadowOf(profile).receiveResult(started, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        AppRun.settle();
        // After the result arrives the profile shows the guest view: follow visible, settings
        // hidden.
        assertEquals(View.VISIBLE, profile.activityProfileDetailBinding.buttonFollow.getVisibility());
        assertEquals(View.INVISIBLE, profile.activityProfileDetailBinding.imageViewSettings.getVisibility());
        profile.onBackPressed();
        // Leaving the profile reports the logout to its caller through the "logout" extra.
        assertTrue(shadowOf(profile).getResultIntent().getBooleanExtra("logout", false));
    }

    // ---- profiles and their lists ----

    @Test
    public void followThenUnfollowChangesTheFollowerCountTheServerReports() {
        // User 2 views user 5, who has no followers at the start.
        MainActivity main = launchAs("2", "0");
        ProfileDetailActivity profile = openProfile(main, "5");
        ActivityProfileDetailBinding views = profile.activityProfileDetailBinding;
        assertEquals("John", text(views.textViewFirstName));
        assertEquals("0", text(views.textViewCurrentFollow));
        assertEquals(View.INVISIBLE, views.imageViewSettings.getVisibility());
        views.buttonFollow.performClick();
        // The button change is checked only after the server's following set holds the follow.
        waitFor(s -> s.users.get("2").following.contains("5"));
        AppRun.settle();
        assertEquals(main.getString(R.string.following), text(views.buttonFollow));
        // A freshly opened profile reads the count the server now reports, which is 1.
        assertEquals("1", text(openProfile(main, "5").activityProfileDetailBinding.textViewCurrentFollow));
        // Unfollowing asks first.
        views.buttonFollow.performClick();
        AppRun.settle();
        // Before the confirmation the follow is still on the server.
        assertEquals(1, followers("5"));
        confirm();
        waitFor(s -> !s.users.get("2").following.contains("5"));
        assertEquals(main.getString(R.string.follow), text(views.buttonFollow));
        // After confirming, a fresh profile again reports 0 followers.
        assertEquals("0", text(openProfile(main, "5").activityProfileDetailBinding.textViewCurrentFollow));
    }

    @Test
    public void aGuestsTapsAskToLogInAndTheLoginCanMakeItTheOwnProfile() {
        MainActivity main = launchAs("0", "0");
        // User 5's timeline has the header and one post, hence 2 rows.
        ProfileDetailActivity profile = openProfile(main, "5");
        // A double tap on a post asks to log in.
        TimelineDishGridViewHolder post = row(timeline(profile, 2), 1);
        post.cardview.performClick();
        post.cardview.performClick();
        AppRun.settle();
        loginDialog().dismiss();
        // The login dialog was dismissed, and the guest still sees the follow button.
        assertEquals(main.getString(R.string.follow), text(profile.activityProfileDetailBinding.buttonFollow));
        profile.activityProfileDetailBinding.buttonFollow.performClick();
        AppRun.settle();
        // A guest's follow tap sends nothing to the server and opens the login dialog.
        assertEquals(0, followers("5"));
        DialogMainLogin dialog = loginDialog();
        assertTrue(dialog.isShowing());
        // Logging in as john, the server's user 5, turns the open profile into the viewer's own.
        emailLogin(dialog, "john@example.com", "john1234");
        AppRun.waitUntil(() -> SingletonTemplate.getInstance().getCHID().equals("5"));
        AppRun.settle();
        assertEquals(View.VISIBLE, profile.activityProfileDetailBinding.imageViewSettings.getVisibility());
        assertEquals(View.INVISIBLE, profile.activityProfileDetailBinding.buttonFollow.getVisibility());
    }

    @Test
    public void followersAndFollowingListsSortByNameAndFollowFromARow() {
        MainActivity main = launchAs("2", "0");
        // User 1 has three followers, among them the viewer, user 2.
        ProfileDetailActivity profile = openProfile(main, "1");
        assertEquals("3", text(profile.activityProfileDetailBinding.textViewCurrentFollow));
        profile.activityProfileDetailBinding.linearLayoutFollow.performClick();
        Activity followers = app.follow(profile);
        assertTrue(followers instanceof FriendsFollowerActivity);
        RecyclerView list = (RecyclerView) followers.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        PeopleFollowFollowingYourFriendsViewHolder[] rows = new PeopleFollowFollowingYourFriendsViewHolder[3];
        String[] names = new String[3];
        for (int i = 0; i < 3; i++) {
            rows[i] = row(list, i);
            names[i] = text(rows[i].textViewUsername);
        }
        // Rows are ordered by display name, with the Latin names before the Thai one.
        assertArrayEquals(new String[]{"Anna S.", "Test Facebook", "มาลี"}, names);
        // The viewer's own row has no button; following user 3 from its row.
        assertEquals(View.GONE, rows[0].buttonFollow.getVisibility());
        rows[1].buttonFollow.performClick();
        waitFor(s -> s.users.get("2").following.contains("3"));
        AppRun.settle();
        // The toast combines the "following" string and the followed user's display name.
        assertEquals(main.getString(R.string.following) + " Test Facebook", ShadowToast.getTextOfLatestToast());
        ((PeopleFollowFollowingYourFriendsViewHolder) row(list, 2)).root.performClick();
        assertEquals("4", next(followers).getStringExtra("customer_id"));
        // Following: 1 follows 2 and 4.
        profile.activityProfileDetailBinding.linearLayoutFollowing.performClick();
        Activity following = app.follow(profile);
        // User 1 follows two users, so the following list has two rows.
        assertEquals(2, ((RecyclerView) following.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void favouriteRestaurantsListAndOpenTheRestaurant() {
        // A guest can open favourite restaurants; the list fills after its data arrives.
        MainActivity main = launchAs("0", "0");
        ProfileDetailActivity profile = openProfile(main, "1");
        profile.activityProfileDetailBinding.linearLayoutFavoriteRestaurant.performClick();
        Activity favourites = app.follow(profile);
        assertTrue(favourites instanceof FavoriteRestaurantActivity);
        RecyclerView list = (RecyclerView) favourites.findViewById(R.id.recyclerView);
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // The second favourite is restaurant 4, passed to the detail screen as "rid".
        row(list, 1).itemView.performClick();
        Intent restaurant = next(favourites);
        assertEquals(RestaurantDetailActivity.class.getName(), restaurant.getComponent().getClassName());
        assertEquals("4", restaurant.getStringExtra("rid"));
    }

    // ---- the profile picture ----

    @Test
    public void aPickedPictureIsUploadedAndServedBack() throws Exception {
        // User 2 has no Facebook id, and tapping the avatar starts the image picker directly.
        MainActivity main = launchAs("2", "0");
        ProfileDetailActivity profile = openProfile(main, "2");
        profile.activityProfileDetailBinding.imageViewProfileThumbnail.performClick();
        Intent picker = next(profile);
        assertEquals(CameraDishActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("image_picker", picker.getStringExtra("image_picker"));
        // A small temporary file with known bytes, so the upload can be compared byte for byte.
        File picture = File.createTempFile("avatar", ".jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(picture.toPath(), bytes);
        // Hands the picker's result back to the profile as the system would, with the file's URI.
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload runs only after the confirmation.
        confirm();
        // The stored image path changes to one containing "/up" once the upload is stored.
        waitFor(s -> s.users.get("2").image.contains("/up"));
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        // Downloads the image from the server's base URL plus the stored path and collects every
        // byte.
        try (InputStream in = new URL(read(s -> s.baseUrl + s.users.get("2").image)).openStream()) {
            byte[] chunk = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(chunk)) > 0; ) {
                served.write(chunk, 0, n);
            }
        }
        assertArrayEquals(bytes, served.toByteArray());
        profile.onBackPressed();
        // Leaving the profile tells the caller, through "edit_profile", that the picture changed.
        assertTrue(shadowOf(profile).getResultIntent().getBooleanExtra("edit_profile", false));
    }

    @Test
    public void aFacebookUserCanTakeTheFacebookPicture() {
        // User 3 has a Facebook id, so the avatar opens a choice dialog instead of the picker.
        MainActivity main = launchAs("3", "1000000000001");
        ProfileDetailActivity profile = openProfile(main, "3");
        profile.activityProfileDetailBinding.imageViewProfileThumbnail.performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice instanceof DialogEditProfilePicture);
        // Here the dialog's gallery button takes the Facebook picture: the stored path is built
        // from the Facebook id.
        click(choice, R.id.buttonGallery);
        AppRun.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Changed your image", ShadowToast.getTextOfLatestToast());
        assertEquals("/api/images/fb1000000000001.png", read(s -> s.users.get("3").image));
    }

    // ---- search and the timeline ----

    @Test
    public void searchPeopleFromTheProfileFollowsAndOpensAProfile() {
        MainActivity main = launchAs("5", "0");
        ProfileDetailActivity profile = openProfile(main, "5");
        profile.activityProfileDetailBinding.imageViewSearch.performClick();
        AppRun.settle();
        // The search runs in a DialogFragment found by its tag; its dialog holds the field and the
        // list.
        Dialog search = ((DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("DialogSearchPeopleFragment")).getDialog();
        EditText key = (EditText) search.findViewById(R.id.editTextSearch);
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recyclerView);
        key.setText("so");
        AppRun.settle();
        // Two letters set no adapter, so no results are shown.
        assertNull(list.getAdapter());
        key.setText("som");
        // Three letters give one match, user 1.
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        SearchPeopleViewHolder somchai = row(list, 0);
        assertEquals(main.getString(R.string.follow), text(somchai.buttonFollow));
        somchai.buttonFollow.performClick();
        // Following from a search row sends user 5's follow of user 1 to the server.
        waitFor(s -> s.users.get("5").following.contains("1"));
        somchai.root.performClick();
        // Tapping the row opens that user's profile with "1" in customer_id.
        Intent opened = next(profile);
        assertEquals(ProfileDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("customer_id"));
    }

    @Test
    public void timelinePostsOpenTheDishAndTheCommentsAndSwitchToAList() {
        MainActivity main = launchAs("2", "0");
        ProfileDetailActivity profile = openProfile(main, "1");
        // The expected row count comes from the server's own dish count for user 1, not from a
        // constant.
        int posts = read(s -> (int) s.dishes.values().stream().filter(d -> d.chid.equals("1")).count());
        // One extra row for the header.
        RecyclerView timeline = timeline(profile, posts + 1);
        HeaderProfileDetailViewHolder header = row(timeline, 0);
        assertEquals(posts + " " + main.getString(R.string.menu), text(header.total_posted_textview));
        // Newest first: dish 5.
        ((TimelineDishGridViewHolder) row(timeline, 1)).cardview.performClick();
        AppRun.settle();
        Intent dish = next(profile);
        assertEquals(DishDetailActivity.class.getName(), dish.getComponent().getClassName());
        // The newest post is dish 5, passed on in "did".
        assertEquals("5", dish.getStringExtra("did"));
        // The header's icon switches to the list, whose comment icon opens the comments. Its rows
        // also bind where the decimal separator is a comma.
        Locale english = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        FeedDishItemListViewHolder listRow;
        try {
            header.icon_display_imageview.performClick();
            AppRun.settle();
            listRow = row(timeline, 1);
        } finally {
            Locale.setDefault(english);
        }
        // The comment icon reacts to touch events, hence touch instead of performClick.
        touch(listRow.imageViewComment);
        Intent comments = next(profile);
        assertEquals(AllCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("5", comments.getStringExtra("did"));
    }

    @Test
    public void theOwnTimelineLikesWithADoubleTapAndDeletesAPost() {
        MainActivity main = launchAs("2", "0");
        ProfileDetailActivity profile = openProfile(main, "2");
        // Newest first: dish 8, then dish 2.
        RecyclerView timeline = timeline(profile, 3);
        // Row 1 is the newest post, dish 8.
        TimelineDishGridViewHolder post = row(timeline, 1);
        post.cardview.performClick();
        post.cardview.performClick();
        // Two clicks count as a double tap, which sends user 2's like of dish 8.
        waitFor(s -> s.dishes.get("8").likes.containsKey("2"));
        ((HeaderProfileDetailViewHolder) row(timeline, 0)).icon_display_imageview.performClick();
        AppRun.settle();
        // Row names are kept before the delete so the helper can check exactly one row went away.
        List<String> before = DishFeedTest.dishNames(timeline);
        // On the viewer's own post the report icon offers deletion, confirmed next.
        touch(((FeedDishItemListViewHolder) row(timeline, 1)).imageViewReportDish);
        confirm();
        // The dish leaves the server's store before the rows are compared.
        waitFor(s -> !s.dishes.containsKey("8"));
        DishFeedTest.assertRowDeleted(before, 1, timeline);
    }
}
