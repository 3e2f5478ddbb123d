/*
 * Hosts a PeopleYummyDishFragment under a data-bound layout, with the dish id and name read from
 * the launching intent into public fields. Facebook SDK support from RequestFacebook is set up in
 * onResume and released in onPause, and activity results are forwarded to it. The fragment is
 * added only on a fresh start, since the fragment manager restores it on recreation. Pressing
 * back, including through the toolbar icon, closes the screen with RESULT_CANCELED.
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
import com.galneren.menuchampion.databinding.ActivityPeopleYummyDishBinding;
import com.galneren.menuchampion.fragment.PeopleYummyDishFragment;
import com.galneren.menuchampion.login.RequestFacebook;

public class PeopleYummyDishActivity extends AppCompatActivity {

    /**
     * Set from the "did" and "dish_name" extras; without extras dishID is "0" and dishName stays
     * null.
     */
    public String dishID, dishName;

    ActivityPeopleYummyDishBinding activityPeopleYummyDishBinding;

    private boolean mPause;

    private PeopleYummyDishFragment mPeopleYummyDishFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBundle();
        initView();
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
        /**
         * Register facebook sdk
         */
        RequestFacebook.getInstance().InitFacebookSDK(this);
        mPause = false;
    }

    @Override
    protected void onPause() {
        // Paired with InitFacebookSDK in onResume, so the SDK is registered only while the
        // activity is in the foreground.
        RequestFacebook.getInstance().unRegisterFacebook(getApplicationContext());
        mPause = true;
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // The result is set before finish so the caller receives RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * Forward result to facebook sdk
         */
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    private String getBundle() {
        Bundle bundle = getIntent().getExtras();
        String mProfileURL = "";
        // Example: extras with did "7" set dishID to "7" and return "7"; no extras set dishID to
        // "0" and return "".
        if (bundle != null) {
            dishID = bundle.getString("did");
            dishName = bundle.getString("dish_name");
            mProfileURL = dishID;
        } else
            dishID = "0";
        return mProfileURL;
    }

    private void initView() {
        activityPeopleYummyDishBinding = DataBindingUtil.setContentView(this, R.layout.activity_people_yummy_dish);

        // The toolbar back icon shares the back key's path, including the cancelled result.
        activityPeopleYummyDishBinding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void addFragment() {
        mPeopleYummyDishFragment = PeopleYummyDishFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        // The container id is read from the binding's frame layout view.
        fragmentTransaction.replace(activityPeopleYummyDishBinding.frameLayoutContainer.getId(), mPeopleYummyDishFragment);
        // A plain commit is used; it runs from onCreate, before any state is saved, so it does not
        // throw for state loss.
        fragmentTransaction.commit();
    }
}
