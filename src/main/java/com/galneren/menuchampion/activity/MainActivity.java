/*
 * Runs the app's home screen: a navigation drawer plus a content frame whose section
 * FragmentHelper swaps. Most control arrives as Otto events posted on EventBusHelper, such as open
 * drawer, switch section, login, logout, notification, buy crown and feedback. For that reason the
 * activity registers in onCreate and unregisters in onDestroy. Section fragments hand their loaded
 * data back through the SaveItemListener callbacks, and the public fields hold it while another
 * section is shown. Back closes the drawer first, then returns to the main section, and only then
 * leaves.
 */
package com.galneren.menuchampion.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.AppCompatActivity;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.databinding.ActivityMainNavigationBinding;
import com.galneren.menuchampion.dialog.BuyCrownDialogList;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventBuyCrown;
import com.galneren.menuchampion.eventbus.EventFeedback;
import com.galneren.menuchampion.eventbus.EventLogin;
import com.galneren.menuchampion.eventbus.EventLogout;
import com.galneren.menuchampion.eventbus.EventNavigationDrawerLogin;
import com.galneren.menuchampion.eventbus.EventNotification;
import com.galneren.menuchampion.eventbus.EventOpenDrawer;
import com.galneren.menuchampion.eventbus.EventShowDialogLogin;
import com.galneren.menuchampion.eventbus.EventSwichFragment;
import com.galneren.menuchampion.fragment.EatOnAirFragment;
import com.galneren.menuchampion.fragment.MainFragment;
import com.galneren.menuchampion.fragment.NavigationDrawerFragment;
import com.galneren.menuchampion.fragment.NewFeedFragment;
import com.galneren.menuchampion.fragment.Top10Fragment;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.FragmentHelper;
import com.galneren.menuchampion.helper.SharePreferenceHelper;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.login.RequestFacebook;
import com.galneren.menuchampion.login.dialog.DialogMainLogin;
import com.galneren.menuchampion.login.dialog.LoginCallbackListener;
import com.galneren.menuchampion.model.ModelBanner;
import com.galneren.menuchampion.model.ModelDish;
import com.galneren.menuchampion.model.ModelEatOnAir;
import com.galneren.menuchampion.model.ModelRestaurantVote;
import com.galneren.menuchampion.model.ModelTop10;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.KeyExtra;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * The main screen: a drawer of sections, and the frame where FragmentHelper shows the chosen one.
 * It keeps each section's data between switches and answers the drawer's events.
 */
