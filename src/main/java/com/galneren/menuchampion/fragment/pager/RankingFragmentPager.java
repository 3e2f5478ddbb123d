/*
 * Hosts the ranking section: a tab strip over a view pager, plus a toolbar with menu, buy-crown
 * and ranking-info buttons. The pager's adapter reports the friends, local and world ranking
 * fragments. The layout comes from data binding in onCreateView, and onActivityCreated wires the
 * adapter, tabs and click listeners. Between onResume and onPause the fragment is registered with
 * the event bus, the Facebook helper and the tab listener. It is its own login callback: the
 * buy-crown button opens the login dialog when the stored CHID is "0", and a successful login
 * refreshes that CHID and posts EventLogin.
 */
package com.galneren.menuchampion.fragment.pager;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.activity.RankingInfoActivity;
import com.galneren.menuchampion.adapter.pager.RankingPagerAdapter;
import com.galneren.menuchampion.databinding.FragmentRankingPagerBinding;
import com.galneren.menuchampion.dialog.BuyCrownDialogList;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventLogin;
import com.galneren.menuchampion.eventbus.EventOpenDrawer;
import com.galneren.menuchampion.fragment.RankingFriendsFragment;
import com.galneren.menuchampion.fragment.RankingLocalFragment;
import com.galneren.menuchampion.fragment.RankingWorldFragment;
import com.galneren.menuchampion.helper.IconDrawableHelper;
import com.galneren.menuchampion.helper.SharePreferenceHelper;
import com.galneren.menuchampion.login.RequestFacebook;
import com.galneren.menuchampion.login.dialog.DialogMainLogin;
import com.galneren.menuchampion.login.dialog.LoginCallbackListener;
import com.galneren.menuchampion.singleton.SingletonTemplate;

public class RankingFragmentPager extends Fragment implements LoginCallbackListener, View.OnClickListener {

    /**
     * Set by the adapter's response callbacks in onActivityCreated; the tab listener calls
     * loadRanking on the local and world fragments.
     */
    private RankingFriendsFragment rankingFriendsFragment;
    private RankingLocalFragment rankingLocalFragment;
    private RankingWorldFragment rankingWorldFragment;
    /**
     * Kept so the cancel listener and both login callbacks dismiss the same dialog instance.
     */
    private DialogMainLogin dialogMainLogin;

    /**
     * Set in onCreateView; all view access in this class goes through this binding.
     */
    FragmentRankingPagerBinding fragmentRankingPagerBinding;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    com.galneren.menuchampion.view.imageview.AdjustableImageView mImageViewHambergurMenu;
    com.galneren.menuchampion.view.font.HelvethaicaTextView mTextViewTitleToolbar;
    com.galneren.menuchampion.view.imageview.AdjustableImageView mImageViewBuyCrown;
    com.galneren.menuchampion.view.imageview.AdjustableImageView mImageViewRankingInfomation;
    android.support.v7.widget.Toolbar mToolbar;
    TabLayout mTabLayout;
    android.support.design.widget.AppBarLayout mAppBarLayout;
    com.galneren.menuchampion.view.pager.DetectedViewPager mViewPager;
    android.support.design.widget.CoordinatorLayout mCoordinatorLayout;

    public static RankingFragmentPager newInstance() {
        return new RankingFragmentPager();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the activity's inflater and attachToRoot false; the fragment manager
        // attaches the root itself.
        fragmentRankingPagerBinding =  DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_ranking_pager, container, false);
        return fragmentRankingPagerBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Toolbar views come from the included itemToolbar binding, not from top-level fields.
        IconDrawableHelper.setColorFilterWhite(this.fragmentRankingPagerBinding.itemToolbar.imageViewHambergurMenu);

