/*
 * Shows restaurants near the device, with banners above them, inside a pull-to-refresh list.
 * Loading runs as a chain: internet check, location permission, location service, a location fix,
 * then a banner request whose completion starts the restaurant request, whose completion installs
 * the list adapter. If permission is refused or the location service stays off, the chain skips
 * the location fix and starts at the banner request. mPause stops UI work while the fragment is
 * paused, and mRefresh records that a load is running so the spinner can be hidden. Both parsed
 * lists are saved in the instance state so a rotated screen can rebuild the list without loading
 * again.
 */
package com.galneren.menuchampion.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.adapter.ItemErrorInternetAdapter;
import com.galneren.menuchampion.adapter.ItemLoadingAdapter;
import com.galneren.menuchampion.adapter.ItemRestaurantNearByAdapter;
import com.galneren.menuchampion.adapter.viewholder.RestaurantNearByViewHolder;
import com.galneren.menuchampion.databinding.FragmentRestaurantNearbyListBinding;
import com.galneren.menuchampion.dialog.DialogSearchRestaurantFragment;
import com.galneren.menuchampion.eventbus.EventBannerClicked;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventCheckInternet;
import com.galneren.menuchampion.eventbus.EventOpenDrawer;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.DeviceHelper;
import com.galneren.menuchampion.helper.IconDrawableHelper;
import com.galneren.menuchampion.helper.InternetHelper;
import com.galneren.menuchampion.helper.LocationHelper;
import com.galneren.menuchampion.helper.LoggingHelper;
import com.galneren.menuchampion.helper.PermissionHelper;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.helper.SharePreferenceHelper;
import com.galneren.menuchampion.helper.SnackbarHelper;
import com.galneren.menuchampion.helper.SwipeRefreshLayoutHelper;
import com.galneren.menuchampion.location.GetLocation;
import com.galneren.menuchampion.model.ModelBanner;
import com.galneren.menuchampion.model.ModelRestaurant;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.menuchampion.view.ChromeCustomTabsWebView;
import com.galneren.menuchampion.view.DynamicSwipeRefreshLayout;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.task.OkHttpRequestAPI;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * The fragment acts as its own listener for permission results, pull-to-refresh, HTTP callbacks
 * and clicks, so all of those results come back through the methods below.
 */
