/*
 * Loads the current user's notification list from a web API and shows it in a pull-to-refresh
 * RecyclerView. onActivityCreated shows a loading adapter, then checkInternetAvailable either
 * starts a request through getNotification or shows an error adapter when offline.
 * OkHttpRequestAPI calls back into this fragment: onResponsePList fills mModelActivityArrayList
 * and onAllTaskDone swaps in ItemNotificationAdapter. The flags mPause, mRefersh and
 * mReloadOnResume are shared by the lifecycle and API callbacks and decide whether a finished load
 * is shown, deferred to the next onResume, or ends the refresh spinner.
 */
package com.galneren.menuchampion.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.NotificationActivity;
import com.galneren.menuchampion.adapter.ItemErrorInternetAdapter;
import com.galneren.menuchampion.adapter.ItemLoadingAdapter;
import com.galneren.menuchampion.adapter.ItemNotificationAdapter;
import com.galneren.menuchampion.databinding.FragmentNotificationListBinding;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventCheckInternet;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.InternetHelper;
import com.galneren.menuchampion.helper.LoggingHelper;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.helper.SnackbarHelper;
import com.galneren.menuchampion.helper.SwipeRefreshLayoutHelper;
import com.galneren.menuchampion.model.ModelActivity;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.menuchampion.view.LineDividerItemDerocation;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.task.OkHttpRequestAPI;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class NotificationFragment extends Fragment
        implements OkHttpRequestAPI.APIListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Replaced on each getNotification call; onAllTaskDone cancels through the latest one.
     */
    OkHttpRequestAPI mOkHttpRequestAPI;

    FragmentNotificationListBinding fragmentNotificationListBinding;

    /**
     * Null until the first response; each response builds a new list rather than adding to the old
     * one.
     */
    ArrayList<ModelActivity> mModelActivityArrayList;

    /**
     * Set in onAttach and used as the context for screens opened from list items.
     */
    private NotificationActivity notificationActivity;

    boolean mIsAddDecoration = false;

    /**
     * True between onPause and onResume; it starts false, so a load finishing before the first
     * onResume is still shown.
     */
    boolean mPause = false;

    /**
     * True from a request started by checkInternetAvailable until it completes or fails, telling
     * those callbacks to hide the swipe indicator.
     */
    private boolean mRefersh = false;

    /**
     * Set when a load finishes while paused, so onResume starts a new one.
     */
    private boolean mReloadOnResume = false;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    android.support.v7.widget.RecyclerView mRecyclerView;
    com.galneren.menuchampion.view.DynamicSwipeRefreshLayout mDynamicSwipeRefreshLayout;
    android.widget.LinearLayout mLinearLayout;

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the host activity is not a NotificationActivity.
        notificationActivity = (NotificationActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentNotificationListBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_notification_list, container, false);
        return fragmentNotificationListBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        RecyclerViewHelper.setLinearLayoutManager(getActivity(),
                fragmentNotificationListBinding.recyclerView);
        // Placeholder until the first response; an error leaves it showing.
        fragmentNotificationListBinding.recyclerView.setAdapter(
                new ItemLoadingAdapter(getActivity()));

        //Setting color refresh
        SwipeRefreshLayoutHelper.setColorSwipeReresh(
                fragmentNotificationListBinding.dynamicSwipeRefreshLayout);
        fragmentNotificationListBinding.dynamicSwipeRefreshLayout
                .setOnRefreshListener(this);

        fragmentNotificationListBinding.recyclerView
                .addItemDecoration(new LineDividerItemDerocation(getActivity()));

        checkInternetAvailable();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so onReconnectInternet gets EventCheckInternet only
        // between onResume and onPause.
        EventBusHelper.getInstance().register(this);

        mPause = false;

        if (mReloadOnResume) {
            mReloadOnResume = false;
            checkInternetAvailable();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusHelper.getInstance().unregister(this);

        mPause = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStartLoadAPI(String urlRequest) {
        LoggingHelper.onPrintLog(NotificationFragment.class.getSimpleName(),
                "API = " + urlRequest, true);
    }

    @Override
    public void onResponsePList(PList pList, String urlRequest) {
        mModelActivityArrayList = new ArrayList<>();

        // Throws ClassCastException if the root element is not an Array; an empty array gives an
        // empty list.
        Array mArray = (Array) pList.getRootElement();

        for (PListObject pListObject : mArray) {
            mModelActivityArrayList.add(new ModelActivity(pListObject));
        }
    }

    @Override
    public void onAllTaskDone(String urlRequest) {
        // Results that arrive while paused are never shown: the task is cancelled and
        // mReloadOnResume makes onResume fetch again.
        if (mPause) {
            mOkHttpRequestAPI.cancelTask();
            mReloadOnResume = true;
        } else {

            if (mRefersh) {
                mRefersh = false;
                SwipeRefreshLayoutHelper.hide(getActivity(),
                        fragmentNotificationListBinding.dynamicSwipeRefreshLayout);
            }

            setAdapter();
        }
    }

    @Override
    public void onResponseError(String message, String urlRequest) {
        LoggingHelper.onPrintLog(NotificationFragment.class.getSimpleName(),
                "ErrorAPI = " + urlRequest, true);
        LoggingHelper.onPrintLog(NotificationFragment.class.getSimpleName(),
                "ErrorMessage = " + message, true);

        // The adapter is left as it is, so the loading or previous list stays on screen.
        if (mRefersh) {
            mRefersh = false;
            SwipeRefreshLayoutHelper.hide(getActivity(),
                    fragmentNotificationListBinding.dynamicSwipeRefreshLayout);
        }
    }

    @Override
    public void onRefresh() {
        // Swipe path; when offline, checkInternetAvailable hides the spinner straight away.
        checkInternetAvailable();
    }

    @Subscribe
    public void onReconnectInternet(EventCheckInternet eventCheckInternet) {
        // Unlike checkInternetAvailable this does not set mRefersh, so a load started here does
        // not hide the swipe indicator when it ends.
        if (InternetHelper.isInternetAvailable(getActivity())) {
            SnackbarHelper.showSnackbar(
                    fragmentNotificationListBinding.linearLayout, "internet connected");

            getNotification();
        } else {
            SnackbarHelper.showSnackbar(
                    fragmentNotificationListBinding.linearLayout, "no internet connection");
        }
    }

    private void checkInternetAvailable() {
        if (InternetHelper.isInternetAvailable(getActivity())) {
            mRefersh = true;

            getNotification();
        } else {
            // Offline: no request runs, so the indicator is hidden here.
            SwipeRefreshLayoutHelper.hide(getActivity(),
                    fragmentNotificationListBinding.dynamicSwipeRefreshLayout);
            setAdapterErrorInternet();
        }
    }

    private void getNotification() {
        // Connectivity is checked again, so a call made while offline starts nothing and keeps the
        // current adapter.
        if (InternetHelper.isInternetAvailable(getActivity())) {
            // Asks for up to 50 entries for the id held by SingletonTemplate; an id of 7 gives the
            // query "?chid=7&total=50" under the key "actnoti".
            mOkHttpRequestAPI = new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey(
                    "actnoti", "?chid="
                            + SingletonTemplate.getInstance().getCHID()
                            + "&total=50"), getActivity());
            mOkHttpRequestAPI.setAPIListener(this);
            mOkHttpRequestAPI.callRequest();
        }
    }

    private void setAdapter() {
        fragmentNotificationListBinding.recyclerView
                .setAdapter(new ItemNotificationAdapter(getActivity(), mModelActivityArrayList) {
                    @Override
                    public void profileDetal(String cid) {
                        ActivityHelper.startActivityProfileDetails(notificationActivity, cid);
                    }

                    @Override
                    public void dishDetal(String dish) {
                        // Passes the current user's id and the latitude and longitude stored in
                        // SingletonTemplate along with the tapped dish.
                        ActivityHelper.startActivityDishDetail(getActivity(),
                                notificationActivity, SingletonTemplate.getInstance().getCHID(), dish,
                                SingletonTemplate.getInstance().getLatitude(),
                                SingletonTemplate.getInstance().getLontitude());
                    }
                });
    }

    private void setAdapterErrorInternet() {
        fragmentNotificationListBinding.recyclerView
                .setAdapter(new ItemErrorInternetAdapter(getActivity()));
    }
}
