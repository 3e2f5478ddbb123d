/*
 * Hosts the screen for writing a restaurant review. It inflates a data-bound layout, adds or
 * recovers one ChampionReviewFragment, and routes the results of the camera, gallery,
 * caption-edit, restaurant-chooser and location-settings screens into that fragment and into
 * shared state. The photo list itemPicker and its size countSelected live here and are read by the
 * gallery launch, by removal and by caption edits, which map captions onto the list by index.
 * Location check-in runs checkPermission, then the permission callbacks, then checkEnableLocation,
 * which either opens the fragment's check-in dialog or asks the user to turn on location and
 * reports back through request code 100.
 */
package com.galneren.menuchampion.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.callback.ChooseCameraListener;
import com.galneren.menuchampion.databinding.ActivityChampionWriteReviewBinding;
import com.galneren.menuchampion.fragment.ChampionReviewFragment;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.DeviceHelper;
import com.galneren.menuchampion.helper.FragmentHelper;
import com.galneren.menuchampion.helper.LocationHelper;
import com.galneren.menuchampion.helper.PermissionHelper;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.model.ModelMultiplePicker;

import java.io.File;
import java.util.ArrayList;

public class ChampionReviewActivity extends AppCompatActivity implements View.OnClickListener, ChooseCameraListener, PermissionHelper.RequestListener {

    ActivityChampionWriteReviewBinding activityChampionWriteReviewBinding;
    ChampionReviewFragment mChampionReviewFragment;
    private AlertDialog mAlertDialog;
    /**
     * Number of photos currently picked. It is passed to the gallery picker launch and
     * recalculated after adds, removals and an empty pick result.
     */
    public int countSelected = 0;
    /**
     * Built from the URI path returned for request 11 and deleted on back press when it is a
     * regular file.
     */
    public File fileCoverRestaurant;

    /**
     * Set from the "rid" extra of request 101 and stays empty until a restaurant is chosen.
     */
    public String restaurantID = "";
    public String restaurantName = "";
    /**
     * True between onPause and onResume. The permission callbacks and onActivityResult also clear
     * it, so the settings dialog can be shown from them.
     */
    private boolean mPause;
    public ArrayList<ModelMultiplePicker> itemPicker;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewBack;
    android.support.v7.widget.Toolbar toolbar;
    android.support.design.widget.AppBarLayout appBarLayout;
    android.widget.FrameLayout frameLayoutContainer;
    android.support.design.widget.CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initGallery();
        // After recreation the fragment manager has already restored the fragment, so it is found
        // by the same simple-name tag that addFragment uses instead of being added a second time.
        if (savedInstanceState == null) {
            addFragment();
        } else {
            mChampionReviewFragment = (ChampionReviewFragment) getSupportFragmentManager().findFragmentByTag(ChampionReviewFragment.class.getSimpleName());
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPause = false;
    }

    @Override
    protected void onPause() {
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
        // Back discards the draft: the count and list are reset and the cover file is removed from
        // disk before the activity finishes with RESULT_CANCELED.
        countSelected = 0;
        if (itemPicker != null) {
            itemPicker.clear();
        }
        if (fileCoverRestaurant != null) {
            if (fileCoverRestaurant.isFile()) {
                fileCoverRestaurant.delete();
            }
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onGranted(ArrayList<String> permissions) {
        mPause = false;
        checkEnableLocation();
    }

    @Override
    public void onDenied(ArrayList<String> deniedPermissions) {
        mPause = false;
    }

    @Override
    public void modeCamera() {
        ActivityHelper.startCameraReviewActivity(this);
    }

    @Override
    public void modeGallery() {
        ActivityHelper.startGalleryPickersActivity(this, countSelected);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                this.onBackPressed();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPause = false;
        if (resultCode == RESULT_OK) {
            // 11: cover photo of the restaurant
            if (requestCode == 11) {
                Uri picUri = data.getData();
                fileCoverRestaurant = new File(picUri.getPath());
                mChampionReviewFragment.handleCoverRestaurant(picUri);
            }
            // 10: photos from the gallery picker
            if (requestCode == 10) {
                // Codes 10 and 13 share one path, and the returned photos are appended to the
                // existing list rather than replacing it.
                initItemTempPicker();
                handlerResultItemPicker(data);
            }
            // 13: photos from the camera
            if (requestCode == 13) {
                initItemTempPicker();
                handlerResultItemPicker(data);
            }
            // 14: edited captions
            if (requestCode == 14) {
                handlerResultEditCaption(data);
            }
            // 101: chosen restaurant
            if (requestCode == 101) {
                mChampionReviewFragment.dialogCheckInRestaurantFragment.dismiss();
                handlerRestaurantInfomation(data.getStringExtra("rid"), data.getStringExtra("rest_name"));
            }
        } else {
            // A cancelled gallery pick only resyncs countSelected with the list, so the next
            // picker launch starts from the current count.
            if (requestCode == 10) {
                handlerPickersEmpty();
            }
        }
        // 100: back from the location settings screen
        if (requestCode == 100) {
            new Handler().post(() -> {
                if (LocationHelper.checkLocationService(ChampionReviewActivity.this)) {
                    mChampionReviewFragment.openDialogCheckedInRest();
                } else {
                    ToastHelper.display(this, getResources().getString(R.string.alert_location));
                }
            });
        }
    }

    private void initView() {
        activityChampionWriteReviewBinding = DataBindingUtil.setContentView(this, R.layout.activity_champion_write_review);
        // The back arrow sits inside the included toolbar binding and is wired to onClick here.
        activityChampionWriteReviewBinding.toolbarChampionReview.imageViewBack.setOnClickListener(this);
    }

    private void initGallery() {
        itemPicker = new ArrayList<>();
    }

    private void initItemTempPicker() {
        if (itemPicker == null) {
            itemPicker = new ArrayList<>();
        }
    }

    /**
     * Entry point for check-in. When DeviceHelper.isAndroidM is true, the location permission is
     * requested and the flow continues in onGranted; otherwise location services are checked at
     * once. onDenied only clears mPause, which ends the flow.
     */
    public void checkPermission() {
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
            mChampionReviewFragment.openDialogCheckedInRest();
        } else {
            showDialogSetting();
        }
    }

    /**
     * Skipped while paused, so no dialog appears over a screen that is not in front. The dialog is
     * kept in mAlertDialog so onDestroy can dismiss it. The cancel button and the cancel listener
     * do nothing beyond closing the dialog.
     */
    private void showDialogSetting() {
        if (!mPause) {
            AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(this);
            mAlertDialogBuilder.setMessage(getResources().getString(R.string.alert_location));
            mAlertDialogBuilder.setPositiveButton(getResources().getString(R.string.setting), (dialog, which) -> {
                Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(myIntent, 100);
            });
            mAlertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {
            });
            mAlertDialogBuilder.setOnCancelListener(dialog -> {
            });
            mAlertDialog = mAlertDialogBuilder.create();
            mAlertDialog.show();
        }

    }

