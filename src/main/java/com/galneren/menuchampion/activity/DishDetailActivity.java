/*
 * Shows the dish detail screen. It inflates a data-bound layout and reads customer and dish ids
 * from the intent. It then walks a location chain before placing a DishDetailFragment in the
 * container: a runtime permission on Android M and later, a check that location services are on,
 * an optional dialog leading to system settings, and a location request. The mPause flag is set in
 * onPause and cleared in onResume and in the permission and activity-result callbacks, and it
 * gates the dialog, the location request and the fragment commit. The activity also forwards
 * lifecycle events to a Facebook helper and to the fragment's video player, and starts profile and
 * review screens from the first item of a details list.
 */
package com.galneren.menuchampion.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.databinding.ActivityDishDetailBinding;
import com.galneren.menuchampion.fragment.DishDetailFragment;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.DeviceHelper;
import com.galneren.menuchampion.helper.LocationHelper;
import com.galneren.menuchampion.helper.PermissionHelper;
import com.galneren.menuchampion.helper.SnackbarHelper;
import com.galneren.menuchampion.location.GetLocation;
import com.galneren.menuchampion.login.RequestFacebook;
import com.galneren.menuchampion.model.ModelDetails;
import com.galneren.menuchampion.singleton.SingletonTemplate;

import java.util.ArrayList;

