/*
 * Shows a list for one customer inside a FreindsFollowerFragment, with the follow extra choosing
 * which one. onCreate reads the customer ID and the follow flag from the intent extras first. It
 * then uses the flag to pick the toolbar title, title_follower when true and title_following
 * otherwise. On a fresh start only, it passes both values to the fragment. The RequestFacebook
 * helper is set up on resume and released on pause, and mPause tracks whether the activity is
 * paused.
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
import com.galneren.menuchampion.databinding.ActivityFriendsFollowDetailBinding;
import com.galneren.menuchampion.fragment.FreindsFollowerFragment;
import com.galneren.menuchampion.login.RequestFacebook;

public class FriendsFollowerActivity extends AppCompatActivity {

    private boolean mIsFollower;
    public String customerID;

    private boolean mPause;

    private FreindsFollowerFragment mFreindsFollowerFragment;

    ActivityFriendsFollowDetailBinding activityFriendsFollowDetailBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBundle must run before initView and addFragment, since they read mIsFollower and
        // customerID.
        getBundle();
        initView();
        // After recreation the fragment manager restores the fragment, so it is not added a second
        // time.
        if (null == savedInstanceState) {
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
        RequestFacebook.getInstance().InitFacebookSDK(this);
        mPause = false;
    }

    @Override
    protected void onPause() {
        // The helper is released with the application context, while onResume sets it up with the
        // activity itself.
        RequestFacebook.getInstance().unRegisterFacebook(this.getApplicationContext());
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
        mPause = false;
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Without extras, customerID becomes the string "0" and mIsFollower keeps its default false,
     * so the following title is shown.
     */
    private String getBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            customerID = bundle.getString("customer_id");
            mIsFollower = bundle.getBoolean("follow");
            return customerID;
        } else {
            customerID = "0";
            return "";
        }
    }

    private void initView() {
        activityFriendsFollowDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_friends_follow_detail);
        if (mIsFollower) {
            activityFriendsFollowDetailBinding.textViewTitleToolbar.setText(getResources().getString(R.string.title_follower));
        } else {
            activityFriendsFollowDetailBinding.textViewTitleToolbar.setText(getResources().getString(R.string.title_following));
        }

        activityFriendsFollowDetailBinding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void addFragment() {
        mFreindsFollowerFragment = FreindsFollowerFragment.newInstance(customerID, mIsFollower);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The same fade pair is used for enter, exit, pop enter and pop exit; replace swaps out
        // whatever the container holds.
        ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        ft.replace(activityFriendsFollowDetailBinding.frameLayoutContainer.getId(), mFreindsFollowerFragment);
        ft.commit();
    }


}
