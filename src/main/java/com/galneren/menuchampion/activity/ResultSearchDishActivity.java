/*
 * Shows dish search results for a dish name from the intent, in a ResultSearchDishFragment, with
 * two modes: nearby and champion sorting. Each mode maps to an API address built by ControlAPI
 * from a ref key, "searchKey" or "searchKey2", plus a query with the URL-encoded dish name, the
 * chid from SingletonTemplate and type=android. isNearBy holds the current mode. Tapping either
 * mode icon flips it, swaps the icons, hands the fragment the new address and asks it to load
 * again. On a first start addFragment creates the fragment with the nearby address; on recreation
 * the restored fragment is looked up and re-given the address for isNearBy.
 */
package com.galneren.menuchampion.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.databinding.ActivityResultSearchDishBinding;
import com.galneren.menuchampion.fragment.ResultSearchDishFragment;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

import java.net.URLEncoder;

public class ResultSearchDishActivity extends AppCompatActivity {

    /**
     * Set from the "dish_name" extra, or "" without extras; it is null when extras lack the key.
     * It serves both as the toolbar title and as the search key.
     */
    public String dishName;
    /**
     * true selects the "searchKey" address and false selects "searchKey2". It starts true,
     * matching the address addFragment sets.
     */
    public boolean isNearBy = true;

    ActivityResultSearchDishBinding activityResultSearchDishBinding;

    private boolean mPause = false;

    private ResultSearchDishFragment mResultSearchDishFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBundle();
        initView();
        if (savedInstanceState == null) {
            addFragment();
        } else {
            // The restored fragment is found by the container it was placed in. It must be stored
            // here because a mode switch calls into it.
            mResultSearchDishFragment = (ResultSearchDishFragment) getSupportFragmentManager().findFragmentById(R.id.frameLayoutContainer);
            // isNearBy is not saved across recreation, so here it holds its initial true and the
            // fragment gets the nearby address.
            mResultSearchDishFragment.setDishUrl(getURL(isNearBy));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPause = false;
    }

    @Override
    protected void onPause() {
        mPause = true;
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        finish();
        super.onBackPressed();
    }

    private String getBundle() {
        Bundle bundle = getIntent().getExtras();
        String mProfileURL = "";
        if (bundle != null) {
            dishName = bundle.getString("dish_name");
            mProfileURL = dishName;
        } else
            dishName = "";
        return mProfileURL;
    }

    private void initView() {
        activityResultSearchDishBinding = DataBindingUtil.setContentView(this, R.layout.activity_result_search_dish);

        // Both icons share one listener, so tapping either one toggles the mode; in nearby mode,
        // tapping the nearby icon also switches to champion.
        activityResultSearchDishBinding.imageViewModeNearBy.setOnClickListener(onModeClickListener);
        activityResultSearchDishBinding.imageViewModeChampion.setOnClickListener(onModeClickListener);

        activityResultSearchDishBinding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Runs after getBundle in onCreate, so dishName is already set when it becomes the title.
        activityResultSearchDishBinding.textViewTitleToolbar.setText(dishName);
    }

    View.OnClickListener onModeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            changeModeNearbyOrModeSortingChampion();
        }
    };

    private String getURL(boolean isNearBy) {
        // Example: dishName "pad thai" encodes to "pad+thai", giving "?key=pad+thai&chid=" plus
        // the chid plus "&type=android", passed with "searchKey" when isNearBy is true and with
        // "searchKey2" otherwise.
        String mUrl = isNearBy ? ControlAPI.getAPIbyRefKey("searchKey", "?key=" + URLEncoder.encode(dishName) + "&chid=" + SingletonTemplate.getInstance().getCHID() + "&type=android")
                : ControlAPI.getAPIbyRefKey("searchKey2", "?key=" + URLEncoder.encode(dishName) + "&chid=" + SingletonTemplate.getInstance().getCHID() + "&type=android");
        return mUrl;
    }

    /**
     * Flips the mode, swaps the two icons so only the chosen mode shows as active, and points the
     * fragment at the new URL. Uses the fragment stored by addFragment, or restored on recreation.
     */
    private void changeModeNearbyOrModeSortingChampion() {
        if (!isNearBy) {
            isNearBy = true;
            changeIconMode(activityResultSearchDishBinding.imageViewModeNearBy, R.drawable.icon_nearby_active);
            changeIconMode(activityResultSearchDishBinding.imageViewModeChampion, R.drawable.icon_champion);
            mResultSearchDishFragment.setDishUrl(getURL(isNearBy));
        } else {
            isNearBy = false;
            changeIconMode(activityResultSearchDishBinding.imageViewModeNearBy, R.drawable.icon_nearby);
            changeIconMode(activityResultSearchDishBinding.imageViewModeChampion, R.drawable.icon_champion_active);
            mResultSearchDishFragment.setDishUrl(getURL(isNearBy));
        }
        // Runs after setDishUrl in both branches, so the fragment's reload is asked for once it
        // holds the new mode's address.
        mResultSearchDishFragment.getAPIResultSearchDish();
    }

    private void changeIconMode(final AdjustableImageView adjustableImageView, final int resourceDrawable) {

        // runOnUiThread runs the change at once when already on the main thread, as it is from a
        // click, and otherwise posts it there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adjustableImageView.setImageResource(resourceDrawable);
            }
        });
    }

    private void addFragment() {
        mResultSearchDishFragment = ResultSearchDishFragment.newInstance();
        // Builds the same string as getURL(true), so the fragment starts in nearby mode in line
        // with isNearBy.
        mResultSearchDishFragment.setDishUrl(ControlAPI.getAPIbyRefKey("searchKey", "?key=" + URLEncoder.encode(dishName) + "&chid=" + SingletonTemplate.getInstance().getCHID() + "&type=android"));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(R.id.frameLayoutContainer, mResultSearchDishFragment);
        // A plain commit is used; it runs only from onCreate, before any state is saved.
        fragmentTransaction.commit();
    }
}
