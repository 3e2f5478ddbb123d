/*
 * Supplies a two-page tab pager whose first page picks a single image from the gallery and whose
 * second page shows the camera. The tab titles are read once from a string array resource.
 */
package com.galneren.menuchampion.adapter.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.fragment.CameraDishFragment;
import com.galneren.menuchampion.fragment.EmptyFragment;
import com.galneren.menuchampion.fragment.GallerySinglePickerFragment;

public abstract class CameraPagerAdapter extends FragmentStatePagerAdapter {

    final int PAGE_COUNT = 2;
    private String tabTitles[];

    public CameraPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        // The resource array must hold at least PAGE_COUNT entries, because getPageTitle indexes
        // it directly by position with no bounds check.
        tabTitles = context.getResources().getStringArray(R.array.tab_camera_mode);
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
        // Position 0 gives the gallery picker and position 1 gives the camera. Any other position
        // yields an EmptyFragment rather than throwing.
        return position == 0 ? GallerySinglePickerFragment.newInstance() : position == 1 ? CameraDishFragment.newInstance() : EmptyFragment.newInstance();
    }

    public int getPAGE_COUNT() {
        return PAGE_COUNT;
    }

}
