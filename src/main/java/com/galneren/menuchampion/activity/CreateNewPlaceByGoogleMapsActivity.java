/*
 * Lets the user pick a place on a map after location permission and location services are
 * confirmed. A location fix triggers map setup and swaps a fresh list fragment into the container.
 * The fragment calls back through MapListener to plot nearby places as markers, move the camera,
 * or report a chosen restaurant. A restaurant id and name, from that callback or from request code
 * 102, are handed back to the caller with RESULT_OK, and then the activity finishes. mPause stops
 * dialogs, location requests and fragment transactions while paused, and a fix that arrives then
 * is replayed in onResume.
 */
package com.galneren.menuchampion.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.galneren.menuchampion.R;
import com.galneren.menuchampion.databinding.ActivityCreateNewPlaceByGoogleMapBinding;
import com.galneren.menuchampion.eventbus.EventCreateRestaurantByGoogleMap;
import com.galneren.menuchampion.fragment.CreateNewPlaceByGoogleMapsFragment;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.DeviceHelper;
import com.galneren.menuchampion.helper.LocationHelper;
import com.galneren.menuchampion.helper.PermissionHelper;
import com.galneren.menuchampion.helper.SnackbarHelper;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.location.GetLocation;
import com.galneren.menuchampion.model.ModelSearch;
import com.galneren.menuchampion.singleton.SingletonTemplate;

import java.util.ArrayList;

public class CreateNewPlaceByGoogleMapsActivity extends AppCompatActivity implements OnMapReadyCallback, CreateNewPlaceByGoogleMapsFragment.MapListener, GoogleMap.OnInfoWindowClickListener, PermissionHelper.RequestListener, View.OnClickListener {

