/*
 * Hosts CreateNewPlaceByCurrentLocationFragment in its layout's frame, with fade animations. The
 * fragment is added only on a fresh start, because after recreation the fragment manager restores
 * it. Back and the toolbar arrow both end the screen with RESULT_CANCELED, so the caller gets
 * "rid" and "rest_name" only when the fragment itself finishes the screen.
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
import com.galneren.menuchampion.databinding.ActivityCreateNewPlaceByCurrentLocationBinding;
import com.galneren.menuchampion.fragment.CreateNewPlaceByCurrentLocationFragment;

/**
 * Adds a restaurant at the device's position. The fragment sends it and finishes this screen
 * itself with RESULT_OK, "rid" and "rest_name".
 */
public class CreateNewPlaceByCurrentLocationActivity extends AppCompatActivity {

    ActivityCreateNewPlaceByCurrentLocationBinding activityCreateNewPlaceByCurrentLocationBinding;
    /**
     * Set only in addFragment, so it is null after recreation.
     */
    private CreateNewPlaceByCurrentLocationFragment mCreateNewPlaceByCurrentLocationFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Adding the fragment again after recreation would put a second copy on top of the
        // restored one.
        if (savedInstanceState == null) {
            addFragment();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        finish();
        super.onBackPressed();
    }

    private void initView() {
        activityCreateNewPlaceByCurrentLocationBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_new_place_by_current_location);
        activityCreateNewPlaceByCurrentLocationBinding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow goes through onBackPressed, so both ways out report RESULT_CANCELED.
                onBackPressed();
            }
        });
    }

    private void addFragment() {
        mCreateNewPlaceByCurrentLocationFragment = CreateNewPlaceByCurrentLocationFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Enter, exit, pop-enter and pop-exit all use fades.
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        // replace, not add, so the container never holds more than one fragment from here.
        fragmentTransaction.replace(activityCreateNewPlaceByCurrentLocationBinding.frameLayoutContainer.getId(), mCreateNewPlaceByCurrentLocationFragment);
        fragmentTransaction.commit();
    }
}
