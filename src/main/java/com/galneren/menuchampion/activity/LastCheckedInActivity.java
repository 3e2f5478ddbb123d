/*
 * Hosts a LastCheckedInFragment in a frame container, built from a customer id taken from the
 * launching intent and the latitude and longitude held by SingletonTemplate. onCreate reads the
 * extras first, then inflates the data-bound layout, then adds the fragment only on a fresh start,
 * because on recreation the fragment manager restores it itself. mPause records whether the
 * activity is paused, and addFragment skips its work while it is set. Pressing back, including
 * through the toolbar back icon, closes the screen with RESULT_CANCELED.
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
import com.galneren.menuchampion.databinding.ActivityPlacedBinding;
import com.galneren.menuchampion.fragment.LastCheckedInFragment;
import com.galneren.menuchampion.singleton.SingletonTemplate;

public class LastCheckedInActivity extends AppCompatActivity {
    /**
     * Taken from the "customer_id" extra, or "0" when the intent carries no extras; it is null
     * when extras exist but lack that key.
     */
    private String mCustomerID;
    ActivityPlacedBinding activityPlacedBinding;

    private LastCheckedInFragment mLastCheckedInFragment;

    /**
     * Set in onPause and cleared by onResume, a back press or an activity result; addFragment does
     * nothing while it is true.
     */
    private boolean mPause;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    android.support.design.widget.CoordinatorLayout coordinatorLayout;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewBack;
    android.widget.TextView textViewTitleToolbar;
    android.widget.FrameLayout frameLayoutContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before addFragment, which passes mCustomerID into the fragment.
        getBundle();
        initView();
        // The fragment is only created on a first start; after recreation the restored one stays
        // in the container.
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
    }

    @Override
    protected void onPause() {
        mPause = true;
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        mPause = false;
        // The result is set before finish so the caller receives RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPause = false;
    }

    private void initView() {
        activityPlacedBinding = DataBindingUtil.setContentView(this, R.layout.activity_placed);
        // The toolbar back icon goes through the same path as the system back key.
        activityPlacedBinding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private String getBundle() {
        Bundle bundle = getIntent().getExtras();
        // Example: extras with customer_id "42" set mCustomerID to "42" and return "42"; no extras
        // set it to "0" and return "".
        String mProfileURL = "";
        if (bundle != null) {
            mCustomerID = bundle.getString("customer_id");
            mProfileURL = mCustomerID;
        } else
            mCustomerID = "0";
        return mProfileURL;
    }

    private void addFragment() {
        if (!mPause) {
            // Concatenating with "" turns the getLatitude and getLontitude values into strings for
            // newInstance.
            mLastCheckedInFragment = LastCheckedInFragment.newInstance(mCustomerID, "" + SingletonTemplate.getInstance().getLatitude(),
                    "" + SingletonTemplate.getInstance().getLontitude());
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            fragmentTransaction.replace(R.id.frameLayoutContainer, mLastCheckedInFragment);
            // commitAllowingStateLoss lets the transaction go ahead even after state has been
            // saved, at the cost that it may be lost if the activity is later restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
