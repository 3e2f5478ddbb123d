/*
 * Shows one restaurant's details. onCreate reads the restaurant id from the intent, binds the
 * layout and wires the menu clicks. It then starts a location flow: a runtime permission on
 * Android M and later, a location-service check, and optionally a settings dialog, whose branches
 * lead to addFragment, which installs RestaurantDetailFragment. The fragment calls back through
 * RestaurantListener to fill the toolbar title, cover pager, gallery list and favorite state. The
 * mPause flag gates the location request, the dialogs, the server-response toasts and the fragment
 * transaction; a fragment add requested while paused waits in mPendingAddFragment until onResume.
 */
package com.galneren.menuchampion.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.pager.GalleryRestaurantPagerAdapter;
import com.galneren.menuchampion.databinding.ActivityRestaurantDetailBinding;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventLogin;
import com.galneren.menuchampion.fragment.RestaurantDetailFragment;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.DeviceHelper;
import com.galneren.menuchampion.helper.IconDrawableHelper;
import com.galneren.menuchampion.helper.LocationHelper;
import com.galneren.menuchampion.helper.PermissionHelper;
import com.galneren.menuchampion.helper.SharePreferenceHelper;
import com.galneren.menuchampion.helper.SnackbarHelper;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.location.GetLocation;
import com.galneren.menuchampion.login.RequestFacebook;
import com.galneren.menuchampion.login.dialog.DialogMainLogin;
import com.galneren.menuchampion.login.dialog.LoginCallbackListener;
import com.galneren.menuchampion.model.ModelPhotoGalleryPager;
import com.galneren.menuchampion.model.ModelRestaurantGallery;
import com.galneren.menuchampion.model.ModelRestaurntDetails;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.requestwebapi.task.OkHttpClientPost;

import java.util.ArrayList;

