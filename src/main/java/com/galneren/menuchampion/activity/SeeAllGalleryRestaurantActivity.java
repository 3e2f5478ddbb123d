/*
 * Shows all gallery images of one restaurant and lets a member upload a new one. onCreate reads
 * the restaurant id and gallery list from the intent, inflates the data-binding layout, and places
 * SeeAllGalleryRestaurantFragment with the list in the container on first creation. Tapping
 * add-photo either opens a login dialog or the upload-photo screen; a picked image returned
 * through onActivityResult is confirmed in a dialog, then posted by UploadFileTask to a URL built
 * from the restaurant and member ids. A successful upload ends the activity with RESULT_OK, while
 * the event bus and Facebook SDK are registered on resume and released on stop.
 */
package com.galneren.menuchampion.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.databinding.ActivitySeeAllGalleryRestaurantBinding;
import com.galneren.menuchampion.dialog.DialogLoadingAnimation;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventLogin;
import com.galneren.menuchampion.fragment.SeeAllGalleryRestaurantFragment;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.FragmentHelper;
import com.galneren.menuchampion.helper.SharePreferenceHelper;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.login.RequestFacebook;
import com.galneren.menuchampion.login.dialog.DialogMainLogin;
import com.galneren.menuchampion.login.dialog.LoginCallbackListener;
import com.galneren.menuchampion.model.ModelRestaurantGallery;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.requestwebapi.task.UploadFileTask;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

