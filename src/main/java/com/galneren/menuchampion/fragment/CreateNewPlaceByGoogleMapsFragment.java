/*
 * Lists places near the device's location and lets the user create a restaurant on the server from
 * one of them. The places come back from a search endpoint as a property list. The host activity
 * is set as MapListener in onAttach and gets the marker, map-animation, create-by-location and
 * created-restaurant callbacks. onActivityCreated either starts a search or shows again the list
 * saved in onSaveInstanceState. The search fills mItemSearchNearBy through onResponsePList and
 * displays it in onAllTaskDone. mPause is set in onPause and cleared in onResume and
 * onActivityResult; while it is set, UI updates and new requests are skipped, and onResume repeats
 * a search that onPause cancelled before any results were kept.
 */
package com.galneren.menuchampion.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.CreateNewPlaceByGoogleMapsActivity;
import com.galneren.menuchampion.adapter.ItemCreateNewRestaurantAdapter;
import com.galneren.menuchampion.adapter.ItemLoadingAdapter;
import com.galneren.menuchampion.databinding.FragmentCreateNewPlaceByGoogleMapBinding;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventCreateRestaurantByGoogleMap;
import com.galneren.menuchampion.helper.LoggingHelper;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.helper.SwipeRefreshLayoutHelper;
import com.galneren.menuchampion.model.ModelSearch;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.menuchampion.view.LineDividerItemDerocation;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.task.OkHttpClientPost;
import com.galneren.requestwebapi.task.OkHttpRequestAPI;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * The fragment is its own swipe-to-refresh listener and the listener of the nearby search request,
 * so every search callback below works on this fragment's fields.
 */
public class CreateNewPlaceByGoogleMapsFragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener, OkHttpRequestAPI.APIListener {

    /**
     * Takes no arguments: the location comes from SingletonTemplate when the search URL is built,
     * and the callbacks go to the host activity.
     */
    public static CreateNewPlaceByGoogleMapsFragment newInstance(){
        CreateNewPlaceByGoogleMapsFragment fragment = new CreateNewPlaceByGoogleMapsFragment();
        return fragment;
    }

    /**
     * Generated data binding for the inflated layout, set in onCreateView and used for every view
     * access in this class.
     */
    FragmentCreateNewPlaceByGoogleMapBinding mFragmentCreateNewPlaceByGoogleMapBinding;

    private CreateNewPlaceByGoogleMapsActivity mCreateNewPlaceByGoogleMapsActivity;
    /**
     * Search results in display order; after a successful search the last entry is a null footer,
     * and the whole list is saved and restored across recreation.
     */
    private ArrayList<ModelSearch> mItemSearchNearBy;
    /**
     * Kept after the search starts so onPause can cancel it and tell whether a search was ever
     * created.
     */
    private OkHttpRequestAPI mOkHttpRequestAPI;
    private OkHttpClientPost mOkHttpClientPost;
    private boolean mRefresh = false;
    MapListener mMapListener;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    android.support.v7.widget.RecyclerView recyclerView;
    com.galneren.menuchampion.view.DynamicSwipeRefreshLayout dynamicSwipeRefreshLayout;
    
    /**
     * onAttach sets the host activity as the listener, so a restored fragment has one too.
     */
    public void setListener(MapListener mapListener){
        this.mMapListener = mapListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is any other activity, because the fragment
        // depends on it for the MapListener callbacks.
        mCreateNewPlaceByGoogleMapsActivity = (CreateNewPlaceByGoogleMapsActivity) context;
        mMapListener = mCreateNewPlaceByGoogleMapsActivity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the saved list is reused and no new search request is made. No markers
        // are added: the map is not ready yet, and the next location fix puts a fresh fragment
        // in place, which adds them.
        if(savedInstanceState != null){
            mItemSearchNearBy = savedInstanceState.getParcelableArrayList("ItemSearch");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mFragmentCreateNewPlaceByGoogleMapBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_create_new_place_by_google_map, container, false);
        return mFragmentCreateNewPlaceByGoogleMapBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // On a restore the saved list is shown again after the refresh listener, layout manager
        // and divider are set up.
        if(savedInstanceState == null){
            initItem();
            setSwipeRefresh();
            setRecyclerView();
            getPlaceNearby();
        }else{
            setSwipeRefresh();
            setRecyclerView();
            setAdapter();
        }


    }

    private void initItem(){
        mItemSearchNearBy = new ArrayList<>();
    }

    private void setSwipeRefresh(){
        mFragmentCreateNewPlaceByGoogleMapBinding.dynamicSwipeRefreshLayout.setOnRefreshListener(this);
        SwipeRefreshLayoutHelper.setColorSwipeReresh(mFragmentCreateNewPlaceByGoogleMapBinding.dynamicSwipeRefreshLayout);
    }

