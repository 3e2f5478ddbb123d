/*
 * Builds the people tabs as a fragment state pager with three pages: activity, top 50 and follow.
 * When the top-50 or follow fragment is created, it is handed to an abstract hook so the subclass
 * can keep a reference to it. The activity page has no hook. Titles come from a string array
 * resource indexed by position.
 */
package com.galneren.menuchampion.adapter.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.fragment.EmptyFragment;
import com.galneren.menuchampion.fragment.PeopleActivityFragment;
import com.galneren.menuchampion.fragment.PeopleFollowFragment;
import com.galneren.menuchampion.fragment.PeopleInvitesFragment;
import com.galneren.menuchampion.fragment.PeopleTop50Fragment;

public abstract class PeoplePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * getCount returns this value, so the pager asks getItem only for positions 0 to 2.
     */
    final int PAGE_COUNT = 3;
    private String tabTitles[];

    public PeoplePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        tabTitles = context.getResources().getStringArray(R.array.tab_people_name);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {

        // getItem runs whenever the pager needs a fresh instance of a page. The hooks can
        // therefore fire more than once for the same tab, each time passing the newest instance.
        Fragment fragment;

        if (position == 0) {
            fragment = PeopleActivityFragment.newInstance();
        } else if (position == 1) {
            fragment = PeopleTop50Fragment.newInstance();
            returnTop50ragment((PeopleTop50Fragment) fragment);
        } else if (position == 2) {
            fragment = PeopleFollowFragment.newInstance();
            returnFollowFragment((PeopleFollowFragment) fragment);
        } else {
            fragment = position == 3 ? PeopleInvitesFragment.newInstance() : EmptyFragment.newInstance();
        }
        return fragment;
    }

    /**
     * Called from getItem right after the top-50 fragment is created and before the pager receives
     * it.
     */
    public abstract void returnTop50ragment(PeopleTop50Fragment peopleTop50Fragment);

    /**
     * Called from getItem right after the follow fragment is created and before it is returned.
     */
    public abstract void returnFollowFragment(PeopleFollowFragment peopleFollowFragment);

    public int getPAGE_COUNT() {
        return PAGE_COUNT;
    }
}
