/*
 * Lists restaurants for a customer, fetched as a plist from the place API, with per-item direction
 * and detail actions. After the view is built, it shows a loading list and then asks for location
 * permission on Android M and later. A grant, or an older device, leads to a location check, which
 * either waits for a fix, goes straight to the request, or first offers the location settings
 * screen. getItemRestaurantList builds the URL from the customer id and the coordinates held in
 * SingletonTemplate, fills mModelRestaurantArrayList from the response, and swaps in a fresh
 * adapter when done. Pull-to-refresh reruns the same request, and mPause keeps callbacks from
 * touching the UI while paused.
 */
package com.galneren.menuchampion.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.LastCheckedInActivity;
import com.galneren.menuchampion.adapter.ItemLastCheckedInAdapter;
import com.galneren.menuchampion.adapter.ItemLoadingAdapter;
import com.galneren.menuchampion.databinding.FragmentRestaurantListBinding;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.DeviceHelper;
import com.galneren.menuchampion.helper.LocationHelper;
import com.galneren.menuchampion.helper.LoggingHelper;
import com.galneren.menuchampion.helper.PermissionHelper;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.helper.SnackbarHelper;
import com.galneren.menuchampion.helper.SwipeRefreshLayoutHelper;
import com.galneren.menuchampion.location.GetLocation;
import com.galneren.menuchampion.model.ModelRestaurant;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.view.DynamicSwipeRefreshLayout;
import com.galneren.menuchampion.view.LineDividerItemDerocation;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.task.OkHttpRequestAPI;

import java.util.ArrayList;

/**
 * Acts as its own refresh listener and as the receiver of PermissionHelper's grant and deny
 * callbacks.
 */
public class LastCheckedInFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        PermissionHelper.RequestListener {

    private static final String CUSTOMER_ID = "customerID";
    private static final String LATITUDE = "latitude";
    private static final String LONGTITUDE = "longtitude";
    private static final String CHID = "chID";

    FragmentRestaurantListBinding fragmentRestaurantListBinding;

    private LastCheckedInActivity mLastCheckedInActivity;

    private boolean mIsAddItemDecoration = false;

    /**
     * True only while a pull-to-refresh request is in flight; the response handlers then hide the
     * spinner and clear it.
     */
    private boolean mRefresh;
    /**
     * Created in onActivityCreated, cleared and refilled by each successful response, and passed
     * to every new adapter; onGetDirection indexes into it by position.
     */
    public ArrayList<ModelRestaurant> mModelRestaurantArrayList;
    private ItemLastCheckedInAdapter mItemLastCheckedInAdapter;

    private OkHttpRequestAPI mOkHttpRequestAPI;
    private GetLocation mGetLocation;
    private AlertDialog mAlertDialog;

    /**
     * False between onResume and onPause. The permission and settings callbacks also clear it,
     * since they can arrive before onResume. While it is true, request results and UI steps are
     * skipped.
     */
    private boolean mPause;

    private String customerID;

    public LastCheckedInFragment() {}

