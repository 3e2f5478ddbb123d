/*
 * Shows a full-screen screen that hosts a FilterToolsFragment for the image URI in the launching
 * intent, and turns the edited image into a saved file. Tapping next runs SaveImageTask, which
 * shows a loading dialog and captures the fragment's dish view on a background thread. It then
 * saves the capture, records its path in SingletonTemplate's photo filter list and starts the next
 * screen through ActivityHelper. The mPause flag, kept by the lifecycle callbacks, gates the
 * dialog helpers, fragment setup and save handling. An OK result for request code 7 ends this
 * screen with OK.
 */
package com.galneren.menuchampion.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.camera.ImageUtility;
import com.galneren.menuchampion.databinding.ActivityFilterToolBinding;
import com.galneren.menuchampion.dialog.DialogLoadingAnimation;
import com.galneren.menuchampion.fragment.FilterToolsFragment;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.FragmentHelper;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.login.RequestFacebook;
import com.galneren.menuchampion.singleton.SingletonTemplate;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

public class FilterToolsActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityFilterToolBinding activityFilterToolBinding;

    private DialogLoadingAnimation mDialogLoadingAnimation;
    private FilterToolsFragment mFilterToolsFragment;
    /**
     * Set in onPause and cleared in onResume and onActivityResult. While it is true, showing the
     * dialog, fragment setup and handling of a finished capture are skipped.
     */
    private boolean mPause = false;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewClosee;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewNext;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any content is set, so it comes before initView,
        // which sets the content view through data binding.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initView();
        // On a fresh start the fragment is created. After recreation the framework restores it, so
        // only the reference is looked up, by the tag replaceFragment used, and SaveImageTask can
        // still reach the fragment.
        if (savedInstanceState == null)
            replaceFragment();
        else
            mFilterToolsFragment = (FilterToolsFragment) getSupportFragmentManager().findFragmentByTag(FilterToolsFragment.class.getSimpleName());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The SDK helper is set up on every resume and released in onPause, so it is registered
        // only while the activity is in the foreground.
        RequestFacebook.getInstance().InitFacebookSDK(this);
        mPause = false;
    }

    @Override
    protected void onPause() {
        RequestFacebook.getInstance().unRegisterFacebook(this);
        mPause = true;
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Reports cancel to the caller before finishing; the close icon is routed here too.
        setResult(Activity.RESULT_CANCELED);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returning result is delivered before onResume, so the flag is cleared here as well.
        mPause = false;
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
        // Only request code 7 with OK ends this screen; other results only reach the SDK helper
        // above.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 7) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textViewNext:
                // A new task is made for each tap because an AsyncTask instance can execute only
                // once.
                new SaveImageTask().execute();
                break;
            case R.id.imageViewClosee:
                onBackPressed();
                break;
        }
    }

    private void initView() {
        // Data binding inflates the layout and sets it as content in one step; the listeners go on
        // the bound views.
        activityFilterToolBinding = DataBindingUtil.setContentView(this, R.layout.activity_filter_tool);
        activityFilterToolBinding.textViewNext.setOnClickListener(this);
        activityFilterToolBinding.imageViewClosee.setOnClickListener(this);
    }

    class SaveImageTask extends AsyncTask<Void, Void, Bitmap> {

        /**
         * Kept on the task so that onPostExecute can recycle this bitmap after saving; it stays
         * null if the capture is interrupted.
         */
        Bitmap imageBitmap;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the dialog is shown before the
            // capture starts.
            showDialog();
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            try {
                // The same width is passed for both size arguments, so a width of 1080 asks for a
                // 1080 by 1080 capture.
                imageBitmap = mFilterToolsFragment.fragmentFilterToolsBinding.imageViewDish.capture(SingletonTemplate.getInstance().getWidth(), SingletonTemplate.getInstance().getWidth());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return imageBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (!mPause) {
                // When the capture returned null nothing is saved, and that case and a failed save
                // both end at the toast below.
                Uri saveUri = bitmap != null ? ImageUtility.savePicture(FilterToolsActivity.this, bitmap) : null;
                if (saveUri != null) {
                    try {
                        // The saved URI is turned into a java.net.URI so that File can give its
                        // absolute path; File(URI) accepts only a file-scheme URI.
                        File file = new File(new URI(saveUri.toString()));
                        SingletonTemplate.getInstance().getPhotoFilterPath().add(file.getAbsolutePath());
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    // Only the URI is handed on to the next screen, so the bitmap is recycled
                    // after the activity is started.
                    ActivityHelper.startActivityTheme(FilterToolsActivity.this, saveUri);
                    imageBitmap.recycle();
                } else {
                    ToastHelper.display(getApplicationContext(), "Can't save image");
                }
                closeDialog();
            } else if (mDialogLoadingAnimation != null && !isDestroyed()) {
                // closeDialog does nothing while paused, so the dialog is dismissed here directly.
                mDialogLoadingAnimation.dismiss();
                mDialogLoadingAnimation = null;
            }
        }
    }

    /**
     * Posts to the UI thread so it can be called from any thread; the dialog is created once and
     * reused until closeDialog drops it.
     */
    private void showDialog() {
        if (!mPause) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mDialogLoadingAnimation == null) {
                        mDialogLoadingAnimation = new DialogLoadingAnimation(FilterToolsActivity.this);
                    }
                    mDialogLoadingAnimation.show();
                }
            });
        }
    }

    /**
     * Dismisses the dialog and drops the reference, so the next showDialog builds a new one.
     */
    private void closeDialog() {
        if (!mPause) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mDialogLoadingAnimation != null) {
                        mDialogLoadingAnimation.dismiss();
                        mDialogLoadingAnimation = null;
                    }
                }
            });
        }
    }

    /**
     * The image URI is both passed to newInstance and set with setURI. The fragment is added under
     * its simple class name, the tag onCreate uses to find it after recreation.
     */
    private void replaceFragment() {
        if (!mPause) {
            Uri dishImage = getIntent().getData();
            mFilterToolsFragment = FilterToolsFragment.newInstance(dishImage);
            mFilterToolsFragment.setURI(dishImage);
            FragmentHelper.replaceFragment(this, getSupportFragmentManager().beginTransaction()
                    , mFilterToolsFragment, activityFilterToolBinding.frameContainer.getId(), false, FilterToolsFragment.class.getSimpleName());
        }
    }

}
