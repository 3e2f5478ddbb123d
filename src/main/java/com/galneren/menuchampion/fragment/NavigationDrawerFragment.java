/*
 * Builds the navigation drawer's list and turns its clicks into event-bus posts or a profile
 * screen launch. onCreate reads the title and icon arrays from resources and fills
 * modelNavigationDrawerItems with a header row, one row per title and a footer row. onViewCreated
 * gives the RecyclerView a linear layout, and onActivityCreated posts the initial switch to
 * MAIN_FRAGMENT and attaches the adapter. Selection lives in each item's isSelected flag, which
 * itemChecked and setItemNavigationChecked keep to one selected row and push to the adapter with
 * notifyItemChanged.
 */
package com.galneren.menuchampion.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.ItemNavigationAdapter;
import com.galneren.menuchampion.databinding.FragmentNavigationDrawerBinding;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventBuyCrown;
import com.galneren.menuchampion.eventbus.EventFeedback;
import com.galneren.menuchampion.eventbus.EventLogout;
import com.galneren.menuchampion.eventbus.EventNavigationDrawerLogin;
import com.galneren.menuchampion.eventbus.EventSwichFragment;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.model.ModelNavigationDrawerItem;
import com.galneren.menuchampion.singleton.SingletonTemplate;

import java.util.ArrayList;

public class NavigationDrawerFragment extends Fragment {

    /**
     * Rows run header at index 0, title i at index i + 1, then the footer last, so a title's list
     * position is one more than its index in the string array.
     */
    public ArrayList<ModelNavigationDrawerItem> modelNavigationDrawerItems;

    private FragmentNavigationDrawerBinding mFragmentNavigationDrawerBinding;

    // nav drawer title
    private String[] mNavigationMenuTitles;

    // nav drawer icons
    private TypedArray mNavigationMenuIcons;

    private ItemNavigationAdapter mItemNavigationAdapter;

    /**
     * Position 1 is the first title row, just after the header, which addItemNavigationDrawer
     * marks as selected at the start.
     */
    private final int MAIN_FRAGMENT = 1;

    public NavigationDrawerFragment() {
    }

    public static NavigationDrawerFragment newInstance() {
        return new NavigationDrawerFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before addItemNavigationDrawer, which reads both arrays loaded here.
        getArrayResource();
        addItemNavigationDrawer();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mFragmentNavigationDrawerBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_navigation_drawer, container, false);
        return mFragmentNavigationDrawerBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerViewHelper.setLinearLayoutManager(getActivity(),
                mFragmentNavigationDrawerBinding.recyclerView);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Opens the first title's screen at the start, matching the row already marked selected.
        EventBusHelper.getInstance().post(new EventSwichFragment(MAIN_FRAGMENT));

        setAdapterNavigationDrawer();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getArrayResource() {
        // nav drawer items
        modelNavigationDrawerItems = new ArrayList<>();

        mNavigationMenuTitles = getActivity().getResources().getStringArray(R.array.nav_drawer_items);

        // nav drawer icons from resources
        mNavigationMenuIcons = getActivity().getResources().obtainTypedArray(R.array.nav_drawer_icons);
    }

    /**
     * Recycles the icon TypedArray at the end, so it can't be read again; each call needs a fresh
     * getArrayResource first.
     */
    private void addItemNavigationDrawer() {

        // header
        modelNavigationDrawerItems.add(new ModelNavigationDrawerItem(0));

        // Titles and icons are paired by index; getResourceId gives -1 when an icon entry is not a
        // resource.
        for (int i = 0; i < mNavigationMenuTitles.length; i++) {

            // With titles A, B, C the list becomes header, A (selected), B, C, footer: five rows
            // with A at position 1.
            if (i == 0) {
                modelNavigationDrawerItems.add(new ModelNavigationDrawerItem(
                        mNavigationMenuTitles[i], mNavigationMenuIcons.getResourceId(i, -1), true,
                        2));
            } else {
                modelNavigationDrawerItems.add(new ModelNavigationDrawerItem(
                        mNavigationMenuTitles[i], mNavigationMenuIcons.getResourceId(i, -1), false,
                        2));
            }

        }

        // footer
        modelNavigationDrawerItems.add(new ModelNavigationDrawerItem(1));

        // Recycle the typed array
        mNavigationMenuIcons.recycle();
    }

    private void setAdapterNavigationDrawer() {

        // The adapter gets this same list object, so flag changes made here show up once
        // notifyItemChanged is called.
        mItemNavigationAdapter = new ItemNavigationAdapter(getActivity(), modelNavigationDrawerItems) {

            @Override
            public void onContactUs() {
                EventBusHelper.getInstance().post(new EventFeedback());
            }

            @Override
            public void onBuyCrownDialog() {
                EventBusHelper.getInstance().post(new EventBuyCrown());
            }

            @Override
            public void onItemSelected(int cuurentPosition) {

                // Tapping the row that is already selected posts no repeat switch event.
                if (!isItemSelected(cuurentPosition)) {

                    EventBusHelper.getInstance().post(new EventSwichFragment(cuurentPosition));

                    itemChecked(cuurentPosition);
                }
            }

            @Override
            public void profileSelected() {
                ActivityHelper.startActivityProfileDetails(getActivity(),
                        SingletonTemplate.getInstance().getCHID());
            }

            @Override
            public void onLogout() {
                EventBusHelper.getInstance().post(new EventLogout());
            }

            @Override
            public void onShowDialogLogin() {
                EventBusHelper.getInstance().post(new EventNavigationDrawerLogin());
            }

        };

        mFragmentNavigationDrawerBinding.recyclerView.setAdapter(mItemNavigationAdapter);
    }

    /**
     * With row 1 selected and a tap on row 3, row 1 is reset and row 3 set, each followed by its
     * own notifyItemChanged.
     */
    private void itemChecked(final int cuurentPosition) {
        // runOnUiThread runs the block at once on the UI thread and otherwise queues it, so the
        // selection is checked again inside in case it changed meanwhile.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isItemSelected(cuurentPosition)) {
                    for (int i = 0; i < modelNavigationDrawerItems.size(); i++) {
                        checkItemSelected(i);
                    }
                    setItemChecked(cuurentPosition);
                }
            }
        });
    }

    /**
     * get throws IndexOutOfBoundsException outside 0 to size - 1, so callers must pass a list
     * position.
     */
    private boolean isItemSelected(int cuurentPosition) {
        return modelNavigationDrawerItems.get(cuurentPosition).isSelected();
    }

    private void checkItemSelected(int i) {

        if (modelNavigationDrawerItems.get(i).isSelected()) {
            resetItemChecked(i);
        }
    }

    /**
     * Needs the adapter from setAdapterNavigationDrawer, so this and resetItemChecked work only
     * after onActivityCreated.
     */
    public void setItemChecked(int pos) {
        modelNavigationDrawerItems.get(pos).setIsSelected(true);
        mItemNavigationAdapter.notifyItemChanged(pos);
    }

    public void resetItemChecked(int pos) {
        modelNavigationDrawerItems.get(pos).setIsSelected(false);
        mItemNavigationAdapter.notifyItemChanged(pos);
    }

    /**
     * Notifies every row, selected or not, then selects MAIN_FRAGMENT, returning the drawer to the
     * first title row.
     */
    public void setItemNavigationChecked() {
        for (int i = 0; i < modelNavigationDrawerItems.size(); i++) {
            resetItemChecked(i);
        }
        setItemChecked(MAIN_FRAGMENT);
    }

    public void refreshHeader() {
        // Rebinds every row, which lets the header pick up changed data.
        mItemNavigationAdapter.notifyDataSetChanged();
    }
}
