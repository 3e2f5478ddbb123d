/*
 * Shows a friend-invite screen whose list starts with a single null entry, which the adapter
 * renders as a header, and whose invite action opens the Facebook app-invite dialog. Once the
 * activity is created, the list gets its layout manager, divider decoration and adapter. Every
 * setup step is skipped while the onPause flag is set; onPause sets it and onResume clears it. The
 * Facebook helper singleton is initialized on resume, unregistered on pause, and receives
 * forwarded activity results. Pull-to-refresh loads nothing and only hides its spinner after a
 * one-second delay through InviteRefreshTask.
 */
package com.galneren.menuchampion.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bolts.AppLinks;

import com.facebook.applinks.AppLinkData;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;
import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.adapter.ItemPeopleInviteAdapter;
import com.galneren.menuchampion.databinding.FragmentPeopleInvitesListBinding;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.helper.SharePreferenceHelper;
import com.galneren.menuchampion.helper.SwipeRefreshLayoutHelper;
import com.galneren.menuchampion.login.RequestFacebook;
import com.galneren.menuchampion.model.ModelFriendsList;

import java.util.ArrayList;

public class PeopleInvitesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Package-private so InviteRefreshTask, in the same package, can reach the swipe layout to
     * stop refreshing.
     */
    FragmentPeopleInvitesListBinding fragmentPeopleInvitesListBinding;
    /**
     * Set in onAttach by casting the host context, so attaching to any activity other than
     * MainActivity throws ClassCastException.
     */
    private MainActivity activityMain;
    /**
     * True from onPause until the next onResume; the setup methods check it and do nothing while
     * it is set.
     */
    private boolean onPause = false;
    /**
     * Passed to and returned by the decoration helper and stored back here, so each later list
     * setup sees the value the previous call returned.
     */
    private boolean addItemDecoration = false;
    private ItemPeopleInviteAdapter itemPeopleInviteAdapter;
    /**
     * Rows for the adapter; addHeaderItem replaces it with a new list holding only the null header
     * entry.
     */
    private ArrayList<ModelFriendsList> modelFriendsListsArrayList = new ArrayList<>();
    /**
     * Read in onCreate from shared preferences under the key facebookid.
     */
    private String facebookID;

    public PeopleInvitesFragment() {
    }

    public static PeopleInvitesFragment newInstance() {
        return new PeopleInvitesFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activityMain = (MainActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        facebookID = SharePreferenceHelper.getInstance(getActivity()).getStringPreference("facebookid");
    }

    private boolean isFacebookID() {
        if (facebookID.equals("0")) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created here, so every method that touches it must run after
        // onCreateView.
        fragmentPeopleInvitesListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_people_invites_list, container, false);
        return fragmentPeopleInvitesListBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentPeopleInvitesListBinding.dynamicSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SwipeRefreshLayoutHelper.setColorSwipeReresh(fragmentPeopleInvitesListBinding.dynamicSwipeRefreshLayout);
        // Runs after onCreateView, so the binding that setupRecyclerView uses is already set.
        addHeaderItem();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void addHeaderItem() {
        // A fresh list on each call, so after the add it holds exactly one element, the header.
        modelFriendsListsArrayList = new ArrayList<>();
        // a null entry stands for the header row of the adapter
        modelFriendsListsArrayList.add(null);
        setupRecyclerView(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets up the Facebook helper each time the fragment resumes; onPause unregisters it
        // again.
        RequestFacebook.getInstance().InitFacebookSDK(getActivity());
        onPause = false;
    }

    /**
     * Attaches a linear layout manager, applies the helper's default left, right and bottom
     * decoration, then builds the adapter, all only when not paused.
     */
    private void setupRecyclerView(boolean isGetFriends) {
        if (!onPause) {
            RecyclerViewHelper.setLinearLayoutManager(getActivity(), fragmentPeopleInvitesListBinding.recyclerView);
            addItemDecoration = RecyclerViewHelper.addItemDecorationLeftRightBottomDefault(addItemDecoration, getActivity(), fragmentPeopleInvitesListBinding.recyclerView);
            setupAdapterInviteFriends();
        }
    }

    private void setupAdapterInviteFriends() {
        if (!onPause) {
            // A new adapter over the shared list is built on every call and replaces any previous
            // adapter on the RecyclerView.
            itemPeopleInviteAdapter = new ItemPeopleInviteAdapter(getActivity(), modelFriendsListsArrayList) {
                @Override
                public void onItemSelected(int pos) {
                }
                @Override
                public void onInvitesFriends() {
                    // The invite dialog is shown first, then the launch intent is checked for an
                    // App Link target.
                    showDialogInviteFacebookFriends();
                    identifyInviteFacebookFriends();
                }
            };
            fragmentPeopleInvitesListBinding.recyclerView.setAdapter(itemPeopleInviteAdapter);
            itemPeopleInviteAdapter.notifyDataSetChanged();
        }
    }

    private void showDialogInviteFacebookFriends() {
        String appLinkUrl = "https://fb.me/APP_LINK_ID";
        String previewImageUrl = "";
        // When canShow returns false, nothing is shown and the method ends silently.
        if (AppInviteDialog.canShow()) {
            AppInviteContent content = new AppInviteContent.Builder()
                    .setApplinkUrl(appLinkUrl)
                    .setPreviewImageUrl(previewImageUrl)
                    .build();
            AppInviteDialog.show(activityMain, content);
        }
    }

    private void identifyInviteFacebookFriends() {
        // The Bolts helper reads the App Link target from the activity's launch intent; null means
        // the intent carries none.
        Uri targetUrl = AppLinks.getTargetUrlFromInboundIntent(activityMain, activityMain.getIntent());
        if (targetUrl != null) {
            Log.i("Activity", "App Link Target URL: " + targetUrl.toString());
        } else {
            // With no direct target, the SDK is asked for deferred App Link data, and the result
            // arrives later in the completion handler.
            AppLinkData.fetchDeferredAppLinkData(activityMain,
                    new AppLinkData.CompletionHandler() {
                        @Override
                        public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the default handling, the result is forwarded unchanged to the Facebook helper
        // singleton.
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        // Set first, so any setup call reached after this point does nothing.
        onPause = true;
        RequestFacebook.getInstance().unRegisterFacebook(getActivity());
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // nothing to reload; only dismiss the refresh indicator after a second
        Handler handler = new Handler();
        // new Handler() binds to the calling thread's looper, which is the main thread for refresh
        // callbacks, so the spinner is stopped on the UI thread 1000 ms later.
        handler.postDelayed(new InviteRefreshTask(PeopleInvitesFragment.this), 1000);
    }
}
