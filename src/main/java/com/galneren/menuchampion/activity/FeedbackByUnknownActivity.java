package com.galneren.menuchampion.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.fragment.FeedbackByUnknownFragment;

/**
 * Feedback form without an account; the fragment sends it with chid "0" and finishes this screen
 * on success. There is no layout of its own: the fragment fills the content view.
 */
public class FeedbackByUnknownActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

    private void addFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(android.R.id.content, FeedbackByUnknownFragment.newInstance());
        fragmentTransaction.commit();
    }
}
