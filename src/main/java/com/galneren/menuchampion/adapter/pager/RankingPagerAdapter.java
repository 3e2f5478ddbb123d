/*
 * Provides three ranking tabs, each a different fragment type created with a one-letter argument:
 * friends with "F", local with "L" and world with "W". Each new fragment is passed to its own
 * abstract response hook so the subclass can hold on to it. Positions beyond 2 produce an
 * EmptyFragment. Titles are looked up by position in a string array resource.
 */
package com.galneren.menuchampion.adapter.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.fragment.EmptyFragment;
import com.galneren.menuchampion.fragment.RankingFriendsFragment;
import com.galneren.menuchampion.fragment.RankingLocalFragment;
import com.galneren.menuchampion.fragment.RankingWorldFragment;

public abstract class RankingPagerAdapter extends FragmentStatePagerAdapter {

    final int PAGE_COUNT = 3;
    private String tabTitles[];

    public RankingPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        tabTitles = context.getResources().getStringArray(R.array.tab_ranking_name);
    }

    @Override
    public int getCount() {
        // The count goes through the overridable getPAGE_COUNT rather than reading the field
        // directly.
        return getPAGE_COUNT();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment;

        if (position == 0) {
            fragment = RankingFriendsFragment.newInstance("F");
            // The hook runs before the fragment is returned, so the subclass receives it before
            // the pager adds it. getItem may run again for the same tab when the state pager
            // recreates the page, and each run passes a new instance.
            responseRankingFriendsFragment((RankingFriendsFragment) fragment);
        } else if (position == 1) {
            fragment = RankingLocalFragment.newInstance("L");
            responseRankingLocalFragment((RankingLocalFragment) fragment);
        } else if (position == 2) {
            fragment = RankingWorldFragment.newInstance("W");
            responseRankingWorldFragment((RankingWorldFragment) fragment);
        } else {
            fragment = EmptyFragment.newInstance();
        }

        return fragment;
    }

    public int getPAGE_COUNT() {
        return PAGE_COUNT;
    }

    public abstract void responseRankingFriendsFragment(RankingFriendsFragment rankingFriendsFragment);

    public abstract void responseRankingLocalFragment(RankingLocalFragment rankingLocalFragment);

    public abstract void responseRankingWorldFragment(RankingWorldFragment rankingWorldFragment);
}
