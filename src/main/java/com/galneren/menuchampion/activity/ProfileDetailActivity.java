/*
 * Shows one customer's profile and lets the viewer act on it. The viewer can follow or unfollow,
 * and open follower, ranking, badge, favourite-restaurant and check-in screens. On their own
 * profile they can also change the picture or open settings. The customer id comes from the
 * launching intent. The visibility of settings and of the follow button, and whether the thumbnail
 * reacts to taps, all come from comparing that id with the signed-in id in SingletonTemplate,
 * where "0" means nobody is signed in. Profile data lives in the hosted ProfileDetailFragment's
 * list, and element 0 of it fills the views and decides the follow state. Login, logout and
 * picture-mode callbacks arrive through the implemented listener interfaces. The logout and
 * picture-edit flags return to the caller as the activity result when back is pressed.
 */
package com.galneren.menuchampion.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.callback.ChooseFacebookListener;
import com.galneren.menuchampion.databinding.ActivityProfileDetailBinding;
import com.galneren.menuchampion.dialog.DialogEditProfilePicture;
import com.galneren.menuchampion.dialog.DialogLoadingAnimation;
import com.galneren.menuchampion.dialog.DialogSearchPeopleFragment;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.fragment.ProfileDetailFragment;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.helper.SharePreferenceHelper;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.login.RequestFacebook;
import com.galneren.menuchampion.login.dialog.DialogMainLogin;
import com.galneren.menuchampion.login.dialog.LoginCallbackListener;
import com.galneren.menuchampion.login.dialog.LogoutCallbackListener;
import com.galneren.menuchampion.model.ModelCustomerDetails;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.menuchampion.view.ChromeCustomTabsWebView;
import com.galneren.requestwebapi.task.OkHttpClientPost;
import com.galneren.requestwebapi.task.UploadFileTask;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Registers itself as the listener for login and logout results and for the choice between camera
 * and Facebook as the picture source. This is why those callbacks end up updating this screen's
 * views.
 */