public class SeeAllGalleryRestaurantActivity extends AppCompatActivity implements LoginCallbackListener, View.OnClickListener {
    DialogLoadingAnimation mDialogLoadingAnimation;
    ActivitySeeAllGalleryRestaurantBinding activitySeeAllGalleryRestaurantBinding;
    /**
     * True from onPause until the next onResume or onActivityResult; while true the loading dialog
     * is not shown.
     */
    boolean mPause = false;
    /**
     * From the "rid" extra; becomes the rid query parameter of the upload URL.
     */
    private String restID;
    /**
     * Filled only by getAPIKey and then used as the file field name in addFile, so getAPIKey must
     * run before addFile.
     */
    private String folderServer;
    /**
     * From the "gallery" extra; handed to the fragment as its list.
     */
    private ArrayList<ModelRestaurantGallery> mModelRestaurantGalleryArrayList;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewBack;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleToolbar;
    android.support.v7.widget.Toolbar toolbar;
    android.support.design.widget.AppBarLayout appBarLayout;
    android.widget.FrameLayout frameLayoutContainer;
    android.support.design.widget.CoordinatorLayout coordinatorLayout;
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewAddPhoto;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before the fragment is added, and initView inflates the layout that
        // holds frameLayoutContainer, so this order must stay.
        getIntentExtra();
        initView();
        // On recreation the fragment manager restores the fragment itself; adding it again here
        // would stack a second copy.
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
        // Registered while resumed and released in onStop.
        EventBusHelper.getInstance().register(this);
        RequestFacebook.getInstance().InitFacebookSDK(this);
        mPause = false;
    }

    @Override
    protected void onPause() {
        mPause = true;
        super.onPause();
    }

    @Override
    protected void onStop() {
        EventBusHelper.getInstance().unregister(this);
        RequestFacebook.getInstance().unRegisterFacebook(this);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPause = false;
        // Every result goes to the Facebook helper first so its login flow can finish, whatever
        // the request code.
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 9 that carries a data Uri leads to the upload
        // prompt; others are ignored here.
        if (resultCode == RESULT_OK && requestCode == 9) {
            if (data.getData() != null) {
                // Ask the user to confirm before uploading the picked image
                Uri uri = data.getData();
                showDialogConfirmUpload(uri);
            }
        }
    }

    /**
     * Created in showDialogLogin; loginSuccess dismisses it, so login results are expected only
     * after that dialog was shown.
     */
    private DialogMainLogin dialogMainLogin;

    @Override
    public void loginSuccess() {
        dialogMainLogin.dismiss();
        EventBusHelper.getInstance().post(new EventLogin());
        // The upload is sent as the member the login has stored.
        SingletonTemplate.getInstance().setCHID(SharePreferenceHelper.getInstance(this).getStringPreference("chid"));
        // After login the flow continues to the same upload screen a logged-in tap opens.
        ActivityHelper.startUploadPhotoRestaurantActivity(this, "image_picker");
    }

    @Override
    public void loginFailed(String message) {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                onBackPressed();
                break;
            case R.id.imageViewAddPhoto:
                // A member id of "0" takes the login path and any other value opens the upload
                // screen; equals is called on the id, so it must not be null.
                if (SingletonTemplate.getInstance().getCHID().equals("0")) {
                    showDialogLogin();
                } else {
                    ActivityHelper.startUploadPhotoRestaurantActivity(this, "image_picker");
                }
                break;
            default:
                break;
        }
    }

    private void getIntentExtra() {
        Intent intent = getIntent();
        restID = intent.getStringExtra("rid");
        mModelRestaurantGalleryArrayList = intent.getParcelableArrayListExtra("gallery");
    }

    private void initView() {
        activitySeeAllGalleryRestaurantBinding = DataBindingUtil.setContentView(this, R.layout.activity_see_all_gallery_restaurant);
        // The binding's own views get this activity as listener, so clicks reach onClick and are
        // sorted by id.
        activitySeeAllGalleryRestaurantBinding.imageViewBack.setOnClickListener(this);
        activitySeeAllGalleryRestaurantBinding.imageViewAddPhoto.setOnClickListener(this);
    }

    private void showDialogConfirmUpload(final Uri uri) {
        AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(this);
        mAlertDialogBuilder.setMessage("Do you want to upload restaurant image ?");
        // Only Ok uploads; Cancel and dismissing the dialog do nothing.
        mAlertDialogBuilder.setPositiveButton("Ok", (dialog, which) -> uploadPhotoRestaurant(uri));
        mAlertDialogBuilder.setNegativeButton("Cancel", (dialog, which) -> {
        });
        mAlertDialogBuilder.setOnCancelListener(dialog -> {
        });
        AlertDialog mAlertDialog = mAlertDialogBuilder.create();
        mAlertDialog.show();
    }

    private void showDialogLogin() {
        dialogMainLogin = new DialogMainLogin(this, this, false, dialog -> {
        });
        // Routes the dialog's results to loginSuccess and loginFailed.
        dialogMainLogin.setLoginCallbackListener(this);
        dialogMainLogin.show();
    }

    private String getAPIKey() {
        // Side effect: sets the upload field name.
        folderServer = "restimg";
        // With restaurant id "12" and member id "345" this gives API_BASE_URL +
        // "/api/tempimg.php?rid=12&chid=345"; the values are not URL-encoded.
        String url = com.galneren.menuchampion.uti.AppConstants.API_BASE_URL + "/api/tempimg.php?rid=" + restID + "&chid=" + SingletonTemplate.getInstance().getCHID();
        Log.i("url get ", url);
        return url;
    }

    private void uploadPhotoRestaurant(Uri uri) {
        UploadFileTask uploadFileTask = new UploadFileTask();
        uploadFileTask.setContext(this);
        uploadFileTask.setAPI(getAPIKey());
        uploadFileTask.setCharset("UTF-8");
        // onPreUpload shows the loading dialog; both success and failure close it.
        uploadFileTask.setListener(new UploadFileTask.UploadListener() {
            @Override
            public void onUploadSuccess(StringBuilder stringBuilder) {
                stopLoading();
                // A response body of exactly "0" counts as a refused upload; any other body counts
                // as success and closes the activity with RESULT_OK.
                if (stringBuilder.toString().equals("0")) {
                    ToastHelper.display(getApplicationContext(), "Can't upload Please try aging !!");
                } else {
                    Toast.makeText(SeeAllGalleryRestaurantActivity.this, getString(R.string.got_exp_upload_restaurant_pic), Toast.LENGTH_LONG).show();
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onPreUpload() {
                startLoading();
            }

            @Override
            public void onUploadFailed(String s) {
                ToastHelper.display(getApplicationContext(), "Can't upload Please try aging !!");
                stopLoading();
            }

            private void startLoading() {
                // While paused no dialog is created, so stopLoading then finds none or an earlier
                // one.
                if (!mPause) {
                    mDialogLoadingAnimation = new DialogLoadingAnimation(SeeAllGalleryRestaurantActivity.this);
                    mDialogLoadingAnimation.show();
                }
            }

            private void stopLoading() {
                if (mDialogLoadingAnimation != null) {
                    // Posted to the UI thread, and skipped once the activity is destroyed, since
                    // dismissing a dialog of a destroyed activity can fail.
                    runOnUiThread(() -> {
                        if (mDialogLoadingAnimation != null && !isDestroyed()) {
                            mDialogLoadingAnimation.stopAnimation();
                            mDialogLoadingAnimation.dismiss();
                        }
                    });
                }
            }
        });

        File file = null;
        try {
            // java.io.File(URI) accepts only an absolute file: URI and throws
            // IllegalArgumentException otherwise; on a syntax error file stays null and is still
            // passed to addFile.
            file = new File(new URI(uri.toString()));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        uploadFileTask.addFile(folderServer, file);
        uploadFileTask.execute();
    }

    private void addFragment() {
        SeeAllGalleryRestaurantFragment seeAllGalleryRestaurantFragment = SeeAllGalleryRestaurantFragment.newInstance();
        seeAllGalleryRestaurantFragment.setGalleryList(mModelRestaurantGalleryArrayList);
        // Puts the fragment into frameLayoutContainer, tagged with its simple class name.
        FragmentHelper.replaceFragment(
                this,
                getSupportFragmentManager().beginTransaction(),
                seeAllGalleryRestaurantFragment,
                R.id.frameLayoutContainer,
                false,
                SeeAllGalleryRestaurantFragment.class.getSimpleName()
        );
    }
}
