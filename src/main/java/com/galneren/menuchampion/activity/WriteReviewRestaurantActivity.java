/*
 * Reads the restaurant id from the Intent and the member id from SingletonTemplate before the view
 * and fragment are built, so both public fields are set before the fragment can read them. The
 * Facebook SDK and the event bus are bound to the resumed state: set up in onResume and released
 * in onPause, so onLogin receives EventLogin only while this screen is in the foreground. Every
 * activity result is passed on to RequestFacebook. Back press and onWriteSuccess both finish with
 * a result for the opener.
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
import com.galneren.menuchampion.databinding.ActivityWriteReviewRestaurantBinding;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventLogin;
import com.galneren.menuchampion.fragment.WriteReviewRestaurantFragment;
import com.galneren.menuchampion.helper.SharePreferenceHelper;
import com.galneren.menuchampion.login.RequestFacebook;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.squareup.otto.Subscribe;

/**
 * Review form for the restaurant in "rid". The fragment posts restaurantID and chID with the
 * review and calls onWriteSuccess once the server has answered.
 */
public class WriteReviewRestaurantActivity extends AppCompatActivity {

    /**
     * Public so the fragment can read the ids it posts with the review.
     */
    public String restaurantID;
    public String chID;
    ActivityWriteReviewRestaurantBinding activityWriteReviewRestaurantBinding;
    private WriteReviewRestaurantFragment mWriteReviewRestaurantFragment;
    /**
     * True between onPause and the next onResume.
     */
    private boolean mPause;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restaurantID = getIntent().getStringExtra("rid");
        // Replaced by onLogin if the member logs in while this screen is open.
        chID = SingletonTemplate.getInstance().getCHID();
        initView();
        // Only a fresh start adds the fragment; after recreation the FragmentManager restores it,
        // and mWriteReviewRestaurantFragment then stays null.
        if (savedInstanceState == null) {
            addFragment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPause = false;
        RequestFacebook.getInstance().InitFacebookSDK(this);
        EventBusHelper.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        // Released before super.onPause, the reverse of the setup order in onResume.
        RequestFacebook.getInstance().unRegisterFacebook(getApplicationContext());
        EventBusHelper.getInstance().unregister(this);
        mPause = true;
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No request code is filtered, so the result of a Facebook login started from the form
        // reaches the SDK.
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A login from the form posts EventLogin before it sets CHID, so the member is read from the
     * stored "chid" preference the login has written.
     */
    @Subscribe
    public void onLogin(EventLogin event) {
        chID = SharePreferenceHelper.getInstance(this).getStringPreference("chid");
    }

    public void onWriteSuccess() {
        // RESULT_OK is set before finishing so the opener knows a review was posted.
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void initView() {
        activityWriteReviewRestaurantBinding = DataBindingUtil.setContentView(this, R.layout.activity_write_review_restaurant);
        // The toolbar title is the restaurant name from the "rest_name" extra.
        activityWriteReviewRestaurantBinding.textViewTitleToolbar.setText(getIntent().getStringExtra("rest_name"));
        activityWriteReviewRestaurantBinding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void addFragment() {
        mWriteReviewRestaurantFragment = WriteReviewRestaurantFragment.newInstace();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(activityWriteReviewRestaurantBinding.frameLayoutContainer.getId(), mWriteReviewRestaurantFragment);
        fragmentTransaction.commit();
    }
}
