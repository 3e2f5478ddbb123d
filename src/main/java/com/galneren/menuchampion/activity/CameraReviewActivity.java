/*
 * Runs one photo capture through the system camera. A tap on the capture button builds a
 * timestamped file path, stores it in mPhotoPath and starts the camera with request code 1. The
 * camera writes the photo there, and onActivityResult wraps the path in a one-item list. The path
 * is saved in onSaveInstanceState and read back in onCreate, so it survives the activity being
 * recreated while the camera is open.
 */
package com.galneren.menuchampion.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.databinding.ActivityCameraReviewBinding;
import com.galneren.menuchampion.databinding.FragmentCameraReviewBinding;
import com.galneren.menuchampion.model.ModelMultiplePicker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Takes one photo for a champion review with the system camera and returns it under "gallery",
 * the same list shape the gallery picker returns.
 */
public class CameraReviewActivity extends AppCompatActivity {

    ActivityCameraReviewBinding activityCameraReviewBinding;
    FragmentCameraReviewBinding fragmentCameraReviewBinding;
    /**
     * Absolute path of the file the camera is told to write. It is null until the first tap on
     * capture.
     */
    private String mPhotoPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mPhotoPath = savedInstanceState.getString("photo_path");
        }
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may outlive this screen, so the target path is kept across recreation.
        outState.putString("photo_path", mPhotoPath);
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
        // 1: back from the camera, which wrote the photo into mPhotoPath
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Only a successful capture finishes the screen. A cancel from the camera leaves it
            // open for another try.
            ArrayList<ModelMultiplePicker> itemPicker = new ArrayList<>();
            // The item holds only the file path, the same shape a single picked gallery image
            // would give.
            itemPicker.add(new ModelMultiplePicker(mPhotoPath));
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("gallery", itemPicker);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    private void initView() {
        activityCameraReviewBinding = DataBindingUtil.setContentView(this, R.layout.activity_camera_review);
        // The capture layout is inflated straight into the container with attach set to true, so
        // no fragment is involved.
        fragmentCameraReviewBinding = FragmentCameraReviewBinding.inflate(getLayoutInflater(), activityCameraReviewBinding.frameLayoutContainer, true);
        activityCameraReviewBinding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        fragmentCameraReviewBinding.imageViewCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCamera();
            }
        });
    }

    /**
     * Each tap makes a new path. The name is fixed to the second, so two taps within one second
     * give the same file name.
     */
    private void startCamera() {
        // IMG_ plus a yyyyMMdd_HHmmss stamp, in the app's own pictures folder.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg");
        mPhotoPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        // Request code 1 is the one onActivityResult checks.
        startActivityForResult(intent, 1);
    }
}