public class MainActivity extends AppCompatActivity implements MainFragment.SaveItemListener,
        NewFeedFragment.SaveItemListener, EatOnAirFragment.SaveItemListener, Top10Fragment.SaveItemListener {

    /**
     * onBackPressed reads this to choose between going back to the main section and leaving the
     * app.
     */
    public boolean mIsMainFragment;
    public boolean isNewsFeedShow;
    /**
     * This flag and fabNewsFeedShow are passed to FragmentHelper.checkFragment on every section
     * switch.
     */
    public boolean fabMainShow;
    public boolean fabNewsFeedShow;
    // True once a section's camera or review button was pressed.
    public boolean cameraClicked;
    /**
     * The save callbacks store the list object the fragment passes, not a copy.
     */
    public ArrayList<ModelBanner> modelBannerArrayList = new ArrayList<>();
    public ArrayList<ModelDish> modelDishArrayList = new ArrayList<>();
    /**
     * Page the news feed had reached. It is saved together with modelDishArrayList in one call.
     */
    public int currentPageNewFeed;
    public ArrayList<ModelEatOnAir> modelEatOnAirArrayList = new ArrayList<>();
    /**
     * This and the vote list start empty, so a read before any save gets an empty value rather
     * than null.
     */
    public ModelTop10 modelTop10 = new ModelTop10();
    public ArrayList<ModelRestaurantVote> modelRestaurantVoteArrayList = new ArrayList<>();

    private ActivityMainNavigationBinding mActivityMainNavigationBinding;
    private NavigationDrawerFragment mNavigationDrawerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityMainNavigationBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_navigation);
        // Registered before the drawer is added: its start posts the switch to the home screen.
        EventBusHelper.getInstance().register(this);
        mNavigationDrawerFragment = NavigationDrawerFragment.newInstance();
        // The drawer fragment is kept so its header can be refreshed and its checked item reset on
        // back.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.navigationDrawerContainer, mNavigationDrawerFragment).commit();
        // A tapped push notification opens the notifications.
        if (savedInstanceState == null && getIntent().hasExtra(KeyExtra.NOTIFICATION_TYPE)) {
            // Calls the subscriber method directly instead of posting. The savedInstanceState
            // check keeps a rotation from opening the notifications again.
            onNotification(new EventNotification());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Facebook SDK is made ready on each resume for the login dialog's Facebook sign-in.
        RequestFacebook.getInstance().InitFacebookSDK(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super, so no event reaches an activity that is going away.
        // FragmentHelper's service connection is released along with it.
        EventBusHelper.getInstance().unregister(this);
        FragmentHelper.desytroyServiceConnection();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Example: with the drawer open, back only closes it. With the drawer closed in another
        // section, back shows the main section and resets the drawer's checked item. On the main
        // section, the default back leaves.
        if (mActivityMainNavigationBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mActivityMainNavigationBinding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (!mIsMainFragment) {
            FragmentHelper.callMainFragment(this);
            mNavigationDrawerFragment.setItemNavigationChecked();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onOpenDrawer(EventOpenDrawer event) {
        mActivityMainNavigationBinding.drawerLayout.openDrawer(GravityCompat.START);
    }

    @Subscribe
    public void onSwitchFragment(EventSwichFragment event) {
        // The drawer position picks the section, and the drawer is closed once the switch is made.
        FragmentHelper.checkFragment(event.getFragmentPosition(), this, fabMainShow, fabNewsFeedShow);
        mActivityMainNavigationBinding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Subscribe
    public void onLogin(EventLogin event) {
        mNavigationDrawerFragment.refreshHeader();
    }

    @Subscribe
    public void onLogout(EventLogout event) {
        // Facebook is logged out only when a Facebook id is stored, since "" and "0" both mean
        // there is none.
        String fbid = SharePreferenceHelper.getInstance(this).getStringPreference("facebookid");
        if (!fbid.equals("") && !fbid.equals("0")) {
            RequestFacebook.getInstance().FacebookLogout(this);
        }
        SharePreferenceHelper.getInstance(this).clearProfileData();
        // "0" is the value that onFeedback and the comment screens treat as logged out.
        SingletonTemplate.getInstance().setCHID("0");
        mNavigationDrawerFragment.refreshHeader();
    }

    @Subscribe
    public void onNavigationDrawerLogin(EventNavigationDrawerLogin event) {
        // The drawer's login item and a plain login request both open the same dialog.
        showDialogLogin();
    }

    @Subscribe
    public void onShowDialogLogin(EventShowDialogLogin event) {
        showDialogLogin();
    }

    @Subscribe
    public void onNotification(EventNotification event) {
        ActivityHelper.startActivityNotification(this);
    }

    @Subscribe
    public void onBuyCrown(EventBuyCrown event) {
        new BuyCrownDialogList(this, this).show();
    }

    @Subscribe
    public void onFeedback(EventFeedback event) {
        // Example: id "0" opens the anonymous feedback form, and any other id opens the user form.
        boolean member = !SingletonTemplate.getInstance().getCHID().equals("0");
        startActivity(new Intent(this, member ? FeedbackByUserlActivity.class : FeedbackByUnknownActivity.class));
    }

    private void showDialogLogin() {
        DialogMainLogin dialogMainLogin = new DialogMainLogin(this, this, false, dialog -> {
        });
        dialogMainLogin.setLoginCallbackListener(new LoginCallbackListener() {
            @Override
            public void loginSuccess() {
                // After a login the stored "chid" becomes the current user. The posted EventLogin
                // comes back to onLogin here, which refreshes the drawer header.
                dialogMainLogin.dismiss();
                SingletonTemplate.getInstance().setCHID(SharePreferenceHelper.getInstance(MainActivity.this).getStringPreference("chid"));
                EventBusHelper.getInstance().post(new EventLogin());
            }

            @Override
            public void loginFailed(String textMessage) {
                // A failed login closes the dialog and shows its message as a toast.
                dialogMainLogin.dismiss();
                ToastHelper.display(MainActivity.this, textMessage);
            }
        });
        dialogMainLogin.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook sign-in of the login dialog returns here.
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
        // A dish deleted from its screen leaves the feed too.
        NewFeedFragment newFeedFragment = (NewFeedFragment) getSupportFragmentManager()
                .findFragmentByTag(NewFeedFragment.class.getSimpleName());
        // A dish is removed only if all four checks hold: RESULT_OK, an intent that is present, a
        // "remove_dish" extra and a feed fragment found by its class-name tag. For example, a
        // result that arrives while another section is shown is ignored.
        if (resultCode == RESULT_OK && data != null && data.hasExtra("remove_dish") && newFeedFragment != null) {
            newFeedFragment.onHandlerRemoveDish(data.getStringExtra("remove_dish"));
        }
    }

    @Override
    public void onClickedFromMainFragment(boolean clicked) {
        cameraClicked = clicked;
    }

    @Override
    public void onSaveItemBanner(ArrayList<ModelBanner> bannerArrayList) {
        modelBannerArrayList = bannerArrayList;
    }

    @Override
    public void onClickedNewsFeedFragment(boolean isClicked) {
        cameraClicked = isClicked;
    }

    @Override
    public void onSaveItemNewFeed(ArrayList<ModelDish> dishFeed, int currentPage) {
        // The feed and its page are replaced in one call, so they stay matched.
        modelDishArrayList = dishFeed;
        currentPageNewFeed = currentPage;
    }

    @Override
    public void onSaveItemVideoFeed(ArrayList<ModelEatOnAir> modelEatOnAirArrayList) {
        this.modelEatOnAirArrayList = modelEatOnAirArrayList;
    }

    @Override
    public void onSaveItemTop10(ModelTop10 modelTop10, ArrayList<ModelRestaurantVote> modelRestaurantVoteArrayList) {
        this.modelTop10 = modelTop10;
        this.modelRestaurantVoteArrayList = modelRestaurantVoteArrayList;
    }
}
