/*
 * Shows a user's favourite restaurants. It reads a customer id from the intent, inflates a
 * data-bound layout with a back button, and on a fresh start places a FavoriteRestaurantFragment
 * built from that id and the latitude and longitude held in SingletonTemplate. Resume, pause and
 * activity results are also passed to a Facebook helper.
 */
package com.galneren.menuchampion.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.databinding.ActivityFavoriteRestaurantBinding;
import com.galneren.menuchampion.fragment.FavoriteRestaurantFragment;
import com.galneren.menuchampion.login.RequestFacebook;
import com.galneren.menuchampion.singleton.SingletonTemplate;

public class FavoriteRestaurantActivity extends AppCompatActivity {

    public String customerID;
    ActivityFavoriteRestaurantBinding activityFavoriteRestaurantBinding;
    private FavoriteRestaurantFragment mFavoriteRestaurantFragment;
    private boolean mPause;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBundle();
        initView();
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the earlier one, so it is not rebuilt on top of it.
        if (savedInstanceState == null) {
            addFragment();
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
        RequestFacebook.getInstance().InitFacebookSDK(this);
    }

    @Override
    protected void onPause() {
        RequestFacebook.getInstance().unRegisterFacebook(getApplicationContext());
        mPause = true;
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // setResult runs before finish so the caller receives RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    private String getBundle() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // The key here is "customer_id"; with no extras customerID becomes "0", and a missing
            // key gives null.
            customerID = bundle.getString("customer_id");
            return customerID;
        } else {
            customerID = "0";
        }
        return "";
    }

    private void initView() {
        activityFavoriteRestaurantBinding = DataBindingUtil.setContentView(this, R.layout.activity_favorite_restaurant);
        activityFavoriteRestaurantBinding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void addFragment() {
        // The coordinates become strings by concatenation with "", and the fragment receives them
        // together with customerID.
        mFavoriteRestaurantFragment = mFavoriteRestaurantFragment.newInstance(customerID,
                SingletonTemplate.getInstance().getLatitude() + "",
                SingletonTemplate.getInstance().getLontitude() + "");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(activityFavoriteRestaurantBinding.frameLayoutContainer.getId(), mFavoriteRestaurantFragment);
        // A plain commit is used; it runs from onCreate, before any state is saved.
        fragmentTransaction.commit();
    }
}
