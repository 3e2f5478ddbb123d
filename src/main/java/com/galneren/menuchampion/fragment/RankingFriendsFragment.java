/*
 * Shows a paged ranking list in one of three modes (friends, local or world). Each mode keeps its
 * own cached rows and page counter. The mode comes from the fragment argument and can change
 * through bus events. Each request asks the rank service for the current mode and page, then
 * parses the plist rows into that mode's list. When the request finishes, a first load or refresh
 * builds a fresh adapter, while a later page has already announced its rows one by one. Scrolling
 * within five rows of the end of a list of at least 50 rows raises the page and fetches the next
 * one. Pull-to-refresh resets the page to 1, and the mPause flag, set in onPause, stops the
 * finished-request callback and the scroll listener from rebuilding the list.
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

public class RankingFriendsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * These mode codes are compared with mEventRanking's mode and sent as the type query
     * parameter. Each code selects its own list and page counter below.
     */
    public final String MODE_FRIENDS = "F";
    public final String MODE_LOCAL   = "L";
    public final String MODE_WORLD   = "W";

    /** Action */
    private OkHttpRequestAPI         mOkHttpRequestAPI;
    /**
     * Holds the adapter of the list on screen. It is replaced on each full load and receives
     * notifyItemInserted while a later page streams in.
     */
    private ItemRankingAdpater       mItemRankingAdpater;
    /**
     * Taken from the RecyclerView in setSwipeRefreshLayoutScrollListner, which setupRecyclerView
     * calls after setAdapter. The scroll listener and canChildScrollUp both read it, so it is set
     * before either can run.
     */
    private LinearLayoutManager      mLayoutManager;

    /** Item */
    private boolean mPause                                       = false;
    private boolean mIsAddItemDecoration                         = false;
    /**
     * Rows are cached per mode and kept across mode changes, so switching back shows them without
     * a request. Each page counter is the last page requested for that mode and starts at 1.
     */
    private ArrayList<ModelRanking>  mModelRankingsArrayListFriend  = new ArrayList<>();
    private int                      mCurrentPageFriends            = 1;
    private ArrayList<ModelRanking>  mModelRankingsArrayListLocal  = new ArrayList<>();
    private int                      mCurrentPageLocal              = 1;
    private ArrayList<ModelRanking>  mModelRankingsArrayListWorld  = new ArrayList<>();
    private int                      mCurrentPageWorld              = 1;
    private int                      mLoadPage                      = 0;
    /**
     * A load-more starts when the last visible position is within this many rows of the end. For
     * example, with 50 items and last visible position 46, 50 <= 46 + 5, so the next page is
     * requested.
     */
    private int                      mVisibleThreshold              = 5;
    /**
     * Set to true before a load-more request and cleared in onAllTaskDone, or on error or pause,
     * so scrolling does not start a second page request while one is running.
     */
    private boolean                  mLoading_more_item             = false;
    /**
     * True while a pull-to-refresh request runs. It is cleared, and the spinner hidden, in
     * onAllTaskDone or onResponseError.
     */
    private boolean                  mRefresh                       = false;
    /**
     * These are snapshots from the layout manager, taken on each scroll-state change and compared
     * in checkLoadMoreItem.
     */
    private int                      mTotalItemCount;
    private int                      mLastVisibleItem;

    /* Model */
    private EventRanking mEventRanking;

    /* Databinding */
    FragmentRankingListBinding fragmentRankingListBinding;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    RecyclerView mRecyclerView;
    DynamicSwipeRefreshLayout mDynamicSwipeRefreshLayout;

    /**
     * The framework needs this empty constructor to re-create the fragment. New instances should
     * come from newInstance so that onCreate finds the mode argument.
     */
    public RankingFriendsFragment() {
    }

    /** ------------------------------------------------------ Activity lifecycle */

    public static RankingFriendsFragment newInstance(String mode) {
        // Stores the mode under "mode_ranking", the key that onCreate reads back into
        // mEventRanking.
        Bundle      args = new Bundle();
        args.putString("mode_ranking", mode);
        RankingFriendsFragment fragment = new RankingFriendsFragment();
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
        // getArguments() must not be null here, so the fragment has to be built with newInstance
        // or otherwise given this argument.
        mEventRanking = new EventRanking(getArguments().getString("mode_ranking"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        fragmentRankingListBinding = DataBindingUtil.inflate(inflater ,R.layout.fragment_ranking_list, container, false);
        return fragmentRankingListBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A loading placeholder adapter fills the list until the first request completes and
        // setupRecyclerView swaps in the ranking adapter.
        RecyclerViewHelper.setLinearLayoutManager(getActivity(), fragmentRankingListBinding.recyclerView);
        fragmentRankingListBinding.recyclerView.setAdapter(new ItemLoadingAdapter(getActivity()));
        fragmentRankingListBinding.recyclerView.addItemDecoration(new LineDividerItemDerocation(getActivity()));
        SwipeRefreshLayoutHelper.setColorSwipeReresh(fragmentRankingListBinding.dynamicSwipeRefreshLayout);
        fragmentRankingListBinding.dynamicSwipeRefreshLayout.setOnRefreshListener(this);
        // Starts the first page request, or shows the offline adapter when there is no connection.
        // The friends counter is passed as the page, and on a fresh view every counter is 1.
        checkInternetAvailable();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means mode and connectivity events arrive
        // only while the fragment is resumed.
        EventBusHelper.getInstance().register(this);
        mPause         = false;
    }

    @Override
    public void onPause() {
        // Set before the request is cancelled, so a completion callback still delivered does not
        // build an adapter.
        mPause         = true;
        EventBusHelper.getInstance().unregister(this);
        cancelRequestOkHttp();
        // A load-more cut off here is released so scrolling can request that page again.
        if (mLoading_more_item) {
            mLoading_more_item = false;
            // For example, a friends page raised from 1 to 2 drops back to 1, so the next scroll
            // asks for page 2 again.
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
        // Clears the cached lists and resets every page to 1, so a re-created view starts again
        // from page 1 and refetches.
        recycleItem();
        super.onDestroyView();
    }

    /** ------------------------------------------------------ Callback Activity */

    @Override
    public void onRefresh() {
        // Ignored while paused. Any running request is cancelled before the current mode's list is
        // cleared and page 1 is requested as a full load rather than a load-more.
        if(!mPause) {
            if (InternetHelper.isInternetAvailable(getActivity())) {
                cancelRequestOkHttp();
                mRefresh = true;
                // Cleared so that scrolling can request pages again once the refreshed list is
                // shown.
                mLoading_more_item = false;
                if(mEventRanking.getMode().equals(MODE_FRIENDS)) {
                    mCurrentPageFriends = 1;
                    mModelRankingsArrayListFriend.clear();
                    getAPIRanking(false, mCurrentPageFriends);
                }
                if(mEventRanking.getMode().equals(MODE_LOCAL)) {
                    mCurrentPageLocal = 1;
                    mModelRankingsArrayListLocal.clear();
                    getAPIRanking(false, mCurrentPageLocal);
                }
                if(mEventRanking.getMode().equals(MODE_WORLD)) {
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
                // When offline, the spinner is hidden and the error adapter replaces the list,
                // while the cached rows are kept.
                SwipeRefreshLayoutHelper.hide(getActivity(), fragmentRankingListBinding.dynamicSwipeRefreshLayout);
                setAdapterErrorInternet();
            }
        }
    }

    /**
     * -----------------------------------------------
     * Event Connect internet
     * -----------------------------------------------
     */
    @Subscribe
    public void onReconnectInternet(EventCheckInternet eventCheckInternet) {
        // Every connectivity event shows a snackbar. When connected, the current mode is shown
        // from its cache, or fetched if the cache is empty.
        if (InternetHelper.isInternetAvailable(getActivity())) {
            SnackbarHelper.showSnackbar(fragmentRankingListBinding.dynamicSwipeRefreshLayout, "internet connected");
            checkModeRanking(mEventRanking.getMode());
        } else {
            SnackbarHelper.showSnackbar(fragmentRankingListBinding.dynamicSwipeRefreshLayout, "no internet connection");
        }
    }

    /** ------------------------------------------------------ RequestOkHttp */

    private void checkInternetAvailable() {
        if (InternetHelper.isInternetAvailable(getActivity())) {
            /* Call API */
            getAPIRanking(false, mCurrentPageFriends);
        } else {
            /* Call Error page no internet connection */
            setAdapterErrorInternet();
        }
    }

    /**
     * Replaces whichever adapter is set, placeholder or ranking list. mItemRankingAdpater keeps
     * its old value.
     */
    private void setAdapterErrorInternet() {
        fragmentRankingListBinding.recyclerView.setAdapter(new ItemErrorInternetAdapter(getActivity()));
    }

    /**
     * Builds the rank URL from the current user's chid, the mode code and the page, so mode L page
     * 2 gives type=L&page=2. The request is kept in mOkHttpRequestAPI so that the latest one can
     * be cancelled.
     */
    private void getAPIRanking(final boolean isLoadmore, int page) {
        // Captured once, so onResponseError also lowers the page counter of the mode that was
        // requested, even after a bus event changes mEventRanking.
        final String mode = mEventRanking.getMode();
        mOkHttpRequestAPI = new OkHttpRequestAPI(
                ControlAPI.getAPIbyRefKey("rank", "?chid="+SingletonTemplate.getInstance().getCHID()+"&type="+mEventRanking.getMode()+"&page="+page),
                getActivity());
        mOkHttpRequestAPI.setAPIListener(new OkHttpRequestAPI.APIListener() {
            @Override
            public void onStartLoadAPI(String urlRequest) {
                LoggingHelper.onPrintLog(RankingFriendsFragment.class.getSimpleName(), "API = " + urlRequest, true);
            }

            @Override
            public void onResponsePList(PList pList, String urlRequest) {
                // The mode is captured when the request is made, so the rows go into the list of
                // the mode they were requested for.
                if(mode.equals(MODE_FRIENDS)) {
                    parsePlistFreinds(pList, isLoadmore);
                }
                if(mode.equals(MODE_LOCAL)) {
                    parsePlistLocal(pList, isLoadmore);
                }
                if(mode.equals(MODE_WORLD)) {
                    parsePlistWorld(pList, isLoadmore);
                }
            }

            @Override
            public void onAllTaskDone(String urlRequest) {
                // Ignored while paused. A full load builds a new adapter over the list of the mode
                // that is current now. A load-more only clears the flag, because its rows were
                // already announced item by item during parsing.
                if(!mPause) {
                    if (!isLoadmore) {
                        if(mEventRanking.getMode().equals(MODE_FRIENDS)) {
                            setupRecyclerView(mModelRankingsArrayListFriend);
                        } else if(mEventRanking.getMode().equals(MODE_LOCAL)) {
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
                // The refresh spinner and a failed load-more are reset on error.
                if (isLoadmore && mLoading_more_item) {
                    mLoading_more_item = false;
                    // The failed page is undone so that the next scroll asks for it again.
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

    /** ------------------------------------------------------ Parse PList */

    private void parsePlistFreinds(PList pList, boolean isLoadmore) {
        // onParsePlistToModel appends into the list it is given and returns that same list, so the
        // field keeps pointing at the same list object.
        mModelRankingsArrayListFriend =  onParsePlistToModel(pList, mModelRankingsArrayListFriend, isLoadmore);
    }

    private void parsePlistLocal(PList pList, boolean isLoadmore) {
        mModelRankingsArrayListLocal =  onParsePlistToModel(pList, mModelRankingsArrayListLocal, isLoadmore);
    }

    private void parsePlistWorld(PList pList, boolean isLoadmore) {
        mModelRankingsArrayListWorld =  onParsePlistToModel(pList, mModelRankingsArrayListWorld, isLoadmore);
    }

    private ArrayList<ModelRanking> onParsePlistToModel(PList pList,
                                                        final ArrayList<ModelRanking> modelRankingsArrayList,
                                                        boolean isLoadmore) {
        // The plist root must be an array of row dictionaries, or the cast throws. Each row
        // becomes a ModelRanking appended after the existing rows, so later pages extend the list.
        Array array = (Array) pList.getRootElement();
        for (PListObject pListObject : array) {
            ModelRanking modelRanking = new ModelRanking(pListObject);
            modelRankingsArrayList.add(modelRanking);
            // For a load-more, each row is announced as soon as it is added. Full loads leave
            // notification to the new adapter built in onAllTaskDone.
            if (isLoadmore) {
                updateItem(modelRankingsArrayList);
            }
        }
        return modelRankingsArrayList;
    }

    private void updateItem(final ArrayList<ModelRanking> modelRankingsArrayList) {
        // The position is read now, before the next row is added, so each posted notification
        // names its own row. For example, adding to 50 rows posts 50, then 51.
        final int position = modelRankingsArrayList.size() - 1;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // mItemRankingAdpater exists here, because a load-more is only started by the
                // scroll listener that setAdapter attaches after creating it.
                mItemRankingAdpater.notifyItemInserted(position);
            }
        });
    }

    /** ------------------------------------------------------ SetRecyclerView */

    /* RecyclerView */
    private void setupRecyclerView(ArrayList<ModelRanking> modelRankingsArrayList) {
        // The adapter is set first and then the scroll-up check, which reads the layout manager
        // that the helper put on the RecyclerView in onActivityCreated.
        if (!mPause) {
            setAdapter(modelRankingsArrayList);
            setSwipeRefreshLayoutScrollListner();
        }
    }

    private void setAdapter(final ArrayList<ModelRanking> modelRankingsArrayList) {

        if (!mPause) {
            /* Set adapter */
            mItemRankingAdpater = new ItemRankingAdpater(getActivity(), modelRankingsArrayList, (MainActivity) getActivity()) {
                @Override
                public void startActivityProfileDetail(String chID, RankingViewHolder rankingViewHolder) {
                    ActivityHelper.startActivityProfileDetails(getActivity(), chID);
                }

                @Override
                public void startActivityDishDetail(String dishID, int pos, RankingViewHolder rankingViewHolder) {

                    /*
                    *
                    * Review(0,1)
                    *
                    * 0 = Dish Detail
                    * 1 = Dish Review
                    *
                    * ChampionReview
                    * */
                    if(modelRankingsArrayList.get(pos).getIsChampionReview().equals("0")) {
                        ActivityHelper.startActivityDishDetail(
                                getActivity(),
                                (MainActivity) getActivity(),
                                SingletonTemplate.getInstance().getCHID(),
                                modelRankingsArrayList.get(pos).getDid(),
                                0.0,
                                0.0);

                    } else {
                        ActivityHelper
                                .startActivityDishReview(
                                        getActivity(),
                                        (MainActivity) getActivity(),
                                        SingletonTemplate.getInstance().getCHID(),
                                        modelRankingsArrayList.get(pos).getDid(),
                                        0.0,
                                        0.0);
                    }
                }

                @Override
                public void startActivityRankinInfo() {
                    Intent intent = new Intent(getActivity(), RankingInfoActivity.class);
                    getActivity().startActivity(intent);
                    // Swaps the default activity transition for a fade in and fade out.
                    getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            };

            fragmentRankingListBinding.recyclerView.setAdapter(mItemRankingAdpater);
            mItemRankingAdpater.notifyDataSetChanged();

            // Only a list of 50 or more rows gets a load-more listener. For a shorter list, no
            // listener is added here.
            if (modelRankingsArrayList != null && modelRankingsArrayList.size() >= 50) {
                setLoadMore(modelRankingsArrayList);
            }
        }
    }

    private void setLoadMore(final ArrayList<ModelRanking> modelRankingsArrayList) {
        if (!mPause && fragmentRankingListBinding.recyclerView != null) {
            // Clearing first leaves a single listener, bound to the list just shown, rather than
            // one more for each rebuild.
            fragmentRankingListBinding.recyclerView.clearOnScrollListeners();
            fragmentRankingListBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (!mPause) {
                        // Runs on each scroll-state change, not on every scrolled pixel.
                        mTotalItemCount  = mLayoutManager.getItemCount();
                        mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                        checkLoadMoreItem(modelRankingsArrayList);
                    }
                }
            });
        }
    }

    private void checkLoadMoreItem(ArrayList<ModelRanking> modelRankingsArrayList) {
        if (!mLoading_more_item) {
            if (mTotalItemCount <= (mLastVisibleItem + mVisibleThreshold)) {
                mLoading_more_item = true;
                // A list under 50 rows releases the flag again without making a request.
                if(modelRankingsArrayList != null && modelRankingsArrayList.size() >= 50) {
                    // Only the page-up call that matches the current mode makes a request. Because
                    // the flag is already set, that request is sent as a load-more.
                    setPageFriendsUp();
                    setPageLocalUp();
                    setPageWorldUp();
                } else {
                    mLoading_more_item = false;
                }
            }
        }
    }

    private void setSwipeRefreshLayoutScrollListner() {
        if(!mPause) {
            mLayoutManager = (LinearLayoutManager) fragmentRankingListBinding.recyclerView.getLayoutManager();
            if (fragmentRankingListBinding.dynamicSwipeRefreshLayout != null) {
                fragmentRankingListBinding.dynamicSwipeRefreshLayout.setOnChildScrollUpListener(new DynamicSwipeRefreshLayout.OnChildScrollUpListener() {
                    @Override
                    public boolean canChildScrollUp() {
                        // Returns true, meaning the list can still scroll up, when the first
                        // visible row is past 0, no row is laid out, or row 0 sits partly above
                        // the top. It returns false only when the list rests at its very top.
                        return mLayoutManager.findFirstVisibleItemPosition() > 0 ||  fragmentRankingListBinding.recyclerView.getChildAt(0) == null || fragmentRankingListBinding.recyclerView.getChildAt(0).getTop() < 0;
                    }
                });
            }
        }
    }

    /** ------------------------------------------------------ Load more */
    private void setPageFriendsUp() {
        // Raises the friends page and requests it. mLoading_more_item is true whenever
        // checkLoadMoreItem calls this.
        if(mEventRanking.getMode().equals(MODE_FRIENDS)) {
            mCurrentPageFriends = mCurrentPageFriends + 1;
            getAPIRanking(mLoading_more_item, mCurrentPageFriends);
        }
    }

    private void setPageLocalUp() {
        if(mEventRanking.getMode().equals(MODE_LOCAL)) {
            mCurrentPageLocal = mCurrentPageLocal + 1;
            getAPIRanking(mLoading_more_item, mCurrentPageLocal);
        }
    }

    private void setPageWorldUp() {
        if(mEventRanking.getMode().equals(MODE_WORLD)) {
            mCurrentPageWorld = mCurrentPageWorld + 1;
            getAPIRanking(mLoading_more_item, mCurrentPageWorld);
        }
    }

    /**
     * Undoes one page-up for the given mode. Any code other than the three changes nothing.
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

    /** ------------------------------------------------------ EventBus */

    @Subscribe
    public void onSetModeRanking(EventRanking mode) {
        // The shared mEventRanking is changed in place, so later callbacks and requests use the
        // new mode.
        mEventRanking.setMode(mode.getMode());
        checkModeRanking(mEventRanking.getMode());
    }

    /**
     * An empty cache fetches that mode at its current page as a full load. Otherwise the cached
     * rows are shown at once with a new adapter.
     */
    private void checkModeRanking(String mode_ranking) {
        if(mode_ranking.equals(MODE_FRIENDS)) {
            if(checkRankingItemNull(mModelRankingsArrayListFriend)) {
                getAPIRanking(false, mCurrentPageFriends);
            } else {
                setupRecyclerView(mModelRankingsArrayListFriend);
            }
        }
        else if(mode_ranking.equals(MODE_LOCAL)) {
            if(checkRankingItemNull(mModelRankingsArrayListLocal)) {
                getAPIRanking(false, mCurrentPageLocal);
            } else {
                setupRecyclerView(mModelRankingsArrayListLocal);
            }
        }
        else if(mode_ranking.equals(MODE_WORLD)) {
            if(checkRankingItemNull(mModelRankingsArrayListWorld)) {
                getAPIRanking(false, mCurrentPageWorld);
            } else {
                setupRecyclerView(mModelRankingsArrayListWorld);
            }
        }
    }

    /** ------------------------------------------------------ Other function */
    private void recycleItem() {
        if(!checkRankingItemNull(mModelRankingsArrayListFriend)) {
            mModelRankingsArrayListFriend.clear();
        }
        if(!checkRankingItemNull(mModelRankingsArrayListLocal)) {
            mModelRankingsArrayListLocal.clear();
        }
        if(!checkRankingItemNull(mModelRankingsArrayListWorld)) {
            mModelRankingsArrayListWorld.clear();
        }
        mCurrentPageFriends = 1;
        mCurrentPageLocal   = 1;
        mCurrentPageWorld   = 1;
    }

    /**
     * A null list and an empty list both count as having no rows.
     */
    private boolean checkRankingItemNull(ArrayList<ModelRanking> modelRankingsArrayList) {
        if(modelRankingsArrayList == null || modelRankingsArrayList.size() <= 0 ) {
            return true;
        }
        return false;
    }

    private void cancelRequestOkHttp() {
        // Only the most recent request is held, so this cancels that one. A null field means no
        // request has been made yet.
        if(mOkHttpRequestAPI != null) {
            mOkHttpRequestAPI.cancelTask();
        }
    }
}
