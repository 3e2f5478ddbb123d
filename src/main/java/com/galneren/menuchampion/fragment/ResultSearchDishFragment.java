/*
 * Shows dish search results in a two-column grid, with the host activity's flag deciding whether
 * the nearby or the champion list is active. Results are cached in two separate lists. When the
 * active list is empty, the fragment posts an API request; the listener callbacks append parsed
 * plist entries to that list, and onAllTaskDone binds it to a new adapter. Pausing cancels the
 * request and sets a flag that keeps the done callback off the view, and destroying the view
 * empties both lists so the next view requests again. Tapping an item opens a restaurant, dish
 * review or dish detail screen, or posts a yummy.
 */
package com.galneren.menuchampion.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.ResultSearchDishActivity;
import com.galneren.menuchampion.adapter.ItemResultSearchDishAdpater;
import com.galneren.menuchampion.adapter.viewholder.ResultSearchDishItemGridViewHolder;
import com.galneren.menuchampion.databinding.FragmentResultSearchDishListBinding;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.LoggingHelper;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.helper.SwipeRefreshLayoutHelper;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.model.ModelResultSearchDish;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.task.OkHttpClientPost;
import com.galneren.requestwebapi.task.OkHttpRequestAPI;

import java.util.ArrayList;

/**
 * Result Search Dishes Fragment
 */
