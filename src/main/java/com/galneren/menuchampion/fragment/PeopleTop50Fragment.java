/*
 * Loads a top-50 ranking from a web API as a property list and shows it in a RecyclerView, with a
 * loading adapter until data arrives and an error adapter when there is no connection. Requests
 * start from checkInternetAvailable, from pull-to-refresh, or from an event-bus reconnect event
 * received while the fragment is registered between onResume and onPause. onResponsePList stores
 * the parsed rows in modelTop50ArrayList, and onAllTaskDone binds them to the list only when the
 * fragment is not paused. The onPause flag, the mRefresh flag and the current request object are
 * shared across these callbacks; onPause cancels the request and leaves the bus.
 */
package com.galneren.menuchampion.fragment;

import android.content.Context;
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
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.adapter.ItemErrorInternetAdapter;
import com.galneren.menuchampion.adapter.ItemLoadingAdapter;
import com.galneren.menuchampion.adapter.ItemPeopleTop50Adapter;
import com.galneren.menuchampion.adapter.viewholder.PeopleTop50ViewHolder;
import com.galneren.menuchampion.databinding.FragmentPeopleTop50ListBinding;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventCheckInternet;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.InternetHelper;
import com.galneren.menuchampion.helper.LoggingHelper;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.helper.SnackbarHelper;
import com.galneren.menuchampion.helper.SwipeRefreshLayoutHelper;
import com.galneren.menuchampion.model.ModelTop50;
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
 * A fragment representing a list of Items.
 */
