/*
 * Hosts the people section: a tab strip bound to a view pager, a toolbar with menu and search
 * buttons, and a floating button that starts a Facebook friend invite. The pager's adapter hands
 * back the top-50 and follow child fragments. The view is inflated through data binding and click
 * listeners are wired in onViewCreated. onActivityCreated attaches the adapter and reveals the
 * floating button after one second. Between onResume and onPause the fragment is registered with
 * the event bus, the Facebook helper and the tab listener, and each is released on pause.
 * Selecting tab 1 or 2 tells the matching child fragment to check the connection, so the adapter
 * callbacks must have run before then.
 */
package com.galneren.menuchampion.fragment.pager;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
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
import com.galneren.menuchampion.adapter.pager.PeoplePagerAdapter;
import com.galneren.menuchampion.databinding.FragmentPeoplePagerBinding;
import com.galneren.menuchampion.dialog.DialogSearchPeopleFragment;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventLogin;
import com.galneren.menuchampion.eventbus.EventOpenDrawer;
import com.galneren.menuchampion.fragment.PeopleFollowFragment;
import com.galneren.menuchampion.fragment.PeopleTop50Fragment;
import com.galneren.menuchampion.helper.IconDrawableHelper;
import com.galneren.menuchampion.helper.InternetHelper;
import com.galneren.menuchampion.helper.SharePreferenceHelper;
import com.galneren.menuchampion.helper.SnackbarHelper;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.login.RequestFacebook;
import com.galneren.menuchampion.login.dialog.DialogMainLogin;
import com.galneren.menuchampion.login.dialog.LoginCallbackListener;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class PeopleFragmentPager extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach and used as the host for the search dialog, the invite dialog, the app link
     * lookup and the login dialog.
     */
    private MainActivity activityMain;

    public AdjustableImageView imageViewHambergurMenu;
    public AdjustableImageView imageViewSearch;

    /**
     * Filled in by the pager adapter callbacks in onActivityCreated; the tab listener dereferences
     * both, so they must be set before tab 1 or 2 is selected.
     */
    private PeopleFollowFragment peopleFollowFragment;
    private PeopleTop50Fragment peopleTop50Fragment;

    /**
     * Read in onCreate from shared preferences under the key "facebookid".
     */
    private String facebookID;


    /**
     * Set in onCreateView; every later view access in this class goes through this binding.
     */
    FragmentPeoplePagerBinding fragmentPeoplePagerBinding;

    public static PeopleFragmentPager newInstance() {
        return new PeopleFragmentPager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast makes MainActivity a precondition for hosting this fragment; any other host
        // throws ClassCastException here.
        activityMain = (MainActivity) context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.facebookID = SharePreferenceHelper.getInstance(getActivity()).getStringPreference("facebookid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        fragmentPeoplePagerBinding =  DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_people_pager, container, false);
        return fragmentPeoplePagerBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A limit of 3 keeps three pages on each side of the current one alive, so all four
        // positions the tab listener handles stay in memory and the child fragment references stay
        // usable.
        this.fragmentPeoplePagerBinding.viewPager.setOffscreenPageLimit(3);
        this.fragmentPeoplePagerBinding.viewPager.enablePageSlider(true);

        this.imageViewHambergurMenu = (AdjustableImageView) view.findViewById(R.id.imageViewHambergurMenu);
        this.imageViewHambergurMenu.setOnClickListener(this);
        IconDrawableHelper.setColorFilterWhite(this.imageViewHambergurMenu);


        this.imageViewSearch = (AdjustableImageView) view.findViewById(R.id.imageViewSearch);
        this.imageViewSearch.setOnClickListener(this);

        // The button starts hidden and is revealed by the delayed post in onActivityCreated.
        this.fragmentPeoplePagerBinding.floatingActionButton.hide();
        this.fragmentPeoplePagerBinding.floatingActionButton.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is given the child fragment manager so its pages are nested under this
        // fragment; the overridden callbacks store the fragments it creates into the fields above.
        this.fragmentPeoplePagerBinding.viewPager.setAdapter(new PeoplePagerAdapter(getChildFragmentManager(), getActivity()) {
            @Override
            public void returnFollowFragment(PeopleFollowFragment peopleFollowFragments) {
                PeopleFragmentPager.this.peopleFollowFragment = peopleFollowFragments;

            }

            @Override
            public void returnTop50ragment(PeopleTop50Fragment peopleTop50Fragments) {
                PeopleFragmentPager.this.peopleTop50Fragment = peopleTop50Fragments;
            }
        });

        // Tabs are generated from the adapter's pages, so the adapter has to be set before this
        // call.
        this.fragmentPeoplePagerBinding.tabLayout.setupWithViewPager(this.fragmentPeoplePagerBinding.viewPager);

        // The Handler is created on the main thread, so the runnable runs there 1000 ms later and
        // shows the button after the pager is in place.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PeopleFragmentPager.this.fragmentPeoplePagerBinding.floatingActionButton.setVisibility(View.VISIBLE);
                PeopleFragmentPager.this.fragmentPeoplePagerBinding.floatingActionButton.show();
            }
        }, 1000);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    private boolean mPause = false;

    @Override
    public void onResume() {
        super.onResume();

        mPause = false;

        // Added here and removed in onPause, so repeated resume cycles never attach the same
        // listener twice.
        this.fragmentPeoplePagerBinding.tabLayout.addOnTabSelectedListener(this.onTabSelectedListener);
        EventBusHelper.getInstance().register(this);
        // Paired with unRegisterFacebook in onPause.
        RequestFacebook.getInstance().InitFacebookSDK(getActivity());

        // Makes sure the button is visible again whenever this screen resumes.
        this.showFab();
    }

    @Override
    public void onPause() {

        // Undoes the three onResume registrations before super.onPause runs.
        this.fragmentPeoplePagerBinding.tabLayout.removeOnTabSelectedListener(this.onTabSelectedListener);
        EventBusHelper.getInstance().unregister(this);
        RequestFacebook.getInstance().unRegisterFacebook(getActivity());

        mPause = true;
        super.onPause();
    }

    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Every tab change brings the floating button back if it is not currently shown.
            showFab();

            // Each case moves the pager to the tapped position, and positions 1 and 2 also refresh
            // their child fragment. For example, tapping position 2 hands this pager to the follow
            // fragment and then calls its checkInternetAvailable.
            switch (tab.getPosition()){
                case 0:
                    fragmentPeoplePagerBinding.viewPager.setCurrentItem(tab.getPosition());
                    break;
                case 1:
                    fragmentPeoplePagerBinding.viewPager.setCurrentItem(tab.getPosition());
                    peopleTop50Fragment.checkInternetAvailable();
                    break;
                case 2:
                    fragmentPeoplePagerBinding.viewPager.setCurrentItem(tab.getPosition());
                    // The follow fragment gets a back reference to this pager before it checks the
                    // connection, so it can reach the pager's public methods.
                    peopleFollowFragment.setPeopleFragmentPager(PeopleFragmentPager.this);
                    peopleFollowFragment.checkInternetAvailable();
                    break;

                case 3:
                    fragmentPeoplePagerBinding.viewPager.setCurrentItem(tab.getPosition());
                    break;

            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the Facebook helper so its flows receive the callback; requests
        // this fragment did not start pass through as well.
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; ids not listed here are ignored.
        switch (v.getId()){
            case R.id.imageViewHambergurMenu:
                // The drawer belongs to the host, so the request is posted on the event bus rather
                // than handled here.
                EventBusHelper.getInstance().post(new EventOpenDrawer());
                break;

            case R.id.imageViewSearch:
                DialogSearchPeopleFragment dialogSearchPeopleFragment = DialogSearchPeopleFragment.newInstance();
                // STYLE_NO_TITLE drops the dialog's title bar; the style has to be set before
                // show.
                dialogSearchPeopleFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppSubTheme);
                // Shown with the activity's fragment manager rather than the child manager, so
                // MainActivity owns the dialog.
                dialogSearchPeopleFragment.show(activityMain.getSupportFragmentManager(), "DialogSearchPeopleFragment");
                break;

            case R.id.floatingActionButton:
                // Without a connection, only a snackbar is shown and no Facebook call is made.
                if(InternetHelper.isInternetAvailable(getActivity())){
                    SnackbarHelper.showSnackbar(this.fragmentPeoplePagerBinding.coordinatorLayout, "internet connected");
                    showDialogInviteFacebookFriends();
                    identifyInviteFacebookFriends();
                }else{
                    SnackbarHelper.showSnackbar(this.fragmentPeoplePagerBinding.coordinatorLayout, "no internet connection");
                }
                break;
        }
    }

    private void showDialogInviteFacebookFriends() {

        String appLinkUrl, previewImageUrl;

        appLinkUrl = "https://fb.me/YOUR_APP_LINK_ID";
        previewImageUrl = "";

        // The invite dialog opens only when the Facebook SDK reports it can be shown; otherwise
        // the click does nothing further.
        if (AppInviteDialog.canShow())
        {
            AppInviteContent content = new AppInviteContent.Builder().setApplinkUrl(appLinkUrl).setPreviewImageUrl(previewImageUrl).build();
            AppInviteDialog.show(activityMain, content);
        }
    }


    private void identifyInviteFacebookFriends() {

        // Reads an App Link target from the intent that launched the host activity, not from any
        // invite result.
        Uri targetUri = AppLinks.getTargetUrlFromInboundIntent(activityMain, activityMain.getIntent());
        if (targetUri != null) {
            Log.i("Activity", "App Link Target URL: " + targetUri.toString());
        } else {
            // No inbound app link, fall back to deferred app linking
            AppLinkData.fetchDeferredAppLinkData(activityMain,
                    new AppLinkData.CompletionHandler() {
                        @Override
                        public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {

                        }
                    }
            );
        }

    }

    /**
     * Opens the main login dialog on the host activity. On success it copies the stored "chid"
     * preference into SingletonTemplate and posts EventLogin so subscribers can react. On failure
     * it shows the error message as a toast.
     */
    public void showDialogLogin() {

        DialogMainLogin dialogMainLogin = new DialogMainLogin(activityMain, activityMain, false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        dialogMainLogin.setLoginCallbackListener(new LoginCallbackListener() {
            @Override
            public void loginSuccess() {
                SingletonTemplate.getInstance().setCHID(SharePreferenceHelper.getInstance(getActivity()).getStringPreference("chid"));
                EventBusHelper.getInstance().post(new EventLogin());
            }

            @Override
            public void loginFailed(String errorMessage) {
                ToastHelper.display(activityMain, errorMessage);
            }
        });
        dialogMainLogin.show();
    }

    public void showFab() {
        // isShown also checks the visibility of ancestors; show is skipped when the button is
        // already on screen.
        if(!this.fragmentPeoplePagerBinding.floatingActionButton.isShown()){
            this.fragmentPeoplePagerBinding.floatingActionButton.show();
        }
    }
}
