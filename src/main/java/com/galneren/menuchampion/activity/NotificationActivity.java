/*
 * Hosts NotificationFragment in its layout's frame and gives the screen a back arrow that returns
 * RESULT_CANCELED. The fragment is added only on a fresh start, because after recreation the
 * fragment manager restores it. The Facebook SDK is set up on resume and released on pause, and
 * activity results are passed to it, the same pattern as AllCommentActivity.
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
import com.galneren.menuchampion.databinding.ActivityNotificationBinding;
import com.galneren.menuchampion.fragment.NotificationFragment;
import com.galneren.menuchampion.login.RequestFacebook;

/**
 * The signed-in user's notifications. The back arrow sits in the included toolbar_item_noti.
 */
public class NotificationActivity extends AppCompatActivity {

    ActivityNotificationBinding activityNotificationBinding;
    /**
     * Set only when addFragment runs, so it is null after recreation.
     */
    private NotificationFragment mNotificationFragment;
    /**
     * True from onPause until the next onResume.
     */
    private boolean mPause;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        if (savedInstanceState == null) {
            addFragment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPause = false;
        RequestFacebook.getInstance().InitFacebookSDK(this);
    }

    @Override
    protected void onPause() {
        // The SDK is released before super.onPause, with the application context rather than the
        // activity.
        RequestFacebook.getInstance().unRegisterFacebook(getApplicationContext());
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
        // Activity results are passed to the Facebook SDK wrapper so a sign-in started from this
        // screen can finish.
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    private void initView() {
        activityNotificationBinding = DataBindingUtil.setContentView(this, R.layout.activity_notification);
        activityNotificationBinding.toolbarNoti.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow goes through onBackPressed, so the arrow and the back key give the
                // same result.
                onBackPressed();
            }
        });
    }

    private void addFragment() {
        mNotificationFragment = NotificationFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        // replace, not add, so the frame holds a single notification fragment.
        fragmentTransaction.replace(activityNotificationBinding.frameLayout.getId(), mNotificationFragment);
        fragmentTransaction.commit();
    }
}
