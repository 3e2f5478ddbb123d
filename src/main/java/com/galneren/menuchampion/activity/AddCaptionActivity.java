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
import com.galneren.menuchampion.databinding.ActivityAddCaptionBinding;
import com.galneren.menuchampion.fragment.AddCaptionFragment;
import com.galneren.menuchampion.model.ModelMultiplePicker;

import java.util.ArrayList;

/**
 * Lets the user write a caption under each picked photo. AddCaptionFragment edits itemCaption in
 * place, and leaving the screen hands the whole list back under "gallery".
 */
public class AddCaptionActivity extends AppCompatActivity {

    public ArrayList<ModelMultiplePicker> itemCaption;
    ActivityAddCaptionBinding activityAddCaptionBinding;
    private AddCaptionFragment mAddCaptionFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the fragment is added, since its adapter counts this list.
        itemCaption = getIntent().getParcelableArrayListExtra("gallery");
        if (itemCaption == null) {
            itemCaption = new ArrayList<>();
        }
        initView();
        if (savedInstanceState == null) {
            addFragment();
        }
    }

    /**
     * There is no separate done button: back returns the captioned list with RESULT_OK, in the
     * same order it came in, as ChampionReviewActivity matches the captions by index.
     */
    @Override
    public void onBackPressed() {
        // A caption is stored when its field loses focus, so the field still being edited is let
        // go first.
        if (getCurrentFocus() != null) {
            getCurrentFocus().clearFocus();
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("gallery", itemCaption);
        setResult(Activity.RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }

    private void initView() {
        activityAddCaptionBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_caption);
        activityAddCaptionBinding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void addFragment() {
        mAddCaptionFragment = AddCaptionFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(activityAddCaptionBinding.frameLayoutContainer.getId(), mAddCaptionFragment);
        fragmentTransaction.commit();
    }
}