    /**
     * Stores all three values in the arguments, though onCreate reads back only the customer id;
     * the request coordinates come from SingletonTemplate.
     */
    public static LastCheckedInFragment newInstance(String customerID, String lat, String lon) {
        Bundle arg = new Bundle();
        arg.putString(CUSTOMER_ID,customerID);
        arg.putString(LATITUDE,lat);
        arg.putString(LONGTITUDE,lon);
        LastCheckedInFragment fragment = new LastCheckedInFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is any other activity; the reference goes to the
        // adapter and to the direction and detail helpers.
        mLastCheckedInActivity = (LastCheckedInActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance, since without arguments getArguments() is null.
        customerID = getArguments().getString(CUSTOMER_ID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentRestaurantListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_restaurant_list,container,false);
        fragmentRestaurantListBinding.dynamicSwipeRefreshLayout.setOnRefreshListener(this);
        View rootView = fragmentRestaurantListBinding.getRoot();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new list is made each time the activity is created, so earlier results are not kept
        // across recreation.
        mModelRestaurantArrayList = new ArrayList<>();
        SwipeRefreshLayoutHelper.setColorSwipeReresh(fragmentRestaurantListBinding.dynamicSwipeRefreshLayout);
        RecyclerViewHelper.setLinearLayoutManager(getActivity(),fragmentRestaurantListBinding.recyclerView);
        // The loading adapter stays until a response with items arrives.
        fragmentRestaurantListBinding.recyclerView.setAdapter(new ItemLoadingAdapter(getActivity()));
        fragmentRestaurantListBinding.recyclerView.addItemDecoration(new LineDividerItemDerocation(getActivity()));

        // Starts the permission and location checks that lead to getItemRestaurantList.
        checkPermission();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPause = false;
    }

    @Override
    public void onPause() {
        // Cancels before setting mPause, because cancelRequestOkHttp does nothing once mPause is
        // true.
        cancelRequestOkHttp();
        mPause = true;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Dismissed here so that a dialog still showing does not outlive the fragment's view.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings screen can deliver this before onResume, so mPause is
        // cleared for the steps below.
        mPause = false;
        // 100 is the request code used when showDialogSetting opens the location settings.
        if (requestCode == 100) {
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // If the user enabled location, a fix is requested first; otherwise the list
                    // is fetched with the stored coordinates.
                    if (LocationHelper.checkLocationService(getActivity())) {
                        startRequestLocation();
                    } else {
                        getItemRestaurantList();
                    }
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        if (!mPause) {
            mRefresh = true;
            getItemRestaurantList();
        }
    }

    private void getItemRestaurantList() {

        // Parameters are joined as plain strings read from SingletonTemplate at call time; e.g.
        // CID 12, lat 13.7 and lon 100.5 give
        // ...&CID=12&lat=13.7&lon=100.5&type=android&version=30.
        String url = com.galneren.menuchampion.uti.AppConstants.API_BASE_URL + "/api/place.php";
        url += "?chid="+ SingletonTemplate.getInstance().getCHID()+"&CID="+customerID+
                "&lat="+ SingletonTemplate.getInstance().getLatitude()+"&lon="+ SingletonTemplate.getInstance().getLontitude()+
                "&type=android"+"&version=30";

        // Each call replaces the stored request, so cancelRequestOkHttp cancels only the most
        // recent one.
        mOkHttpRequestAPI = new OkHttpRequestAPI(url,getActivity());
        mOkHttpRequestAPI.setAPIListener(new OkHttpRequestAPI.APIListener() {
            @Override
            public void onStartLoadAPI(String urlRequest) {
                LoggingHelper.onPrintLog(LastCheckedInFragment.class.getSimpleName(), "API = " + urlRequest, true);
            }

            @Override
            public void onResponsePList(PList pList, String urlRequest) {
                // The plist root must be an Array, or this cast throws ClassCastException. Each
                // element becomes one ModelRestaurant, replacing the list shown before.
                Array array = (Array) pList.getRootElement();
                mModelRestaurantArrayList.clear();
                for (PListObject pListObject : array) {
                    ModelRestaurant modelRestaurant = new ModelRestaurant(pListObject);
                    mModelRestaurantArrayList.add(modelRestaurant);
                }
            }

            @Override
            public void onAllTaskDone(String urlRequest) {
                // Results arriving while paused are not shown. An empty first result keeps the
                // loading adapter on screen.
                if (!mPause) {
                    // Once an adapter exists, an empty response is shown too: five items followed
                    // by zero gives an empty list, not the loading view.
                    if (mModelRestaurantArrayList.size() > 0 || mItemLastCheckedInAdapter != null) {
                        setupRecyclerView();
                    }

                    // Only loads started by onRefresh hide the spinner.
                    if (mRefresh) {
                        mRefresh = false;
                        SwipeRefreshLayoutHelper.hide(getActivity(), fragmentRestaurantListBinding.dynamicSwipeRefreshLayout);
                    }
                }
            }

            @Override
            public void onResponseError(String message, String urlRequest) {
                // Errors leave the current list as it is; only the refresh spinner is hidden.
                if (!mPause) {
                    if (mRefresh) {
                        mRefresh = false;
                        SwipeRefreshLayoutHelper.hide(getActivity(), fragmentRestaurantListBinding.dynamicSwipeRefreshLayout);
                    }
                }
            }
        });
        mOkHttpRequestAPI.callRequest();
    }

    private void setupRecyclerView() {
        if (!mPause) {
            setAdapterRestaurant();
            setupSwipeRefresh();
        }
    }

    private void setAdapterRestaurant() {
        if (!mPause) {
            // onGetDirection looks up the tapped restaurant in mModelRestaurantArrayList by
            // position, so the list must match what the adapter shows.
            mItemLastCheckedInAdapter = new ItemLastCheckedInAdapter(getActivity(), mLastCheckedInActivity, mModelRestaurantArrayList) {
                @Override
                public void onGetDirection(int position) {
                    // Passes the restaurant's coordinates followed by the stored current
                    // coordinates.
                    ActivityHelper.getDirectionWithGoogleMaps(mLastCheckedInActivity,
                            String.valueOf(mModelRestaurantArrayList.get(position).getLatitude()),
                            String.valueOf(mModelRestaurantArrayList.get(position).getLongitude()),
                            "" + SingletonTemplate.getInstance().getLatitude(),
                            "" + SingletonTemplate.getInstance().getLontitude());
                }

                @Override
                public void startActivityDetailRestaurant(String restaurantID) {
                    ActivityHelper.startActivityRestaurant(getActivity(),mLastCheckedInActivity,restaurantID,
                            SingletonTemplate.getInstance().getLatitude(), SingletonTemplate.getInstance().getLontitude());
                }
            };
            mItemLastCheckedInAdapter.setWidthHeight(0, 0);
            mItemLastCheckedInAdapter.setLatitudeLontitude(SingletonTemplate.getInstance().getLatitude(), SingletonTemplate.getInstance().getLontitude());
            fragmentRestaurantListBinding.recyclerView.setAdapter(mItemLastCheckedInAdapter);
        }
    }

    private void setupSwipeRefresh() {
        // Assumes the manager set in onActivityCreated is a LinearLayoutManager; any other type
        // throws ClassCastException here.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) fragmentRestaurantListBinding.recyclerView.getLayoutManager();
        fragmentRestaurantListBinding.dynamicSwipeRefreshLayout.setOnChildScrollUpListener(new DynamicSwipeRefreshLayout.OnChildScrollUpListener() {
            @Override
            public boolean canChildScrollUp() {
                // Returns false only when item 0 is laid out flush with the top. For example,
                // position 0 with top -20 gives true, top 0 gives false, and an empty list with no
                // child gives true.
                return (linearLayoutManager.findFirstVisibleItemPosition() > 0 ||
                        fragmentRestaurantListBinding.recyclerView.getChildAt(0) == null ||
                        fragmentRestaurantListBinding.recyclerView.getChildAt(0).getTop() < 0);
            }
        });
    }

    private void cancelRequestOkHttp() {
        if (!mPause) {
            if (mOkHttpRequestAPI != null) {
                mOkHttpRequestAPI.cancelTask();
            }
        }
    }

    private void checkPermission() {
        // On Android M and later, the result comes back through onGranted or onDenied; earlier
        // versions go straight to the location check.
        if (DeviceHelper.isAndroidM()) {
            PermissionHelper permissionHelper = PermissionHelper.getInstance();
            permissionHelper.setListener(this);
            permissionHelper.requestLocation(getActivity());
        } else {
            checkEnableLocation();
        }
    }

    private void checkEnableLocation() {
        if (LocationHelper.checkLocationService(getActivity())) {
            startRequestLocation();
        } else {
            // The singleton flag limits the settings dialog: the first time location is off, the
            // flag is set and the dialog is shown, and later times fetch directly without a fix.
            if (SingletonTemplate.getInstance().isAuthorizePermission()) {
                getItemRestaurantList();
            } else {
                SingletonTemplate.getInstance().setAuthorizePermission(true);
                showDialogSetting();
            }
        }
    }

    private void startRequestLocation() {
        if (!mPause) {
            // Shows the loading list again while waiting for a fix.
            fragmentRestaurantListBinding.recyclerView.setAdapter(new ItemLoadingAdapter(getActivity()));
            mGetLocation = new GetLocation() {
                @Override
                public void reponseLocation(double latitude, double lontitude) {
                    // The list is requested only after a fix is reported, so no fix means no
                    // request.
                    getItemRestaurantList();
                }
            };
            mGetLocation.onGetLocation(getActivity(), false);
            SnackbarHelper.showSnackbar(fragmentRestaurantListBinding.coordinatorLayout,
                    getActivity().getResources().getString(R.string.wait_location));
        }
    }

    private void showDialogSetting() {
        if (!mPause) {
            AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(getActivity());
            mAlertDialogBuilder.setMessage(getActivity().getResources().getString(R.string.alert_location));
            mAlertDialogBuilder.setPositiveButton(getActivity().getResources().getString(R.string.setting),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // The result comes back to onActivityResult with code 100.
                            startActivityForResult(myIntent, 100);
                        }
                    });
            mAlertDialogBuilder.setNegativeButton(getActivity().getResources().getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining still loads the list, just without a fresh location.
                            getItemRestaurantList();
                        }
                    });
            mAlertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    getItemRestaurantList();
                }
            });
            mAlertDialog = mAlertDialogBuilder.create();
            mAlertDialog.show();
        }
    }

    @Override
    public void onGranted(ArrayList<String> permissions) {
        // The system permission dialog can leave the fragment paused when this arrives; clearing
        // mPause lets the next steps run.
        mPause = false;
        checkEnableLocation();
    }

    @Override
    public void onDenied(ArrayList<String> deniedPermissions) {
        mPause = false;
        // Denial still loads the list, using whatever coordinates SingletonTemplate holds.
        getItemRestaurantList();
    }
}
