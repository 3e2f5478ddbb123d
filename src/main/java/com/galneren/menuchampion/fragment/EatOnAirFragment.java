/*
 * Shows a list of video feed items in a RecyclerView inside a swipe-to-refresh layout, loading
 * them from the web API when the list passed in at creation is empty. Startup runs through
 * onActivityCreated: a loading adapter is set, then an online check either shows the stored list
 * or starts an OkHttpRequestAPI request. That request's callbacks parse the plist into the list
 * and then build the adapter. The mPause, mRefresh and mShowOnResume flags coordinate these
 * callbacks with the lifecycle, holding display back until onResume when results land while
 * paused. The list is handed to the host activity on each pause.
 */
package com.galneren.menuchampion.fragment;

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
import com.galneren.menuchampion.activity.YoutubeChannelActivity;
import com.galneren.menuchampion.adapter.ItemEatOnAirAdapter;
import com.galneren.menuchampion.adapter.ItemErrorInternetAdapter;
import com.galneren.menuchampion.adapter.ItemLoadingAdapter;
import com.galneren.menuchampion.databinding.FragmentEatOnAirListBinding;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventCheckInternet;
import com.galneren.menuchampion.eventbus.EventOpenDrawer;
import com.galneren.menuchampion.helper.IconDrawableHelper;
import com.galneren.menuchampion.helper.InternetHelper;
import com.galneren.menuchampion.helper.LoggingHelper;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.helper.SnackbarHelper;
import com.galneren.menuchampion.helper.SwipeRefreshLayoutHelper;
import com.galneren.menuchampion.model.ModelEatOnAir;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.task.OkHttpRequestAPI;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class EatOnAirFragment extends Fragment implements OkHttpRequestAPI.APIListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {


    /**
     * Kept so setAdapter can cancel a request that is still running when the fragment pauses; it
     * is null until the first request.
     */
    OkHttpRequestAPI mOkHttpRequestAPI;

    /**
     * Holds the feed for the adapter. It starts as the arguments list, is replaced by parsePlist
     * and emptied by onRefresh, and when it is non-empty getNotification skips the network.
     */
    ArrayList<ModelEatOnAir> mModelEatOnAirArrayList;
    boolean mIsAddDecoration;
    FragmentEatOnAirListBinding mFragmentEatOnAirListBinding;
    private ItemEatOnAirAdapter mItemEatOnAirAdapter;
    private SaveItemListener mSaveItemListener;
    /**
     * True between onPause and onResume; while it is set, results are held back instead of
     * touching the views.
     */
    private boolean mPause;
    /**
     * Set by a swipe refresh so the spinner is hidden once the reload finishes or fails.
     */
    private boolean mRefresh;
    /**
     * Marks results that arrived while paused; onResume clears it and replays onAllTaskDone.
     */
    private boolean mShowOnResume;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    com.galneren.menuchampion.view.imageview.AdjustableImageView mImageViewHambergurMenu;
    android.support.v7.widget.Toolbar mToolbar;
    android.support.design.widget.CollapsingToolbarLayout mCollapsingToolbarLayout;
    android.support.design.widget.AppBarLayout mAppBarLayout;
    android.support.v7.widget.RecyclerView mRecyclerView;
    com.galneren.menuchampion.view.DynamicSwipeRefreshLayout mDynamicSwipeRefreshLayout;
    android.support.design.widget.CoordinatorLayout mCoordinatorLayout;

    /**
     * Create the fragment through this factory: onCreate reads the list from the arguments under
     * this same key, and getArguments would be null with the bare constructor.
     */
    public static EatOnAirFragment newInstance(ArrayList<ModelEatOnAir> modelEatOnAirArrayList) {
        EatOnAirFragment eatOnAirFragment = new EatOnAirFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("item_vdo_feed", modelEatOnAirArrayList);
        eatOnAirFragment.setArguments(bundle);
        return eatOnAirFragment;
    }

    /*call back to activity*/
    public interface SaveStateListener {
        void onStoreVideoFeed(ArrayList<ModelEatOnAir> modelEatOnAirArrayList);
    }

    /**
     * The host activity must implement this, since onAttach casts the context to it and throws
     * ClassCastException otherwise; onPause passes the current list through it.
     */
    public interface SaveItemListener {
        void onSaveItemVideoFeed(ArrayList<ModelEatOnAir> modelEatOnAirArrayList);
    }


    public EatOnAirFragment() {
        // Required empty public constructor
        mIsAddDecoration = false;
        mPause = false;
        mRefresh = false;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mSaveItemListener = (SaveItemListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mModelEatOnAirArrayList = getArguments().getParcelableArrayList("item_vdo_feed");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mFragmentEatOnAirListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_eat_on_air_list, container, false);
        return mFragmentEatOnAirListBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The swipe layout and list are set up before the online check, because that check may
        // hide the spinner or swap the loading adapter for the error adapter.
        setSwipeRefreshLayout();
        setRecyclerView();
        setItemToolbar();

        checkInternetAvailable();

    }

    private void setItemToolbar() {
        IconDrawableHelper.setColorFilterWhite(mFragmentEatOnAirListBinding.toolbarEatOnAIr.imageViewHambergurMenu);

        mFragmentEatOnAirListBinding.toolbarEatOnAIr.imageViewHambergurMenu.setOnClickListener(this);
    }

    private void setSwipeRefreshLayout() {
        SwipeRefreshLayoutHelper.setColorSwipeReresh(mFragmentEatOnAirListBinding.dynamicSwipeRefreshLayout);
        mFragmentEatOnAirListBinding.dynamicSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void setRecyclerView() {
        RecyclerViewHelper.setLinearLayoutManager(getActivity(), mFragmentEatOnAirListBinding.recyclerView);
        mFragmentEatOnAirListBinding.recyclerView.setAdapter(new ItemLoadingAdapter(getActivity()));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means onReconnectInternet events arrive
        // only while the fragment is resumed.
        EventBusHelper.getInstance().register(this);
        mPause = false;
        // Example: a response of five items parsed while paused leaves the list at size five with
        // this flag set. Here the flag is cleared and onAllTaskDone(null) builds the adapter from
        // those five items.
        if (mShowOnResume) {
            mShowOnResume = false;
            onAllTaskDone(null);
        }
    }

    @Override
    public void onPause() {

        // The list is handed to the host before mPause is set, so the host gets whatever the
        // latest parse or refresh left in it.
        mSaveItemListener.onSaveItemVideoFeed(mModelEatOnAirArrayList);

        EventBusHelper.getInstance().unregister(this);
        mPause = true;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStartLoadAPI(String urlRequest) {
        LoggingHelper.onPrintLog(EatOnAirFragment.class.getSimpleName(), "API = " + urlRequest, true);
    }

    @Override
    public void onResponsePList(PList pList, String urlRequest) {
        parsePlist(pList);
    }

    private void parsePlist(PList pList) {
        mModelEatOnAirArrayList = new ArrayList<>();
        // The plist root must be an array, and each element becomes one ModelEatOnAir in order. A
        // fresh list replaces the previous reference rather than appending to it.
        for (PListObject pListObject : (Array) pList.getRootElement()) {
            mModelEatOnAirArrayList.add(new ModelEatOnAir(pListObject));
        }

    }

    @Override
    public void onAllTaskDone(String urlRequest) {
        // While paused, parsed data stays in the list and is shown on resume.
        if (!mPause) {
            // The list may be null or empty here; either case shows a toast instead of building
            // the adapter.
            if (mModelEatOnAirArrayList != null && mModelEatOnAirArrayList.size() > 0) {
                setAdapter();
            } else {
                Toast.makeText(getActivity(), "No detail dish", Toast.LENGTH_SHORT).show();
            }


            if (mRefresh) {
                mRefresh = false;

                SwipeRefreshLayoutHelper.hide(getActivity(), mFragmentEatOnAirListBinding.dynamicSwipeRefreshLayout);
            }
        } else {
            mShowOnResume = true;
        }
    }

    @Override
    public void onResponseError(String message, String urlRequest) {

        // On error a refresh spinner is hidden and the error view replaces the list.
        setAdapterErrorInternet();
        if (mRefresh) {
            mRefresh = false;
            SwipeRefreshLayoutHelper.hide(getActivity(), mFragmentEatOnAirListBinding.dynamicSwipeRefreshLayout);
        }
    }

    @Override
    public void onRefresh() {
        mRefresh = true;
        // Emptying the list makes getNotification see size zero and request the feed again instead
        // of reshowing the old items. The existing adapter, if any, is told the data changed.
        mModelEatOnAirArrayList.clear();
        refreshAdapter();

        checkInternetAvailable();
    }

    @Subscribe
    public void onReconnectInternet(EventCheckInternet eventCheckInternet) {
        // Connectivity is checked again when the event arrives, so the snackbar matches the
        // current state; on reconnect the feed is shown or fetched.
        if (InternetHelper.isInternetAvailable(getActivity())) {
            SnackbarHelper.showSnackbar(mFragmentEatOnAirListBinding.coordinatorLayout, "internet connected");

            getNotification();
        } else {
            SnackbarHelper.showSnackbar(mFragmentEatOnAirListBinding.coordinatorLayout, "no internet connection");
        }
    }


    @Override
    public void onClick(View v) {
        // Only the menu image posts the drawer event, and clicks on other views sharing this
        // listener are ignored.
        if (v.getId() == R.id.imageViewHambergurMenu) {
            EventBusHelper.getInstance().post(new EventOpenDrawer());
        }
    }

    private void checkInternetAvailable() {
        if (InternetHelper.isInternetAvailable(getActivity())) {
            getNotification();
        } else {
            // When offline, a spinner left by a swipe refresh is hidden and the error view
            // replaces the list.
            SwipeRefreshLayoutHelper.hide(getActivity(), mFragmentEatOnAirListBinding.dynamicSwipeRefreshLayout);
            setAdapterErrorInternet();
        }
    }

    private void setAdapterErrorInternet() {
        mFragmentEatOnAirListBinding.recyclerView.setAdapter(new ItemErrorInternetAdapter(getActivity()));
    }

    private void getNotification() {
        if (InternetHelper.isInternetAvailable(getActivity())) {
            if (mModelEatOnAirArrayList.size() > 0) {
                setAdapter();
            } else {
                // The request URL comes from the videofeed key with the channel id from the shared
                // singleton. The listener is set before callRequest so the parse and done
                // callbacks reach this fragment.
                mOkHttpRequestAPI = new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey("videofeed", "chid=" + SingletonTemplate.getInstance().getCHID()), getActivity());
                mOkHttpRequestAPI.setAPIListener(this);
                mOkHttpRequestAPI.callRequest();
            }
        }
    }

    private void setAdapter() {
        // A paused fragment cancels the running request and builds the views on resume.
        if (mPause) {
            // Cancelling stops a request still in flight, and mShowOnResume then makes onResume
            // rebuild the adapter from whatever the list holds.
            if (mOkHttpRequestAPI != null) {
                mOkHttpRequestAPI.cancelTask();
            }
            mShowOnResume = true;
        } else {
            mIsAddDecoration = RecyclerViewHelper.addItemDecorationLeftTopBottom(mIsAddDecoration, getActivity(), mFragmentEatOnAirListBinding.recyclerView);
            // A new adapter is built around the current list on each call. A tapped channel opens
            // YoutubeChannelActivity with the id in the VID extra and a fade transition.
            mItemEatOnAirAdapter = new ItemEatOnAirAdapter(getActivity(), mModelEatOnAirArrayList) {
                @Override
                public void onYoutubeChannel(String VID) {
                    Intent intent = new Intent(getActivity(), YoutubeChannelActivity.class);
                    intent.putExtra("VID", VID);
                    getActivity().startActivity(intent);

                    getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            };
            mFragmentEatOnAirListBinding.recyclerView.setAdapter(mItemEatOnAirAdapter);
        }
    }

    private void refreshAdapter() {
        // Before the first setAdapter there is no adapter to notify, so a refresh at that point
        // only clears the list.
        if (mItemEatOnAirAdapter != null) {
            mItemEatOnAirAdapter.notifyDataSetChanged();
        }
    }


}
