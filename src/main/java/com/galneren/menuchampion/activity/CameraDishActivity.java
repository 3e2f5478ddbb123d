/*
 * Hosts CameraDishFragment fullscreen and runs a crop step, then an optional filter step, for one
 * chosen image. startActivityCropImageFromSingleSelected launches UCrop with request code 2,
 * writing to a new timestamped JPEG in the public Pictures/MenuChampion folder. When the crop
 * returns, the result depends on the "image_picker" extra. Without it, the cropped Uri goes on to
 * FilterToolsActivity under request code 3, and this activity finishes with RESULT_OK when that
 * returns. With it, the Uri is returned directly as result data. The activity is registered with
 * EventBusHelper only between onResume and onPause.
 */
package com.galneren.menuchampion.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.databinding.ActivityCameraDishBinding;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.fragment.CameraDishFragment;
import com.galneren.menuchampion.helper.FragmentHelper;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.UriUtil;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraDishActivity extends AppCompatActivity {

    ActivityCameraDishBinding activityCameraDishBinding;
    /**
     * Holds the "image_picker" extra, turned into "" when absent so that isEmpty can call equals;
     * a non-empty value makes the crop result go back to the caller instead of into the filter
     * screen.
     */
    public String messageIntent = "";

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    android.widget.FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
        initView();
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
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
        // Receives bus events only while in the foreground; the matching unregister happens in
        // onPause.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        EventBusHelper.getInstance().unregister(this);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back first pops a stacked fragment; only with an empty stack does the activity end as
        // canceled.
        if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            FragmentHelper.removeFragmentFromStack(this);
        } else {
            setResult(RESULT_CANCELED);
            finish();
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a canceled crop or filter leaves this activity
        // open.
        if (resultCode == RESULT_OK) {
            // 3: returned from the filter screen
            if (requestCode == 3) {
                setResult(RESULT_OK);
                finish();
            }
            // 2: returned from the cropper
            if (requestCode == 2) {
                // Pops a stacked fragment before acting on the crop output.
                if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    FragmentHelper.removeFragmentFromStack(this);
                }
                handlerCropResult(data);
            }
        }
    }

    private void getIntentData() {
        messageIntent = getIntent().getStringExtra("image_picker");
        if (messageIntent == null) {
            messageIntent = "";
        }
    }

    private void initView() {
        // Must precede DataBindingUtil.setContentView, since window features cannot be requested
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activityCameraDishBinding = (ActivityCameraDishBinding) DataBindingUtil.setContentView(this, R.layout.activity_camera_dish);
    }

    private void addFragment() {
        CameraDishFragment cameraDishFragment = CameraDishFragment.newInstance();
        // Uses the bound frameLayout's id as the container for the fragment.
        FragmentHelper.replaceFragment(this, this.getSupportFragmentManager().beginTransaction()
                , cameraDishFragment, activityCameraDishBinding.frameLayout.getId(), false, CameraDishFragment.class.getSimpleName());
    }

    private File getFileStorage() {
        // Shared public Pictures/MenuChampion folder, created on first use.
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MenuChampion");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        return storageDir;
    }

    private String getTimeStamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    }

    private File getMediaFile() {
        File mediaFile;
        // Builds a path such as Pictures/MenuChampion/IMG_<yyyyMMdd_HHmmss>.jpg, so the name
        // changes only once per second.
        mediaFile = new File(getFileStorage().getPath() + File.separator + "IMG_" + getTimeStamp() + ".jpg");
        return mediaFile;
    }

    private void handlerCropResult(Intent data) {
        Uri resultUri = UCrop.getOutput(data);
        // isUriNull returns true when a Uri is present, so this branch handles a crop that
        // produced output.
        if (isUriNull(resultUri)) {
            if (isEmpty(messageIntent)) {
                startActivityImageFilter(resultUri);
            } else {
                setResultToActvity(resultUri);
            }
        } else {
            // UCrop returned no output Uri.
            Toast.makeText(this, "Cannot Crop image", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isUriNull(Uri resultUri) {
        return resultUri != null;
    }

    private boolean isEmpty(String message) {
        return message.equals("");
    }

    /**
     * Hands the cropped Uri back to the caller as result data and closes.
     */
    public void setResultToActvity(Uri uri) {
        Intent intent = new Intent();
        intent.setData(uri);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void startActivityImageFilter(Uri uri) {
        Intent intent = new Intent(CameraDishActivity.this, FilterToolsActivity.class);
        intent.setData(uri);
        // Request code 3 is what onActivityResult checks to finish with RESULT_OK after filtering.
        startActivityForResult(intent, 3);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * JPEG at quality 100, primary-color bars, zoom up to 5x, and a 666 ms animation back to the
     * crop bounds.
     */
    private UCrop.Options configurationCropper() {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white));
        options.setActiveWidgetColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setMaxScaleMultiplier(5.0F);
        options.setImageToCropBoundsAnimDuration(666);
        options.setToolbarTitle(getResources().getString(R.string.crop));
        return options;
    }

    public void startActivityCropImageFromSingleSelected(String path) {
        Uri uri = UriUtil.generatorUri(path, "file");
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(getMediaFile()));
        // Forces a square crop capped at the singleton's width on both sides; for example, a width
        // of 1080 allows at most 1080x1080.
        uCrop.withAspectRatio(1, 1);
        uCrop.withMaxResultSize(SingletonTemplate.getInstance().getWidth(), SingletonTemplate.getInstance().getWidth());
        uCrop.withOptions(configurationCropper());
        // Request code 2 routes the crop result to handlerCropResult.
        uCrop.start(this, 2);
    }

    public void returnPhotoUri(Uri uri) {
        Intent data = new Intent();
        data.setData(uri);
        // When embedded in a parent activity the result is set on the parent; otherwise it is set
        // on this activity.
        if (getParent() == null) {
            setResult(RESULT_OK, data);
        } else {
            getParent().setResult(RESULT_OK, data);
        }
        finish();
    }
}
