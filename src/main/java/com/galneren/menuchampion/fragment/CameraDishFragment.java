package com.galneren.menuchampion.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.CameraDishActivity;
import com.galneren.menuchampion.adapter.pager.CameraPagerAdapter;
import com.galneren.menuchampion.databinding.FragmentCameraDishBinding;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventLoadGallery;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The dish photo screen of CameraDishActivity. As the activity's screen it shows the two tabs of
 * CameraPagerAdapter, the gallery picker and the camera; as the pager's camera tab it is the camera
 * page, whose capture button hands over to the system camera. Either way the photo goes on to
 * CameraDishActivity's square cropper.
 */
public class CameraDishFragment extends Fragment {

    private FragmentCameraDishBinding mFragmentCameraDishBinding;
    private String mPhotoPath;

    public static CameraDishFragment newInstance() {
        return new CameraDishFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mPhotoPath = savedInstanceState.getString("photo_path");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mFragmentCameraDishBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_dish, container, false);
        return mFragmentCameraDishBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isTabHost()) {
            mFragmentCameraDishBinding.frameLayoutPreview.setVisibility(View.GONE);
            mFragmentCameraDishBinding.imageViewCapture.setVisibility(View.GONE);
            mFragmentCameraDishBinding.viewPager.setAdapter(new CameraPagerAdapter(getChildFragmentManager(), getActivity()) {
            });
            // Must come after setAdapter, because the tabs are built from the adapter's pages.
            mFragmentCameraDishBinding.tabLayout.setupWithViewPager(mFragmentCameraDishBinding.viewPager);
        } else {
            mFragmentCameraDishBinding.tabLayout.setVisibility(View.GONE);
            mFragmentCameraDishBinding.viewPager.setVisibility(View.GONE);
            mFragmentCameraDishBinding.imageViewCapture.setOnClickListener(v -> startCamera());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isTabHost()) {
            // The gallery tab loads its images on EventLoadGallery. It is posted 200 ms later, once
            // the pager has made its pages and they have registered on the bus.
            new Handler().postDelayed(() -> EventBusHelper.getInstance().post(new EventLoadGallery()), 200);
        }
    }

    /**
     * The activity's own instance hosts the tabs; the one inside the pager is the camera tab.
     */
    private boolean isTabHost() {
        return getParentFragment() == null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may outlive this screen, so the target path is kept across recreation.
        outState.putString("photo_path", mPhotoPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1: back from the camera, which wrote the photo into mPhotoPath
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            ((CameraDishActivity) getActivity()).startActivityCropImageFromSingleSelected(mPhotoPath);
        }
    }

    private void startCamera() {
        // IMG_ plus a yyyyMMdd_HHmmss stamp, in the app's own pictures folder.
        File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg");
        mPhotoPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, 1);
    }
}
