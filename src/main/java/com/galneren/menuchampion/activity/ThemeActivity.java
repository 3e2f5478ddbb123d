/*
 * Hosts ThemeFragment in the frame container and keeps what the fragment reports back through its
 * listener callbacks: the selected theme id and the theme list. The toolbar's single "Next" item
 * drives onNext, which checks the fragment's public restaurant, dish and rating fields in that
 * order and reopens the first step still empty. Results from screens opened during those steps
 * come back through onActivityResult and are forwarded to the fragment by request code. The
 * fragment must exist before any toolbar tap or result arrives, because both paths dereference
 * mThemeFragment directly.
 */
package com.galneren.menuchampion.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.camera.ImageUtility;
import com.galneren.menuchampion.databinding.ActivityThemeBinding;
import com.galneren.menuchampion.fragment.ThemeFragment;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.model.ModelTheme;
import com.galneren.menuchampion.singleton.SingletonTemplate;

import java.util.ArrayList;

/**
 * Puts a theme frame over the filtered dish photo (the Intent data) and collects restaurant, dish
 * and rating through ThemeFragment. "Next" in the toolbar saves the framed photo and opens the
 * share screen with them.
 */
public class ThemeActivity extends AppCompatActivity implements ThemeFragment.EventClickedListener {

    ActivityThemeBinding activityThemeBinding;
    private ThemeFragment mThemeFragment;
    /**
     * Passed to ThemeFragment.newInstance while still empty; onSaveTheme later swaps in the
     * fragment's own list by reference.
     */
    private ArrayList<ModelTheme> modelThemeArrayList = new ArrayList<>();
    /**
     * Holds "" until the fragment reports a selection through onThemeSelected.
     */
    private String mThemeId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // On first creation the fragment is added. After recreation the FragmentManager has
        // already restored it, so the reference is looked up in the container instead of adding a
        // second copy.
        if (savedInstanceState == null) {
            addFragment();
        } else {
            mThemeFragment = (ThemeFragment) getSupportFragmentManager()
                    .findFragmentById(activityThemeBinding.frameLayoutContainer.getId());
        }
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        // The result is set before finishing so the opener sees RESULT_CANCELED rather than no
        // result.
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled child screen leaves the fragment's
        // state untouched. Each request code is tested separately, not as an else-chain.
        if (resultCode == Activity.RESULT_OK) {
            // 6: shared, so the filter screen is told to close as well
            if (requestCode == 6) {
                setResult(Activity.RESULT_OK);
                finish();
            }
            // 101: a restaurant added from the check-in dialog
            if (requestCode == 101) {
                // The check-in dialog is closed before the restaurant is handed over, so the
                // fragment's next step does not open beneath it.
                mThemeFragment.closeDialog(mThemeFragment.dialogCheckInRestaurantFragment);
                mThemeFragment.onRecievedRestaurantInfo(data.getStringExtra("rid"), data.getStringExtra("rest_name"));
            }
            // 105: a dish name made in CreateNewMenuActivity
            if (requestCode == 105) {
                mThemeFragment.onSelectedDish(data.getStringExtra("did"), data.getStringExtra("dish_name"));
            }
        }
    }

    @Override
    public void onThemeSelected(String themeId) {
        mThemeId = themeId;
    }

    @Override
    public void onSaveTheme(ArrayList<ModelTheme> modelThemeArrayList) {
        this.modelThemeArrayList = modelThemeArrayList;
    }

    private void initView() {
        activityThemeBinding = DataBindingUtil.setContentView(this, R.layout.activity_theme);
        activityThemeBinding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The item is added in code without an id, so the click listener does not look at which
        // item fired and every tap goes to onNext.
        activityThemeBinding.toolbar.getMenu().add("Next").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        activityThemeBinding.toolbar.setOnMenuItemClickListener(item -> {
            onNext();
            return true;
        });
    }

    private void addFragment() {
        mThemeFragment = ThemeFragment.newInstance(getIntent().getData(), modelThemeArrayList);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(activityThemeBinding.frameLayoutContainer.getId(), mThemeFragment);
        fragmentTransaction.commit();
    }

    /**
     * A missing restaurant, dish or rating reopens the fragment's step for it. With all three the
     * framed photo is saved and handed to the share screen.
     */
    private void onNext() {
        // An empty string means the step is not done yet. These fields must be non-null, since
        // equals is called on them.
        if (mThemeFragment.mRestId.equals("")) {
            mThemeFragment.checkPermission();
        } else if (mThemeFragment.mDishId.equals("")) {
            mThemeFragment.openDialogSelectDish();
        } else if (mThemeFragment.mRating.equals("")) {
            mThemeFragment.showDialogRating();
        } else {
            // The fragment's layout, frame over photo, is captured as a bitmap and written as a
            // new JPEG file.
            Uri uri = ImageUtility.savePicture(this, mThemeFragment.getBitmapFromLayout());
            if (uri == null) {
                ToastHelper.display(this, "Can't save image");
                return;
            }
            // Kept with the other working photos, so FileManager deletes it later.
            SingletonTemplate.getInstance().getPhotoThemePath().add(uri.getPath());
            ActivityHelper.startShareDishActivity(this, true, uri, mThemeFragment.mDishName,
                    mThemeFragment.mRestName, mThemeFragment.mDishId, mThemeFragment.mRestId, mThemeFragment.mRating);
        }
    }
}
