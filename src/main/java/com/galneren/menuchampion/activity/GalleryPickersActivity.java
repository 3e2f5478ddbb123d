/*
 * Hosts a multiple-image gallery picker and collects the chosen images, then sends them to
 * AddCaptionActivity. Its Otto @Subscribe methods receive events only between onResume and
 * onPause. Add and remove events update itemPicker and countSelected, and add events are also
 * forwarded to the fragment. Each resume posts EventLoadGallery after a short delay. Next opens
 * the caption screen with the list under request code 12. An OK result from that screen is passed
 * back to this activity's caller with the returned gallery extra, and then this activity finishes.
 */
package com.galneren.menuchampion.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.databinding.ActivityGalleryPickerBinding;
import com.galneren.menuchampion.eventbus.EventAddItemPicker;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventLoadGallery;
import com.galneren.menuchampion.eventbus.EventRemoveItemPicker;
import com.galneren.menuchampion.fragment.GalleryMultiplePickersFragment;
import com.galneren.menuchampion.helper.FragmentHelper;
import com.galneren.menuchampion.model.ModelMultiplePicker;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class GalleryPickersActivity extends AppCompatActivity implements View.OnClickListener {

    private GalleryMultiplePickersFragment mGalleryMultiplePickersFragment;
    /**
     * Starts from the count_selected extra, not from itemPicker's size, so it can be above zero
     * while the list is still empty.
     */
    public int countSelected = 0;
    public ArrayList<ModelMultiplePicker> itemPicker = new ArrayList<>();

    ActivityGalleryPickerBinding activityGalleryPickerBinding;

    private boolean mPause = false;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewBack;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleToolbar;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewNext;
    android.support.v7.widget.Toolbar toolbar;
    android.support.design.widget.AppBarLayout appBarLayout;
    android.widget.FrameLayout frameLayoutContainer;
    android.support.design.widget.CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentExtra();
        initView();
        if (savedInstanceState == null) {
            addFragment();
        } else {
            // After recreation the manager restores the fragment, so the reference is taken from
            // the container instead of adding a new fragment.
            mGalleryMultiplePickersFragment = (GalleryMultiplePickersFragment) getSupportFragmentManager().findFragmentById(R.id.frameLayoutContainer);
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
        // Registering here and unregistering in onPause means events posted while paused do not
        // reach this activity.
        EventBusHelper.getInstance().register(this);
        // Posted after registering, so this activity is already subscribed when EventLoadGallery
        // goes out.
        delayPostEventBus();
    }

    @Override
    protected void onPause() {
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPause = false;
        if (resultCode == Activity.RESULT_OK) {
            // 12 is the request code startAddCaptionActivity uses; the result carries the list the
            // caption screen returned, not itemPicker.
            if (requestCode == 12) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("gallery", data.getParcelableArrayListExtra("gallery"));
                setResult(Activity.RESULT_OK, intent);
                clearGalleryPicker();
                finish();
            }
        }
    }

    @Subscribe
    public void onMultipleSelected(EventAddItemPicker eventAddItemPicker) {
        // Each add event appends one entry and raises the count by one; paths are not checked for
        // duplicates.
        itemPicker.add(new ModelMultiplePicker(eventAddItemPicker.getPath()));
        mGalleryMultiplePickersFragment.addItemToList(eventAddItemPicker.getPath());
        countSelected++;
    }

    @Subscribe
    public void onRemoveMultipleSelected(EventRemoveItemPicker eventRemoveItemPicker) {
        // Entries are matched by path equality, and each removal lowers the count; the fragment is
        // not called here.
        for (int i = 0; i < itemPicker.size(); i++) {
            if (itemPicker.get(i).getPath().equals(eventRemoveItemPicker.getPath())) {
                itemPicker.remove(i);
                countSelected--;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                onBackPressed();
                break;
            case R.id.textViewNext:
                // At least one selection is needed to go on; with a count of 0 the min_selected
                // toast is shown instead.
                if (countSelected > 0) {
                    startAddCaptionActivity();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.min_selected), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    private void getIntentExtra() {
        // Defaults to 0 when the extra is absent.
        countSelected = getIntent().getIntExtra("count_selected", 0);
    }

    private void initView() {
        activityGalleryPickerBinding = DataBindingUtil.setContentView(this, R.layout.activity_gallery_picker);
        activityGalleryPickerBinding.imageViewBack.setOnClickListener(this);
        activityGalleryPickerBinding.textViewNext.setOnClickListener(this);
    }

    private void addFragment() {
        mGalleryMultiplePickersFragment = GalleryMultiplePickersFragment.newInstance();
        FragmentHelper.replaceFragment(this, getSupportFragmentManager().beginTransaction(), mGalleryMultiplePickersFragment, R.id.frameLayoutContainer, false, GalleryMultiplePickersFragment.class.getSimpleName());
    }

    private void delayPostEventBus() {
        Handler handler = new Handler();
        // The Handler made in onResume posts to the main thread; the event goes out 200 ms later.
        handler.postDelayed(() -> EventBusHelper.getInstance().post(new EventLoadGallery()), 200);
    }

    private void startAddCaptionActivity() {
        Intent intent = new Intent(GalleryPickersActivity.this, AddCaptionActivity.class);
        // Sending the list as a parcelable array list requires ModelMultiplePicker to be
        // Parcelable.
        intent.putParcelableArrayListExtra("gallery", itemPicker);
        startActivityForResult(intent, 12);
        // Replaces the default transition into the caption screen with a fade.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private void clearGalleryPicker() {
        itemPicker.clear();
        itemPicker = null;
    }
}