public class DishDetailActivity extends AppCompatActivity implements PermissionHelper.RequestListener {
    public ActivityDishDetailBinding activityDishDetailBinding;
    public String dishName = "";
    /**
     * Filled from the "chid" and "did" intent extras by getBundle; with no extras, customerID
     * becomes "0" and dishID keeps its empty default, and a missing key gives null.
     */
    public String customerID = "";
    public String dishID = "";
    /**
     * Null until addFragment first commits, so the lifecycle methods and restoreMemory check it
     * before touching the video player.
     */
    private DishDetailFragment mDishDetailFragment;
    private GetLocation mGetLocation;
    /**
     * True from onPause until the next onResume, permission callback or activity result.
     */
    private boolean mPause = false;
    /**
     * Kept so onDestroy can dismiss the settings dialog if it is still showing.
     */
    private AlertDialog mAlertDialog;
    /**
     * Set when addFragment is called while paused; onResume clears it and retries the add once.
     */
    private boolean mPendingAddFragment = false;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleToolbar;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewBack;
    android.widget.FrameLayout frameLayoutContainer;
    android.support.design.widget.CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and startRequestLocation, which read its back
        // button and coordinator layout.
        activityDishDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_dish_detail);
        initView();
        getBundle();
        // Starts the permission and location chain. Every branch ends in addFragment, which is
        // deferred to onResume while paused.
        checkPermission();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Facebook helper is set up on each resume and unregistered in onPause, so the two
        // calls pair up for each visible period.
        RequestFacebook.getInstance().InitFacebookSDK(this);
        mPause = false;
        if (mDishDetailFragment != null) {
            mDishDetailFragment.resumeVideo();
        }
        // The flag is cleared before calling addFragment so the add is not repeated on a later
        // resume; mPause is already false here, so this add commits.
        if (mPendingAddFragment) {
            mPendingAddFragment = false;
            addFragment();
        }
    }

    @Override
    protected void onPause() {
        // Set first so the dialog and location request do nothing, and the fragment add waits,
        // while another screen, such as a permission prompt or settings, covers this one.
        mPause = true;
        RequestFacebook.getInstance().unRegisterFacebook(getApplicationContext());
        if (mDishDetailFragment != null) {
            mDishDetailFragment.pauseVideoPlayer();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Stops the video and frees the fragment's bitmap and list before finishing; setResult
        // comes before finish so the caller receives RESULT_CANCELED.
        restoreMemory();
        setResult(Activity.RESULT_CANCELED);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result arrives while this screen is coming back to the front, so the pause flag is
        // cleared here to let the chain below run.
        mPause = false;
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // On RESULT_OK for request 4444 this opens the restaurant screen for the fragment's
            // restID with the coordinates held in SingletonTemplate; mDishDetailFragment must be
            // non-null by then.
            if (requestCode == 4444) {
                ActivityHelper.startActivityRestaurant(this,
                        this,
                        mDishDetailFragment.restID,
                        SingletonTemplate.getInstance().getLatitude(),
                        SingletonTemplate.getInstance().getLontitude());
            }
        }
        // Request 100 is the location settings screen opened by showDialogSetting. resultCode is
        // not checked; services are read again, so on means request a location and still off means
        // show the fragment without one.
        if (requestCode == 100) {
            if (LocationHelper.checkLocationService(this)) {
                startRequestLocation();
            } else {
                addFragment();
            }
        }

    }

    @Override
    public void onGranted(ArrayList<String> permissions) {
        // PermissionHelper calls this after its prompt, which may have paused the screen, so the
        // flag is cleared before going on.
        mPause = false;
        checkEnableLocation();
    }

    @Override
    public void onDenied(ArrayList<String> deniedPermissions) {
        // Without permission the location step is skipped and the fragment is shown directly.
        mPause = false;
        addFragment();
    }

    /**
     * On Android M and later the location permission is asked at runtime and the answer returns
     * through onGranted or onDenied; older versions go straight to the services check.
     */
    private void checkPermission() {
        if (DeviceHelper.isAndroidM()) {
            PermissionHelper permissionHelper = PermissionHelper.getInstance();
            permissionHelper.setListener(this);
            permissionHelper.requestLocation(this);
        } else {
            checkEnableLocation();
        }
    }

    /**
     * With services off, the settings dialog is offered only while the shared SingletonTemplate
     * flag is unset; the flag is set before showing it, so later checks with services off go
     * straight to addFragment.
     */
    private void checkEnableLocation() {
        if (LocationHelper.checkLocationService(this)) {
            startRequestLocation();
        } else {
            if (SingletonTemplate.getInstance().isAuthorizePermission()) {
                addFragment();
            } else {
                SingletonTemplate.getInstance().setAuthorizePermission(true);
                showDialogSetting();
            }
        }
    }


    private void initView() {
        activityDishDetailBinding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Returns dishID or an empty string, but onCreate uses only the fields it sets.
     */
    private String getBundle() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            customerID = bundle.getString("chid");
            dishID = bundle.getString("did");
            return dishID;
        } else {
            customerID = "0";
        }
        return "";
    }

    private void startRequestLocation() {
        // While paused this does nothing and records no pending add; otherwise the reponseLocation
        // callback goes on to addFragment, and a snackbar asks the user to wait meanwhile.
        if (!mPause) {
            mGetLocation = new GetLocation() {
                @Override
                public void reponseLocation(double latitude, double lontitude) {
                    addFragment();
                }
            };
            mGetLocation.onGetLocation(this, false);
            //  Show snackbar wait location
            SnackbarHelper.showSnackbar(activityDishDetailBinding.coordinatorLayout, getResources().getString(R.string.wait_location));
        }
    }

    private void showDialogSetting() {
        // While paused no dialog appears. The settings button opens system settings with request
        // code 100, handled in onActivityResult; the cancel button and dismissing the dialog both
        // go to addFragment without a location.
        if (!mPause) {
            AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(this);
            mAlertDialogBuilder.setMessage(getResources().getString(R.string.alert_location));
            mAlertDialogBuilder.setPositiveButton(getResources().getString(R.string.setting), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(myIntent, 100);
                }
            });
            mAlertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    addFragment();
                }
            });
            mAlertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    addFragment();
                }
            });
            mAlertDialog = mAlertDialogBuilder.create();
            mAlertDialog.show();
        }
    }

    private void addFragment() {
        // Each call builds a new fragment and replaces whatever fills the container.
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        // While paused, the add is recorded in mPendingAddFragment for onResume instead.
        if (!mPause) {
            mDishDetailFragment = DishDetailFragment.newInstance();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Fade animations are given for enter, exit, pop enter and pop exit, in that order.
            fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            fragmentTransaction.replace(R.id.frameLayoutContainer, mDishDetailFragment);
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            mPendingAddFragment = true;
        }
    }

    public void startActivityProfileDetail(ArrayList<ModelDetails> modelDetailsArrayList) {
        // Only the first element is used; an empty list throws IndexOutOfBoundsException.
        ActivityHelper.startActivityProfileDetails(this, modelDetailsArrayList.get(0).getchID());
    }

    public void startActivityWriteReviewRest(ArrayList<ModelDetails> modelDetailsArrayList) {
        // Reads the restaurant id and name from the first element only, so the list must not be
        // empty.
        ActivityHelper.startActivityWriteReviewRestaurant(this,
                this,
                modelDetailsArrayList.get(0).getrID(),
                modelDetailsArrayList.get(0).getRestauratName());
    }

    private void restoreMemory() {
        //  Memory management
        if (mDishDetailFragment != null) {
            // Nothing is freed before the fragment has been added, because of the null check
            // above.
            mDishDetailFragment.pauseVideoPlayer();
            mDishDetailFragment.clearBitmap();
            mDishDetailFragment.clearArrayList();
        }
    }
}