    /**
     * Created by initView. This class reads its views through the binding, not through the
     * binder-set fields below.
     */
    ActivityCreateNewPlaceByGoogleMapBinding activityCreateNewPlaceByGoogleMapBinding;
    private GetLocation mGetLocation;
    private CreateNewPlaceByGoogleMapsFragment mCreateNewPlaceByGoogleMapsFragment;
    /**
     * Starts empty so onCheckTitleMarker finds no matches before onAddMarker replaces it with the
     * fragment's list.
     */
    private ArrayList<ModelSearch> mItemSearchNearBy = new ArrayList<>();
    /**
     * Stays null until onMapReady runs with a location permission granted. onAddMarker and
     * animateCameraToMarker use it without checking, so they assume the map is ready.
     */
    private GoogleMap mMap;
    private AlertDialog mAlertDialog;
    /**
     * Set when a location fix arrives while paused, and cleared the first time onResume consumes
     * it.
     */
    private boolean mPendingAddFragment = false;
    /**
     * True from onPause until onResume. onActivityResult and the permission callbacks also clear
     * it, because Android delivers those before onResume.
     */
    private boolean mPause = false;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewBack;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleToolbar;
    android.support.v7.widget.Toolbar toolbar;
    android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout;
    AppBarLayout appBarLayout;
    android.widget.FrameLayout frameLayoutContainer;
    CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first, because it creates the binding that the app bar setup reads.
        initView();
        setBehaviroAppBarLayput();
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
        // Replays the map and fragment setup that a location fix deferred while the activity was
        // paused.
        if (mPendingAddFragment) {
            mPendingAddFragment = false;
            addMap();
            addFragment();
        }
    }

    @Override
    protected void onPause() {
        mPause = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing keeps it from outliving the activity's window.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Leaving by back always reports RESULT_CANCELED to the caller.
        setResult(Activity.RESULT_CANCELED);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPause = false;
        // Code 102 passes a restaurant chosen on a started screen straight back to this activity's
        // caller. Code 100 is the settings screen opened by showDialogSetting. For 100 the result
        // code is ignored and only the current service state is checked again.
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            onRecievedRestaurantInfo(data.getStringExtra("rid"), data.getStringExtra("rest_name"));
        }
        if (requestCode == 100) {
            if (LocationHelper.checkLocationService(this)) {
                startRequestLocation();
            } else {
                ToastHelper.display(this, getResources().getString(R.string.permission_disallow));
            }
        }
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
    public void onRecievedCheckedInByCreatePlace(EventCreateRestaurantByGoogleMap eventCreateRestaurantByGoogleMap) {
        onRecievedRestaurantInfo(eventCreateRestaurantByGoogleMap.getrID(), eventCreateRestaurantByGoogleMap.getRestaurantName());
    }

    @Override
    public void onCreateNewPlaceByLocation() {
        startCreateNewPlaceByCurrentLocationActivity();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Either fine or coarse permission is enough. With neither, mMap stays null and no
        // info-window listener is set.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
            mMap = googleMap;
            mMap.setOnInfoWindowClickListener(this);
        }
    }

    @Override
    public void onAddMarker(ArrayList<ModelSearch> itemSearchNearBy) {
        this.mItemSearchNearBy = itemSearchNearBy;
        for (int i = 0; i < this.mItemSearchNearBy.size(); i++) {
            ModelSearch modelSearch = this.mItemSearchNearBy.get(i);
            if (i == 0) {
                animateCameraToMarker(modelSearch.getLatitude(), modelSearch.getLongitude(), modelSearch.getRestaurantNameActive());
            }
            LatLng latLng = new LatLng(modelSearch.getLatitude(), modelSearch.getLongitude());
            mMap.addMarker(new MarkerOptions().position(latLng).title(modelSearch.getRestaurantNameActive()));
        }
    }

    @Override
    public void onAnimatedToMarker(double lat, double lon, String title) {
        animateCameraToMarker(lat, lon, title);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // The marker title is the only link back to a list entry.
        String title = marker.getTitle();
        onCheckTitleMarker(title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack: {
                this.onBackPressed();
                break;
            }
        }
    }

    private void initView() {
        activityCreateNewPlaceByGoogleMapBinding = DataBindingUtil.setContentView(CreateNewPlaceByGoogleMapsActivity.this, R.layout.activity_create_new_place_by_google_map);
        activityCreateNewPlaceByGoogleMapBinding.imageViewBack.setOnClickListener(this);
    }

    private void setBehaviroAppBarLayput() {
        // The cast assumes the app bar's parent is a CoordinatorLayout.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) activityCreateNewPlaceByGoogleMapBinding.appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                // Returning false means drags that start on the app bar itself do not collapse or
                // expand it.
                return false;
            }
        });

        params.setBehavior(behavior);
    }

    private void checkPermission() {
        // From Android M on, location permission is requested at runtime and the answer arrives in
        // onGranted or onDenied. Before M, the flow goes straight to the services check.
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
            showDialogSetting();
        }
    }

    private void startRequestLocation() {
        // Does nothing while paused, so no fix is requested and no snackbar appears.
        if (!mPause) {
            mGetLocation = new GetLocation() {
                @Override
                public void reponseLocation(double latitude, double lontitude) {
                    // Each location response requests the map and replaces the fragment again, on
                    // resume if it arrives while paused. The coordinates are not used here.
                    if (!mPause) {
                        addMap();
                        addFragment();
                    } else {
                        mPendingAddFragment = true;
                    }
                }
            };
            mGetLocation.onGetLocation(this, true);
            // The snackbar stays up as the waiting cue until the fragment arrives.
            SnackbarHelper.showSnackbar(activityCreateNewPlaceByGoogleMapBinding.coordinatorLayout, getResources().getString(R.string.wait_location));
        }
    }

    private void showDialogSetting() {
        // While paused no dialog is shown, and the location flow stops here.
        if (!mPause) {
            AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(this);
            mAlertDialogBuilder.setMessage(getResources().getString(R.string.alert_location));
            mAlertDialogBuilder.setPositiveButton(getResources().getString(R.string.setting),
                    (arg0, arg1) -> {
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Request code 100 brings control back to onActivityResult, which checks
                        // the service again.
                        startActivityForResult(myIntent, 100);
                    });

            // Cancel, like dismissing the dialog, does nothing, so no location is requested.
            mAlertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel),
                    (dialog, arg0) -> {
                    });

            mAlertDialogBuilder.setOnCancelListener(dialog -> {
            });

            mAlertDialog = mAlertDialogBuilder.create();
            mAlertDialog.show();
        }
    }

    private void addMap() {
        // Assumes the layout holds a SupportMapFragment with id mapFragment. getMapAsync later
        // calls onMapReady, and it is asked again on each fix.
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapFragment);
        mapFragment.getMapAsync(this);
    }

    private void animateCameraToMarker(double lat, double lon, String title) {
        LatLng latLon = new LatLng(lat, lon);
        final CameraUpdate center =
                CameraUpdateFactory.newLatLng(latLon);
        // Pans for 500 ms, then onFinish zooms to level 18 and adds a titled marker with its info
        // window open. If the pan is cancelled, there is no zoom and no marker.
        mMap.animateCamera(center, 500, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                try {
                    CameraUpdate zoom = CameraUpdateFactory.zoomTo(18f);
                    mMap.animateCamera(zoom);
                    Marker marker = mMap.addMarker(new MarkerOptions()
                            .position(latLon)
                            .title(title));
                    marker.showInfoWindow();
                } catch (Exception e) {
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void onCheckTitleMarker(String title) {
        // Every entry whose title matches opens a restaurant screen. For titles [A, B, A], tapping
        // A starts one for index 0 and one for index 2. Null entries are skipped.
        for (int i = 0; i < this.mItemSearchNearBy.size(); i++) {
            if (this.mItemSearchNearBy.get(i) != null) {
                if (this.mItemSearchNearBy.get(i).getRestaurantNameActive().equals(title)) {
                    startCreateNewPlaceByGoogleMapsActivity(i);
                }
            }
        }
    }

    private void onRecievedRestaurantInfo(String restID, String restName) {
        // These extra keys match the ones read back for request 102, so the result shape is the
        // same either way.
        Intent intent = new Intent();
        intent.putExtra("rid", restID);
        intent.putExtra("rest_name", restName);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void startCreateNewPlaceByGoogleMapsActivity(int position) {
        // Sends the entry's id together with the coordinates held in SingletonTemplate, not the
        // place's own latitude and longitude.
        ActivityHelper.startActivityRestaurant(this, this, this.mItemSearchNearBy.get(position).getrID(), SingletonTemplate.getInstance().getLatitude(), SingletonTemplate.getInstance().getLontitude());
    }

    private void startCreateNewPlaceByCurrentLocationActivity() {
        ActivityHelper.startActivityCrateNewPlaceByLocation(this, this);
    }

    private void addFragment() {
        if (!mPause) {
            // Each call builds a new fragment and replaces whatever is in the container, with fade
            // animations both ways.
            this.mCreateNewPlaceByGoogleMapsFragment = CreateNewPlaceByGoogleMapsFragment.newInstance();
            this.mCreateNewPlaceByGoogleMapsFragment.setListener(this);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            fragmentTransaction.replace(R.id.frameLayoutContainer, mCreateNewPlaceByGoogleMapsFragment);
            // commitAllowingStateLoss avoids the exception a plain commit raises after state is
            // saved. The transaction can then be lost if the activity is restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
