/*
 * Shows one dish's comments in AllCommentFragment and posts new ones from the bottom box.
 * getBundle reads the intent extras before initView and addFragment, because the fragment is built
 * from them. After recreation the existing fragment is looked up instead of being added again. A
 * send checks the user id in SingletonTemplate, posts the comment, then asks the fragment to
 * reload its list. mPause is kept by onResume, onPause and onActivityResult, and it stops that
 * reload and the clearing of the box while the screen is paused.
 */
package com.galneren.menuchampion.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.databinding.ActivitySeeAllCommentBinding;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventLogin;
import com.galneren.menuchampion.fragment.AllCommentFragment;
import com.galneren.menuchampion.helper.ActivityHelper;
import com.galneren.menuchampion.helper.SharePreferenceHelper;
import com.galneren.menuchampion.login.RequestFacebook;
import com.galneren.menuchampion.login.dialog.DialogMainLogin;
import com.galneren.menuchampion.login.dialog.LoginCallbackListener;
import com.galneren.menuchampion.model.ModelFeedComment;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.requestwebapi.task.OkHttpClientPost;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * All comments of one dish, with a box at the bottom to add one. The list comes in
 * "all_comment_list" and the dish in "did".
 */
public class AllCommentActivity extends AppCompatActivity implements AllCommentFragment.CommentListener {

    /**
     * Dish id from "did", used both to build the fragment and in the query of the comment request.
     */
    public String dishID;
    ActivitySeeAllCommentBinding activitySeeAllCommentBinding;
    /**
     * Comment list from "all_comment_list", handed to the fragment only when it is first created.
     */
    private ArrayList<ModelFeedComment> mModelFeedComments;
    private AllCommentFragment mAllCommentFragment;
    /**
     * Spinner for the comment request; each send replaces it with a new one.
     */
    private ProgressDialog mProgressDialog;
    /**
     * True from onPause until the next onResume or onActivityResult. A send that is answered while
     * it is true leaves the box and the list unchanged.
     */
    private boolean mPause;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBundle();
        initView();
        // A fresh start adds the fragment. After recreation the fragment manager has already
        // restored it, so only the reference is found again, and the reload after a send still has
        // a fragment to call.
        if (savedInstanceState == null) {
            addFragment();
        } else {
            mAllCommentFragment = (AllCommentFragment) getSupportFragmentManager()
                    .findFragmentById(activitySeeAllCommentBinding.frameLayoutContainer.getId());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPause = false;
        // The Facebook SDK is set up on each resume and released on pause, so the login dialog's
        // Facebook sign-in has it while this screen is in front.
        RequestFacebook.getInstance().InitFacebookSDK(this);
    }

    @Override
    protected void onPause() {
        RequestFacebook.getInstance().unRegisterFacebook(getApplicationContext());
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from another activity is delivered before onResume, so the flag is cleared here
        // too. An answer that arrives in between still updates the screen.
        mPause = false;
        // Passes the result on so the login dialog's Facebook sign-in can finish.
        RequestFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void startProfileDetail(String userID) {
        ActivityHelper.startActivityProfileDetails(this, userID);
    }

    private void getBundle() {
        mModelFeedComments = getIntent().getParcelableArrayListExtra("all_comment_list");
        dishID = getIntent().getStringExtra("did");
    }

    private void initView() {
        activitySeeAllCommentBinding = DataBindingUtil.setContentView(this, R.layout.activity_see_all_comment);
        activitySeeAllCommentBinding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Same checks as the comment box of the dish screen: logged out opens the login, an empty
        // box only shows the error.
        activitySeeAllCommentBinding.imageViewSentComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" is the user id for a logged-out user.
                if (SingletonTemplate.getInstance().getCHID().equals("0")) {
                    showDialogLogin();
                } else if (activitySeeAllCommentBinding.editTextComment.getText().toString().equals("")) {
                    activitySeeAllCommentBinding.editTextComment.setError("plase write comment");
                } else {
                    addCommentDishToServer(activitySeeAllCommentBinding.editTextComment.getText().toString());
                }
            }
        });
    }

    private void addFragment() {
        mAllCommentFragment = AllCommentFragment.newInstance(mModelFeedComments, dishID);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(activitySeeAllCommentBinding.frameLayoutContainer.getId(), mAllCommentFragment);
        fragmentTransaction.commit();
    }

    private void addCommentDishToServer(String comment) {
        mProgressDialog = ProgressDialog.show(this, "", "Sending comment", true);
        // Example: dish 12, user 7 and the comment "hot & good" give
        // ?did=12&chid=7&comment=hot+%26+good, which goes to ControlAPI with the key "comment".
        OkHttpClientPost mOkHttpClientPost = new OkHttpClientPost(ControlAPI.getAPIbyRefKey(
                "comment", "?did=" + dishID + "&chid=" + SingletonTemplate.getInstance().getCHID() + "&comment=" + URLEncoder.encode(comment)
        ), this, this);
        mOkHttpClientPost.setListener(new OkHttpClientPost.RequestListener() {
            @Override
            public void onResponseSuccess(String response) {
                // The dialog belongs to this activity, so it is dismissed only while the activity
                // still exists.
                if (!isDestroyed()) {
                    mProgressDialog.dismiss();
                }
                if (!mPause) {
                    activitySeeAllCommentBinding.editTextComment.setText("");
                    // The fragment fetches commentFeed again, which replaces the list shown.
                    mAllCommentFragment.getAPIFeedComment();
                }
            }

            @Override
            public void onResponseFailed(String errorMessage) {
                // On failure only the spinner closes, and the typed text stays in the box for
                // another try.
                if (!isDestroyed()) {
                    mProgressDialog.dismiss();
                }
            }
        });
        mOkHttpClientPost.request();
    }

    private void showDialogLogin() {
        final DialogMainLogin dialogMainLogin = new DialogMainLogin(this, this, true, dialog -> {
        });
        dialogMainLogin.setLoginCallbackListener(new LoginCallbackListener() {
            @Override
            public void loginSuccess() {
                // runOnUiThread makes the dismiss and the event post happen on the main thread,
                // whichever thread calls back.
                runOnUiThread(() -> {
                    dialogMainLogin.dismiss();
                    // The id saved by the login under "chid" becomes the current user, so the next
                    // send passes the logged-out check. EventLogin lets other subscribers, such as
                    // MainActivity, refresh their header.
                    SingletonTemplate.getInstance().setCHID(SharePreferenceHelper.getInstance(AllCommentActivity.this).getStringPreference("chid"));
                    EventBusHelper.getInstance().post(new EventLogin());
                });
            }

            @Override
            public void loginFailed(String message) {
            }
        });
        dialogMainLogin.show();
    }
}