    private void handlerResultItemPicker(Intent data) {
        handlerImageFromMultiplePicker(data);
    }

    /**
     * Each returned item is copied into a new ModelMultiplePicker holding only its path and
     * caption, then appended to itemPicker. countSelected takes whatever the fragment's
     * refreshAdapter returns.
     */
    private void handlerImageFromMultiplePicker(Intent data) {
        ArrayList<ModelMultiplePicker> parcelableArrayListExtra = data.getParcelableArrayListExtra("gallery");
        for (int i = 0; i < parcelableArrayListExtra.size(); i++) {
            itemPicker.add(new ModelMultiplePicker(parcelableArrayListExtra.get(i).getPath(),
                    parcelableArrayListExtra.get(i).getCaption()));
        }
        countSelected = mChampionReviewFragment.refreshAdapter(itemPicker);
    }

    /**
     * Removes every entry whose path equals the path of item at positiion. Iterating from the end
     * keeps the indexes of unvisited entries valid while elements are removed. Example: paths [a,
     * b, a] with item path a: i=2 removes, i=1 keeps, i=0 removes, leaving [b] and countSelected
     * 1.
     */
    public void removeItemSelected(int positiion, ArrayList<ModelMultiplePicker> item) {
        for (int i = this.itemPicker.size() - 1; i >= 0; i --) {
            checkPhotoPath(i, positiion, item);
        }
    }

    private void checkPhotoPath(int i, int positiion, ArrayList<ModelMultiplePicker> item) {
        if (this.itemPicker.get(i).getPath().equals(item.get(positiion).getPath())) {
            this.itemPicker.remove(i);
            // countSelected changes only when a match is removed; with no match it keeps its old
            // value.
            countSelected = this.itemPicker.size();
        }
    }

    /**
     * Captions are copied by position, so the returned list must be in the same order as
     * itemPicker and at least as long.
     */
    private void handlerResultEditCaption(Intent data) {
        ArrayList<ModelMultiplePicker> parcelableArrayListExtra = data.getParcelableArrayListExtra("gallery");
        for (int i = 0; i < itemPicker.size(); i++) {
            itemPicker.get(i).setCaption(parcelableArrayListExtra.get(i).getCaption());
        }
    }

    private void handlerRestaurantInfomation(String restID, String restName) {
        // onActivityResult runs on the main thread, so runOnUiThread runs this text update at
        // once, before restaurantID is assigned.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mChampionReviewFragment.fragmentChampionReviewBinding.editTextRestaurantName.setText(restName);
            }
        });
        restaurantID = restID;
    }

    private void handlerPickersEmpty() {
        // With no list the count is zero; otherwise it follows the list size.
        if (itemPicker == null) {
            countSelected = 0;
        } else {
            countSelected = itemPicker.size();
        }
    }

    private void addFragment() {
        mChampionReviewFragment = ChampionReviewFragment.newInstance();
        // The tag passed here must match the findFragmentByTag lookup in onCreate, or the fragment
        // is not recovered after recreation.
        FragmentHelper.replaceFragment(this, getSupportFragmentManager().beginTransaction(), mChampionReviewFragment, R.id.frameLayoutContainer, false, ChampionReviewFragment.class.getSimpleName());
    }
}
