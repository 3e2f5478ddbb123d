/*
 * Shows a paged ranking list in one of three modes (friends, local or world), fetched from the
 * "rank" API as plists. Each mode caches its rows in its own list and keeps its own page counter,
 * so switching modes can reuse what was loaded. A request from getAPIRanking is parsed into its
 * mode's list; when it completes, a first page gets a new adapter and a load-more only releases
 * its flag. A scroll listener, added when a list reaches 50 rows, raises the current mode's page
 * and requests more rows, which appendItem inserts one at a time. Bus events received while
 * resumed switch the mode or retry after reconnecting, and mPause stops UI work once paused.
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

public class RankingLocalFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * These mode codes are matched against the mode in EventRanking and sent as the API's type
     * parameter; any other string matches no branch in refresh, parsing or mode switching, and
     * onAllTaskDone then shows the world list.
     */
    public final String MODE_FRIENDS = "F";
    public final String MODE_LOCAL = "L";
    public final String MODE_WORLD = "W";
    /**
     * Set in onCreateView; every UI step reads views through it.
     */
    FragmentRankingListBinding fragmentRankingListBinding;

    /**
     * Holds only the most recent request, so cancelRequestOkHttp can cancel only that latest one.
     */
    private OkHttpRequestAPI mOkHttpRequestAPI;

    /**
     * True between onPause and onResume; adapter setup and the completion callbacks are skipped
     * while it is set.
     */
    private boolean mPause = false;
    private boolean mIsAddItemDecoration = false;
    private ItemRankingAdpater mItemRankingAdpater;
    /**
     * The list the current ranking adapter was built over; appendItem compares by reference to
     * decide whether the adapter must be told of an insert.
     */
    private ArrayList<ModelRanking> mAdapterArrayList;
    private RecyclerView.OnScrollListener mOnScrollListener;
    /**
     * Rows stay cached here across mode switches, so switching back shows them without a request;
     * refresh for this mode and onDestroyView clear them.
     */
    private ArrayList<ModelRanking> mModelRankingsArrayListFriend = new ArrayList<>();
    private ArrayList<ModelRanking> mModelRankingsArrayListLocal = new ArrayList<>();
    private ArrayList<ModelRanking> mModelRankingsArrayListWorld = new ArrayList<>();
    private EventRanking mEventRanking;

    private LinearLayoutManager mLayoutManager;
    /**
     * Last requested page per mode, starting at 1; raised before each load-more request and
     * lowered again when that request fails or is cut off by onPause.
     */
    private int mCurrentPageFriends = 1;
    private int mCurrentPageLocal = 1;
    private int mCurrentPageWorld = 1;
    private int mLoadPage = 0;
    /**
     * Load more starts when the last visible row is within this many rows of the end.
     */
    private int mVisibleThreshold = 5;
    private int mLastVisibleItem;
    private int mTotalItemCount;
    /**
     * Set while a load-more request is in flight, so scrolling cannot start a second one; cleared
     * on completion, error, pause or refresh.
     */
    private boolean mLoading_more_item = false;
    /**
     * Set by onRefresh so the finishing or failing callback knows to hide the refresh spinner.
     */
    private boolean mRefresh;
    /**
     * Guards loadRanking so only its first call starts a load.
     */
    private boolean isLoad;

    public RankingLocalFragment() {
    }

    /**
     * The mode travels in the arguments bundle; onCreate reads it back under the same
     * "mode_ranking" key.
     */
    public static RankingLocalFragment newInstance(String nameMode) {
        Bundle args = new Bundle();
        args.putString("mode_ranking", nameMode);
        RankingLocalFragment fragment = new RankingLocalFragment();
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
        // getArguments is used without a null check, so the fragment must be made through
        // newInstance.
        mEventRanking = new EventRanking(getArguments().getString("mode_ranking"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        fragmentRankingListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ranking_list, container, false);
        return fragmentRankingListBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerViewHelper.setLinearLayoutManager(getActivity(), fragmentRankingListBinding.recyclerView);
        // A loading placeholder stays until the first page arrives and setAdapter replaces it.
        fragmentRankingListBinding.recyclerView.setAdapter(new ItemLoadingAdapter(getActivity()));
        fragmentRankingListBinding.recyclerView.addItemDecoration(new LineDividerItemDerocation(getActivity()));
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
        // Registering here and unregistering in onPause means mode and reconnect events arrive
        // only while resumed.
        EventBusHelper.getInstance().register(this);
        mPause = false;
    }


    @Override
    public void onPause() {
        mPause = true;
        EventBusHelper.getInstance().unregister(this);
        cancelRequestOkHttp();
        // A load-more cut off here is released so scrolling can request that page again.
        if (mLoading_more_item) {
            mLoading_more_item = false;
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
        // Clearing the caches and resetting the pages makes a recreated view start from page one,
        // since these fields live on in the fragment instance.
        recycleItem();
        mCurrentPageFriends = 1;
        mCurrentPageLocal = 1;
        mCurrentPageWorld = 1;
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        if (!mPause) {
            if (InternetHelper.isInternetAvailable(getActivity())) {
                cancelRequestOkHttp();
                mRefresh = true;
                // Clearing the flag lets load-more start again once the refreshed list is shown.
                mLoading_more_item = false;
                if (mEventRanking.getMode().equals(MODE_FRIENDS)) {
                    mCurrentPageFriends = 1;
                    mModelRankingsArrayListFriend.clear();
                    getAPIRanking(false, mCurrentPageFriends);
                }

                if (mEventRanking.getMode().equals(MODE_LOCAL)) {
                    mCurrentPageLocal = 1;
                    mModelRankingsArrayListLocal.clear();
                    getAPIRanking(false, mCurrentPageLocal);
                }

                if (mEventRanking.getMode().equals(MODE_WORLD)) {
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

    public void loadRanking() {
        // Later calls return at once because isLoad is never reset.
        if (!isLoad) {
            isLoad = true;
            checkInternetAvailable();
        }

    }

    @Subscribe
    public void onReconnectInternet(EventCheckInternet event) {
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

    private void setAdapterErrorInternet() {
        // Replaces whatever adapter is showing, a ranking list included; mItemRankingAdpater still
        // refers to the old adapter.
        fragmentRankingListBinding.recyclerView.setAdapter(new ItemErrorInternetAdapter(getActivity()));
    }

    private void getAPIRanking(final boolean isLoadmore, final int page) {
        // Captured now, so the response is parsed into the list of the mode that asked for it even
        // if the mode changes before it returns.
        final String requestMode = mEventRanking.getMode();
        // For page 2 in local mode the query passed with the key "rank" ends in "&type=L&page=2",
        // after the chid held by SingletonTemplate.
        mOkHttpRequestAPI = new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey("rank", "?chid=" + SingletonTemplate.getInstance().getCHID() + "&type=" + mEventRanking.getMode() + "&page=" + page), getActivity());
        mOkHttpRequestAPI.setAPIListener(new OkHttpRequestAPI.APIListener() {
            @Override
            public void onStartLoadAPI(String url) {
                LoggingHelper.onPrintLog(RankingLocalFragment.class.getSimpleName(), "API = " + url, true);
            }

            @Override
            public void onResponsePList(PList pList, String url) {
                // The response is parsed into the list of the mode the request was made for.
                if (requestMode.equals(MODE_FRIENDS)) {
                    parsePlistFreinds(pList, isLoadmore);
                }

                if (requestMode.equals(MODE_LOCAL)) {
                    parsePlistLocal(pList, isLoadmore);
                }

                if (requestMode.equals(MODE_WORLD)) {
                    parsePlistWorld(pList, isLoadmore);
                }
            }

            @Override
            public void onAllTaskDone(String message) {
                if (!mPause) {
                    if (!isLoadmore) {
                        if (mEventRanking.getMode().equals(MODE_FRIENDS)) {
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
            public void onResponseError(String errorMessage, String url) {
                // A failed load-more is reset, so scrolling can request that page again.
                if (isLoadmore && mLoading_more_item) {
                    mLoading_more_item = false;
                    setPageDown(requestMode);
                }
                // A failed refresh still hides the spinner; the list that onRefresh cleared stays
                // empty until another refresh succeeds.
                if (mRefresh) {
                    mRefresh = false;
                    SwipeRefreshLayoutHelper.hide(getActivity(), fragmentRankingListBinding.dynamicSwipeRefreshLayout);
                }
            }
        });

        mOkHttpRequestAPI.callRequest();
    }

    private void parsePlistFreinds(PList pList, boolean isLoadmore) {
        mModelRankingsArrayListFriend = onParsePlistToModel(pList, mModelRankingsArrayListFriend, isLoadmore);
    }

    private void parsePlistLocal(PList pList, boolean isLoadmore) {
        mModelRankingsArrayListLocal = onParsePlistToModel(pList, mModelRankingsArrayListLocal, isLoadmore);
    }

    private void parsePlistWorld(PList pList, boolean isLoadmore) {
        mModelRankingsArrayListWorld = onParsePlistToModel(pList, mModelRankingsArrayListWorld, isLoadmore);
    }

    /**
     * Reads the plist root as an array of ranking entries; a root of another type fails the cast
     * with a ClassCastException. The same list object it was given is returned, so the field
     * reassignments in the parsePlist methods keep the reference the adapter holds.
     */
    private ArrayList<ModelRanking> onParsePlistToModel(PList pList, ArrayList<ModelRanking> modelRankingsArrayList, boolean isLoadmore) {
        for (PListObject pListObject : (Array) pList.getRootElement()) {
            final ModelRanking modelRanking = new ModelRanking(pListObject);
            // On load-more the row is appended on the main thread and the existing adapter is
            // notified row by row, because it holds the same list and no new adapter is built.
            if (isLoadmore)
                appendItem(modelRankingsArrayList, modelRanking);
            else
                modelRankingsArrayList.add(modelRanking);
        }

        return modelRankingsArrayList;
    }

    /**
     * The add runs through runOnUiThread, so rows reach the list in the order the parser produced
     * them.
     */
    private void appendItem(final ArrayList<ModelRanking> modelRankingsArrayList, final ModelRanking modelRanking) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                modelRankingsArrayList.add(modelRanking);
                // Compared by reference: rows for a mode not on screen are still cached, but no
                // adapter is told.
                if (modelRankingsArrayList == mAdapterArrayList)
                    updateItem(modelRankingsArrayList);
            }
        });
    }

    /**
     * Called only from appendItem's UI-thread runnable, so runOnUiThread runs this at once and
     * size() - 1 is the row just added.
     */
    private void updateItem(final ArrayList<ModelRanking> modelRankingsArrayList) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Example: a 50-row list that gains one row gives notifyItemInserted(50).
                mItemRankingAdpater.notifyItemInserted(modelRankingsArrayList.size() - 1);
            }
        });
    }

    private void setupRecyclerView(ArrayList<ModelRanking> modelRankingsArrayList) {
        // setAdapter and the scroll-up setup run back to back, so mLayoutManager, set by the
        // second, is ready before the load-more listener added by the first can fire.
        if (!mPause) {
            setAdapter(modelRankingsArrayList);
            setSwipeRefreshLayoutScrollListner();
        }
    }

    private void setAdapter(final ArrayList<ModelRanking> modelRankingsArrayList) {
        if (!mPause) {
            // The adapter is handed the cached list itself, and its click callbacks read rows from
            // that same list by position.
            mItemRankingAdpater = new ItemRankingAdpater(getActivity(), modelRankingsArrayList, (MainActivity) getActivity()) {
                @Override
                public void startActivityProfileDetail(String chid, RankingViewHolder rankingViewHolder) {
                    ActivityHelper.startActivityProfileDetails(getActivity(), chid);
                }

                @Override
                public void startActivityDishDetail(String did, int position, RankingViewHolder rankingViewHolder) {
                    // A value of "0" opens dish detail; any other value opens the review screen;
                    // both pass 0.0 for the two trailing doubles.
                    if (modelRankingsArrayList.get(position).getIsChampionReview().equals("0")) {
                        ActivityHelper.startActivityDishDetail(getActivity(), (MainActivity) getActivity(), SingletonTemplate.getInstance().getCHID(), modelRankingsArrayList.get(position).getDid(), 0.0, 0.0);
                    } else {
                        ActivityHelper.startActivityDishReview(getActivity(), (MainActivity) getActivity(), SingletonTemplate.getInstance().getCHID(), modelRankingsArrayList.get(position).getDid(), 0.0, 0.0);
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
            // Recorded right after the adapter is set so appendItem can tell whether inserted rows
            // are on screen.
            mAdapterArrayList = modelRankingsArrayList;
            mItemRankingAdpater.notifyDataSetChanged();

            // The previous listener is removed every time, so at most one load-more listener stays
            // attached, and a list shorter than 50 rows gets none.
            if (mOnScrollListener != null) {
                fragmentRankingListBinding.recyclerView.removeOnScrollListener(mOnScrollListener);
            }

            // a full page of 50 items means more pages may follow
            if (modelRankingsArrayList != null && modelRankingsArrayList.size() >= 50) {
                setLoadMore(modelRankingsArrayList);
            }
        }
    }

    private void setLoadMore(final ArrayList<ModelRanking> modelRankingsArrayList) {
        if (!mPause && fragmentRankingListBinding.recyclerView != null) {
            // Checks only on scroll state changes, not on every scrolled pixel, and keeps the list
            // it was created for.
            mOnScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (!mPause) {
                        mTotalItemCount = mLayoutManager.getItemCount();
                        mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                        checkLoadMoreItem(modelRankingsArrayList);
                    }
                }
            };
            fragmentRankingListBinding.recyclerView.addOnScrollListener(mOnScrollListener);
        }
    }

    private void checkLoadMoreItem(final ArrayList<ModelRanking> modelRankingsArrayList) {
        // Example: with 50 rows and row 45 last visible, 50 <= 45 + 5, so the next page is
        // requested; with row 44 last visible, 50 > 49 and nothing happens.
        if (!mLoading_more_item && mTotalItemCount <= (mLastVisibleItem + mVisibleThreshold)) {
            mLoading_more_item = true;
            // The size is taken from the whole cached list, which holds every page loaded so far.
            if (modelRankingsArrayList != null && modelRankingsArrayList.size() >= 50) {
                // All three are called, but each acts only when its mode is current, so at most
                // one page counter moves and at most one request starts.
                setPageFriendsUp();
                setPageLocalUp();
                setPageWorldUp();
            } else {
                mLoading_more_item = false;
            }
        }
    }

    private void setSwipeRefreshLayoutScrollListner() {
        if (!mPause) {
            // Read back from the RecyclerView and cast, so the helper in onActivityCreated must
            // have set a LinearLayoutManager.
            mLayoutManager = (LinearLayoutManager) fragmentRankingListBinding.recyclerView.getLayoutManager();
            if (fragmentRankingListBinding.dynamicSwipeRefreshLayout != null) {
                fragmentRankingListBinding.dynamicSwipeRefreshLayout.setOnChildScrollUpListener(new DynamicSwipeRefreshLayout.OnChildScrollUpListener() {
                    @Override
                    public boolean canChildScrollUp() {
                        // Reports the list as able to scroll up when the first visible row is past
                        // index 0, when no child view is laid out, or when the first child sits
                        // partly above the top; only a list resting at its very top gives false.
                        return mLayoutManager.findFirstVisibleItemPosition() > 0 || (fragmentRankingListBinding.recyclerView.getChildAt(0) == null || fragmentRankingListBinding.recyclerView.getChildAt(0).getTop() < 0) ? true : false;
                    }
                });
            }
        }
    }

    private void setPageFriendsUp() {
        if (mEventRanking.getMode().equals(MODE_FRIENDS)) {
            mCurrentPageFriends++;
            // mLoading_more_item is true on this path, so the response is treated as a load-more
            // and its rows are appended.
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
    public void onSetModeRanking(EventRanking eventRanking) {
        mEventRanking.setMode(eventRanking.getMode());
        checkModeRanking(mEventRanking.getMode());
    }

    /**
     * A mode with cached rows is shown at once; an empty one is fetched as a first load using that
     * mode's current page counter; an unknown mode does nothing.
     */
    private void checkModeRanking(String mode) {
        if (mode.equals(MODE_FRIENDS)) {
            if (!checkRankingItemNull(mModelRankingsArrayListFriend)) {
                setupRecyclerView(mModelRankingsArrayListFriend);
            } else {
                getAPIRanking(false, mCurrentPageFriends);
            }
        } else if (mode.equals(MODE_LOCAL)) {
            if (!checkRankingItemNull(mModelRankingsArrayListLocal)) {
                setupRecyclerView(mModelRankingsArrayListLocal);
            } else {
                getAPIRanking(false, mCurrentPageLocal);
            }
        } else if (mode.equals(MODE_WORLD)) {
            if (!checkRankingItemNull(mModelRankingsArrayListWorld)) {
                setupRecyclerView(mModelRankingsArrayListWorld);
            } else {
                getAPIRanking(false, mCurrentPageWorld);
            }
        }
    }

    /**
     * Undoes the increment made before a load-more that failed or was cut off; an unknown mode
     * changes nothing.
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
     * Only lists with rows are cleared; clear keeps the same list objects, so an adapter built
     * over one of them now sees it empty.
     */
    private void recycleItem() {
        if (!checkRankingItemNull(mModelRankingsArrayListFriend))
            mModelRankingsArrayListFriend.clear();

        if (!checkRankingItemNull(mModelRankingsArrayListLocal))
            mModelRankingsArrayListLocal.clear();

        if (!checkRankingItemNull(mModelRankingsArrayListWorld))
            mModelRankingsArrayListWorld.clear();
    }

    /**
     * Null and empty count the same; callers read false as having rows to show.
     */
    private boolean checkRankingItemNull(ArrayList<ModelRanking> modelRankingsArrayList) {
        return modelRankingsArrayList == null || modelRankingsArrayList.size() <= 0 ? true : false;
    }

    /**
     * Does nothing before the first request has been made.
     */
    private void cancelRequestOkHttp() {
        if (mOkHttpRequestAPI != null) {
            mOkHttpRequestAPI.cancelTask();
        }
    }
}
