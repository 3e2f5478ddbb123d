/*
 * Builds the navigation drawer list on an AsyncTask, then hooks it up on the UI thread.
 * onPreExecute creates the empty list, and doInBackground reads the title and icon arrays and
 * fills it: a profile header, one entry per title with the first marked selected, and a closing
 * line item. onPostExecute posts the main-fragment switch, adds the header view to the
 * NavigationView, sets an adapter on the RecyclerView and hands this helper to the subclass
 * through responseItemNavigationHelper. Selection clicks change the selected flag through the
 * adapter and post EventBus events that other code acts on.
 */
package com.galneren.menuchampion.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.ItemNavigationAdapter;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventBuyCrown;
import com.galneren.menuchampion.eventbus.EventFeedback;
import com.galneren.menuchampion.eventbus.EventLogout;
import com.galneren.menuchampion.eventbus.EventShowDialogLogin;
import com.galneren.menuchampion.eventbus.EventSwichFragment;
import com.galneren.menuchampion.model.ModelNavigationDrawerItem;
import com.galneren.menuchampion.singleton.SingletonTemplate;

import java.util.ArrayList;

abstract public class ItemNavigationHelper extends AsyncTask<Void, Void, Boolean> {

    private Activity mActivity;
    private Context mContext;
    private RecyclerView mRecyclermView;
    private LayoutInflater mLayoutInflater;
    private String[] mNavigationMenuTitles;
    private TypedArray mNavigationMenuIcons;
    private NavigationView mNavigationView;
    private View mView;
    /**
     * Equals the list position of the first menu title, because position 0 holds the profile
     * header. It therefore matches the entry that starts selected.
     */
    private final int MAIN_FRAGMENT = 1;
    /**
     * Positions in this list are the same positions the adapter reports, and they are used as
     * fragment ids in EventSwichFragment.
     */
    public ArrayList<ModelNavigationDrawerItem> modelNavigationDrawerItems;
    public ItemNavigationAdapter itemNavigationAdapter;

    private FrameLayout frameLayout;

    public ItemNavigationHelper(Activity activity, Context context, RecyclerView rv, View v,
                                NavigationView navigationView, LayoutInflater layoutInflater, FrameLayout fl) {
        this.mActivity = activity;
        this.mContext = context;
        this.mRecyclermView = rv;
        this.mView = v;
        this.mNavigationView = navigationView;
        this.mLayoutInflater = layoutInflater;
        this.frameLayout = fl;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // The list is created here on the UI thread before doInBackground fills it, so it is never
        // null when the adapter is built.
        modelNavigationDrawerItems = new ArrayList<>();

    }

//    isSelected0  FOR Profile
//    isSelected1  FOR  Green  Layout   Line
//    isSelected2  FOR   Main Function Navigation


    public void getArrayResource() {
        // Titles and icons are paired by index, so both arrays must have at least as many entries
        // for each title.
        mNavigationMenuTitles = mContext.getResources().getStringArray(R.array.nav_drawer_items);
        mNavigationMenuIcons = mContext.getResources().obtainTypedArray(R.array.nav_drawer_icons);

    }

    public void getNavigationItem() {
        //modelNavigationDrawerItems    FOR  Profile
        modelNavigationDrawerItems.add(new ModelNavigationDrawerItem(0));
        // With 5 titles the list ends up with 7 items: 0 is the profile, 1 to 5 are the titles
        // with 1 selected, and 6 is the line.
        for (int i = 0; i < mNavigationMenuTitles.length; i++) {
            if (i == 0)
                modelNavigationDrawerItems.add(new ModelNavigationDrawerItem(mNavigationMenuTitles[i], mNavigationMenuIcons.getResourceId(i, -1), true, 2));
            else
                modelNavigationDrawerItems.add(new ModelNavigationDrawerItem(mNavigationMenuTitles[i], mNavigationMenuIcons.getResourceId(i, -1), false, 2));

        }

        //modelNavigationDrawerItems FOR  Green  Layout   Line
        modelNavigationDrawerItems.add(new ModelNavigationDrawerItem(1));
        // The TypedArray is released here, so calling this method again without getArrayResource
        // first would read a recycled array.
        mNavigationMenuIcons.recycle();

    }


//    isSelected0  FOR Profile
//    isSelected1  FOR  Green  Layout   Line
//    isSelected2  FOR   Main Function Navigation

    @Override
    protected Boolean doInBackground(Void... strings) {

        getArrayResource();
        getNavigationItem();
        return true;
    }


    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);

        // The main fragment is requested first, before the drawer view and adapter are attached.
        EventBusHelper.getInstance().post(new EventSwichFragment(MAIN_FRAGMENT));
        attachViewToNavigationView();
        setNavigationList();

    }

    public void attachViewToNavigationView() {

        // Adding the view a second time to the NavigationView would stack a duplicate, so this
        // runs once per task.
        mNavigationView.addView(mView);

    }

    public void setNavigationList() {
        // setting the nav drawer list adapter
        itemNavigationAdapter = new ItemNavigationAdapter(mContext, modelNavigationDrawerItems) {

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


                // The switch event is posted only for an entry that is not already selected;
                // tapping the current entry does nothing but the check below.
                if (!isItemSelected(cuurentPosition)) {

                    EventBusHelper.getInstance().post(new EventSwichFragment(cuurentPosition));
                }

                itemChecked(cuurentPosition);

            }

            @Override
            public void profileSelected() {
                ActivityHelper.startActivityProfileDetails(mActivity, SingletonTemplate.getInstance().getCHID());
            }

            @Override
            public void onLogout() {
                EventBusHelper.getInstance().post(new EventLogout());
            }

            @Override
            public void onShowDialogLogin() {
                EventBusHelper.getInstance().post(new EventShowDialogLogin());
            }
        };
        mRecyclermView.setAdapter(itemNavigationAdapter);

        // Runs after the adapter is set, so the subclass receives a helper whose adapter and list
        // are both ready.
        responseItemNavigationHelper(this);
    }

    /**
     * Runs on the UI thread because it changes adapter state. It clears every selected entry
     * through resetItemChecked, then marks the tapped position, so exactly one entry ends up
     * checked.
     */
    public void itemChecked(final int cuurentPosition) {
        // item clicked
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                // Checked again inside run() because the selection may have changed between the
                // click and this runnable.
                if (!isItemSelected(cuurentPosition)) {

                    for (int i = 0; i < modelNavigationDrawerItems.size(); i++) {
                        checkItemSelected(i);
                    }

                    itemNavigationAdapter.setItemChecked(cuurentPosition);
                }
            }
        });

    }

    public boolean isItemSelected(int cuurentPosition) {
        // The position must lie between 0 and size minus 1, or get() throws.
        return modelNavigationDrawerItems.get(cuurentPosition).isSelected();
    }

    public void checkItemSelected(int i) {
        if (modelNavigationDrawerItems.get(i).isSelected()) {

            itemNavigationAdapter.resetItemChecked(i);


        }
    }

    /**
     * Called once at the end of setNavigationList with this helper, so subclasses can keep the
     * adapter and list.
     */
    abstract public void responseItemNavigationHelper(ItemNavigationHelper item);


}
