/*
 * Shows one ranking list, friends, local or world, chosen by a mode code, loading it page by page
 * from the rank API and caching rows per mode. The mode comes from newInstance arguments and can
 * be switched by an EventRanking from the event bus, which the fragment listens to only between
 * onResume and onPause. getAPIRanking's callbacks append parsed rows to the requested mode's list,
 * then show a new adapter for a first page or refresh. Refresh, scroll paging and pausing share
 * the page counters and flags, so each path resets them when it stops.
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
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.activity.RankingInfoActivity;
import com.galneren.menuchampion.adapter.ItemErrorInternetAdapter;
import com.galneren.menuchampion.adapter.ItemLoadingAdapter;
import com.galneren.menuchampion.adapter.ItemRankingAdpater;
import com.galneren.menuchampion.adapter.viewholder.RankingViewHolder;
import com.galneren.menuchampion.databinding.FragmentRankingListBinding;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventCheckInternet;
import com.galneren.menuchampion.eventbus.EventRanking;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.InternetHelper;
import com.galneren.menuchampion.helper.LoggingHelper;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.helper.SnackbarHelper;
import com.galneren.menuchampion.helper.SwipeRefreshLayoutHelper;
import com.galneren.menuchampion.model.ModelRanking;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.menuchampion.view.DynamicSwipeRefreshLayout;
import com.galneren.menuchampion.view.LineDividerItemDerocation;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.task.OkHttpRequestAPI;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * Fragment showing the ranking list (friends, local or world)
 */