public class PeopleTop50Fragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Package-private binding created in onCreateView; most methods dereference it, so they need
     * the view to exist.
     */
    FragmentPeopleTop50ListBinding fragmentPeopleTop50ListBinding;
    /**
     * The most recent request; each getAPITop50 call replaces it, and onPause cancels only this
     * one.
     */
    private OkHttpRequestAPI okHttpRequestAPI;
    /**
     * Null until the first parse; each parse replaces it with a new list, and the same list is
     * also the adapter's data.
     */
    private ArrayList<ModelTop50> modelTop50ArrayList;
    private ModelTop50 modelTop50;
    private MainActivity activityMain;
    private ItemPeopleTop50Adapter itemPeopleTop50Adapter;
    /**
     * Taken from the RecyclerView after the helper installs the manager, and read by the scroll-up
     * check.
     */
    private LinearLayoutManager layoutManager;
    /**
     * True after onPause until onResume or onDestroy clears it; request callbacks check it before
     * updating the list.
     */
    private boolean onPause = false;
    private boolean addItemDecoration = false;
    /**
     * Set only by onRefresh; the completion or error callback clears it and hides the swipe
     * spinner.
     */
    private boolean mRefresh;

    public PeopleTop50Fragment() {
    }

    public static PeopleTop50Fragment newInstance() {
        return new PeopleTop50Fragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activityMain = (MainActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentPeopleTop50ListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_people_top50_list, container, false);
        return fragmentPeopleTop50ListBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerViewHelper.setLinearLayoutManager(getActivity(), fragmentPeopleTop50ListBinding.recyclerView);
        // A loading-state adapter fills the list until setupAdapter replaces it with real data.
        fragmentPeopleTop50ListBinding.recyclerView.setAdapter(new ItemLoadingAdapter(getActivity()));
        // The cast holds only because the helper call above installed a LinearLayoutManager.
        layoutManager = (LinearLayoutManager) fragmentPeopleTop50ListBinding.recyclerView.getLayoutManager();
        fragmentPeopleTop50ListBinding.recyclerView.addItemDecoration(new LineDividerItemDerocation(getActivity()));
        fragmentPeopleTop50ListBinding.dynamicSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SwipeRefreshLayoutHelper.setColorSwipeReresh(fragmentPeopleTop50ListBinding.dynamicSwipeRefreshLayout);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        onPause = false;
        // Registering here lets onReconnectInternet receive bus events only while the fragment is
        // resumed.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onPause() {
        // Cancels the pending request, if any, before leaving the bus.
        cancelRequestOkHttp();
        EventBusHelper.getInstance().unregister(this);
        super.onPause();
        // Set after super.onPause; the list-binding callbacks check this flag before touching the
        // views.
        onPause = true;
    }

    private void cancelRequestOkHttp() {
        if (okHttpRequestAPI != null) {
            okHttpRequestAPI.cancelTask();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        onPause = false;
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // A swipe made while paused is ignored.
        if (!onPause) {
            if (InternetHelper.isInternetAvailable(getActivity())) {
                // Marks this request as a refresh so its callbacks know to hide the spinner.
                mRefresh = true;
                getAPITop50(true);
            } else {
                //swipe not show
                SwipeRefreshLayoutHelper.hide(getActivity(), fragmentPeopleTop50ListBinding.dynamicSwipeRefreshLayout);
                // With no connection the list switches to the error adapter, replacing any data
                // shown.
                setAdapterErrorInternet();
            }
        }
    }

    /**
     * Otto delivers this while the fragment is registered; it fetches only when nothing is loaded
     * yet, because getAPITop50(false) skips the call once the list holds data.
     */
    @Subscribe
    public void onReconnectInternet(EventCheckInternet eventCheckInternet) {
        if (InternetHelper.isInternetAvailable(getActivity())) {
            SnackbarHelper.showSnackbar(fragmentPeopleTop50ListBinding.dynamicSwipeRefreshLayout, "internet connected");
            getAPITop50(false);
        } else {
            SnackbarHelper.showSnackbar(fragmentPeopleTop50ListBinding.dynamicSwipeRefreshLayout, "no internet connection");
        }
    }

    /**
     * Entry point for an initial load: with a connection it fetches unless data is already
     * present, and without one it shows the error adapter.
     */
    public void checkInternetAvailable() {
        if (InternetHelper.isInternetAvailable(getActivity())) {
            getAPITop50(false);
        } else {
            setAdapterErrorInternet();
        }
    }

    private void setAdapterErrorInternet() {
        fragmentPeopleTop50ListBinding.recyclerView.setAdapter(new ItemErrorInternetAdapter(getActivity()));
    }

    private void getAPITop50(final boolean isRefresh) {
        // The referral code is passed as-is to ControlAPI with the key top50 to build the request
        // URL.
        String referralCode = "";
        okHttpRequestAPI = new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey("top50", referralCode),
                getActivity());
        okHttpRequestAPI.setAPIListener(new OkHttpRequestAPI.APIListener() {
            @Override
            public void onStartLoadAPI(String urlRequest) {
                LoggingHelper.onPrintLog(PeopleTop50Fragment.class.getSimpleName(), "API = " + urlRequest, true);
            }

            @Override
            public void onResponsePList(PList pList, String urlRequest) {
                // A new list for each response, so a refresh replaces the rows rather than
                // appending; the root element must be an Array, and each of its elements becomes
                // one ModelTop50.
                modelTop50ArrayList = new ArrayList<ModelTop50>();
                for (PListObject pListObject : (Array) pList.getRootElement()) {
                    modelTop50ArrayList.add(new ModelTop50(pListObject));
                }
            }

            @Override
            public void onAllTaskDone(String urlRequest) {
                if (!onPause) {
                    // A missing or empty result keeps whatever adapter is already shown, such as
                    // the loading adapter or the previous list.
                    if (modelTop50ArrayList != null && modelTop50ArrayList.size() > 0) {
                        setupRecyclerView();
                    }
                    if (mRefresh) {
                        mRefresh = false;
                        //swipe not show
                        SwipeRefreshLayoutHelper.hide(getActivity(),
                                fragmentPeopleTop50ListBinding.dynamicSwipeRefreshLayout);
                    }
                }
            }

            @Override
            public void onResponseError(String message, String urlRequest) {
                // After a failed refresh only the spinner is hidden; the list keeps its current
                // adapter.
                if (mRefresh) {
                    mRefresh = false;
                    //swipe not show
                    SwipeRefreshLayoutHelper.hide(getActivity(),
                            fragmentPeopleTop50ListBinding.dynamicSwipeRefreshLayout);
                }
            }
        });
        // without a refresh, only load when nothing has been loaded yet
        if (isRefresh) {
            okHttpRequestAPI.callRequest();
        } else {
            // For example, with 50 rows already loaded a reconnect event sends nothing, while a
            // swipe refresh still sends a request.
            if (modelTop50ArrayList == null || modelTop50ArrayList.size() <= 0) {
                okHttpRequestAPI.callRequest();
            }
        }

    }

    /**
     * Binds the data, then installs the scroll-up check; both steps are skipped while paused.
     */
    private void setupRecyclerView() {
        if (!onPause) {
            setupAdapter();
            setSwipeRefreshLayoutScrollListner();
        }
    }

    private void setSwipeRefreshLayoutScrollListner() {
        if (!onPause) {
            fragmentPeopleTop50ListBinding.dynamicSwipeRefreshLayout.setOnChildScrollUpListener(
                    new DynamicSwipeRefreshLayout.OnChildScrollUpListener() {
                        @Override
                        public boolean canChildScrollUp() {
                            // True when the first visible row is past index 0, when the list has
                            // no child view yet, or when the first child sits partly above the top
                            // edge; for example, a first row at top -20 px returns true, and only
                            // a first row at index 0 with top 0 or more returns false.
                            return layoutManager.findFirstVisibleItemPosition() > 0
                                    || fragmentPeopleTop50ListBinding.recyclerView.getChildAt(0) == null
                                    || fragmentPeopleTop50ListBinding.recyclerView.getChildAt(0).getTop() < 0;
                        }
                    });
        }
    }

    private void setupAdapter() {
        if (!onPause) {
            // A new adapter is built over the current list on each successful load, so a refresh
            // swaps the whole adapter.
            itemPeopleTop50Adapter = new ItemPeopleTop50Adapter(getActivity(), modelTop50ArrayList, activityMain) {
                @Override
                public void startActivityDishDetail(String dID, int pos, PeopleTop50ViewHolder peopleTop50ViewHolder) {
                    // The row is looked up by pos in the fragment's list: a value of "0" from
                    // getIsChampionReview opens dish detail, and any other value opens dish
                    // review; both pass the singleton's CHID, the row's dID and 0.0 for the two
                    // numeric arguments.
                    if (modelTop50ArrayList.get(pos).getIsChampionReview().equals("0")) {
                        ActivityHelper.startActivityDishDetail(getActivity(), activityMain,
                                SingletonTemplate.getInstance().getCHID(),
                                modelTop50ArrayList.get(pos).getdID(), 0.0, 0.0);
                    } else {
                        ActivityHelper.startActivityDishReview(getActivity(), activityMain,
                                SingletonTemplate.getInstance().getCHID(),
                                modelTop50ArrayList.get(pos).getdID(), 0.0, 0.0);
                    }
                }

                @Override
                public void startActivityProfileDetail(String ch_id,
                                                       PeopleTop50ViewHolder peopleTop50ViewHolder) {
                    // Profile taps pass the adapter-supplied ch_id straight to the profile screen.
                    ActivityHelper.startActivityProfileDetails(activityMain, ch_id);
                }
            };
            fragmentPeopleTop50ListBinding.recyclerView.setAdapter(itemPeopleTop50Adapter);
            itemPeopleTop50Adapter.notifyDataSetChanged();
        }
    }

}