public class ProfileDetailActivity extends AppCompatActivity implements LogoutCallbackListener, LoginCallbackListener
        ,ChooseFacebookListener {
    /**
     * Id of the profile being shown. getBundle sets it to the intent's customer_id, or to "0" when
     * there are no extras. Every own-profile check compares it with SingletonTemplate's CHID.
     */
    public String mCustomerID = "";
    public ActivityProfileDetailBinding activityProfileDetailBinding;
    /**
     * Holds the most recent loading dialog so that stopLoading can dismiss it. It stays null until
     * startLoading first runs while the activity is not paused.
     */
    private DialogLoadingAnimation mDialogLoadingAnimation;
    /**
     * True between onPause and the next onResume or onActivityResult. startLoading and addFragment
     * skip their work while it is set, so no dialog or fragment transaction starts on a paused
     * screen.
     */
    private boolean mPause;
    /**
     * Both flags go back to the caller in onBackPressed. mLogout turns true in logoutSuccess.
     * mEditProfileImage turns true when a gallery upload is confirmed or a Facebook picture is
     * chosen.
     */
    private boolean mLogout = false;
    private boolean mEditProfileImage = false;

    /**
     * Source of the customer detail list that the follow button, the unfollow dialog and the login
     * and logout callbacks all read. It must be set before any of those run, either by addFragment
     * or by the lookup in onCreate.
     */
    private ProfileDetailFragment mProfileDetailFragment;
    /**
     * Kept only so that onPause can release the custom-tab service that the badge click opened.
     */
    private ChromeCustomTabsWebView mChromeCustomTabsWebView;
    /**
     * One-shot request from the launching intent to jump straight to the following list. onResume
     * clears it before acting, so returning to this screen does not open that list again.
     */
    private boolean mShowFollowFragment;

    /**
     * Opens the follower list. The follow=true extra is the only difference from
     * showFriendFollowingActivity, which sends false.
     */
    View.OnClickListener onFollowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Intent intentFriends = new Intent(ProfileDetailActivity.this, FriendsFollowerActivity.class);
            intentFriends.putExtra("customer_id", mCustomerID);
            intentFriends.putExtra("follow", true);
            startActivity(intentFriends);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    };
    View.OnClickListener onFollowingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            showFriendFollowingActivity();
        }
    };
    /**
     * One listener serves the six stat and link rows and dispatches on the clicked view's id.
     * Level, EXP and tips all open RankingInfoActivity without extras. Favourite restaurants and
     * check-ins pass the customer id, and check-ins also pass the viewer's CHID.
     */
    View.OnClickListener onClickLinearListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.linearLayoutLevel:
                    Intent intent = new Intent(ProfileDetailActivity.this, RankingInfoActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                    break;
                case R.id.linearLayoutEXP:
                    Intent intentEXP = new Intent(ProfileDetailActivity.this, RankingInfoActivity.class);
                    startActivity(intentEXP);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                    break;
                case R.id.linearLayoutBadge:
                    // With CHID "15" and mCustomerID "42", the badge page opened is API_BASE_URL +
                    // "/api/badge.php?chid=15&CID=42". The viewer's id and the shown customer's id
                    // travel together.
                    String LINK_BADGE = com.galneren.menuchampion.uti.AppConstants.API_BASE_URL + "/api/badge.php";
                    Uri PATH_BADGE = Uri.parse(LINK_BADGE + "?chid=" + SingletonTemplate.getInstance().getCHID() + "&CID=" + mCustomerID);
                    // Storing the instance replaces any earlier one without releasing it. The
                    // cleanup happens in desytroyServiceConnection during onPause.
                    mChromeCustomTabsWebView = new ChromeCustomTabsWebView(ProfileDetailActivity.this, PATH_BADGE);
                    break;
                case R.id.linearLayoutFavoriteRestaurant:
                    Intent intentFavoriteRestaurant = new Intent(ProfileDetailActivity.this, FavoriteRestaurantActivity.class);
                    intentFavoriteRestaurant.putExtra("customer_id", mCustomerID);
                    startActivity(intentFavoriteRestaurant);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                case R.id.linearLayoutCheckIn:
                    Intent intentCheckIn = new Intent(ProfileDetailActivity.this, LastCheckedInActivity.class);
                    intentCheckIn.putExtra("customer_id", mCustomerID);
                    intentCheckIn.putExtra("chid", SingletonTemplate.getInstance().getCHID());
                    startActivity(intentCheckIn);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                case R.id.linearLayoutTips:
                    Intent intentLastTip = new Intent(ProfileDetailActivity.this, RankingInfoActivity.class);
                    startActivity(intentLastTip);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                    break;
            }
        }
    };

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    android.widget.LinearLayout viewProfile;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewBack;
    android.widget.TextView textViewTitleToolbar;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewSearch;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewSettings;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewProfileThumbnail;
    android.widget.TextView textViewFirstName;
    android.widget.TextView textViewCustomerLastName;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewBadge;
    android.widget.TextView textViewRanking;
    android.widget.RelativeLayout relativeLayoutProfile;
    android.widget.TextView textViewCountMenuchampion;
    android.widget.TextView textViewTitleMenuchampion;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewIconDish;
    android.widget.TextView textViewCurrentCrown;
    android.widget.TextView textViewTitleCrown;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewIconCrown;
    android.widget.TextView textViewLevelCount;
    android.widget.TextView textViewTitleLevel;
    android.widget.LinearLayout linearLayoutLevel;
    android.widget.TextView textViewCurrentExp;
    android.widget.TextView textViewTitleExp;
    android.widget.LinearLayout linearLayoutEXP;
    android.widget.TextView textViewCurrentFollow;
    android.widget.TextView textViewTitleFollow;
    android.widget.LinearLayout linearLayoutFollow;
    android.widget.TextView textViewCurrentFollowing;
    android.widget.TextView textViewTitleFollowing;
    android.widget.LinearLayout linearLayoutFollowing;
    android.widget.LinearLayout linearLayoutBadge;
    android.widget.LinearLayout linearLayoutFavoriteRestaurant;
    android.widget.LinearLayout linearLayoutCheckIn;
    android.widget.LinearLayout linearLayoutTips;
    android.support.v7.widget.Toolbar toolbar;
    android.support.design.widget.AppBarLayout appBarLayout;
    android.widget.FrameLayout frameLayoutContainer;
    android.support.design.widget.CoordinatorLayout coordinatorLayout;
    android.widget.Button buttonFollow;

    /**
     * The binding must exist before getBundle and initView run. getBundle must come before
     * initView, because initView's hideIconSetting compares mCustomerID with the signed-in id.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityProfileDetailBinding = (ActivityProfileDetailBinding)
                DataBindingUtil.setContentView(this, R.layout.activity_profile_detail);

        getBundle();
        initView();

        // On a fresh start the fragment is created and added. After recreation the fragment
        // manager has already restored it, so it is looked up in the container instead; adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment();
        } else {
            mProfileDetailFragment = (ProfileDetailFragment) getSupportFragmentManager()
                    .findFragmentById(activityProfileDetailBinding.frameLayoutContainer.getId());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The EventBus registration and the Facebook SDK setup here are undone in onPause, so each
     * resume/pause cycle registers and unregisters exactly once.
     */
    @Override
    protected void onResume() {
        super.onResume();

        EventBusHelper.getInstance().register(this);
        RequestFacebook.getInstance().InitFacebookSDK(this);
        mPause = false;
        // The flag is cleared before the activity starts, so a later resume after coming back from
        // that list does not reopen it.
        if (mShowFollowFragment) {
            mShowFollowFragment = false;
            showFriendFollowingActivity();
        }
    }

    /**
     * The custom-tab service is released and mPause is set before super.onPause, so a loading
     * dialog or fragment request arriving after this point is skipped.
     */
    @Override
    protected void onPause() {
        RequestFacebook.getInstance().unRegisterFacebook(getApplicationContext());
        EventBusHelper.getInstance().unregister(this);
        desytroyServiceConnection();
        mPause = true;

        super.onPause();
    }

    /**
     * The result extras are set before finish so the caller receives them. finish followed by
     * super.onBackPressed both end this activity, and the result set just before is the one
     * delivered.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("logout", mLogout);
        intent.putExtra("edit_profile", mEditProfileImage);
        setResult(RESULT_OK, intent);
        finish();

        super.onBackPressed();
    }

    /**
     * Results arrive before onResume, so mPause is cleared here to let the upload dialog start at
     * once. The Facebook SDK gets every result first so that its own login flows can finish.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        mPause = false;
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);

        // Request code 10 is the image picker result. Only an OK result carrying a data Uri leads
        // to the upload confirmation.
        if (requestCode == 10 && resultCode == RESULT_OK && data.getData() != null) {
            Uri uri = data.getData();
            showDialogConfirmUpload(uri);
        }
        // SettingsActivity answers RESULT_OK after logging out.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            logoutSuccess();
        }
    }

    /**
     * A stored Facebook id of "" or "0" means no Facebook session, so the SDK logout is skipped.
     * Setting CHID to "0" marks the viewer as signed out, which makes the follow button offer
     * login next time.
     */
    @Override
    public void logoutSuccess() {

        String fbid = SharePreferenceHelper.getInstance(this).getStringPreference("facebookid");
        if (!fbid.equals("") && !fbid.equals("0")) {
            RequestFacebook.getInstance().FacebookLogout(ProfileDetailActivity.this);
        }

        SharePreferenceHelper.getInstance(this).clearProfileData();
        SingletonTemplate.getInstance().setCHID("0");
        mLogout = true;

        // Redraws the follow button and settings icon for the signed-out state. This needs the
        // fragment's list to hold at least one element.
        runOnUiThread(() ->
                showLinearFollow(mProfileDetailFragment.modelCustomerDetailsArrayList));
    }

    @Override
    public void onSettings() {
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);
    }

    /**
     * The signed-in id is read back from preferences into the singleton before the UI check, so
     * showLinearFollow sees the new identity.
     */
    @Override
    public void loginSuccess() {
        SingletonTemplate.getInstance().setCHID(SharePreferenceHelper.getInstance(this).getStringPreference("chid"));

        runOnUiThread(() -> {
            // Both branches make the same call, because showLinearFollow itself decides between
            // the own-profile and the other-profile layout.
            if (SingletonTemplate.getInstance().getCHID().equals(mCustomerID)) {
                showLinearFollow(mProfileDetailFragment.modelCustomerDetailsArrayList);
            } else {
                showLinearFollow(mProfileDetailFragment.modelCustomerDetailsArrayList);
            }
        });
    }

    /**
     * A failed login leaves the screen unchanged and shows nothing.
     */
    @Override
    public void loginFailed(String error) {

    }

    /**
     * Called from DialogEditProfilePicture through setModeSelected. The picker started here
     * returns through onActivityResult, where request code 10 leads to the upload prompt.
     */
    @Override
    public void onCamera() {
        ActivityHelper.startProfileImageActivity(this, "image_picker");
    }

    @Override
    public void onFacebook() {
        // The flag is set before the request is sent, so the result returned to the caller reports
        // an edit even if the server call later fails.
        mEditProfileImage = true;
        updateProfileImageFromFacebook();
    }

    /**
     * Two outcomes: with extras, the field takes customer_id, and a bundle without that key leaves
     * it null, so it never equals CHID and the profile is treated as someone else's. With no
     * extras, the field becomes "0" while the returned local is "".
     */
    private String getBundle() {
        String mCustomerID;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.mCustomerID = bundle.getString("customer_id");
            mShowFollowFragment = bundle.getBoolean("show_follow_fragment", false);
            mCustomerID = this.mCustomerID;
        } else {
            this.mCustomerID = "0";
            mCustomerID = "";
        }

        return mCustomerID;
    }

    /**
     * Installs every click handler. It also hides the settings icon up front, so a viewer never
     * sees settings on another customer's profile before data arrives.
     */
    private void initView() {
        activityProfileDetailBinding.imageViewProfileThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the profile owner can change the picture. An account whose stored
                // facebookid is "0" goes straight to the image picker, and any other account first
                // chooses between camera and Facebook.
                if (SingletonTemplate.getInstance().getCHID().equals(mCustomerID)) {
                    if(SharePreferenceHelper.getInstance(ProfileDetailActivity.this).getStringPreference("facebookid")
                            .equals("0")){
                        ActivityHelper.startProfileImageActivity(ProfileDetailActivity.this, "image_picker");
                    }else {
                        openDialogChooseMode();
                    }
                }
            }
        });
        activityProfileDetailBinding.imageViewBack.setOnClickListener(v -> onBackPressed());
        activityProfileDetailBinding.linearLayoutFollow.setOnClickListener(onFollowClickListener);
        activityProfileDetailBinding.linearLayoutFollowing.setOnClickListener(onFollowingClickListener);
        activityProfileDetailBinding.linearLayoutEXP.setOnClickListener(onClickLinearListener);
        activityProfileDetailBinding.linearLayoutLevel.setOnClickListener(onClickLinearListener);
        activityProfileDetailBinding.linearLayoutBadge.setOnClickListener(onClickLinearListener);
        activityProfileDetailBinding.linearLayoutFavoriteRestaurant.setOnClickListener(onClickLinearListener);
        activityProfileDetailBinding.linearLayoutCheckIn.setOnClickListener(onClickLinearListener);
        activityProfileDetailBinding.linearLayoutTips.setOnClickListener(onClickLinearListener);
        activityProfileDetailBinding.imageViewSettings.setOnClickListener(v -> {
            Intent intent = new Intent(this, SettingsActivity.class);
            // Request code 12 is what onActivityResult checks to treat an OK return from settings
            // as a logout.
            startActivityForResult(intent, 12);
        });
        activityProfileDetailBinding.imageViewSearch.setOnClickListener(v -> {
            DialogSearchPeopleFragment dialogSearchPeopleFragment = DialogSearchPeopleFragment.newInstance();
            dialogSearchPeopleFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppSubTheme);
            dialogSearchPeopleFragment.show(getSupportFragmentManager(), "DialogSearchPeopleFragment");
        });
        activityProfileDetailBinding.buttonFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A signed-out viewer gets the login dialog. Otherwise friendsFlag "1" means
                // already following, so the viewer is asked to confirm an unfollow. Any other
                // value sends the follow request directly.
                if (SingletonTemplate.getInstance().getCHID().equals("0")) {
                    showDialogLogin();
                } else {
                    if (mProfileDetailFragment.modelCustomerDetailsArrayList.get(0).getFriendsFlag().equals("1")) {
                        showDialogUnFollow(mProfileDetailFragment.modelCustomerDetailsArrayList.get(0).getName());
                    } else {
                        updateFriendToServer(mProfileDetailFragment.modelCustomerDetailsArrayList);
                    }
                }
            }
        });
        hideIconSetting();
    }

    private void showFriendFollowingActivity() {
        Intent intentFriends = new Intent(ProfileDetailActivity.this, FriendsFollowerActivity.class);
        intentFriends.putExtra("customer_id", mCustomerID);
        intentFriends.putExtra("follow", false);
        startActivity(intentFriends);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Passes this activity both as the dialog's owner and as its login callback, so a successful
     * login comes back through loginSuccess.
     */
    public void showDialogLogin() {
        DialogMainLogin dialogMainLogin = new DialogMainLogin(this, this, false, dialog -> {
        });
        dialogMainLogin.setLoginCallbackListener(this);
        dialogMainLogin.show();
    }

    /**
     * Only hides the icon. showLinearFollow shows it again once the signed-in id matches the shown
     * customer.
     */
    private void hideIconSetting() {

        if (!SingletonTemplate.getInstance().getCHID().equals(mCustomerID)) {
            activityProfileDetailBinding.imageViewSettings.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reads only element 0 of the list, so an empty list throws IndexOutOfBoundsException before
     * any text is set. The profile block is made visible first.
     */
    public void setProfileInfo(ArrayList<ModelCustomerDetails> modelCustomerDetailsArrayList) {

        activityProfileDetailBinding.viewProfile.setVisibility(View.VISIBLE);

        loadImage(modelCustomerDetailsArrayList);

        activityProfileDetailBinding.textViewFirstName.setText(modelCustomerDetailsArrayList.get(0).getName());
        activityProfileDetailBinding.textViewCustomerLastName.setText(modelCustomerDetailsArrayList.get(0).getSurName());
        activityProfileDetailBinding.textViewRanking.setText(modelCustomerDetailsArrayList.get(0).getRank());
        activityProfileDetailBinding.textViewCountMenuchampion.setText(modelCustomerDetailsArrayList.get(0).getChampion());
        activityProfileDetailBinding.textViewCurrentCrown.setText(modelCustomerDetailsArrayList.get(0).getCurrentCrown());
        activityProfileDetailBinding.textViewLevelCount.setText(modelCustomerDetailsArrayList.get(0).getLevel());
        activityProfileDetailBinding.textViewCurrentExp.setText(modelCustomerDetailsArrayList.get(0).getCurrentExp());
        activityProfileDetailBinding.textViewCurrentFollow.setText(modelCustomerDetailsArrayList.get(0).getFollowers());
        activityProfileDetailBinding.textViewCurrentFollowing.setText(modelCustomerDetailsArrayList.get(0).getFollowing());
    }

    /**
     * The owner's image, badge and rank are saved to preferences before the avatar and badge
     * downloads start.
     */
    public void loadImage(ArrayList<ModelCustomerDetails> modelCustomerDetailsArrayList) {
        checkProfileImage(modelCustomerDetailsArrayList);

        GlideHelper.downloadAvatar(this, modelCustomerDetailsArrayList.get(0).getImage(), activityProfileDetailBinding.imageViewProfileThumbnail, null);
        GlideHelper.downloadAvatar(this, modelCustomerDetailsArrayList.get(0).getBadge(), activityProfileDetailBinding.imageViewBadge, null);
    }

    /**
     * Writes the "images", "badge" and "ranking" preferences only when the shown profile belongs
     * to the signed-in viewer, so viewing someone else never overwrites them.
     */
    public void checkProfileImage(ArrayList<ModelCustomerDetails> modelCustomerDetailsArrayList) {
        if (SingletonTemplate.getInstance().getCHID().equals(mCustomerID)) {
            SharePreferenceHelper.getInstance(ProfileDetailActivity.this).setStringPreference("images", modelCustomerDetailsArrayList.get(0).getImage());
            SharePreferenceHelper.getInstance(ProfileDetailActivity.this).setStringPreference("badge", modelCustomerDetailsArrayList.get(0).getBadge());
            SharePreferenceHelper.getInstance(ProfileDetailActivity.this).setStringPreference("ranking", modelCustomerDetailsArrayList.get(0).getRank());
        }
    }

    /**
     * Own profile shows settings and hides the follow button. Another profile shows the button
     * instead. Example: CHID "15", customer "42" and friendsFlag "1" give the following text and
     * background. CHID "0" always gives follow, whatever the flag says.
     */
    public void showLinearFollow(ArrayList<ModelCustomerDetails> modelCustomerDetailsArrayList) {

        if (SingletonTemplate.getInstance().getCHID().equals(mCustomerID)) {
            activityProfileDetailBinding.imageViewSettings.setVisibility(View.VISIBLE);
            activityProfileDetailBinding.buttonFollow.setVisibility(View.INVISIBLE);
        } else {
            activityProfileDetailBinding.buttonFollow.setVisibility(View.VISIBLE);
            activityProfileDetailBinding.imageViewSettings.setVisibility(View.INVISIBLE);

            if (SingletonTemplate.getInstance().getCHID().equals("0")) {
                activityProfileDetailBinding.buttonFollow.setText(getResources().getString(R.string.follow));
                activityProfileDetailBinding.buttonFollow.setBackgroundResource(R.drawable.follow_button_bg);
            } else {
                if (modelCustomerDetailsArrayList.get(0).getFriendsFlag().equals("1")) {
                    activityProfileDetailBinding.buttonFollow.setText(getResources().getString(R.string.following));
                    activityProfileDetailBinding.buttonFollow.setBackgroundResource(R.drawable.following_button_bg);
                } else {
                    activityProfileDetailBinding.buttonFollow.setText(getResources().getString(R.string.follow));
                    activityProfileDetailBinding.buttonFollow.setBackgroundResource(R.drawable.follow_button_bg);
                }
            }
        }
    }

    /**
     * The same "follow" endpoint serves both follow and unfollow, with the viewer as chid and the
     * shown customer as fchid.
     */
    private void updateFriendToServer(ArrayList<ModelCustomerDetails> modelCustomerDetailsArrayList) {

        OkHttpClientPost okHttpClientPost = new OkHttpClientPost(ControlAPI.getAPIbyRefKey(
                "follow",
                "?chid=" + SingletonTemplate.getInstance().getCHID() + "&fchid=" + mCustomerID), this, this);
        okHttpClientPost.setListener(new OkHttpClientPost.RequestListener() {
            @Override
            public void onResponseSuccess(String response) {

                // Flips the cached flag instead of fetching the profile again: "0" becomes "1",
                // and any other value becomes "0". Then the button is redrawn from the updated
                // list.
                if (modelCustomerDetailsArrayList.get(0).getFriendsFlag().equals("0")) {
                    modelCustomerDetailsArrayList.get(0).setFriendsFlag("1");
                } else {
                    modelCustomerDetailsArrayList.get(0).setFriendsFlag("0");
                }
                showLinearFollow(modelCustomerDetailsArrayList);
            }

            @Override
            public void onResponseFailed(String errorMessage) {
                ToastHelper.display(ProfileDetailActivity.this, errorMessage);
            }
        });

        okHttpClientPost.request();
    }

    /**
     * The upload address carries only the signed-in chid, so the server applies the picture to the
     * viewer's own account.
     */
    private String getAPIKey() {
        String api = com.galneren.menuchampion.uti.AppConstants.API_BASE_URL + "/api/changedisplay.php?chid=" + SingletonTemplate.getInstance().getCHID();
        Log.i("url get ", api);
        return api;
    }

    private void openDialogChooseMode() {
        DialogEditProfilePicture dialogEditProfilePicture = new DialogEditProfilePicture(this, R.style.DialogSlideInAnimation);
        dialogEditProfilePicture.setModeSelected(this);
        dialogEditProfilePicture.show();
    }

    /**
     * The OK action reads the fragment's list at click time, not when the dialog was built. Cancel
     * and dismiss do nothing.
     */
    private void showDialogUnFollow(String username) {
        AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(this);
        mAlertDialogBuilder.setMessage("Unfollowing " + username);
        mAlertDialogBuilder.setPositiveButton("Ok", (dialog, which) -> updateFriendToServer(mProfileDetailFragment.modelCustomerDetailsArrayList));

        mAlertDialogBuilder.setNegativeButton("Cancel", (dialog, which) -> {

        });

        mAlertDialogBuilder.setOnCancelListener(dialog -> {

        });

        AlertDialog mAlertDialog = mAlertDialogBuilder.create();
        mAlertDialog.show();
    }

    /**
     * The edit flag is set only when the user confirms, so cancelling leaves the result returned
     * to the caller unchanged.
     */
    private void showDialogConfirmUpload(Uri uri) {
        AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(this);
        mAlertDialogBuilder.setMessage("Change profile picture ?");
        mAlertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
            mEditProfileImage = true;
            uploadProfileImage(uri);
        });

        mAlertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {

        });

        mAlertDialogBuilder.setOnCancelListener(dialog -> {

        });

        AlertDialog mAlertDialog = mAlertDialogBuilder.create();
        mAlertDialog.show();
    }

    /**
     * The loading dialog opens in onPreUpload and closes on both success and failure. The success
     * response body is not examined.
     */
    private void uploadProfileImage(Uri uri) {
        UploadFileTask uploadFileTask = new UploadFileTask();
        uploadFileTask.setContext(this);
        uploadFileTask.setAPI(getAPIKey());
        uploadFileTask.setCharset("UTF-8");
        uploadFileTask.setListener(new UploadFileTask.UploadListener() {
            @Override
            public void onUploadSuccess(StringBuilder response) {
                stopLoading();
            }

            @Override
            public void onPreUpload() {
                startLoading();
            }

            @Override
            public void onUploadFailed(String message) {
                ToastHelper.display(getApplicationContext(), "Can't upload Please try aging !!");
                stopLoading();
            }
        });

        // The picked Uri must be a file: URI, because java.io.File rejects other schemes with
        // IllegalArgumentException. A malformed string only prints the trace and leaves file null.
        File file = null;
        try {
            file = new File(new URI(uri.toString()));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        uploadFileTask.addFile("pic", file);
        uploadFileTask.execute();
    }

    private void updateProfileImageFromFacebook() {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("chid", SingletonTemplate.getInstance().getCHID());
        parameter.put("facebookid", SingletonTemplate.getInstance().getFBID());
        String url = ControlAPI.getAPIbyRefKey("setDisplayFacebook", parameter);
         // Spaces in the built address, for example from a parameter like "a b", become "a%20b" so
         // the request URL stays valid.
         if(url.contains(" ")){

            url = url.replaceAll(" ", "%20");

        }
        OkHttpClientPost okHttpClientPost = new OkHttpClientPost(url);
        okHttpClientPost.setContext(this);
        okHttpClientPost.setActivity(this);
        okHttpClientPost.setListener(new OkHttpClientPost.RequestListener() {
            @Override
            public void onResponseSuccess(String response) {

                // The toast appears only for a response of exactly "1". The fragment reset below
                // runs for any successful response.
                if (response.equals("1")) {
                    Toast.makeText(ProfileDetailActivity.this, "Changed your image", Toast.LENGTH_SHORT).show();
                }

                // restart when choose image from facebook.
                mProfileDetailFragment.oldItem = 0;
                mProfileDetailFragment.maxLoadmore = false;
                mProfileDetailFragment.currentItem = 0;
                mProfileDetailFragment.currentPage = 1;
                mProfileDetailFragment.modelProfileDishArrayList.clear();
                mProfileDetailFragment.itemTimelineDishAdpater.notifyDataSetChanged();

                mProfileDetailFragment.getAPICustomerDetail();
            }

            @Override
            public void onResponseFailed(String messageError) {

            }
        });

        okHttpClientPost.request();
    }

    /**
     * While paused no dialog is created, and mDialogLoadingAnimation keeps its earlier value,
     * which may be null or an old dialog.
     */
    private void startLoading() {

        if (!mPause) {
            mDialogLoadingAnimation = new DialogLoadingAnimation(this);
            mDialogLoadingAnimation.show();
        }
    }

    private void stopLoading() {

        // may be called from the upload thread, so dismiss on the UI thread
        runOnUiThread(() -> {
            // Skips the dismiss when no dialog was ever created, or when the activity is already
            // destroyed and its window is gone.
            if (mDialogLoadingAnimation != null && !isDestroyed()) {
                mDialogLoadingAnimation.stopAnimation();
                mDialogLoadingAnimation.dismiss();
            }
        });
    }

    /**
     * Releases the custom-tab service and clears the reference, so a second call, for example on
     * the next pause, does nothing.
     */
    public void desytroyServiceConnection() {

        if (mChromeCustomTabsWebView != null) {
            mChromeCustomTabsWebView.destroyService();
            mChromeCustomTabsWebView = null;
        }
    }

    /**
     * Skipped while paused. replace clears anything already in the container, and
     * commitAllowingStateLoss lets the commit go through even after state has been saved, at the
     * cost of the transaction not being kept in that saved state.
     */
    private void addFragment() {

        if (!mPause) {
            mProfileDetailFragment = ProfileDetailFragment.newInstance();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            fragmentTransaction.replace(activityProfileDetailBinding.frameLayoutContainer.getId(), mProfileDetailFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
