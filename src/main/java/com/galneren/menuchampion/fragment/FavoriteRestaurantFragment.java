/*
 * Shows a customer's favorite restaurants in a list loaded from the "favoriteList" API. On a fresh
 * start onCreate takes the customer id and coordinates from the arguments, and onActivityCreated
 * shows a loading placeholder and starts the request. When the request ends, the parsed items
 * replace the placeholder. After recreation the saved list goes straight to the adapter. Swipe
 * refresh, a returned location check and a new location fix all clear the shared list and request
 * it again. mPause stops UI work between onPause and onResume, and mRefresh marks loads whose
 * refresh spinner must be hidden when they end.
 */
package com.galneren.menuchampion.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.FavoriteRestaurantActivity;
import com.galneren.menuchampion.adapter.ItemFavoriteRestaurantAdapter;
import com.galneren.menuchampion.adapter.ItemLoadingAdapter;
import com.galneren.menuchampion.databinding.FragmentFavoriteRestaurantListBinding;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.LocationHelper;
import com.galneren.menuchampion.helper.LoggingHelper;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.helper.SnackbarHelper;
import com.galneren.menuchampion.helper.SwipeRefreshLayoutHelper;
import com.galneren.menuchampion.location.GetLocation;
import com.galneren.menuchampion.login.RequestFacebook;
import com.galneren.menuchampion.model.ModelFavorite;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.menuchampion.view.DynamicSwipeRefreshLayout;
import com.galneren.menuchampion.view.LineDividerItemDerocation;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.task.OkHttpRequestAPI;

import java.util.ArrayList;