public class ResultSearchDishFragment extends Fragment implements
        OkHttpRequestAPI.APIListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onCreateView; every method that touches the swipe layout or grid goes through it, so
     * those methods rely on the view having been created first.
     */
    FragmentResultSearchDishListBinding fragmentResultSearchDishListBinding;

    /**
     * Passed unchanged to every request in initOkHttp, so setDishUrl must be called before
     * onActivityCreated triggers loadItem.
     */
    private String mUrl;
    /**
     * Handed to the decoration helper and replaced by its return value; the field outlives the
     * view, so the next setRecyclerView call sees the value from the previous one.
     */
    private boolean mIsAddItemDecoration;

    /**
     * Kept so cancelOkHttp can stop the request; each initOkHttp replaces it.
     */
    private OkHttpRequestAPI mOkHttpRequestAPI;
    /**
     * Nearby results cache, null until the first nearby response is parsed; emptied in
     * onDestroyView.
     */
    private ArrayList<ModelResultSearchDish> mModelResultSearchDishNearbyList;
    /**
     * Champion results cache, handled exactly like the nearby list but chosen when the host's flag
     * is false.
     */
    private ArrayList<ModelResultSearchDish> mModelResultSearchDishChampionList;
    private ItemResultSearchDishAdpater mItemResultSearchDishAdpater;
    private GridLayoutManager mLayoutManager;
    /**
     * Read for the nearby flag and passed to every ActivityHelper start call.
     */
    private ResultSearchDishActivity mResultSearchDishActivity;

    /**
     * An item's championReview value equal to this string opens the review screen; any other value
     * opens dish detail.
     */
    private final String CHAMPION_REVIEW = "1";

    /**
     * True between onPause and onResume; while true, the done and failure callbacks leave the view
     * alone.
     */
    private boolean mPause = false;

    public ResultSearchDishFragment() {
    }

    public static ResultSearchDishFragment newInstance() {
        ResultSearchDishFragment fragment = new ResultSearchDishFragment();
        return fragment;
    }

    public void setDishUrl(String Url) {
        mUrl = Url;
    }

    @Override
    public void onAttach(Context context) {
        // The host is cast right after super; any host other than ResultSearchDishActivity makes
        // the cast throw ClassCastException, and isNearBy depends on this reference.
        super.onAttach(context);

        // get instance activity
        mResultSearchDishActivity = (ResultSearchDishActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        fragmentResultSearchDishListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_result_search_dish_list, container, false);

        return fragmentResultSearchDishListBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fragmentResultSearchDishListBinding.dynamicSwipeRefreshLayout.setOnRefreshListener(this);

        setRecyclerView(fragmentResultSearchDishListBinding.recyclerView);
    }

    private void setRecyclerView(RecyclerView recyclerView) {
        // Two columns; the decoration flag is read and stored around the helper call, so each view
        // creation passes in the last returned value.
        mIsAddItemDecoration = RecyclerViewHelper.addItemDecorationLeftTopBottomGrid(mIsAddItemDecoration, getActivity(), recyclerView);
        RecyclerViewHelper.setGridLayoutManager(getActivity(), recyclerView, 2);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        SwipeRefreshLayoutHelper.setColorSwipeReresh(fragmentResultSearchDishListBinding.dynamicSwipeRefreshLayout);

        // Runs here because both the activity reference from onAttach and the binding from
        // onCreateView are in place by this point.
        loadItem();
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
        // Cancelling here stops a request whose callbacks would otherwise arrive while the
        // fragment is not visible.
        super.onPause();

        // cancel okhttp
        cancelOkHttp();

        // set flag pause true
        mPause = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // clear adapter
        clearAdapter();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh() {

        // With a cached list, getAPIResultSearchDish only rebinds and no request runs, so
        // onAllTaskDone will not hide the spinner; it is hidden here instead. For example, with 5
        // cached nearby items, hasItem is true, the adapter is rebuilt and the spinner is hidden
        // at once.
        boolean hasItem = checkItem(isNearBy() ? mModelResultSearchDishNearbyList : mModelResultSearchDishChampionList);
        getAPIResultSearchDish();

        if (hasItem) {
            // hide progress bar
            SwipeRefreshLayoutHelper.hide(getActivity(), fragmentResultSearchDishListBinding.dynamicSwipeRefreshLayout);
        }
    }

    @Override
    public void onStartLoadAPI(String mUrlRequest) {
        LoggingHelper.onPrintLog(ResultSearchDishFragment.class.getSimpleName() + " onStartLoadAPI", "API = " + mUrlRequest, true);

        // show progress bar
        SwipeRefreshLayoutHelper.show(getActivity(), fragmentResultSearchDishListBinding.dynamicSwipeRefreshLayout);

    }

    @Override
    public void onResponsePList(PList pList, String mUrlRequest) {

        // parse plist
        if (isNearBy()) {
            // Chooses the list by the host flag at the moment the response arrives, not when the
            // request was sent.
            parsePlistNearby(pList);

        } else {
            parsePlistChampion(pList);
        }

    }

    private void parsePlistNearby(PList pList) {

        if (mModelResultSearchDishNearbyList == null) {
            mModelResultSearchDishNearbyList = new ArrayList<>();
        }

        // Expects the plist root to be an array; each entry becomes one model and is appended to
        // any entries already in the list.
        for (PListObject pListObject : (Array) pList.getRootElement()) {

            mModelResultSearchDishNearbyList.add(new ModelResultSearchDish(pListObject));

        }

    }

    private void parsePlistChampion(PList pList) {

        if (mModelResultSearchDishChampionList == null) {
            mModelResultSearchDishChampionList = new ArrayList<>();
        }

        for (PListObject pListObject : (Array) pList.getRootElement()) {

            mModelResultSearchDishChampionList.add(new ModelResultSearchDish(pListObject));

        }

    }

    @Override
    public void onAllTaskDone(String mUrlRequest) {

        // While paused the callback does nothing, so the spinner and adapter are updated only when
        // the fragment is in the foreground.
        if (!mPause) {
            // hide progress bar
            SwipeRefreshLayoutHelper.hide(getActivity(), fragmentResultSearchDishListBinding.dynamicSwipeRefreshLayout);

            // set adapter
            if (isNearBy()) {
                setAdapter(mModelResultSearchDishNearbyList);
            } else {
                setAdapter(mModelResultSearchDishChampionList);
            }

        }

    }

    /**
     * Only the spinner is reset; the list stays empty, so the next refresh or load sends the
     * request again.
     */
    @Override
    public void onResponseError(String message, String mUrlRequest) {

        // hide progress bar
        SwipeRefreshLayoutHelper.hide(getActivity(), fragmentResultSearchDishListBinding.dynamicSwipeRefreshLayout);

    }

    /**
     * Cancels the request currently held before a new one replaces the reference in
     * mOkHttpRequestAPI.
     */
    private void initOkHttp() {

        // cancel any request still in flight
        cancelOkHttp();

        // okhttp call api
        mOkHttpRequestAPI = new OkHttpRequestAPI(mUrl, getActivity());
        mOkHttpRequestAPI.setAPIListener(this);
        mOkHttpRequestAPI.callRequest();
    }

    private void loadItem() {

        // Same cache-or-request choice as getAPIResultSearchDish, with the spinner hidden after
        // the request is started.
        if (isNearBy()) {

            if (checkItem(mModelResultSearchDishNearbyList)) {

                // set adapter
                setAdapter(mModelResultSearchDishNearbyList);

            } else {

                // get api
                getAPIResultSearchDish();

                // hide progress bar
                SwipeRefreshLayoutHelper.hide(getActivity(), fragmentResultSearchDishListBinding.dynamicSwipeRefreshLayout);

            }


        } else {

            if (checkItem(mModelResultSearchDishChampionList)) {

                // set adapter
                setAdapter(mModelResultSearchDishChampionList);

            } else {

                // get api
                getAPIResultSearchDish();

                // hide progress bar
                SwipeRefreshLayoutHelper.hide(getActivity(), fragmentResultSearchDishListBinding.dynamicSwipeRefreshLayout);

            }

        }

    }

    private boolean isNearBy() {

        return mResultSearchDishActivity.isNearBy;

    }

    /**
     * Returns false for null and for an empty list, true otherwise; for example, a list of 3
     * models gives true and a new empty list gives false.
     */
    private boolean checkItem(ArrayList<ModelResultSearchDish> modelResultSearchDishList) {

        if (modelResultSearchDishList != null) {

            if (modelResultSearchDishList.size() > 0) {
                return true;
            } else {
                return false;
            }

        } else {

            return false;
        }

    }

    /**
     * Public entry point: binds the cached list of the active mode when it has items, and
     * otherwise starts a network request whose results reach the grid through onAllTaskDone.
     */
    public void getAPIResultSearchDish() {

        if (isNearBy()) {

            if (checkItem(mModelResultSearchDishNearbyList)) {

                // set adapter
                setAdapter(mModelResultSearchDishNearbyList);

            } else {

                // request api
                initOkHttp();
            }


        } else {

            if (checkItem(mModelResultSearchDishChampionList)) {

                // set adapter
                setAdapter(mModelResultSearchDishChampionList);

            } else {

                // request api
                initOkHttp();
            }

        }

    }

    private void setAdapter(ArrayList<ModelResultSearchDish> modelResultSearchDishList) {

        // A new adapter wraps the given list on each call; its three overrides route item taps to
        // other screens or to the yummy request.
        mItemResultSearchDishAdpater = new ItemResultSearchDishAdpater(getActivity(), modelResultSearchDishList) {

            @Override
            public void startActivityRestaurantDetail(String rid, ResultSearchDishItemGridViewHolder resultSearchDishItemGridViewHolder) {

                // Opens the restaurant for the tapped item's rid, using the latitude and longitude
                // held in SingletonTemplate.
                ActivityHelper.startActivityRestaurant(getActivity(), mResultSearchDishActivity, rid, SingletonTemplate.getInstance().getLatitude(), SingletonTemplate.getInstance().getLontitude());

            }

            @Override
            public void onYummyTapListener(String dishID) {

                // send yummy to server
                updateDishYummyToServer(dishID);

            }

            @Override
            public void startActivityDishDetail(String dishID, String championReview, ResultSearchDishItemGridViewHolder resultSearchDishItemGridViewHolder) {

                // Compares the item's value with "1", so "1" opens the review screen and values
                // such as "0" open dish detail.
                if (championReview.equals(CHAMPION_REVIEW)) {

                    // start activity dish review
                    ActivityHelper.startActivityDishReview(getActivity(), mResultSearchDishActivity, SingletonTemplate.getInstance().getCHID(), dishID, SingletonTemplate.getInstance().getLatitude(), SingletonTemplate.getInstance().getLontitude());

                } else {

                    // start activity dish detail
                    ActivityHelper.startActivityDishDetail(getActivity(), mResultSearchDishActivity, SingletonTemplate.getInstance().getCHID(), dishID, SingletonTemplate.getInstance().getLatitude(), SingletonTemplate.getInstance().getLontitude());

                }

            }

        };

        fragmentResultSearchDishListBinding.recyclerView.setAdapter(mItemResultSearchDishAdpater);
    }

    public void updateDishYummyToServer(String dishId) {

        // Builds the request from the "like" API key plus a query; for dish id 42 the query is
        // ?did=42&chid= followed by the CHID from SingletonTemplate.
        String url = ControlAPI.getAPIbyRefKey("like", "?did=" + dishId + "&chid=" + SingletonTemplate.getInstance().getCHID());

        // request ok http post
        OkHttpClientPost okHttpClientPost = new OkHttpClientPost(url, getActivity(), mResultSearchDishActivity);
        okHttpClientPost.setListener(new OkHttpClientPost.RequestListener() {
            @Override
            public void onResponseSuccess(String response) {

                if (mPause) {
                }

            }

            @Override
            public void onResponseFailed(String errorMessage) {

                // show request failed message
                if (!mPause) {
                    // Shows the failure message only in the foreground, so a failure that arrives
                    // while paused is dropped.
                    ToastHelper.display(getActivity(), errorMessage);
                }

            }
        });
        okHttpClientPost.request();

    }

    /**
     * Empties each non-empty list and notifies the adapter, so after the view is recreated,
     * loadItem finds no items and requests again.
     */
    private void clearAdapter() {

        if (checkItem(mModelResultSearchDishNearbyList)) {

            // clear data
            mModelResultSearchDishNearbyList.clear();
            if (mItemResultSearchDishAdpater != null) {
                mItemResultSearchDishAdpater.notifyDataSetChanged();
            }
        }


        if (checkItem(mModelResultSearchDishChampionList)) {

            // clear data
            mModelResultSearchDishChampionList.clear();
            if (mItemResultSearchDishAdpater != null) {
                mItemResultSearchDishAdpater.notifyDataSetChanged();
            }

        }

    }

    /**
     * Does nothing before the first request, because the reference is still null.
     */
    private void cancelOkHttp() {

        // cancel request api
        if (mOkHttpRequestAPI != null) {
            mOkHttpRequestAPI.cancelTask();
        }

    }

}
