/*
 * Screen for posting a dish photo or video. It reads the media URI and dish details from the
 * launching intent and hosts a fragment that reports price, caption and a Facebook-share toggle
 * back through the DetailListener callbacks. On Share it posts to Facebook first or goes straight
 * to uploading. The upload builds a saveDish query from these fields plus session values in
 * SingletonTemplate, sends the media file with UploadFileTask, and finishes with RESULT_OK unless
 * the server replies "0". mPause is shared between the lifecycle callbacks and the upload
 * listener.
 */
package com.galneren.menuchampion.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;
import com.galneren.menuchampion.R;
import com.galneren.menuchampion.databinding.ActivityShareDishBinding;
import com.galneren.menuchampion.dialog.DialogLoadingAnimation;
import com.galneren.menuchampion.dialog.DialogLogoutFacebook;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventLogin;
import com.galneren.menuchampion.fragment.ShareDishFragment;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.helper.SharePreferenceHelper;
import com.galneren.menuchampion.helper.ToastHelper;
import com.galneren.menuchampion.login.RequestFacebook;
import com.galneren.menuchampion.login.dialog.DialogMainLogin;
import com.galneren.menuchampion.login.dialog.LoginCallbackListener;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.AppConstants;
import com.galneren.menuchampion.uti.UriUtil;
import com.galneren.requestwebapi.task.UploadFileTask;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class ShareDishActivity extends AppCompatActivity
        implements ShareDishFragment.DetailListener, View.OnClickListener {
    public String dishName = "";
    public String restName = "";
    public String dishID = "";
    public String restID = "";
    public String rating = "";
    public String price = "";
    public String caption = "";
    /**
     * Set to "1" by onShareFacebook when the fragment's toggle is on; onShare reads it to choose
     * Facebook-then-upload over a plain upload.
     */
    public String shareFacebookActive = "0";
    public Uri uri;
    /**
     * True from onPause until onResume or onActivityResult; while it is true the upload skips
     * showing the loading dialog.
     */
    boolean mPause = false;
    DialogLoadingAnimation mDialogLoadingAnimation;
    /**
     * Filled from the "PHOTO" extra with default false, so an intent without that extra takes the
     * video branches.
     */
    private boolean isPhoto;
    /**
     * Assigned "pic" inside getAPIKey, which uploadFile calls before addFile reads this field.
     */
    private String folderServer;
    private File fileVideo;
    private ShareDishFragment shareDishFragment;
    private ShareDialog shareDialogFacebook;
    // The dish is uploaded whatever the outcome of the Facebook share
    private FacebookCallback<Sharer.Result> shareFacebookCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            // Only a non-null result triggers the upload, and the flag is reset so a later Share
            // tap uploads without posting to Facebook again.
            if (result != null) {
                shareFacebookActive = "0";
                uploadFile();
            }
        }

        @Override
        public void onError(FacebookException error) {
            Log.d("HelloFacebook", String.format("Error: %s", error.toString()));
            uploadFile();
        }

        @Override
        public void onCancel() {
            Log.d("HelloFacebook", "Canceled");
            uploadFile();
        }
    };
    //*******************************view binding
    ActivityShareDishBinding activityShareDishBinding;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewBack;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleToolbar;
    com.galneren.menuchampion.view.font.HelvethaicaTextView textViewShare;
    android.support.v7.widget.Toolbar toolbar;
    android.support.design.widget.AppBarLayout appBarLayout;
    android.widget.FrameLayout frameLayoutContainer;
    android.support.design.widget.CoordinatorLayout coordinatorLayout;

    //********************************On activity
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Event bus and Facebook SDK setup happen before the layout is set.
        super.onCreate(savedInstanceState);
        EventBusHelper.getInstance().register(this);
        RequestFacebook.getInstance().InitFacebookSDK(this);
        initView();
        // On first creation the fragment is added, and addFragment also reads the intent. After
        // recreation the fragment manager restores the fragment, but these fields are not saved in
        // the Bundle, so getPhotoUri re-reads them from the intent.
        if (savedInstanceState == null) {
            addFragment();
        } else {
            getPhotoUri();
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
    }

    @Override
    protected void onPause() {
        mPause = true;
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Releases the event bus and Facebook registrations made in onCreate before the default
        // back handling closes the screen.
        EventBusHelper.getInstance().unregister(this);
        RequestFacebook.getInstance().unRegisterFacebook(this);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to RequestFacebook so Facebook login and permission flows can complete.
        // Returning from another activity also clears mPause.
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
        mPause = false;
    }

    //***************************** EVENT
    @Override
    public void onPrice(String s) {
        price = s;
    }

    @Override
    public void onCaption(String s) {
        caption = s;
    }

    @Override
    public void onAlertDialogLoginWithFacebook() {
        DialogLogoutFacebook dialogLogoutFacebook = new DialogLogoutFacebook(this, this, R.style.DialogSlideInAnimation);
        dialogLogoutFacebook.setListener(new DialogLogoutFacebook.LoginWithFacebookListener() {
            @Override
            public void onLogin() {
                dialogLogoutFacebook.dismiss();
                // Facebook logout only runs when a stored facebookid is set (not "" and not "0").
                // The profile and chid are cleared in every case, then the login dialog reopens.
                if (!getFBID().equals("") && !getFBID().equals("0")) {
                    RequestFacebook.getInstance().FacebookLogout(ShareDishActivity.this);
                }
                SharePreferenceHelper.getInstance(ShareDishActivity.this).clearProfileData();
                SingletonTemplate.getInstance().setCHID("0");
                showDialogLogin(true);
            }
        });
        dialogLogoutFacebook.show();
    }

    @Override
    public void onShareFacebook(boolean isShareFacebook) {
        // Turning the toggle on requests publish permission and prepares the share dialog; turning
        // it off only resets the flag.
        if (isShareFacebook) {
            shareFacebookActive = "1";
            initFacebook();
        } else {
            shareFacebookActive = "0";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                onBackPressed();
                break;
            case R.id.textViewShare:
                // A chid of "" or "0" counts as not logged in, so Share opens the login dialog
                // instead of sharing.
                if (SingletonTemplate.getInstance().getCHID().equals("") || SingletonTemplate.getInstance().getCHID().equals("0")) {
                    showDialogLogin(false);
                } else {
                    onShare();
                }
                break;
        }
    }

    public Uri getPhotoUri() {
        // Besides returning the URI, this fills isPhoto and the dish fields from the intent, so
        // any caller also refreshes that state.
        uri = this.getIntent().getData();
        isPhoto = this.getIntent().getBooleanExtra("PHOTO", false);
        dishID = this.getIntent().getStringExtra("did");
        dishName = this.getIntent().getStringExtra("dish_name");
        restID = this.getIntent().getStringExtra("rid");
        restName = this.getIntent().getStringExtra("rest_name");
        rating = this.getIntent().getStringExtra("RATING");
        return uri;
    }

    private void initView() {
        // Views are reached through the data binding, and the back image and share text both route
        // their clicks to onClick.
        activityShareDishBinding = DataBindingUtil.setContentView(this, R.layout.activity_share_dish);

        activityShareDishBinding.imageViewBack.setOnClickListener(this);
        activityShareDishBinding.textViewShare.setOnClickListener(this);
    }

    //****************************API
    private void showDialogLogin(boolean isFacebook) {
        // The dialog's own callback is empty; login results arrive through the
        // LoginCallbackListener below.
        DialogMainLogin dialogMainLogin = new DialogMainLogin(this, this, false, (dialog) -> {
        });
        dialogMainLogin.setLoginCallbackListener(new LoginCallbackListener() {
            @Override
            public void loginSuccess() {
                dialogMainLogin.dismiss();

                // After login the chid is copied from preferences into the singleton, so the next
                // Share tap passes the check in onClick. Sharing itself is not started here.
                EventBusHelper.getInstance().post(new EventLogin());
                SingletonTemplate.getInstance().setCHID(SharePreferenceHelper.getInstance(ShareDishActivity.this).getStringPreference
                        ("chid"));
                ToastHelper.display(ShareDishActivity.this, "Login success");
            }

            @Override
            public void loginFailed(String message) {

                dialogMainLogin.dismiss();
                ToastHelper.display(ShareDishActivity.this, message);
            }

        });
        dialogMainLogin.show();
    }

    public String getFBID() {
        String fbid = SharePreferenceHelper.getInstance(this).getStringPreference("facebookid");
        return fbid;
    }

    public void initFacebook() {
        // Requests publish permission, then registers shareFacebookCallback on the shared callback
        // manager so share results come back through it.
        RequestFacebook.getInstance().ReadPublishPermissionFacebookActivity(this);
        shareDialogFacebook = new ShareDialog(this);
        shareDialogFacebook.registerCallback(RequestFacebook.getInstance().mCallbackManager, shareFacebookCallback);
    }

    public void onShare() {
        // Four cases: photo or video, each either shared to Facebook (which uploads from its
        // callback) or uploaded directly.
        if (isPhoto) {
            if (shareFacebookActive.equals("1")) {
                SharePhotoNow();
            } else {
                uploadFile();
            }
        } else {
            if (shareFacebookActive.equals("1")) {
                ShareVDONow();
            } else {
                uploadFile();
            }
        }
    }

    public void SharePhotoNow() {
        // Rebuilds a file-scheme Uri from the intent URI's path and loads it as a bitmap. The
        // Facebook post is sent only once that bitmap has loaded.
        Uri uri = UriUtil.generatorUri(getPhotoUri().getPath(), "file");
        GlideHelper.downloadImageURIAndResponseBitmap(this, uri, new GlideHelper.LoadBitmapListener() {
            @Override
            public void onLoadBitmapSuccess(Bitmap bitmap) {
                // The fragment's caption becomes the photo caption; for video it is used as the
                // content title instead.
                SharePhoto sharePhoto = new SharePhoto.Builder().setBitmap(bitmap).setCaption(caption).build();
                ArrayList<SharePhoto> photos = new ArrayList<>();
                photos.add(sharePhoto);
                SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(sharePhoto).build();
                ShareApi.share(content, shareFacebookCallback);
            }
        });
    }

    public void ShareVDONow() {
        if (fileVideo != null && fileVideo.exists()) {
            Uri videoFileUri = Uri.fromFile(fileVideo);
            ShareVideo video = new ShareVideo.Builder().setLocalUrl(videoFileUri).build();
            ShareVideoContent content = new ShareVideoContent.Builder().setContentTitle(caption).setVideo(video).build();
            ShareApi.share(content, shareFacebookCallback);
        }
    }

    public String getNation() {
        String nation;
        // Only an exact "th" device language gives "th"; every other value, including empty, gives
        // "en".
        if (AppConstants.Device_Language.equals("th")) {
            nation = "th";
        } else {
            nation = "en";
        }
        return nation;
    }

    /**
     * name, rate, nation, price and comment are URL-encoded, while dnid, chid, rid, lat, lon and
     * fbid are appended as they are. htid is fixed at 0, act at "0" and version at 30. For
     * example, dishID "12" and dishName "Pad Thai" produce "?dnid=12&name=Pad+Thai…", because
     * URLEncoder turns spaces into "+". Java guarantees UTF-8 support, so the catch leaves api as
     * "" only if encoding throws.
     */
    private String getAPIKey() {
        String api = "";
        String defaltAcesstoken = "0";

        folderServer = "pic";
        try {
            api = com.galneren.menuchampion.uti.AppConstants.API_BASE_URL + "/api/saveDish.php"
                    + "?dnid=" + dishID
                    + "&name=" + URLEncoder.encode(dishName, "UTF-8")
                    + "&chid=" + SingletonTemplate.getInstance().getCHID()
                    + "&rid=" + restID
                    + "&lat=" + SingletonTemplate.getInstance().getLatitude()
                    + "&lon=" + SingletonTemplate.getInstance().getLontitude()
                    + "&rate=" + URLEncoder.encode(rating, "UTF-8")
                    + "&htid=" + 0
                    + "&nation=" + URLEncoder.encode(getNation(), "UTF-8")
                    + "&price=" + URLEncoder.encode(price, "UTF-8")
                    + "&act=" + defaltAcesstoken
                    + "&fbid=" + SingletonTemplate.getInstance().getFBID()
                    + "&comment=" + URLEncoder.encode(caption, "UTF-8")
                    + "&version=30";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.i("url get ", api);
        if (!isPhoto) {
        }
        return api;
    }

    private void uploadFile() {
        UploadFileTask uploadFileTask = new UploadFileTask();
        uploadFileTask.setContext(this);
        uploadFileTask.setAPI(getAPIKey());
        uploadFileTask.setCharset("UTF-8");
        uploadFileTask.setListener(new UploadFileTask.UploadListener() {
            private void startLoading() {
                // The loading dialog is skipped while paused; stopLoading checks for null because
                // of this.
                if (!mPause) {
                    mDialogLoadingAnimation = new DialogLoadingAnimation(ShareDishActivity.this);
                    mDialogLoadingAnimation.show();
                }
            }

            private void stopLoading() {
                // runOnUiThread makes the dismissal run on the main thread. The isDestroyed check
                // avoids touching a dialog whose activity is already gone.
                runOnUiThread(() -> {
                    if (mDialogLoadingAnimation != null && !isDestroyed()) {
                        mDialogLoadingAnimation.stopAnimation();
                        mDialogLoadingAnimation.dismiss();
                    }

                });
            }

            @Override
            public void onPreUpload() {
                startLoading();
            }

            @Override
            public void onUploadSuccess(StringBuilder messageReturn) {
                stopLoading();
                // A reply of exactly "0" means the upload was refused. The screen stays open so
                // Share can be tapped again.
                if (messageReturn.toString().equals("0")) {
                    ToastHelper.display(getApplicationContext(), "Can't upload Please try aging !!");
                } else {
                    // A rating of "5" selects the champion experience message; any other rating
                    // gets the ordinary one.
                    if (rating.equals("5")) {
                        Toast.makeText(ShareDishActivity.this, getString(R.string.got_exp_post_champion), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ShareDishActivity.this, getString(R.string.got_exp_post), Toast.LENGTH_LONG).show();
                    }
                    // RESULT_OK tells the launching screen the dish was saved before this screen
                    // closes.
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onUploadFailed(String messageDisplay) {
                ToastHelper.display(getApplicationContext(), "Can't upload Please try aging !!");
                stopLoading();
            }
        });
        File photofile = null;
        try {
            // The stored Uri is converted to a java.net.URI so File can open it. File(URI) accepts
            // only an absolute file: URI. A syntax error leaves photofile null.
            photofile = new File(new URI(uri.toString()));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        if (isPhoto)
            uploadFileTask.addFile(folderServer, photofile);
        else
            uploadFileTask.addFile(folderServer, photofile);
        uploadFileTask.execute();
    }

    public void addFragment() {
        // Java evaluates arguments left to right, so getPhotoUri fills dishName and restName from
        // the intent before they are passed to the fragment.
        shareDishFragment = ShareDishFragment.newInstance(getPhotoUri(), dishName, restName);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace puts the fragment into the container and swaps out any fragment already there.
        fragmentTransaction.replace(R.id.frameLayoutContainer, shareDishFragment);
        fragmentTransaction.commit();
    }
}