    private void setRecyclerView(){
        RecyclerViewHelper.setLinearLayoutManager(getActivity(), mFragmentCreateNewPlaceByGoogleMapBinding.recyclerView);
        // Placeholder adapter, replaced by setAdapter once results arrive or an error is reported.
        mFragmentCreateNewPlaceByGoogleMapBinding.recyclerView.setAdapter(new ItemLoadingAdapter(getActivity()));
        // addItemDecoration adds another divider on each call; here it runs once for each view
        // creation.
        mFragmentCreateNewPlaceByGoogleMapBinding.recyclerView.addItemDecoration(new LineDividerItemDerocation(getActivity()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the list with any null footer entry, so a restored list still ends with the
        // footer row.
        outState.putParcelableArrayList("ItemSearch", mItemSearchNearBy);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so this fragment is on the bus only while
        // resumed.
        EventBusHelper.getInstance().register(this);
        mPause = false;
        // Example: if the fragment paused while the first search was in flight, the list is still
        // empty, so the search is sent again; if results had already been added, the list is kept
        // as it is.
        if(mSearchCancelled && mItemSearchNearBy.size() == 0){
            getPlaceNearby();
        }
        mSearchCancelled = false;
    }

    private boolean mSearchCancelled = false;

    @Override
    public void onPause() {
        EventBusHelper.getInstance().unregister(this);
        cancelRequest();
        // True whenever a search object was ever created, whether or not it was still running;
        // onResume also requires an empty list before searching again.
        mSearchCancelled = mOkHttpRequestAPI != null;
        mPause = true;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onActivityResult runs before onResume when returning from a started activity, so this
        // lets the UI calls go through at once.
        mPause = false;
    }
    private boolean mPause = false;
    @Override
    public void onRefresh() {
        mRefresh = true;
        // Hides the spinner at once; pulling to refresh does not start a new search.
        mFragmentCreateNewPlaceByGoogleMapBinding.dynamicSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onStartLoadAPI(String urlRequest) {
        // The request URL is logged only while resumed.
        if(!mPause)
        LoggingHelper.onPrintLog(CreateNewPlaceByGoogleMapsFragment.class.getSimpleName(), "API = "+ urlRequest, true);
    }

    @Override
    public void onResponsePList(PList pList, String urlRequest) {
        // The response root must be a plist array; each element becomes one ModelSearch appended
        // to the current list.
        Array root = (Array)pList.getRootElement();
        for(PListObject each : root){
            mItemSearchNearBy.add(new ModelSearch(each));
        }
    }

    @Override
    public void onAllTaskDone(String urlRequest) {
        if(!mPause){
            // An empty result leaves the loading adapter in place and sends no markers.
            if(mItemSearchNearBy != null && mItemSearchNearBy.size() > 0){

                // Markers are requested before the null footer is appended below.
                mMapListener.onAddMarker(mItemSearchNearBy);
                // The footer has to be added before setAdapter so the adapter sees it as the last
                // row.
                addItemFooter();
                setAdapter();
            }
        }
    }

    // a null entry marks the footer row of the list
    private void addItemFooter(){
        mItemSearchNearBy.add(null);
    }



    @Override
    public void onResponseError(String message, String urlRequest) {
        if(!mPause){
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            // Replaces the loading adapter with whatever the list holds, which may be nothing.
            setAdapter();
        }

    }

    private String getAPI(){
        String api = com.galneren.menuchampion.uti.AppConstants.API_BASE_URL + "/api/searchLocation.php";
        // Example: latitude 13.75 and longitude 100.5 give a query beginning ?lat=13.75&lon=100.5
        // followed by the fixed parameters; the coordinates are joined as plain strings, not
        // encoded.
        return api+"?lat=" + SingletonTemplate.getInstance().getLatitude() + "&lon=" + SingletonTemplate.getInstance().getLontitude() + "&key=&step=2&type=android&version=30";
    }

    private void getPlaceNearby(){
        // The request object is created even when the list is reused, so onPause finds a non-null
        // request and marks the search as cancelled.
        mOkHttpRequestAPI = new OkHttpRequestAPI(getAPI(), getActivity());
        mOkHttpRequestAPI.setAPIListener(this);

        // A list that is not empty is shown as it is, without a network call.
        if(mItemSearchNearBy.size() > 0){
            mMapListener.onAddMarker(mItemSearchNearBy);
            setAdapter();
        }else{
            mOkHttpRequestAPI.callRequest();
        }
    }

    private void setAdapter(){
        if(!mPause){
            // A new adapter is built on each call; its row actions go to the map listener or to
            // the create-restaurant request.
            ItemCreateNewRestaurantAdapter itemCreateNewRestaurantAdapter = new ItemCreateNewRestaurantAdapter(getActivity()){
                @Override
                public void onAnimatedToRestaurant(double latitude, double longitude, String restaurantName) {
                    mMapListener.onAnimatedToMarker(latitude, longitude, restaurantName);
                }

                @Override
                public void onCheckedIn(ModelSearch modelSearch) {
                    createPlaceRestToServerByNearby(modelSearch);
                }

                @Override
                public void onCreatedNewPlaceByCurrentLocation() {
                    mMapListener.onCreateNewPlaceByLocation();
                }
            };
            // The adapter gets mItemSearchNearBy together with any null footer entry.
            itemCreateNewRestaurantAdapter.setItem(mItemSearchNearBy);
            mFragmentCreateNewPlaceByGoogleMapBinding.recyclerView.setAdapter(itemCreateNewRestaurantAdapter);
        }
    }

    private void createPlaceRestToServerByNearby(ModelSearch modelSearch ){
        if(!mPause){
            // Address, name, tel, province and country are form-encoded with the platform default
            // charset, so "A B" becomes "A+B". Latitude and longitude are added as they are.
            String path = "?lat="+modelSearch.getLatitude()+"&lon="+modelSearch.getLongitude()+"&address="+
                    URLEncoder.encode(modelSearch.getAddress())+
                    "&name="+URLEncoder.encode(modelSearch.getRestaurantName())+"&tel="+URLEncoder.encode(String.valueOf(modelSearch.getTel()))+
                    "&Province="+URLEncoder.encode(modelSearch.getProvince())+"&Country="+URLEncoder.encode(modelSearch.getCountry());
            // The endpoint is looked up by the key "saveShop" and combined with the query path.
            String url = ControlAPI.getAPIbyRefKey("saveShop", path);
            // The event later carries getRestaurantNameActive, not the encoded name sent in the
            // query.
            updateRestaurantToServer(url, modelSearch.getRestaurantNameActive(), modelSearch.getLatitude(), modelSearch.getLongitude());
        }
    }

    private void updateRestaurantToServer(String urlCheckin, final String restName, final double lat, final double lon){
        if(!mPause){
            mOkHttpClientPost = new OkHttpClientPost(urlCheckin);
            mOkHttpClientPost.setContext(getActivity());
            mOkHttpClientPost.setActivity(getActivity());
            // The listener holds the fragment and the name, so the success callback can build the
            // event for the host activity.
            mOkHttpClientPost.setListener(new CreateShopListener(this, restName));

            // Only the latest POST is kept in mOkHttpClientPost; a second check-in replaces the
            // reference.
            mOkHttpClientPost.request();
        }
    }

    private void cancelRequest(){

        // Cancels the nearby search if one has been created.
        if(mOkHttpRequestAPI != null){
            mOkHttpRequestAPI.cancelTask();
        }

        if(mOkHttpClientPost != null){

        }
    }

    /**
     * Implemented by the host activity, which onAttach sets as the listener.
     */
    public interface MapListener{
        void onAddMarker(ArrayList<ModelSearch> itemSearch);
        void onAnimatedToMarker(double latitude, double longitude, String restaurantName);
        void onRecievedCheckedInByCreatePlace(EventCreateRestaurantByGoogleMap event);
        void onCreateNewPlaceByLocation();
    }

    /**
     * Sends the result of the create-restaurant POST back through the fragment it was given.
     */
    static class CreateShopListener implements OkHttpClientPost.RequestListener {
        final CreateNewPlaceByGoogleMapsFragment fragment;

        final String restName;

        CreateShopListener(CreateNewPlaceByGoogleMapsFragment fragment, String restName) {
            this.fragment = fragment;
            this.restName = restName;
        }

        @Override
        public void onResponseSuccess(String rID) {
            // The rID from the response and the stored name go to the host activity in one event.
            this.fragment.mMapListener.onRecievedCheckedInByCreatePlace(new EventCreateRestaurantByGoogleMap(rID, this.restName));
        }

        @Override
        public void onResponseFailed(final String messageError) {
            Activity activity = this.fragment.getActivity();
            // If the fragment is no longer attached, the failure is dropped without a message.
            if (activity == null) {
                return;
            }
            // The toast is posted to the UI thread, because this callback is not assumed to run on
            // it.
            activity.runOnUiThread(new ShowFailure(this, messageError));
        }
    }

    static class ShowFailure implements Runnable {
        final CreateShopListener requestListener;

        final String messageError;

        ShowFailure(CreateShopListener requestListener,
                String messageError) {
            this.requestListener = requestListener;
            this.messageError = messageError;
        }

        @Override
        public void run() {
            // Looks up the activity again when it runs, through the listener's fragment.
            Toast.makeText(this.requestListener.fragment.getActivity(), this.messageError, Toast.LENGTH_SHORT).show();
        }
    }
}
