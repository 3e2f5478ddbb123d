/*
 * Shows ranking info pages in a view pager with a tab strip kept in step with it, all inside a
 * data-bound layout. onCreate calls initView, which sets the back handler, gives the pager its
 * adapter and links the tabs to it. A tab-selection listener also moves the pager; it is added in
 * onResume and removed in onStop. The back image finishes the activity.
 */
package com.galneren.menuchampion.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.pager.RankingInfoPagerAdpater;
import com.galneren.menuchampion.databinding.ActivityRankingInfoBinding;
import com.galneren.menuchampion.fragment.RankingInfoFragment;

public class RankingInfoActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityRankingInfoBinding activityRankingInfoBinding;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewBack;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleToolbar;
    android.support.v7.widget.Toolbar toolbar;
    TabLayout mTabLayout;
    android.support.design.widget.AppBarLayout appBarLayout;
    com.galneren.menuchampion.view.pager.DetectedViewPager mViewPager;
    android.support.design.widget.CoordinatorLayout coordinatorLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Moves the pager to the selected tab's index; for example, tapping the tab at index 1 shows
     * page 1. Unselect and reselect need no action.
     */
    TabLayout.OnTabSelectedListener mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            activityRankingInfoBinding.viewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the removal in onStop, so tab taps drive the pager only while the screen is
        // visible.
        activityRankingInfoBinding.tabLayout.addOnTabSelectedListener(mTabSelectedListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        activityRankingInfoBinding.tabLayout.removeOnTabSelectedListener(mTabSelectedListener);
    }


    @Override
    public void onClick(View view) {
        // Only imageViewBack is given this listener, so any call closes the screen without setting
        // a result.
        finish();
    }

    public void initView() {
        activityRankingInfoBinding = DataBindingUtil.setContentView(this, R.layout.activity_ranking_info);
        activityRankingInfoBinding.imageViewBack.setOnClickListener(this);
        // Keeps two pages on each side of the current one alive, so nearby pages are not recreated
        // when swiping between them.
        activityRankingInfoBinding.viewPager.setOffscreenPageLimit(2);
        activityRankingInfoBinding.viewPager.setAdapter(new RankingInfoPagerAdpater(getSupportFragmentManager(), this) {
            @Override
            public void returnFragment(RankingInfoFragment mRankingInfoFragments) {

            }
        });
        // setupWithViewPager builds the tabs from the adapter's pages and keeps tab selection in
        // step with paging.
        activityRankingInfoBinding.tabLayout.setupWithViewPager(activityRankingInfoBinding.viewPager);
    }
}
