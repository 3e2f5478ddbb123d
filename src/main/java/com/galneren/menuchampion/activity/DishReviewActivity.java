/*
 * Shows the dish review screen, using the same location chain as the detail screen. It reads
 * customer and dish ids from the intent and inflates a data-bound layout. It then asks for
 * location permission on Android M and later, checks location services, may offer a settings
 * dialog, requests a location, and places a DishReviewFragment in the container. Here addFragment
 * has no pause check or pending flag, so it commits at once from whichever callback reaches it.
 * The dialog is guarded both by mIsDialogShow and by a flag shared through SingletonTemplate.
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
import com.galneren.menuchampion.databinding.ActivityDishReviewBinding;
import com.galneren.menuchampion.fragment.DishReviewFragment;
import com.galneren.menuchampion.helper.DeviceHelper;
import com.galneren.menuchampion.helper.LocationHelper;
import com.galneren.menuchampion.helper.PermissionHelper;
import com.galneren.menuchampion.helper.SnackbarHelper;
import com.galneren.menuchampion.location.GetLocation;
import com.galneren.menuchampion.login.RequestFacebook;
import com.galneren.menuchampion.singleton.SingletonTemplate;

import java.util.ArrayList;

public class DishReviewActivity extends AppCompatActivity implements PermissionHelper.RequestListener {

    public ActivityDishReviewBinding activityDishReviewBinding;
    public String customerID = "";
    public String dishID = "";
    public String dishName;
    private DishReviewFragment mDishReviewFragment;
    private GetLocation mGetLocation;
    private boolean mPause = false;
    /**
     * Set when the settings dialog is first built, and not cleared in this class, so one instance
     * of the activity shows the dialog at most once.
     */
    private boolean mIsDialogShow;
    private AlertDialog mAlertDialog;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleToolbar;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewBack;
    android.widget.FrameLayout frameLayoutContainer;
    android.support.design.widget.CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBundle reads only the intent, so running it before setContentView in initView is
        // harmless.
        getBundle();
        initView();
        // The chain ends in addFragment, which here commits even if the screen is paused by then.
        checkPermission();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        RequestFacebook.getInstance().InitFacebookSDK(this);
        // Only the flag is cleared here, because this class keeps no pending add to retry.
        mPause = false;
    }

    @Override
    protected void onPause() {
        RequestFacebook.getInstance().unRegisterFacebook(this);
        mPause = true;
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
        setResult(Activity.RESULT_CANCELED);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
        // Only request 100, the settings screen from showDialogSetting, is handled; resultCode is
        // ignored, and services are read again directly.
        if (requestCode == 100) {
            // This result arrives before onResume, so the pause flag is cleared here.
            mPause = false;
            if (LocationHelper.checkLocationService(this)) {
                startRequestLocation();
            } else {
                addFragment();
            }
        }
    }

    @Override
    public void onGranted(ArrayList<String> permissions) {
        // The permission prompt may have paused this screen, so the flag is cleared before the
        // services check.
        mPause = false;
        checkEnableLocation();
    }

    @Override
    public void onDenied(ArrayList<String> deniedPermissions) {
        // With permission denied, the location step is skipped and the fragment is added at once.
        mPause = false;
        addFragment();
    }

    private void initView() {
        // setContentView happens here and must come before checkPermission, because
        // startRequestLocation reads the binding's coordinator layout.
        activityDishReviewBinding = DataBindingUtil.setContentView(this, R.layout.activity_dish_review);
        activityDishReviewBinding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * With no extras, customerID becomes "0" and dishID stays empty; with extras, a missing key
     * gives null.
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

    private void checkPermission() {
        // On Android M and later the request runs at runtime and answers through onGranted or
        // onDenied; earlier versions check services directly.
        if (DeviceHelper.isAndroidM()) {
            PermissionHelper permissionHelper = PermissionHelper.getInstance();
            permissionHelper.setListener(this);
            permissionHelper.requestLocation(this);
        } else {
            checkEnableLocation();
        }
    }

    private void checkEnableLocation() {
        if (LocationHelper.checkLocationService(this)) {
            startRequestLocation();
        } else {
            // The SingletonTemplate flag is shared, so once any screen has offered the dialog, a
            // later check with services off goes straight to addFragment.
            if (SingletonTemplate.getInstance().isAuthorizePermission()) {
                addFragment();
            } else {
                SingletonTemplate.getInstance().setAuthorizePermission(true);
                showDialogSetting();
            }
        }
    }

    private void startRequestLocation() {
        // While paused nothing happens; otherwise the location callback adds the fragment, and a
        // snackbar asks the user to wait.
        if (!mPause) {
            mGetLocation = new GetLocation() {
                @Override
                public void reponseLocation(double latitude, double lontitude) {
                    addFragment();
                }
            };
            mGetLocation.onGetLocation(this, false);
            //  Show snackbar wait location
            SnackbarHelper.showSnackbar(activityDishReviewBinding.coordinatorLayout, getResources().getString(R.string.wait_location));
        }
    }

    private void showDialogSetting() {
        // mIsDialogShow is set before building, so a second call on the same instance shows
        // nothing.
        if (!mPause && !mIsDialogShow) {
            mIsDialogShow = true;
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
        // Each call creates a new fragment that replaces the container's content;
        // commitAllowingStateLoss keeps the commit from being rejected if state was already saved.
        mDishReviewFragment = DishReviewFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(activityDishReviewBinding.frameLayoutContainer.getId(), mDishReviewFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
