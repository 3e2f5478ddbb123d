/*
 * Shows three tabs that all use RankingInfoFragment and differ only in the mode set on each one,
 * which is the page position plus one. Every fragment created this way is passed to the abstract
 * returnFragment hook before the pager receives it. Titles come from a string array resource.
 */
package com.galneren.menuchampion.adapter.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.fragment.EmptyFragment;
import com.galneren.menuchampion.fragment.RankingInfoFragment;

public abstract class RankingInfoPagerAdpater extends FragmentStatePagerAdapter {

    final int PAGE_COUNT = 3;
    private String tabTitles[];

    public RankingInfoPagerAdpater(FragmentManager fm, Context context) {
        super(fm);
        tabTitles = context.getResources().getStringArray(R.array.tab_ranking_info_name);
    }

    @Override
    public int getCount() {
        // The count is read through getPAGE_COUNT, a non-final method that a subclass may override
        // to change the number of tabs.
        return getPAGE_COUNT();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        Fragment rankingInfoFragment;

        if (position == 0) {
            // Position 0 maps to mode 1, position 1 to mode 2 and position 2 to mode 3. Each mode
            // is set before the hook sees the fragment.
            rankingInfoFragment = RankingInfoFragment.newInstance();
            ((RankingInfoFragment) rankingInfoFragment).setMode(1);
            returnFragment((RankingInfoFragment) rankingInfoFragment);
        } else if (position == 1) {
            rankingInfoFragment = RankingInfoFragment.newInstance();
            ((RankingInfoFragment) rankingInfoFragment).setMode(2);
            returnFragment((RankingInfoFragment) rankingInfoFragment);
        } else if (position == 2) {
            rankingInfoFragment = RankingInfoFragment.newInstance();
            ((RankingInfoFragment) rankingInfoFragment).setMode(3);
            returnFragment((RankingInfoFragment) rankingInfoFragment);
        } else {
            // Any other position gets an EmptyFragment, and the hook is not called.
            rankingInfoFragment = EmptyFragment.newInstance();
        }

        return rankingInfoFragment;
    }

    public int getPAGE_COUNT() {
        return PAGE_COUNT;
    }

    public abstract void returnFragment(RankingInfoFragment rankingInfoFragment);
}
