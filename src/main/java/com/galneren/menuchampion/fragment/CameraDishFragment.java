package com.galneren.menuchampion.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.CameraDishActivity;
import com.galneren.menuchampion.databinding.FragmentCameraDishBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Camera page for dish photos. The capture button hands over to the system camera, and the photo
 * it writes goes on to CameraDishActivity's square cropper.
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
        mFragmentCameraDishBinding.imageViewCapture.setOnClickListener(v -> startCamera());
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