public class RankingWorldFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    // View binding
    FragmentRankingListBinding fragmentRankingListBinding;
    /**
     * Mode codes sent as the API type parameter and compared with mEventRanking's mode by equals,
     * so an unknown code matches none of the branches.
     */
    public final String MODE_FRIENDS = "F";
    public final String MODE_LOCAL = "L";
    public final String MODE_WORLD = "W";
    /**
     * Set in onPause and cleared in onResume; request callbacks and the setup methods check it and
     * skip view work while it is true.
     */
    private boolean mPause = false;
    /**
     * True while a pull-to-refresh request runs; its completion or error callback hides the
     * spinner and clears it.
     */
    private boolean mRefresh;
    private boolean mIsAddItemDecoration = false;

    /**
     * One cached list and page counter per mode; each counter starts at 1, holds the page last
     * requested, is raised before a load-more request and lowered by setPageDown when that request
     * fails or is cut off.
     */
    private ArrayList<ModelRanking> mModelRankingsArrayListFriend = new ArrayList<>();
    private int mCurrentPageFriends = 1;
    private ArrayList<ModelRanking> mModelRankingsArrayListLocal = new ArrayList<>();
    private int mCurrentPageLocal = 1;
    private ArrayList<ModelRanking> mModelRankingsArrayListWorld = new ArrayList<>();
    private int mCurrentPageWorld = 1;

    private int mLoadPage = 0;
    /**
     * Guards loadRanking so it starts the first request only once; nothing in this class clears
     * it.
     */
    private boolean isLoad;

    /**
     * Rebuilt by setAdapter each time a first page or cached list is shown; updateItem notifies
     * this instance of rows appended during load-more.
     */
    private ItemRankingAdpater mItemRankingAdpater;
    // OkHttp
    private OkHttpRequestAPI mOkHttpRequestAPI;

    /**
     * Holds the current mode; created in onCreate from the arguments and updated in place by
     * onSetModeRanking.
     */
    private EventRanking mEventRanking;

    // LoadMore
    private int mVisibleThreshold = 5;
    /**
     * Filled from mLayoutManager on each scroll-state change and compared in checkLoadMoreItem.
     */
    private int mLastVisibleItem, mTotalItemCount;
    /**
     * True from the moment a load-more page is requested until its request completes, fails or the
     * fragment pauses; blocks a second load-more meanwhile.
     */
    private boolean mLoading_more_item = false;
    /**
     * Read only inside the scroll listeners; setupRecyclerView sets it through
     * setSwipeRefreshLayoutScrollListner right after setAdapter installs the load-more listener,
     * so it is set before a scroll event reads it.
     */
    private LinearLayoutManager mLayoutManager;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    RecyclerView mRecyclerView;
    DynamicSwipeRefreshLayout mDynamicSwipeRefreshLayout;

    /**
     * Stores the mode under the mode_ranking key that onCreate reads; a fragment created any other
     * way has null arguments.
     */
    public static RankingWorldFragment newInstance(String mode_ranking) {

        Bundle args = new Bundle();
        args.putString("mode_ranking", mode_ranking);
        RankingWorldFragment fragment = new RankingWorldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments from newInstance; the mode string becomes the fragment's own
        // EventRanking.
        mEventRanking = new EventRanking(getArguments().getString("mode_ranking"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentRankingListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ranking_list, container, false);

        return fragmentRankingListBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerViewHelper.setLinearLayoutManager(getActivity(), fragmentRankingListBinding.recyclerView);
        // A loading placeholder adapter stays until the first page arrives or the error adapter
        // replaces it.
        fragmentRankingListBinding.recyclerView.setAdapter(new ItemLoadingAdapter(getActivity()));
        fragmentRankingListBinding.recyclerView.addItemDecoration(new LineDividerItemDerocation(getActivity()));
        //set Listener
        SwipeRefreshLayoutHelper.setColorSwipeReresh(fragmentRankingListBinding.dynamicSwipeRefreshLayout);
        fragmentRankingListBinding.dynamicSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Otto delivers onReconnectInternet and onSetModeRanking only while registered, that is
        // from here until onPause.
        EventBusHelper.getInstance().register(this);
        mPause = false;
    }

    @Override
    public void onPause() {
        // Set before cancelling, so onAllTaskDone and setupRecyclerView, which check it, skip view
        // work from here on.
        mPause = true;
        EventBusHelper.getInstance().unregister(this);
        cancelRequestOkHttp();
        // A load-more cut off here is released so scrolling can request that page again.
        if (mLoading_more_item) {
            mLoading_more_item = false;
            // For example a page-3 load-more cut off here sets the counter back to 2, and the next
            // scroll to the end asks for page 3 again.
            setPageDown(mEventRanking.getMode());
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        recycleItem();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Ignored while paused; without a connection the spinner is hidden and the error adapter
        // shown instead of sending a request.
        if (!mPause) {
            if (InternetHelper.isInternetAvailable(getActivity())) {
                // mOkHttpRequestAPI holds only the latest request, so the running one is cancelled
                // before it is replaced.
                cancelRequestOkHttp();
                // mRefresh makes the completion or error callback hide the spinner; clearing the
                // load-more flag lets paging start again from the new first page.
                mRefresh = true;
                mLoading_more_item = false;
                // Only the block matching the current mode runs: its counter returns to 1, its
                // cache is emptied and page 1 is requested as a non-load-more request, so
                // onAllTaskDone builds a new adapter.
                if (mEventRanking.getMode().equals(MODE_FRIENDS)) {// mode
                    mCurrentPageFriends = 1;
                    mModelRankingsArrayListFriend.clear();
                    getAPIRanking(false, mCurrentPageFriends);
                }
                if (mEventRanking.getMode().equals(MODE_LOCAL)) {// mode
                    mCurrentPageLocal = 1;
                    mModelRankingsArrayListLocal.clear();
                    getAPIRanking(false, mCurrentPageLocal);
                }
                if (mEventRanking.getMode().equals(MODE_WORLD)) {// mode
                    mCurrentPageWorld = 1;
                    mModelRankingsArrayListWorld.clear();
                    getAPIRanking(false, mCurrentPageWorld);

                }
                // The live adapter may hold the list just cleared; it is told before any scroll or
                // layout reads the old rows.
                if (mItemRankingAdpater != null) {
                    mItemRankingAdpater.notifyDataSetChanged();
                }

            } else {
                SwipeRefreshLayoutHelper.hide(getActivity(), fragmentRankingListBinding.dynamicSwipeRefreshLayout);
                setAdapterErrorInternet();
            }
        }
    }

    //Load ranking
    public void loadRanking() {
        if (!isLoad) {
            isLoad = true;
            checkInternetAvailable();
        }
    }

    @Subscribe
    public void onReconnectInternet(EventCheckInternet eventCheckInternet) {
        // Connectivity is checked again on delivery; when online, the current mode's cache is
        // shown or its page fetched.
        if (InternetHelper.isInternetAvailable(getActivity())) {
            SnackbarHelper.showSnackbar(fragmentRankingListBinding.dynamicSwipeRefreshLayout, "internet connected");
            checkModeRanking(mEventRanking.getMode());
        } else {
            SnackbarHelper.showSnackbar(fragmentRankingListBinding.dynamicSwipeRefreshLayout, "no internet connection");
        }
    }

    private void checkInternetAvailable() {
        if (InternetHelper.isInternetAvailable(getActivity())) {
            getAPIRanking(false, mCurrentPageFriends);
        } else {
            setAdapterErrorInternet();
        }
    }

    /**
     * Replaces whatever adapter is set, a loaded ranking adapter included; the cached lists are
     * kept.
     */
    private void setAdapterErrorInternet() {
        fragmentRankingListBinding.recyclerView.setAdapter(new ItemErrorInternetAdapter(getActivity()));
    }

    private void getAPIRanking(final boolean isLoadmore, int page) {
        final String mode = mEventRanking.getMode();
        // The query carries the CHID from SingletonTemplate, the mode as type and the page, for
        // example ?chid=...&type=W&page=2, and is resolved under the rank key by ControlAPI.
        mOkHttpRequestAPI = new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey("rank", "?chid=" + SingletonTemplate.getInstance().getCHID() + "&type=" + mEventRanking.getMode() + "&page=" + page), getActivity());
        mOkHttpRequestAPI.setAPIListener(new OkHttpRequestAPI.APIListener() {
            @Override
            public void onStartLoadAPI(String urlRequest) {
                LoggingHelper.onPrintLog(RankingWorldFragment.class.getSimpleName(), "API = " + urlRequest, true);
            }

            @Override
            public void onResponsePList(PList pList, String urlRequest) {
                // The list is chosen by the mode captured when the request was made, so the rows
                // go into the list of the mode they were requested for.
                if (mode.equals(MODE_FRIENDS)) {// mode
                    parsePlistFreinds(pList, isLoadmore);
                }
                if (mode.equals(MODE_LOCAL)) {// mode
                    parsePlistLocal(pList, isLoadmore);
                }
                if (mode.equals(MODE_WORLD)) {// mode
                    parsePlistWorld(pList, isLoadmore);

                }
            }

            @Override
            public void onAllTaskDone(String urlRequest) {
                if (!mPause) {
                    // A first page or refresh gets a new adapter over the whole list, picked by
                    // the mode at completion time; a load-more has already notified each row in
                    // updateItem, so only its flag is cleared to allow the next page.
                    if (!isLoadmore) {
                        if (mEventRanking.getMode().equals(MODE_FRIENDS)) {// mode
                            setupRecyclerView(mModelRankingsArrayListFriend);
                        } else if (mEventRanking.getMode().equals(MODE_LOCAL)) {
                            setupRecyclerView(mModelRankingsArrayListLocal);
                        } else {
                            setupRecyclerView(mModelRankingsArrayListWorld);
                        }
                    } else {
                        mLoading_more_item = false;
                    }
                    if (mRefresh) {
                        mRefresh = false;
                        SwipeRefreshLayoutHelper.hide(getActivity(), fragmentRankingListBinding.dynamicSwipeRefreshLayout);
                    }
                }
            }

            @Override
            public void onResponseError(String message, String urlRequest) {
                // Hides the refresh spinner and resets a failed load-more; the cached lists are
                // left unchanged.
                if (isLoadmore && mLoading_more_item) {
                    mLoading_more_item = false;
                    // The counter was raised before the request, so it is lowered again: a failed
                    // page 2 leaves the counter at 1 and the next scroll retries page 2.
                    setPageDown(mode);
                }
                if (mRefresh) {
                    mRefresh = false;
                    SwipeRefreshLayoutHelper.hide(getActivity(), fragmentRankingListBinding.dynamicSwipeRefreshLayout);
                }
            }
        });
        mOkHttpRequestAPI.callRequest();
    }

    private void parsePlistFreinds(PList pList, boolean isLoadmore) {// mode
        // onParsePlistToModel adds to the list passed in and returns that same list, so the field
        // keeps pointing at the list an adapter may already hold.
        mModelRankingsArrayListFriend = onParsePlistToModel(pList, mModelRankingsArrayListFriend, isLoadmore);
    }

    private void parsePlistLocal(PList pList, boolean isLoadmore) {// mode
        mModelRankingsArrayListLocal = onParsePlistToModel(pList, mModelRankingsArrayListLocal, isLoadmore);
    }

    private void parsePlistWorld(PList pList, boolean isLoadmore) {// mode
        mModelRankingsArrayListWorld = onParsePlistToModel(pList, mModelRankingsArrayListWorld, isLoadmore);
    }

    private ArrayList<ModelRanking> onParsePlistToModel(PList pList, ArrayList<ModelRanking> modelRankingsArrayList, boolean isLoadmore) {
        // The root element is cast to Array; each child becomes one ModelRanking appended in
        // response order.
        for (PListObject pListObject : (Array) pList.getRootElement()) {
            ModelRanking modelRanking = new ModelRanking(pListObject);
            modelRankingsArrayList.add(modelRanking);
            if (isLoadmore) {// LoadMore then updateItem() to call Adapter
                updateItem(modelRankingsArrayList);
            }

        }
        return modelRankingsArrayList;
    }

    private void updateItem(final ArrayList<ModelRanking> modelRankingsArrayList) {
        // The position is read before posting, so each notification carries its own index: 10 rows
        // appended to a list of 50 post positions 50 through 59.
        final int position = modelRankingsArrayList.size() - 1;
        // runOnUiThread makes the adapter notification run on the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mItemRankingAdpater.notifyItemInserted(position);
            }
        });
    }

    private void setupRecyclerView(final ArrayList<ModelRanking> modelRankingsArrayList) {
        if (!mPause) {
            setAdapter(modelRankingsArrayList);
            // Let the swipe refresh trigger only when the list is at the top.
            setSwipeRefreshLayoutScrollListner();
        }
    }

    private void setAdapter(final ArrayList<ModelRanking> modelRankingsArrayList) {
        if (!mPause) {
            // A new adapter over the given list; its click hooks open profile, dish or
            // ranking-info screens and cast the host activity to MainActivity, which the host must
            // be.
            mItemRankingAdpater = new ItemRankingAdpater(getActivity(), modelRankingsArrayList, ((MainActivity) getActivity())) {
                @Override
                public void startActivityProfileDetail(String chID, RankingViewHolder rankingViewHolder) {
                    ActivityHelper.startActivityProfileDetails(getActivity(), chID);
                }

                @Override
                public void startActivityDishDetail(String dishID, int pos, RankingViewHolder rankingViewHolder) {
                    // A row whose isChampionReview is "0" opens dish detail; any other value opens
                    // the dish review screen.
                    if (modelRankingsArrayList.get(pos).getIsChampionReview().equals("0")) {
                        ActivityHelper.startActivityDishDetail(getActivity(), (MainActivity) getActivity(), SingletonTemplate.getInstance().getCHID(), modelRankingsArrayList.get(pos).getDid(), 0, 0);
                    } else {
                        ActivityHelper.startActivityDishReview(getActivity(), (MainActivity) getActivity(), SingletonTemplate.getInstance().getCHID(), modelRankingsArrayList.get(pos).getDid(), 0, 0);
                    }
                }

                @Override
                public void startActivityRankinInfo() {
                    Intent intent = new Intent(getActivity(), RankingInfoActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            };
            fragmentRankingListBinding.recyclerView.setAdapter(mItemRankingAdpater);
            mItemRankingAdpater.notifyDataSetChanged();
            // Recheck last item from loaded
            if (modelRankingsArrayList != null) {
                // Paging is set up only when the list holds at least 50 rows; a shorter list gets
                // no load-more listener.
                if (modelRankingsArrayList.size() >= 50) {
                    setLoadMore(modelRankingsArrayList);
                }
            }
        }
    }

    private void setLoadMore(final ArrayList<ModelRanking> modelRankingsArrayList) {
        if (!mPause) {
            if (fragmentRankingListBinding.recyclerView != null) {
                // Drops the earlier listener so rebuilt adapters do not stack several load-more
                // listeners, each holding its own list.
                fragmentRankingListBinding.recyclerView.clearOnScrollListeners();
                fragmentRankingListBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // Runs on scroll-state changes, not on every scrolled pixel, so the end
                        // check happens when scrolling starts or stops.
                        if (!mPause) {
                            mTotalItemCount = mLayoutManager.getItemCount();
                            mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                            checkLoadMoreItem(modelRankingsArrayList);
                        }

                    }
                });
            }
        }
    }

    private void checkLoadMoreItem(ArrayList<ModelRanking> modelRankingsArrayList) {
        // Loads more when the last visible row is within mVisibleThreshold of the end: with 50
        // rows, last visible 45 gives 50 <= 50 and loads, 44 gives 50 <= 49 and waits.
        if (!mLoading_more_item) {
            if (mTotalItemCount <= (mLastVisibleItem + mVisibleThreshold)) {
                mLoading_more_item = true;
                // All three page-up methods are called, but each acts only when the current mode
                // is its own, raising that counter and requesting the next page as load-more since
                // mLoading_more_item is now true.
                if (modelRankingsArrayList != null && modelRankingsArrayList.size() >= 50) {
                    setPageFriendsUp();
                    setPageLocalUp();
                    setPageWorldUp();

                } else {
                    mLoading_more_item = false;
                    // There is no more item from load data
                }
            }
        }
    }

    private void setSwipeRefreshLayoutScrollListner() {
        if (!mPause) {
            // Assumes the RecyclerView's layout manager is a LinearLayoutManager; the field also
            // serves the load-more listener.
            mLayoutManager = (LinearLayoutManager) fragmentRankingListBinding.recyclerView.getLayoutManager();
            if (fragmentRankingListBinding.dynamicSwipeRefreshLayout != null) {
                fragmentRankingListBinding.dynamicSwipeRefreshLayout.setOnChildScrollUpListener(new DynamicSwipeRefreshLayout.OnChildScrollUpListener() {
                    @Override
                    public boolean canChildScrollUp() {
                        // Returns false only when a first child exists, row 0 is the first visible
                        // position and that child's top is at or below the list top; with no child
                        // at all it returns true.
                        return mLayoutManager.findFirstVisibleItemPosition() > 0 ||
                                fragmentRankingListBinding.recyclerView.getChildAt(0) == null ||
                                fragmentRankingListBinding.recyclerView.getChildAt(0).getTop() < 0;
                    }
                });
            }
        }
    }

    private void setPageFriendsUp() {
        if (mEventRanking.getMode().equals(MODE_FRIENDS)) {
            mCurrentPageFriends++;
            getAPIRanking(mLoading_more_item, mCurrentPageFriends);
        }
    }

    private void setPageLocalUp() {
        if (mEventRanking.getMode().equals(MODE_LOCAL)) {
            mCurrentPageLocal++;
            getAPIRanking(mLoading_more_item, mCurrentPageLocal);
        }
    }

    private void setPageWorldUp() {
        if (mEventRanking.getMode().equals(MODE_WORLD)) {
            mCurrentPageWorld++;
            getAPIRanking(mLoading_more_item, mCurrentPageWorld);
        }
    }

    @Subscribe
    public void onSetModeRanking(EventRanking mode) {
        // Only the mode string is copied into this fragment's own EventRanking; the posted event
        // object is not kept.
        mEventRanking.setMode(mode.getMode());
        checkModeRanking(mEventRanking.getMode());
    }

    private void checkModeRanking(String mode_ranking) {
        // A non-empty cache is shown at once without a request; an empty one is fetched at its
        // current page counter, which recycleItem and onRefresh reset to 1.
        if (mode_ranking.equals(MODE_FRIENDS)) {
            if (!checkRankingItemNull(mModelRankingsArrayListFriend)) {
                setupRecyclerView(mModelRankingsArrayListFriend);
            } else {
                getAPIRanking(false, mCurrentPageFriends);
            }
        } else if (mode_ranking.equals(MODE_LOCAL)) {
            if (!checkRankingItemNull(mModelRankingsArrayListLocal)) {
                setupRecyclerView(mModelRankingsArrayListLocal);
            } else {
                getAPIRanking(false, mCurrentPageLocal);
            }
        } else if (mode_ranking.equals(MODE_WORLD)) {
            if (!checkRankingItemNull(mModelRankingsArrayListWorld)) {
                setupRecyclerView(mModelRankingsArrayListWorld);
            } else {
                getAPIRanking(false, mCurrentPageWorld);
            }
        }
    }

    /**
     * Cached rows are dropped with the view, so a recreated view requests data again from the
     * first pages.
     */
    private void recycleItem() {
        if (!checkRankingItemNull(mModelRankingsArrayListFriend)) {
            mModelRankingsArrayListFriend.clear();
        }
        if (!checkRankingItemNull(mModelRankingsArrayListLocal)) {
            mModelRankingsArrayListLocal.clear();
        }
        if (!checkRankingItemNull(mModelRankingsArrayListWorld)) {
            mModelRankingsArrayListWorld.clear();
        }
        // The counters are reset even when the lists were already empty.
        mCurrentPageFriends = 1;
        mCurrentPageLocal   = 1;
        mCurrentPageWorld   = 1;
    }

    /**
     * Lowers only the given mode's counter, with no lower bound; an unknown mode changes nothing.
     */
    private void setPageDown(String mode) {
        if(mode.equals(MODE_FRIENDS)) {
            mCurrentPageFriends = mCurrentPageFriends - 1;
        } else if(mode.equals(MODE_LOCAL)) {
            mCurrentPageLocal = mCurrentPageLocal - 1;
        } else if(mode.equals(MODE_WORLD)) {
            mCurrentPageWorld = mCurrentPageWorld - 1;
        }
    }

    /**
     * True for null or empty, so callers treat both as nothing cached.
     */
    private boolean checkRankingItemNull(ArrayList<ModelRanking> modelRankingsArrayList) {
        if (modelRankingsArrayList == null || modelRankingsArrayList.size() <= 0) {
            return true;
        }
        return false;
    }

    private void cancelRequestOkHttp() {
        // Reaches only the latest request, the one mOkHttpRequestAPI holds.
        if (mOkHttpRequestAPI != null) {
            mOkHttpRequestAPI.cancelTask();
        }
    }
}