public class RestaurantDetailActivity extends AppCompatActivity implements RestaurantDetailFragment.RestaurantListener,
        LoginCallbackListener,PermissionHelper.RequestListener,View.OnClickListener {

    //region Variables
    public boolean isFavorited;
    /**
     * True from onPause until onResume; it is also cleared in onActivityResult and the permission
     * callbacks, because those arrive before onResume and the follow-up step would otherwise be
     * skipped or deferred.
     */
    private boolean mPause;

    /**
     * Holds the most recently shown settings or call dialog, so onDestroy can dismiss it if it is
     * still on screen.
     */
    private AlertDialog mAlertDialog;
    /**
     * Set by addFragment while paused and consumed once by onResume.
     */
    private boolean mPendingAddFragment = false;

    /**
     * Created by showDialogLogin; loginSuccess and loginFailed dismiss it, so they expect that
     * dialog to have been shown first.
     */
    private DialogMainLogin mDialogMainLogin;
    /**
     * A single details object, not a list, delivered by setFavoriteRest; it stays null until the
     * fragment calls back, yet directions, calling and checkFavoriteRestaurantFlag read it.
     */
    private ModelRestaurntDetails mModelRestaurntDetailsArrayList;
    ActivityRestaurantDetailBinding activityRestaurantDetailBinding;
    private GalleryRestaurantPagerAdapter mGalleryRestaurantPagerAdapter;
    private GetLocation mGetLocation;
    /**
     * Replaced with a new instance on every addFragment and null before the first one; the 4444
     * result, gallery clicks and favorite clicks use it without a null check.
     */
    private RestaurantDetailFragment mRestaurantDetailFragment;
    /**
     * Taken from the "rid" extra, or "0" when the intent carries no extras; it is sent in the
     * favorite request and to the gallery screen.
     */
    public String restaurantID;

    /**
     * Set only through setGalleryList and passed unchanged to the full gallery screen, so it is
     * null if the gallery is opened before the fragment reports it.
     */
    private ArrayList<ModelRestaurantGallery> mRestaurantImageArrayList;
    //endregion


    //region Override
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The restaurant id must be set before the location flow can reach addFragment.
        getBundle();

        // The binding is created here, so setEventClick and every later view access must come
        // after this call.
        initView();

        setEventClick();

        // Runs last because its branches can call addFragment and show dialogs that need the bound
        // views and listeners.
        checkPermission();


    }




    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPause = false;

        // Facebook SDK setup and event bus registration are paired with the unregister calls in
        // onPause, so they happen once per visible period.
        RequestFacebook.getInstance().InitFacebookSDK(this);
        EventBusHelper.getInstance().register(this);
        // The flag is cleared before addFragment, so a deferred add runs exactly once on resume.
        if (mPendingAddFragment) {
            mPendingAddFragment = false;
            addFragment();
        }
    }


    @Override
    protected void onPause() {
        RequestFacebook.getInstance().unRegisterFacebook(getApplicationContext());
        EventBusHelper.getInstance().unregister(this);
        mPause = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would outlive its window, so it is
        // closed first.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        super.onDestroy();
    }


   @Override
    public void onBackPressed() {
        // The caller receives RESULT_CANCELED whenever the user leaves with Back or the toolbar
        // back icon.
        setResult(RESULT_CANCELED);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are delivered before onResume, so mPause is cleared early to let
        // startRequestLocation or addFragment proceed instead of being skipped or deferred.
        mPause = false;
        // Every result goes to the Facebook helper first, so its login flow can finish whatever
        // the request code.
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);

        // Only successful results for request code 4444 are forwarded to the fragment.
        if (requestCode == 4444 && resultCode == RESULT_OK) {
            mRestaurantDetailFragment.onActivityResult(requestCode, resultCode, data);
        }

        // The location settings screen does not report RESULT_OK, so only the request code is checked
        if (requestCode == 100) {
            // Code 100 comes from the settings dialog: if location was switched on, coordinates
            // are requested; otherwise the fragment loads without them.
            if (LocationHelper.checkLocationService(this)) {
                startRequestLocation();
            } else {
                addFragment();
            }
        }

    }
    //callback RequestPermission
    @Override
    public void onGranted(ArrayList<String> permissions) {

        // Permission results also arrive before onResume, so the pause flag is cleared for the
        // location steps that follow.
        mPause = false;

        checkEnableLocation();


    }

    //callback RequestPermission
    @Override
    public void onDenied(ArrayList<String> deniedPermissions) {


        mPause = false;

        // Without location permission the details still load, just without a location request.
        addFragment();

    }
    //endregion


    //region CallBack(Fragment)
    @Override
    public void setCoverRestaurant(ArrayList<ModelPhotoGalleryPager> modelPhotoGalleryPager) {
        // The rating menu stays hidden until the fragment delivers cover photos.
        activityRestaurantDetailBinding.menuRestaurantDetail.menuRatingRest.setVisibility(View.VISIBLE);

        // Each call builds a new adapter over the given list, replacing the pager's previous one.
        mGalleryRestaurantPagerAdapter = new GalleryRestaurantPagerAdapter(this, modelPhotoGalleryPager);

        mGalleryRestaurantPagerAdapter.setListener(new
         GalleryRestaurantPagerAdapter.ItemClickedListener(){
            @Override
            public void onClicked(int pos, ArrayList<ModelPhotoGalleryPager> modelGalleryPagers) {
                // A dish whose champion review flag is "1" opens the dish review screen, using the
                // member id and coordinates held in SingletonTemplate; any other value lets the
                // fragment decide on the dish detail screen.
                if (modelGalleryPagers.get(pos)
                        .getChampionReview().equals("1")) {
                    ActivityHelper.startActivityDishReview
                            (RestaurantDetailActivity.this, RestaurantDetailActivity.this,
                            SingletonTemplate.getInstance().getCHID(),
                            modelGalleryPagers.get(pos).getDishID(), SingletonTemplate
                                    .getInstance().getLatitude(),
                            SingletonTemplate.getInstance().getLontitude());
                } else {
                    mRestaurantDetailFragment.checkStartActivityDishDetail(modelGalleryPagers.
                            get(pos).getDishID());
                }
            }
        });

        activityRestaurantDetailBinding.viewPagerGalleryDish.setAdapter(mGalleryRestaurantPagerAdapter);
        // Keeps one page on each side of the visible page alive.
        activityRestaurantDetailBinding.viewPagerGalleryDish.setOffscreenPageLimit(1);
        activityRestaurantDetailBinding.viewPagerGalleryDish.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                RestaurantDetailActivity.this.runOnUiThread(() -> {
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setPageChanged(int pos) {
        // The fragment's position is treated as 1-based: pos 3 smoothly scrolls the pager to index
        // 2.
        activityRestaurantDetailBinding.viewPagerGalleryDish.setCurrentItem((pos - 1), true);
    }

    @Override
    public void setRestaurantName(String restaurantName) {
        activityRestaurantDetailBinding.textViewTitleToolbar.setText(restaurantName);
    }

    @Override
    public void setGalleryList(ArrayList<ModelRestaurantGallery> mRestaurantImageArrayList) {
        this.mRestaurantImageArrayList = mRestaurantImageArrayList;

    }

    @Override
    public void setFavoriteRest(ModelRestaurntDetails mModelRestaurntDetailsArrayList) {
        // The menu card appears only once details exist, because its actions read the details
        // object.
        activityRestaurantDetailBinding.cardViewMenu.setVisibility(View.VISIBLE);

        this.mModelRestaurntDetailsArrayList = mModelRestaurntDetailsArrayList;

        // Redraws the favorite icon from the server's favStatus as soon as the details arrive.
        checkFavoriteRestaurantFlag();
    }

    @Override
    public void loginSuccess() {

        mDialogMainLogin.dismiss();

        // Subscribers registered on EventBusHelper are notified of the login, then the new member
        // id is copied from the "chid" preference into SingletonTemplate.
        EventBusHelper.getInstance().post(new EventLogin());

        SingletonTemplate.getInstance().setCHID(SharePreferenceHelper.getInstance(this).getStringPreference("chid"));

    }

    @Override
    public void loginFailed(String message) {

        mDialogMainLogin.dismiss();

    }
    //endregion


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linearIconFav:


                // A member id of "0" is treated as logged out, so a favorite tap opens the login
                // dialog instead of toggling.
                if (SingletonTemplate.getInstance().getCHID().equals("0")) {

                    showDialogLogin();

                } else {

                    // The icon and text color change immediately, before the server replies;
                    // addFavoriteRestaurantToServer reverses this if the request fails.
                    if (isFavorited) {
                        isFavorited = false;
                        activityRestaurantDetailBinding.menuRestaurantDetail.imageViewIconFav.setImageResource(R.drawable.ic_favorite_border);
                        activityRestaurantDetailBinding.menuRestaurantDetail.imageViewIconFav.clearColorFilter();
                        activityRestaurantDetailBinding.menuRestaurantDetail.textViewIconFav.setTextColor(getResources().getColor(R.color.title_color));
                    } else {
                        isFavorited = true;
                        activityRestaurantDetailBinding.menuRestaurantDetail.imageViewIconFav.setImageResource(R.drawable.ic_favorite);
                        IconDrawableHelper.setColorFilterYellow(activityRestaurantDetailBinding.menuRestaurantDetail.imageViewIconFav);
                        activityRestaurantDetailBinding.menuRestaurantDetail.textViewIconFav.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }

                    // The model's favStatus is updated, the request is sent and the fragment
                    // refreshes its own indicator, so every view agrees before the reply arrives.
                    setStatusFavoriteRestaurant();
                    addFavoriteRestaurantToServer();

                    mRestaurantDetailFragment.checkFavoriteRestaurantFlag();

                }


                break;

            case R.id.linearIconGallery:

                ActivityHelper.startActivitySeeAlGallery(this, restaurantID, mRestaurantImageArrayList);

                break;
            case R.id.linearIconCall:
                checkVersionAndroid();
                break;
            default:
                break;
        }

    }
    //region Instance
    private String getBundle() {
        // With extras, the field takes the "rid" string, which Bundle.getString returns as null if
        // the key is missing; without extras the id falls back to "0".
        String restaurantID = "";
        Bundle bundle = this.getIntent().getExtras();

        if (bundle != null) {

            this.restaurantID =  bundle.getString("rid");

            restaurantID = this.restaurantID;

        } else {
            this.restaurantID = "0";
        }

        return restaurantID;
    }


    private void initView(){

        activityRestaurantDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_restaurant_detail);
        activityRestaurantDetailBinding.imageViewBack.setOnClickListener(view -> onBackPressed());
        // The review button does nothing until both the fragment and the details object exist.
        activityRestaurantDetailBinding.imageViewWriteReview.setOnClickListener(view -> {
            if (mRestaurantDetailFragment != null && mModelRestaurntDetailsArrayList != null) {
                mRestaurantDetailFragment.showDialogEditRestaurantDetail();
            }
        });

    }

    private void setEventClick() {

        // Directions use a lambda, while gallery, call and favorite go through this activity's
        // onClick switch.
        activityRestaurantDetailBinding.menuRestaurantDetail.linearIconDirection.setOnClickListener(view -> onGoogleMapIntent());
        activityRestaurantDetailBinding.menuRestaurantDetail.linearIconGallery.setOnClickListener(this);
        activityRestaurantDetailBinding.menuRestaurantDetail.linearIconCall.setOnClickListener(this);
        activityRestaurantDetailBinding.menuRestaurantDetail.linearIconFav.setOnClickListener(this);

    }

    //Permission
    private void checkPermission() {

        // From Android M on, location needs a runtime permission whose result comes back through
        // onGranted or onDenied. PermissionHelper is a shared instance, so checkVersionAndroid
        // later replaces this listener with its own.
        if (DeviceHelper.isAndroidM()) {
            PermissionHelper permissionHelper = PermissionHelper.getInstance();
            permissionHelper.setListener(this);
            permissionHelper.requestLocation(this);
        } else {
            // Below M the permission was granted at install, so the flow goes straight to the
            // service check.
            checkEnableLocation();
        }
    }

    //Permission
    private void checkEnableLocation() {

        if (LocationHelper.checkLocationService(this)) {
            startRequestLocation();
        } else {
            // The isAuthorizePermission flag in SingletonTemplate lets the settings dialog appear
            // only once while that singleton lives: the first time the flag is set and the dialog
            // shown, and afterwards the fragment loads directly.
            if (SingletonTemplate.getInstance().isAuthorizePermission()) {
                addFragment();
            } else {
                SingletonTemplate.getInstance().setAuthorizePermission(true);
                showDialogSetting();
            }
        }
    }

    //Permission
    private void startRequestLocation() {

        // Nothing happens while paused, so no location request or snackbar starts against a
        // background screen.
        if (!mPause) {

            mGetLocation = new GetLocation() {
                @Override
                public void reponseLocation(double latitude, double lontitude) {
                    // The fragment is added once a location reply arrives; the coordinates are not
                    // used here.
                    addFragment();

                }
            };

            mGetLocation.onGetLocation(this,false);

            SnackbarHelper.showSnackbar(activityRestaurantDetailBinding.coordinatorLayout, getResources().getString(R.string.wait_location));

        }
    }


    //Permission
    private void showDialogSetting() {

        if (!mPause) {

            AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(this);

            mAlertDialogBuilder.setMessage(getResources().getString(R.string.alert_location));

            mAlertDialogBuilder.setPositiveButton(getResources().getString(R.string.setting),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Opens the system location settings; request code 100 is matched in
                            // onActivityResult.
                            Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(myIntent, 100);
                        }
                    });
            // Both the cancel button and a cancel by Back or an outside tap add the fragment, so
            // refusing settings still shows the details.
            mAlertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel),
                    new AddFragmentOnClickListener(this));
            mAlertDialogBuilder.setOnCancelListener(new AddFragmentOnCancelListener(this));

            mAlertDialog = mAlertDialogBuilder.create();
            mAlertDialog.show();

        }
    }


    /**
     * Copies isFavorited into the model as favStatus 1 or 0, and does nothing when the model is
     * still null.
     */
    public void setStatusFavoriteRestaurant() {

        if (isFavorited) {
            if (mModelRestaurntDetailsArrayList != null)
                mModelRestaurntDetailsArrayList.setFavStatus(1);
        } else {
            if (mModelRestaurntDetailsArrayList != null)
                mModelRestaurntDetailsArrayList.setFavStatus(0);
        }
    }

    /**
     * A favStatus of 0 means not favorite and any other value means favorite; the model must be
     * non-null, which setFavoriteRest ensures and onResponseFailed checks.
     */
    public void checkFavoriteRestaurantFlag() {

        if (mModelRestaurntDetailsArrayList.getFavStatus() == 0) {
            isFavorited = false;
            activityRestaurantDetailBinding.menuRestaurantDetail.imageViewIconFav.setImageResource(R.drawable.ic_favorite_border);
            activityRestaurantDetailBinding.menuRestaurantDetail.imageViewIconFav.clearColorFilter();
            activityRestaurantDetailBinding.menuRestaurantDetail.textViewIconFav.setTextColor(getResources().getColor(R.color.title_color));
        } else {
            isFavorited = true;
            activityRestaurantDetailBinding.menuRestaurantDetail.imageViewIconFav.setImageResource(R.drawable.ic_favorite);
            IconDrawableHelper.setColorFilterYellow(activityRestaurantDetailBinding.menuRestaurantDetail.imageViewIconFav);
            activityRestaurantDetailBinding.menuRestaurantDetail.textViewIconFav.setTextColor(getResources().getColor(R.color.colorPrimary));


        }
    }


    public void addFavoriteRestaurantToServer() {


        // The URL is the "favorite" endpoint plus a query: rid "12" and member id "34" give
        // "?rid=12&chid=34". The favorite state itself is not sent.
        OkHttpClientPost okHttpClientPost = new OkHttpClientPost(ControlAPI.getAPIbyRefKey("favorite", "?rid=" + restaurantID + "&chid=" + SingletonTemplate.getInstance().getCHID()), this, this);
        okHttpClientPost.setListener(new OkHttpClientPost.RequestListener() {
                                         @Override
                                         public void onResponseSuccess(String response) {
                                             // Success only shows a toast, skipped while paused,
                                             // because the UI was already updated on click.
                                             if (!mPause) {
                                                 ToastHelper.display(RestaurantDetailActivity.this, getString(R.string.got_exp_favorite));

                                             }
                                         }

                                         @Override
                                         public void onResponseFailed(String messageError) {
                                             // On failure the optimistic change is undone: the
                                             // flag is flipped back, written to the model, and
                                             // both the activity icon and the fragment are
                                             // redrawn.
                                             isFavorited = !isFavorited;
                                             setStatusFavoriteRestaurant();
                                             if (mModelRestaurntDetailsArrayList != null) {
                                                 checkFavoriteRestaurantFlag();
                                             }
                                             if (mRestaurantDetailFragment != null) {
                                                 mRestaurantDetailFragment.checkFavoriteRestaurantFlag();
                                             }
                                             if (!mPause) {
                                                 ToastHelper.display(RestaurantDetailActivity.this, messageError);
                                             }
                                         }
                                     }

        );
        okHttpClientPost.request();
    }


    public void showDialogLogin() {

        // The login dialog is built with the shared cancel listener, and its results come back to
        // loginSuccess and loginFailed through setLoginCallbackListener.
        mDialogMainLogin = new DialogMainLogin(this, this, false, RestaurantDetailActivityLoginCancelListener.create());

        mDialogMainLogin.setLoginCallbackListener(this);

        mDialogMainLogin.show();

    }

    static void onLoginDialogCancel(DialogInterface dialog) {

            }


    private void onGoogleMapIntent() {


        //intent เปิด google maps
        ActivityHelper.getDirectionWithGoogleMaps(this, mModelRestaurntDetailsArrayList.getLatitude() + "", mModelRestaurntDetailsArrayList.getLongitude() + "", SingletonTemplate.getInstance().getLatitude() + "", SingletonTemplate.getInstance().getLontitude() + "");

    }



    //region  Instance CallBack(AlertDialog)
    final void addFragment() {

        if (!mPause) {
            // A fresh fragment replaces whatever is in the container, so repeated calls still
            // leave exactly one; commitAllowingStateLoss lets the commit go through even after
            // state has been saved.
            mRestaurantDetailFragment = RestaurantDetailFragment.newInstance();
            mRestaurantDetailFragment.setListener(this);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            fragmentTransaction.replace(R.id.frameLayoutContainer, mRestaurantDetailFragment);
            fragmentTransaction.commitAllowingStateLoss();


        } else {
            // The add is remembered rather than dropped and runs in onResume.
            mPendingAddFragment = true;
        }
    }



    private void checkVersionAndroid() {


        // An empty phone number only shows a toast. Otherwise, from Android M on, device-ID
        // permission is requested first: if granted, the device id is stored and the dialog shown;
        // if denied, an empty id is stored and no dialog appears.
        if (mModelRestaurntDetailsArrayList.getRestTel().equals("")) {
            ToastHelper.display(this, getResources().getString(R.string.no_contact));

        } else {
            if (DeviceHelper.isAndroidM()) {
                PermissionHelper permissionHelper = PermissionHelper.getInstance();
                permissionHelper.setListener(new PermissionHelper.RequestListener() {
                    @Override
                    public void onGranted(ArrayList<String> permissions) {

                        mPause = false;

                        SingletonTemplate.getInstance().setDeviceID(DeviceHelper.getDeviceID(RestaurantDetailActivity.this));
                        showDialogCall();
                    }

                    @Override
                    public void onDenied(ArrayList<String> deniedPermissions) {
                        mPause = false;
                        SingletonTemplate.getInstance().setDeviceID("");
                    }
                });
                permissionHelper.requestDeviceID(this);
            } else {
                SingletonTemplate.getInstance().setDeviceID(DeviceHelper.getDeviceID(this));
                showDialogCall();
            }


        }

    }

    private void showDialogCall() {

        // No dialog is shown while paused.
        if (!mPause) {

            AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(this);

            // The message is the call_dial text, a space, and the restaurant's phone number.
            mAlertDialogBuilder.setMessage(getResources().getString(R.string.call_dial) + " " + mModelRestaurntDetailsArrayList.getRestTel());

            mAlertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            callToRestaurant();
                        }
                    });
            // Cancelling the call dialog reuses the AddFragment listeners, so it replaces the
            // detail fragment with a fresh instance.
            mAlertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel),
                    new AddFragmentOnClickListener(this));
            mAlertDialogBuilder.setOnCancelListener(new AddFragmentOnCancelListener(this));

            mAlertDialog = mAlertDialogBuilder.create();
            mAlertDialog.show();


        }

    }

    public void callToRestaurant() {
        try {
            // The dialer opens only on devices with telephony, pre-filled with the number, and
            // ACTION_DIAL lets the user place the call. Any exception while starting it is caught,
            // leaving the screen as it was.
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {

                Intent callIntent = new Intent(Intent.ACTION_DIAL, null);

                callIntent.setData(Uri.parse("tel:" + mModelRestaurntDetailsArrayList.getRestTel()));
                startActivity(callIntent);
            }

        } catch (Exception e) {

        }

    }






}
//endregion