public class FavoriteRestaurantFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Keys shared by the arguments bundle and the saved state, so both restore paths read the same
     * names.
     */
    final static String CUSTOMER_ID = "customerID";
    final static String LATITUDE = "latitude";
    final static String LONGTITUDE = "longtitude";
    public String customerID;
    public String latitude;
    public String longtitude;
    FragmentFavoriteRestaurantListBinding fragmentFavoriteRestaurantListBinding;
    LinearLayoutManager layoutManager;
    private FavoriteRestaurantActivity mFavoriteRestaurantActivity;
    /**
     * Parsed favorites. Responses append to this list, so every reload clears it first, and
     * onSaveInstanceState keeps it under "FAV_LIST".
     */
    private ArrayList<ModelFavorite> mModelFavoriteArrayList;
    /**
     * Holds the latest request only; each load replaces it, so onPause cancels just the most
     * recent one.
     */
    private OkHttpRequestAPI mOkHttpRequestAPI;
    /**
     * The longitude argument is stored under the "longtitude" key, which is the name onCreate and
     * restoreItem read.
     */
    public static FavoriteRestaurantFragment newInstance(String customerID, String latitude, String longitude) {
        Bundle args = new Bundle();
        args.putString(CUSTOMER_ID , customerID);
        args.putString(LATITUDE , latitude);
        args.putString(LONGTITUDE , longitude);
        FavoriteRestaurantFragment fragment = new FavoriteRestaurantFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * mPause is true from onPause until onResume or a returned activity result, and again after
     * onDestroy. mRefresh is true only while a swipe-started load is running.
     */
    private boolean mPause = false;
    private boolean mRefresh = false;

    @Override
    public void onAttach( Context context ){
        super.onAttach( context );
        // The host must be a FavoriteRestaurantActivity, or this cast throws ClassCastException.
        // The reference is later used for the location request and for opening a restaurant.
        mFavoriteRestaurantActivity = ( FavoriteRestaurantActivity ) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the arguments and also brings back the parsed list.
        if( savedInstanceState != null ){
            restoreItem( savedInstanceState );
        } else {
            customerID = getArguments().getString(CUSTOMER_ID);
            latitude = getArguments().getString(LATITUDE);
            longtitude = getArguments().getString(LONGTITUDE);
        }
    }

    private void  restoreItem( Bundle savedInstanceState ){
        customerID = savedInstanceState.getString(CUSTOMER_ID);
        latitude = savedInstanceState.getString(LATITUDE);
        longtitude = savedInstanceState.getString(LONGTITUDE);
        mModelFavoriteArrayList = savedInstanceState.getParcelableArrayList("FAV_LIST");
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentFavoriteRestaurantListBinding = DataBindingUtil.inflate( inflater, R.layout.fragment_favorite_restaurant_list, container,false );
        fragmentFavoriteRestaurantListBinding.dynamicSwipeRefreshLayout.setOnRefreshListener(this);
        return fragmentFavoriteRestaurantListBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a fresh start calls the network. After recreation the layout manager is set again
        // and the restored list goes straight to the adapter.
        if (savedInstanceState == null) {
            initItem();
            setColorSwipeRefresh();
            setItemLoading();
            getItemFavoriteList();
        } else {
            setItemLoading();
            setupRecyclerView();
        }
    }
    private void initItem(){
        mModelFavoriteArrayList = new ArrayList<>();
    }
    private void setColorSwipeRefresh() {
        SwipeRefreshLayoutHelper.setColorSwipeReresh(fragmentFavoriteRestaurantListBinding.dynamicSwipeRefreshLayout);
    }

    /**
     * Installs the linear layout manager and a placeholder loading adapter. The favorites adapter
     * later replaces only the adapter, so setupSwipeRefresh reads this same layout manager.
     */
    private void setItemLoading() {
        RecyclerViewHelper.setLinearLayoutManager(getActivity(), fragmentFavoriteRestaurantListBinding.recyclerView);
        fragmentFavoriteRestaurantListBinding.recyclerView.setAdapter(new ItemLoadingAdapter(getActivity()));
        fragmentFavoriteRestaurantListBinding.recyclerView.addItemDecoration(new LineDividerItemDerocation(getActivity()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(CUSTOMER_ID, customerID);
        outState.putString(LATITUDE, latitude);
        outState.putString(LONGTITUDE, longtitude);
        outState.putParcelableArrayList("FAV_LIST", mModelFavoriteArrayList);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Facebook SDK is set up on every resume and unregistered in onPause, so the two calls
        // stay paired.
        RequestFacebook.getInstance().InitFacebookSDK(getActivity());
        mPause = false;
    }

    @Override
    public void onPause() {
        // mPause is set before the request is cancelled, so any callback that still arrives skips
        // its UI work.
        mPause = true;
        RequestFacebook.getInstance().unRegisterFacebook( getActivity() );
        cancelRequestOkHttp();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mPause = true;
        super.onDestroy();
    }


    @Override
    public void onRefresh() {
        // A swipe while paused does nothing. The list is cleared because onResponsePList appends
        // to it.
        if( !mPause ){
            mRefresh = true ;
            mModelFavoriteArrayList.clear();
            getItemFavoriteList();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Android delivers onActivityResult before onResume, so mPause is cleared here so that the
        // location steps below are not skipped.
        mPause = false;
        RequestFacebook.getInstance().onActivityResult( requestCode , resultCode , data );
        // Only request code 100 leads to the location check; other results are just passed on to
        // Facebook.
        if( requestCode == 100 ){
            checkLocationService();
        }
    }
    private void checkLocationService(){
       // When the location service is on, the reload waits for a location fix; otherwise it
       // reloads at once with the current coordinates.
       if( LocationHelper.checkLocationService(getActivity()) ){
           startRequestLocation();
       } else {
           mModelFavoriteArrayList.clear();
           getItemFavoriteList();
       }
    }
    private void startRequestLocation(){
        if( !mPause ){
            new GetLocation(){
                @Override
                public void reponseLocation(double latitude, double longitude) {
                    // Coordinates are stored as text, for example 13.75 becomes "13.75". The
                    // restaurant click handler parses them back to numbers.
                    FavoriteRestaurantFragment.this.latitude = latitude+"";
                    FavoriteRestaurantFragment.this.longtitude = longitude+"";
                    mModelFavoriteArrayList.clear();
                    getItemFavoriteList();
                }
            }.onGetLocation(mFavoriteRestaurantActivity , false );
            // The snackbar appears as soon as the request starts, before the callback runs.
            SnackbarHelper.showSnackbar( fragmentFavoriteRestaurantListBinding.dynamicSwipeRefreshLayout , getActivity().getResources().getString(R.string.wait_location));
        }
    }
    private void getItemFavoriteList(){
        // The query uses customerID and the coordinates held by SingletonTemplate, not this
        // fragment's fields. For example, id "42" at 13.7, 100.5 gives
        // "?chid=42&lat=13.7&lon=100.5".
        String favoriteAPI = ControlAPI.getAPIbyRefKey("favoriteList",
                "?chid="+customerID+"&lat="+ SingletonTemplate.getInstance().getLatitude()+"&lon="+SingletonTemplate.getInstance().getLontitude());
        mOkHttpRequestAPI = new OkHttpRequestAPI(favoriteAPI  , getActivity() );
        mOkHttpRequestAPI.setAPIListener(new OkHttpRequestAPI.APIListener() {
            @Override
            public void onStartLoadAPI(String API) {
                LoggingHelper.onPrintLog(FavoriteRestaurantFragment.class.getSimpleName(), "API = " + API, true);
            }
            @Override
            public void onResponsePList(PList result, String API) {
                // The plist root must be an array. Each element becomes one ModelFavorite,
                // appended in response order.
                Array mArray = (Array) result.getRootElement();
                for (PListObject item : mArray) {
                    ModelFavorite modelFavorite = new ModelFavorite (item);
                    mModelFavoriteArrayList.add(modelFavorite);
                }
            }
            @Override
            public void onAllTaskDone(String API) {
                // An empty first result keeps the loading adapter. The spinner is hidden only for
                // a swipe-started load, and nothing runs while paused.
                if( !mPause  ){
                    // The second test lets an empty result replace earlier data. For example, a
                    // refresh that returns 0 items while the favorites adapter is showing still
                    // rebuilds the list, so it shows empty.
                    if( mModelFavoriteArrayList.size() > 0 || fragmentFavoriteRestaurantListBinding.recyclerView.getAdapter() instanceof ItemFavoriteRestaurantAdapter ){
                        setupRecyclerView();
                    }
                    if( mRefresh ){
                        mRefresh = false;
                        SwipeRefreshLayoutHelper.hide(getActivity(), fragmentFavoriteRestaurantListBinding.dynamicSwipeRefreshLayout);
                    }
                }
            }
            @Override
            public void onResponseError(String message, String API) {
                // Errors leave the list untouched, so a failed first load keeps the loading
                // placeholder. Unlike onAllTaskDone, this path does not check mPause.
                if( mRefresh ){
                    mRefresh = false;
                    SwipeRefreshLayoutHelper.hide(getActivity(), fragmentFavoriteRestaurantListBinding.dynamicSwipeRefreshLayout);
                }
            }
        });
        mOkHttpRequestAPI.callRequest();
    }
    private void setupRecyclerView(){
        if( !mPause ){
            setAdapterRestaurant();
            setupSwipeRefresh();
        }
    }
    /**
     * A new adapter is built over the current list on each call. Its click handler opens the
     * restaurant screen with the clicked RID and this fragment's coordinates.
     */
    private void setAdapterRestaurant(){
        if( !mPause ){
            ItemFavoriteRestaurantAdapter itemFavoriteRestaurantAdapter = new ItemFavoriteRestaurantAdapter(getActivity(), mModelFavoriteArrayList) {

                @Override
                public void onItemClickedRestaurant (String RID) {
                    // latitude and longtitude must hold numeric text here, since
                    // Double.parseDouble throws on null or non-numeric input.
                    ActivityHelper.startActivityRestaurant(getActivity(), mFavoriteRestaurantActivity,RID,Double.parseDouble(latitude),Double.parseDouble(longtitude) );
                }
            };
            fragmentFavoriteRestaurantListBinding.recyclerView.setAdapter( itemFavoriteRestaurantAdapter );
            itemFavoriteRestaurantAdapter.notifyDataSetChanged();
        }
    }
    private void setupSwipeRefresh(){
        // Swipe refresh starts only when the list is scrolled to its top
        layoutManager = (LinearLayoutManager) fragmentFavoriteRestaurantListBinding.recyclerView.getLayoutManager();
        // Returns true, which blocks the refresh, when the first visible row is past index 0, when
        // no row is laid out, or when row 0 is partly scrolled off. For example, row 0 with top
        // -12 px gives true.
        fragmentFavoriteRestaurantListBinding.dynamicSwipeRefreshLayout.setOnChildScrollUpListener(() -> layoutManager.findFirstVisibleItemPosition() > 0 ||
                fragmentFavoriteRestaurantListBinding.recyclerView.getChildAt(0) == null || fragmentFavoriteRestaurantListBinding.recyclerView.getChildAt(0).getTop() < 0);
    }
    private void cancelRequestOkHttp() {
        if (mOkHttpRequestAPI != null) {
            mOkHttpRequestAPI.cancelTask();
        }
    }

    /**
     * Runs the same scroll-up test as the lambda in setupSwipeRefresh, reading the fragment's
     * fields. fragment.layoutManager must already be set by setupSwipeRefresh.
     */
    static class ListScrollUpCheck implements DynamicSwipeRefreshLayout.OnChildScrollUpListener {
        final FavoriteRestaurantFragment fragment;

        ListScrollUpCheck(FavoriteRestaurantFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean canChildScrollUp() {
            return this.fragment.layoutManager.findFirstVisibleItemPosition() > 0 || this.fragment.fragmentFavoriteRestaurantListBinding.recyclerView.getChildAt(0) == null || this.fragment.fragmentFavoriteRestaurantListBinding.recyclerView.getChildAt(0).getTop() < 0;
        }
    }
}