@SuppressWarnings({"ResourceType", "FieldCanBeLocal"})
public class RestaurantNearbyFragment extends Fragment implements
        PermissionHelper.RequestListener,
        SwipeRefreshLayout.OnRefreshListener,
        OkHttpRequestAPI.APIListener,
        View.OnClickListener {

    // Holds only the most recent request, because every new request replaces it, so
    // cancelRequestOkHttp can cancel only that one.
    private OkHttpRequestAPI mOkHttpRequestAPI;
    private GetLocation mGetLocation;
    MainActivity mMainActivity;
    // True from onPause until onResume, a permission result or an activity result. Code that
    // starts location work, shows dialogs or changes the adapter checks it first, so callbacks
    // that arrive while the fragment is paused are dropped.
    private boolean mPause = false;
    FragmentRestaurantNearbyListBinding fragmentRestaurantNearbyListBinding;
    private ItemRestaurantNearByAdapter mItemRestaurantNearByAdapter;
    // After a restaurant response, element 0 is always null and the restaurants follow it. For
    // example, 3 restaurants give a size of 4.
    ArrayList<ModelRestaurant> mModelRestaurantArrayList;
    private ArrayList<ModelBanner> mArrayModelBanners;
    private AlertDialog mAlertDialog;
    // Set when checkInternetAvailable starts a load. It is cleared, and the spinner hidden, by the
    // first request that completes or fails.
    private boolean mRefresh;
    LinearLayoutManager mLayoutManager;
    private boolean mIsAddItemDecoration = false;
    // Kept so that desytroyServiceConnection can release the service of the last custom tab that
    // was opened.
    private ChromeCustomTabsWebView mChromeCustomTabsWebView;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewHambergurMenu;
    android.support.v7.widget.Toolbar toolbar;
    android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout;
    android.support.design.widget.AppBarLayout appBarLayout;
    android.support.v7.widget.RecyclerView recyclerView;
    DynamicSwipeRefreshLayout dynamicSwipeRefreshLayout;
    android.support.design.widget.CoordinatorLayout coordinatorLayout;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewSearch;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewPrivillege;

    public static RestaurantNearbyFragment newInstance() {
        return new RestaurantNearbyFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a MainActivity.
        this.mMainActivity = ((MainActivity) context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {// กรณีเข้าครั้งแรก หรือว่าอยากเอาสถานะ เมื่อหมุนจอ
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mModelRestaurantArrayList = savedInstanceState.getParcelableArrayList("REST_LIST");
            mArrayModelBanners = savedInstanceState.getParcelableArrayList("BANNER");
            // On recreation the binding is still null at this point, so the guard in
            // setAdapterRestaurant skips it. The restored list is attached later, by
            // onViewCreated.
            setAdapterRestaurant();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate.
        outState.putParcelableArrayList("REST_LIST", mModelRestaurantArrayList);
        outState.putParcelableArrayList("BANNER", mArrayModelBanners);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container.
        fragmentRestaurantNearbyListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_restaurant_nearby_list, container, false);
        return fragmentRestaurantNearbyListBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {// ใส่หลัง oncreateview เพราะต้อง โหลดตัว databinding ก่อน จะได้ findID ด้านในนี้ได้
        super.onViewCreated(view, savedInstanceState);

        IconDrawableHelper.setColorFilterWhite(fragmentRestaurantNearbyListBinding.itemToolbar.imageViewHambergurMenu);

        RecyclerViewHelper.setLinearLayoutManager(getActivity(), fragmentRestaurantNearbyListBinding.recyclerView);

        // ใส่ itemdecoration in recyclerview
        RecyclerViewHelper.addItemDecorationLeftRightBottomDefault(mIsAddItemDecoration, getActivity(), fragmentRestaurantNearbyListBinding.recyclerView);

        // A loading placeholder adapter is shown until a restaurant list exists. It is replaced
        // right away if a list was restored.
        fragmentRestaurantNearbyListBinding.recyclerView.setAdapter(new ItemLoadingAdapter(getActivity()));
        if (mModelRestaurantArrayList != null) {
            setAdapterRestaurant();
        }

        // This cast relies on the helper call above having installed a LinearLayoutManager.
        // setupSwipeRefresh uses this manager.
        mLayoutManager = (LinearLayoutManager) fragmentRestaurantNearbyListBinding.recyclerView.getLayoutManager();
        // setup swipe refresh layput
        SwipeRefreshLayoutHelper.setColorSwipeReresh(fragmentRestaurantNearbyListBinding.dynamicSwipeRefreshLayout);
        fragmentRestaurantNearbyListBinding.dynamicSwipeRefreshLayout.setOnRefreshListener(this);

        // toolbar
        fragmentRestaurantNearbyListBinding.itemToolbar.imageViewHambergurMenu.setOnClickListener(this);
        // All three toolbar views share onClick, which picks the action by view id.
        fragmentRestaurantNearbyListBinding.itemToolbar.imageViewPrivillege.setOnClickListener(this);
        fragmentRestaurantNearbyListBinding.itemToolbar.imageViewSearch.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // start check permission
        checkInternetAvailable();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bus is registered only while the fragment is resumed, so reconnect and banner events
        // are received only in that window.
        mPause = false;
        // service bus
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marking the fragment paused first means any request that completes during the teardown
        // below finds mPause set and changes no views.
        mPause = true;
        desytroyServiceConnection();
        EventBusHelper.getInstance().unregister(this);
        cancelRequestOkHttp();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed here so that no dialog is left showing after its view is destroyed.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        clearAdapter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An activity result is delivered before onResume, so mPause is cleared here or
        // startRequestLocation would skip its work.
        mPause = false;
        // Code 100 is the request code used in showDialogSetting. If location was turned on in
        // settings, a fix is requested; otherwise only banners, and then restaurants, are loaded.
        if (requestCode == 100) {
            if (LocationHelper.checkLocationService(getActivity())) {
                startRequestLocation();
            } else {
                getBannerItem();
            }
        }
    }

    @Override
    public void onGranted(ArrayList<String> permissions) {// when permission granted, ok
        // The permission prompt pauses the fragment, so mPause is cleared before the location
        // chain continues.
        mPause = false;
        checkEnableLocation();
    }

    @Override
    public void onDenied(ArrayList<String> deniedPermissions) {
        mPause = false;
        // When location is denied, loading continues with the banner request. The restaurant
        // request then uses whatever coordinates SingletonTemplate already holds.
        getBannerItem();
    }

    @Override
    public void onStartLoadAPI(String urlRequest) {
        LoggingHelper.onPrintLog(RestaurantNearbyFragment.class.getSimpleName(), "API = " + urlRequest, true);
    }

    @Override
    public void onResponsePList(PList pList, String urlRequest) {
        // A response is told apart by the text of its URL: any URL containing getBanner is a
        // banner response, and every other URL is treated as restaurants. Casting the root element
        // to Array throws if the root element is not an array.
        if (urlRequest.contains("getBanner")) {
            mArrayModelBanners = new ArrayList<>();
            for (PListObject object : (Array) pList.getRootElement()) {//get with using type casting
                ModelBanner modelBanner = new ModelBanner(object);
                mArrayModelBanners.add(modelBanner);
            }
        } else {
            mModelRestaurantArrayList = new ArrayList<>();
            // A placeholder goes at index 0, so restaurant i lands at index i+1.
            mModelRestaurantArrayList.add(null);
            for (PListObject object : (Array) pList.getRootElement()) {//get with using type casting
                ModelRestaurant modelRestaurant = new ModelRestaurant(object);
                mModelRestaurantArrayList.add(modelRestaurant);
            }
        }
    }

    @Override
    public void onAllTaskDone(String urlRequest) {// when request success
        // While paused, the parsed lists stay in their fields but nothing is chained or shown, and
        // the spinner is left as it is.
        if (!mPause) {
            // Restaurants are requested after every banner response, even one with no banners.
            if (urlRequest.contains("getBanner")) {
                if (mArrayModelBanners != null) {
                    // A banner request that fails never reaches this point, so no restaurant
                    // request is made after it.
                    getItemRestaurantList();
                }
            } else {
                // After a restaurant parse the list always holds at least the null placeholder, so
                // this test passes even when no restaurants came back.
                if (mModelRestaurantArrayList.size() > 0) {
                    setAdapterRestaurant();
                    setupSwipeRefresh();
                }
            }
            // when request back success
            if (mRefresh) {
                mRefresh = false;
                SwipeRefreshLayoutHelper.hide(getActivity(), fragmentRestaurantNearbyListBinding.dynamicSwipeRefreshLayout);
            }
        }
    }

    @Override
    public void onResponseError(String message, String urlRequest) {// when request back error
        // A failed request only hides the spinner. The list keeps whichever adapter it had, and
        // nothing is retried.
        if (mRefresh) {
            mRefresh = false;
            SwipeRefreshLayoutHelper.hide(getActivity(), fragmentRestaurantNearbyListBinding.dynamicSwipeRefreshLayout);
        }
    }

    @Override
    public void onRefresh() {// Swipe Refresh Item
        // A pull restarts the whole chain, from the internet check to the restaurant list.
        checkInternetAvailable();// check if have internet
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageViewSearch:
                DialogSearchRestaurantFragment dialogSearchRestaurantFragment = DialogSearchRestaurantFragment.newInstance();
                dialogSearchRestaurantFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppSubTheme);
                dialogSearchRestaurantFragment.show(mMainActivity.getSupportFragmentManager(), "DialogSearchRestaurantFragment");
                break;
            case R.id.imageViewHambergurMenu:
                EventBusHelper.getInstance().post(new EventOpenDrawer());
                break;
            case R.id.imageViewPrivillege:
                // The URL ends with a question mark and the parameters then begin with an
                // ampersand, giving the form privilege.php?&chid=..&lat=..&lon=.. with the
                // coordinates taken from SingletonTemplate.
                String url = com.galneren.menuchampion.uti.AppConstants.API_BASE_URL + "/api/privilege.php?";
                Uri uri = Uri.parse(url + "&chid=" + SingletonTemplate.getInstance().getCHID() +
                        "&lat=" + SingletonTemplate.getInstance().getLatitude() + "&lon=" + SingletonTemplate.getInstance().getLontitude());
                mChromeCustomTabsWebView = new ChromeCustomTabsWebView(getActivity(), uri);
                break;
        }
    }

    private void checkInternetAvailable() {
        // When the device is offline, mRefresh stays unchanged and the list switches to the error
        // adapter. A later EventCheckInternet or a pull can retry.
        if (InternetHelper.isInternetAvailable(getActivity())) {
            mRefresh = true;
            checkPermission();
        } else {
            SwipeRefreshLayoutHelper.hide(getActivity(), fragmentRestaurantNearbyListBinding.dynamicSwipeRefreshLayout);
            setAdapterErrorInternet();
        }
    }

    private void setAdapterErrorInternet() {
        fragmentRestaurantNearbyListBinding.recyclerView.setAdapter(new ItemErrorInternetAdapter(getActivity()));
    }

    @Subscribe
    public void onReconnectInternet(EventCheckInternet object) {
        // Unlike checkInternetAvailable, this does not set mRefresh, so the requests it starts do
        // not hide the spinner.
        if (InternetHelper.isInternetAvailable(getActivity())) {
            SnackbarHelper.showSnackbar(fragmentRestaurantNearbyListBinding.coordinatorLayout, "internet connected");
            checkPermission();
        } else {
            SnackbarHelper.showSnackbar(fragmentRestaurantNearbyListBinding.coordinatorLayout, "no internet connection");
        }
    }

    private void checkPermission() {
        // On Android M and above, the permission request is answered through onGranted or
        // onDenied. Below M the permission is granted at install, so the location preference is
        // stored as true and the chain continues straight away.
        if (DeviceHelper.isAndroidM()) {
            PermissionHelper permissionHelper = PermissionHelper.getInstance();
            permissionHelper.setListener(this);
            permissionHelper.requestLocation(getActivity());
        } else {
            // before android m, already have permission
            SharePreferenceHelper.getInstance(getActivity()).setBooleanPreference("location", true);
            checkEnableLocation();
        }
    }

    private void checkEnableLocation() {
        // If the location service is on, a fix is requested; if it is off, the user is offered the
        // settings screen.
        if (LocationHelper.checkLocationService(getActivity())) {
            startRequestLocation();
        } else {
            showDialogSetting();
        }
    }

    private void startRequestLocation() {
        if (!mPause) {
            // The callback ignores the latitude and longitude passed to it. The requests that
            // follow read their coordinates from SingletonTemplate instead.
            mGetLocation = new GetLocation() {
                @Override
                public void reponseLocation(double latitude, double lontitude) {
                    getBannerItem();
                }
            };
            mGetLocation.onGetLocation(getActivity(), true);
            SnackbarHelper.showSnackbar(fragmentRestaurantNearbyListBinding.dynamicSwipeRefreshLayout, getActivity().getResources().getString(R.string.wait_location));
        }
    }

    private void showDialogSetting() {
        // While paused, no dialog is shown and the chain stops until the next refresh or
        // reconnect.
        if (!mPause) {
            AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(getActivity());
            mAlertDialogBuilder.setMessage(getActivity().getResources().getString(R.string.alert_location));
            mAlertDialogBuilder.setPositiveButton(getActivity().getResources().getString(R.string.setting),
                    (dialog, which) -> {
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // The result of the settings screen comes back to onActivityResult with
                        // code 100.
                        startActivityForResult(myIntent, 100);
                    });

            // Both Cancel and dismissing the dialog, for example with the back key, continue with
            // banners, so the list still loads without a location fix.
            mAlertDialogBuilder.setNegativeButton(getActivity().getResources().getString(R.string.cancel), (dialog, which) -> getBannerItem());
            mAlertDialogBuilder.setOnCancelListener(dialog -> getBannerItem());

            // Kept in a field so that onDestroyView can dismiss it.
            mAlertDialog = mAlertDialogBuilder.create();
            mAlertDialog.show();
        }
    }

    // Only the chid goes into the banner request, never the coordinates. This method is
    // package-visible, so LoadBannersOnCancel can call it.
    final void getBannerItem() {
        mOkHttpRequestAPI = new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey("getBanner", "type=restaurant&chid=" + SingletonTemplate.getInstance().getCHID()), getActivity());
        mOkHttpRequestAPI.setAPIListener(this);
        mOkHttpRequestAPI.callRequest();
    }

    private void getItemRestaurantList() {
        // The restaurant search sends the coordinates currently held in SingletonTemplate.
        mOkHttpRequestAPI = new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey("searchRestaurant", "lat=" + SingletonTemplate.getInstance().getLatitude() + "&lon=" + SingletonTemplate.getInstance().getLontitude()), getActivity());
        mOkHttpRequestAPI.setAPIListener(this);
        mOkHttpRequestAPI.callRequest();
    }

    private void setAdapterRestaurant() {
        // A new adapter is built on each call from the current restaurant and banner lists.
        // Nothing happens while paused or before the view has been created.
        if (!mPause) {
            if (fragmentRestaurantNearbyListBinding != null && fragmentRestaurantNearbyListBinding.recyclerView != null) {
                mItemRestaurantNearByAdapter = new ItemRestaurantNearByAdapter(getActivity(), mMainActivity, mModelRestaurantArrayList, mArrayModelBanners) {
                    @Override
                    public void onGetDirection(int position) {
                        // position indexes the same list that was passed to the adapter,
                        // placeholder included. The restaurant's coordinates are passed first and
                        // the device's coordinates second.
                        ActivityHelper.getDirectionWithGoogleMaps(mMainActivity,
                                String.valueOf(mModelRestaurantArrayList.get(position).getLatitude()),
                                String.valueOf(mModelRestaurantArrayList.get(position).getLongitude()),
                                String.valueOf(SingletonTemplate.getInstance().getLatitude()),
                                String.valueOf(SingletonTemplate.getInstance().getLontitude()));
                    }

                    @Override
                    public void startActivityDishDetailLollipop(String dishID, RestaurantNearByViewHolder viewHolder) {
                    }

                    @Override
                    public void startActivityDetailRestaurant(String restaurantID) {
                        ActivityHelper.startActivityRestaurant(getActivity(), mMainActivity, restaurantID, SingletonTemplate.getInstance().getLatitude(), SingletonTemplate.getInstance().getLontitude());
                    }
                };
                mItemRestaurantNearByAdapter.setWidthHeight(0, 0);
                fragmentRestaurantNearbyListBinding.recyclerView.setAdapter(mItemRestaurantNearByAdapter);
            }
        }
    }

    private void setupSwipeRefresh() {
        // only let the pull-to-refresh start when the list is scrolled to its very top
        fragmentRestaurantNearbyListBinding.dynamicSwipeRefreshLayout.setOnChildScrollUpListener(new DynamicSwipeRefreshLayout.OnChildScrollUpListener() {
            @Override
            public boolean canChildScrollUp() {
                // Returning true blocks the refresh gesture. For example, if item 0 is first but
                // its top is at -12, the result is true and no refresh starts; if item 0 sits at
                // top 0, the result is false and a pull refreshes. An empty list, which has no
                // child at index 0, also blocks the refresh.
                return mLayoutManager.findFirstVisibleItemPosition() > 0 || fragmentRestaurantNearbyListBinding.recyclerView.getChildAt(0) == null || fragmentRestaurantNearbyListBinding.recyclerView.getChildAt(0).getTop() < 0;
            }
        });
    }

    private void cancelRequestOkHttp() {
        // Stays null until the first request is made, so a pause before that point cancels
        // nothing.
        if (mOkHttpRequestAPI != null) {
            mOkHttpRequestAPI.cancelTask();
        }
    }

    private void clearAdapter() {
        if (mItemRestaurantNearByAdapter != null) {
            mItemRestaurantNearByAdapter.onStopSlider();
        }
    }

    @Subscribe
    public void onClickedBanner(EventBannerClicked object) {
        int resID = 0;
        // isWeb starts non-null and is cleared only when the banner detail parses as an integer.
        // It therefore marks whether the detail is to be treated as a link.
        String isWeb = "2014";
        try {
            resID = Integer.parseInt(mArrayModelBanners.get(object.getPos()).getBannerDetail());
            isWeb = null;
        } catch (Exception ex) {
        }
        // For example, a detail of "125" opens restaurant 125 with coordinates 0,0. A detail of
        // "0" parses, but matches neither branch, so nothing opens. Text that does not parse opens
        // as a link in a custom tab.
        if (isWeb == null && resID != 0) {// เป็น int
            ActivityHelper.startActivityRestaurant(getActivity(), mMainActivity, String.valueOf(resID), 0, 0);
        } else if (isWeb != null) {// เป็น url
            String link = mArrayModelBanners.get(object.getPos()).getBannerDetail();
            Uri uri = Uri.parse(link);
            mChromeCustomTabsWebView = new ChromeCustomTabsWebView(getActivity(), uri);
        }
    }

    // Called from onPause. Setting the field to null makes a second call do nothing.
    public void desytroyServiceConnection() {
        if (mChromeCustomTabsWebView != null) {
            mChromeCustomTabsWebView.destroyService();
            mChromeCustomTabsWebView = null;
        }
    }

    // A static class, so it refers to the fragment only through the field it is given. On cancel
    // it starts the banner request, just as the cancel lambda in showDialogSetting does.
    static class LoadBannersOnCancel implements DialogInterface.OnCancelListener {

        final RestaurantNearbyFragment fragment;

        LoadBannersOnCancel(RestaurantNearbyFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            fragment.getBannerItem();
        }
    }
}