        // A limit of 2 keeps two neighbours on each side alive, so all three ranking fragments
        // reported by the adapter stay created and their references stay usable.
        fragmentRankingPagerBinding.viewPager.setOffscreenPageLimit(2);
        fragmentRankingPagerBinding.viewPager.enablePageSlider(true);
        // This anonymous adapter subclass stores each fragment it creates in the matching field.
        fragmentRankingPagerBinding.viewPager.setAdapter(new RankingPagerAdapter(getChildFragmentManager(), getActivity()) {
            @Override
            public void responseRankingFriendsFragment(RankingFriendsFragment fragment) {
                rankingFriendsFragment = fragment;
            }

            @Override
            public void responseRankingLocalFragment(RankingLocalFragment fragment) {
                rankingLocalFragment = fragment;
            }

            @Override
            public void responseRankingWorldFragment(RankingWorldFragment fragment) {
                rankingWorldFragment = fragment;
            }
        });

        // Called after setAdapter so the tabs mirror the adapter's pages.
        fragmentRankingPagerBinding.tabLayout.setupWithViewPager(fragmentRankingPagerBinding.viewPager);
        fragmentRankingPagerBinding.itemToolbar.imageViewBuyCrown.setOnClickListener(this);
        fragmentRankingPagerBinding.itemToolbar.imageViewHambergurMenu.setOnClickListener(this);
        fragmentRankingPagerBinding.itemToolbar.imageViewRankingInfomation.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private boolean mPause = false;

    @Override
    public void onResume() {
        super.onResume();

        // Every registration made here is undone in onPause, which limits them to the resumed
        // period.
        EventBusHelper.getInstance().register(this);
        RequestFacebook.getInstance().InitFacebookSDK(getActivity());
        // Added on each resume and removed on pause, so the listener is never attached twice.
        fragmentRankingPagerBinding.tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        mPause = false;
    }

    @Override
    public void onPause() {
        super.onPause();

        fragmentRankingPagerBinding.tabLayout.removeOnTabSelectedListener(onTabSelectedListener);
        EventBusHelper.getInstance().unregister(this);
        RequestFacebook.getInstance().unRegisterFacebook(getActivity());

        mPause = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Moves the pager first. Position 1 then reloads the local ranking and position 2 the
            // world ranking, while position 0 only switches page. For example, tapping tab 2 shows
            // page 2 and calls rankingWorldFragment.loadRanking().
            fragmentRankingPagerBinding.viewPager.setCurrentItem(tab.getPosition());

            switch (tab.getPosition()){
                case 1:
                    rankingLocalFragment.loadRanking();
                    break;

                case 2:
                    rankingWorldFragment.loadRanking();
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
        // Passes every result to the Facebook helper so its login flow can complete.
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imageViewHambergurMenu:
                EventBusHelper.getInstance().post(new EventOpenDrawer());
                break;

            case R.id.imageViewBuyCrown:
                // getCHID must not return null here. A value of "0" opens the login dialog; any
                // other value opens the crown purchase dialog, with the host cast to MainActivity.
                if(SingletonTemplate.getInstance().getCHID().equals("0")) {
                    showDialogLogin();
                }else {
                    new BuyCrownDialogList(getActivity(), (MainActivity) getActivity());
                }
                break;
            case R.id.imageViewRankingInfomation:
                // Starts the info screen with a fade transition; overridePendingTransition has to
                // follow startActivity to take effect.
                Intent rankingInfoIntentActivity = new Intent(getActivity(), RankingInfoActivity.class);
                getActivity().startActivity(rankingInfoIntentActivity);
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
        }
    }

    /**
     * Builds a fresh dialog on each call and replaces the field with it. Cancelling the dialog
     * dismisses it, and this fragment receives its login result.
     */
    public void showDialogLogin() {

        this.dialogMainLogin = new DialogMainLogin(getActivity(), getActivity(), false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialogMainLogin.dismiss();
            }
        });

        this.dialogMainLogin.setLoginCallbackListener(this);
        this.dialogMainLogin.show();
    }


    @Override
    public void loginSuccess() {
        // The dialog is dismissed first; EventLogin is posted before the singleton's CHID is
        // refreshed from the "chid" preference.
        this.dialogMainLogin.dismiss();
        EventBusHelper.getInstance().post(new EventLogin());
        SingletonTemplate.getInstance().setCHID(SharePreferenceHelper.getInstance(getActivity()).getStringPreference("chid"));
    }

    @Override
    public void loginFailed(String errorMessage) {
        // A failed login only closes the dialog; the error message is not shown.
        this.dialogMainLogin.dismiss();
    }
}
