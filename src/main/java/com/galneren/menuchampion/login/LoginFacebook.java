/*
 * Signs a user in with the Facebook SDK from either an Activity or a Fragment, then chains three
 * server calls before reporting success. Construction registers resultCallBack with the shared
 * LoginManager and starts the read-permission request. A successful login stores the token on
 * RequestFacebook and asks the Graph API for the user's profile. Those fields feed authenticate;
 * its 200 result triggers login, which saves the profile to shared preferences and then fetches
 * customer details for badge, rank and picture. The loading animation starts with the Graph
 * request, and server failures stop it and report through loginCallbackListener.loginFailed.
 */
package com.galneren.menuchampion.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.galneren.menuchampion.helper.LoggingHelper;
import com.galneren.menuchampion.login.dialog.LoginCallbackListener;
import com.galneren.menuchampion.model.ModelCustomerDetails;
import com.galneren.menuchampion.model.ModelRegister;
import com.galneren.menuchampion.uti.AppConstants;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.task.OkHttpRequestAPI;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Calling Function
 * {@link #fetchGraphAPI(AccessToken)} | {@link #initFacebookLoginActivity()}
 */
public class LoginFacebook {

    /**
     * Only one of fragment and activity is set, depending on the constructor used; the other stays
     * null, and login and fetchAPI_getCustomerDetails pick their context by testing activity for
     * null.
     */
    private Fragment fragment;
    private Activity activity;
    private Dialog dialog;
    private AnimationDrawable animationDrawable;
    /**
     * Receives the single final outcome: loginSuccess after customer details load, or loginFailed
     * with a message from whichever step failed.
     */
    private LoginCallbackListener loginCallbackListener;
    private ImageView loadingImageView;
    /**
     * Default preferences of the app; ProfileInfomation writes the profile into them, and
     * fetchAPI_getCustomerDetails reads "chid" back from them.
     */
    private SharedPreferences sharedpreferences;
    /**
     * Rebuilt by both the register and the login listener; only element 0 decides success, through
     * its code and response text.
     */
    private ArrayList<ModelRegister> modelRegisterArrayList;
    /**
     * Holds the last element parsed from the customer-detail response and is read once that
     * request finishes.
     */
    private ModelCustomerDetails modelCustomerDetails;

    /**
     * Constructing this object starts the login at once, because initFacebookLoginActivity runs as
     * the last step.
     */
    public LoginFacebook(Activity mActivity, Dialog mDialog,
                         LoginCallbackListener mLoginCallbackListener,
                         AnimationDrawable mAnimationDrawable, ImageView mLoadingImageView){
        this.activity = mActivity;
        this.dialog = mDialog;
        this.loginCallbackListener = mLoginCallbackListener;
        this.animationDrawable = mAnimationDrawable;
        this.loadingImageView = mLoadingImageView;
        // The application context is used so the preferences do not hold a reference to the
        // Activity itself.
        sharedpreferences = PreferenceManager.getDefaultSharedPreferences(mActivity.getApplicationContext());
        initFacebookLoginActivity();
    }

    /**
     * Preferences come from mFragment.getActivity(), so the fragment must be attached when this
     * runs.
     */
    public LoginFacebook(Fragment mFragment, Dialog mDialog,
                         LoginCallbackListener mLoginCallbackListener,
                         AnimationDrawable mAnimationDrawable, ImageView mLoadingImageView){
        this.fragment = mFragment;
        this.dialog = mDialog;
        this.loginCallbackListener = mLoginCallbackListener;
        this.animationDrawable = mAnimationDrawable;
        this.loadingImageView = mLoadingImageView;
        sharedpreferences = PreferenceManager.getDefaultSharedPreferences(mFragment.getActivity());
        initFacebookLoginFragment();
    }

    public FacebookCallback<LoginResult> resultCallBack = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            if(!loginResult.getAccessToken().equals("")){
                // The token is kept on the RequestFacebook singleton before the profile request,
                // so other code can reach it through that holder.
                RequestFacebook.getInstance().accessToken = loginResult.getAccessToken();
                fetchGraphAPI(loginResult.getAccessToken());
            } else {
                loginCallbackListener.loginFailed(loginResult.toString());
            }
        }


        // A cancelled login calls neither listener method and leaves the dialog open; the
        // animation has not started yet, so there is nothing to stop.
        @Override
        public void onCancel() {
        }


        @Override
        public void onError(FacebookException error) {
            // String.valueOf turns a null message into the text "null" rather than passing null to
            // the listener.
            loginCallbackListener.loginFailed(String.valueOf(error.getMessage()));
        }
    };

    public void initFacebookLoginActivity(){
        // resultCallBack is registered on the CallbackManager shared through RequestFacebook, and
        // the permission request below uses that same manager.
        LoginManager.getInstance().registerCallback(RequestFacebook.getInstance().mCallbackManager, resultCallBack);
        RequestFacebook.getInstance().ReadPermissionFacebookActivity(activity);
    }

    public void initFacebookLoginFragment(){
        LoginManager.getInstance().registerCallback(RequestFacebook.getInstance().mCallbackManager, resultCallBack);
        RequestFacebook.getInstance().ReadPermissionFacebookFragment(fragment);
    }

    /**
     * Starts the animation, then runs an asynchronous Graph "me" request; the result arrives in
     * onCompleted, not when this method returns.
     */
    public void fetchGraphAPI(AccessToken mAccessToken){
        loadingAnimation();
        GraphRequest request = GraphRequest.newMeRequest(
                mAccessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject jsonUser, GraphResponse response) {
                        // A null user object means the request failed, so the message comes from
                        // the response's error.
                        if(jsonUser != null) {
                            getGraphUerFacebook(jsonUser);
                        } else {
                            loginCallbackListener.loginFailed(String.valueOf(response.getError().getErrorMessage()));
                        }
                    }
                });

        Bundle parameters = new Bundle();
        // getGraphUerFacebook reads only fields named in this list.
        parameters.putString("fields", "id,name,first_name,last_name,link,birthday,email,gender");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Turns the Graph user object into registration values and hands them to authenticate.
     */
    public void getGraphUerFacebook(JSONObject jsonUser){

        String facebookID   = jsonUser.optString("id");
        String facebookEmail;

        try {
            if (jsonUser.toString().contains("email")) {
                facebookEmail = jsonUser.optString("email");
            } else {
                facebookEmail = facebookID + "@facebook.com";
            }
        } catch (Exception e){
            facebookEmail = facebookID + "@facebook.com";
            e.printStackTrace();
        }

        // optString returns an empty string for a missing key, so absent profile fields reach the
        // server as empty values, not null.
        String facebookDisplayName  = jsonUser.optString("name");
        String facebookFirstName    = jsonUser.optString("first_name");
        String facebookSurname      = jsonUser.optString("last_name");
        String facebookBirthday     = jsonUser.optString("birthday");
        String facebookGender       = jsonUser.optString("gender");

        // The Facebook ID is passed twice, as the password and as facebookID, and login later
        // sends it again as the password.
        authenticate(facebookEmail, facebookID,
                facebookFirstName, facebookSurname, facebookDisplayName,
                facebookBirthday, facebookGender,
                facebookID,
                AppConstants.Device_Language);
    }

    /**
     * Called only after loginSuccess, so the dialog closes once the whole chain has finished.
     */
    public void dissmisDialog(){
        dialog.dismiss();
    }

    public void loadingAnimation(){

        //Show Loading Animation
        loadingImageView.setVisibility(View.VISIBLE);
        animationDrawable.start();

    }

    /**
     * Acts only while the image is visible, so a second call is a no-op; any exception is printed,
     * not rethrown.
     */
    public void stopLoadingAnimation(){
        try {
            //Stop Loading Animation
            if (loadingImageView.getVisibility() == View.VISIBLE) {
                animationDrawable.stop();
                loadingImageView.setVisibility(View.GONE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    // # # API Login Facebook # # //

    private void authenticate(String email, String password,
                              String name, String surname, String displayname,
                              String birthdate, String gender,
                              String facebookID, String nation){

        // Sends a register request under the "register" key. Text fields go through URLEncoder, so
        // a display name "Ann Lee" is sent as Ann+Lee.
        OkHttpRequestAPI okHttpRequestAPI = new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey("register", "type=" + "register"
                + "&email=" + URLEncoder.encode(email) + "&password=" + password
                + "&name=" + URLEncoder.encode(name) + "&surname=" + URLEncoder.encode(surname) + "&displayname=" + URLEncoder.encode(displayname)
                + "&birthdate=" + URLEncoder.encode(birthdate) + "&gender=" + URLEncoder.encode(gender)
                + "&facebookID=" + facebookID + "&nation=" + nation), activity);


        okHttpRequestAPI.setAPIListener(new OkHttpRequestAPI.APIListener() {

            private PList resultRegisterPList;

            @Override
            public void onStartLoadAPI(String urlRequest) {
                // The request URL carries the password, so it is not logged
                LoggingHelper.onPrintLog(LoginFacebook.class.getSimpleName().toString(), "onStartLoadAPI Login", true);
            }

            @Override
            public void onResponsePList(PList pList, String urlRequest) {
                // Each response replaces modelRegisterArrayList; the root element is cast to an
                // Array, and each entry becomes one ModelRegister.
                resultRegisterPList = pList;
                modelRegisterArrayList = new ArrayList<>();
                for (PListObject each : (Array)resultRegisterPList.getRootElement()) {
                    ModelRegister modelRegister = new ModelRegister(each);
                    modelRegisterArrayList.add(modelRegister);
                }
            }

            @Override
            public void onAllTaskDone(String urlRequest) {
                // Runs after parsing, so the list holds this response; code 200 in the first entry
                // moves on to login with the same values, and any other code fails with that
                // entry's response text.
                if (modelRegisterArrayList.get(0).getCode() == 200) {
                    login(email, password, name, surname, displayname, birthdate, gender, facebookID);
                } else {
                    stopLoadingAnimation();
                    loginCallbackListener.loginFailed(modelRegisterArrayList.get(0).getResponse());
                }
            }

            @Override
            public void onResponseError(String message, String urlRequest) {
                // A transport or parse error ends the chain here: the animation stops and the
                // message goes to the listener.
                LoggingHelper.onPrintLog(LoginFacebook.class.getSimpleName(), "onResponseError() : Login URL at " + message, true);
                stopLoadingAnimation();
                loginCallbackListener.loginFailed(message);
            }

        });

        // The listener is set before this call, so no callback can be missed.
        okHttpRequestAPI.callRequest();

    }


    /**
     * Uses the same "register" endpoint with type=login, sending the Facebook ID as the password;
     * the other fields are fixed literal text, with device=android&version=30 appended.
     */
    private void login(String email, String password,
                       String name, String surname, String displayname,
                       String birthdate, String gender, String facebookID){

        String type = "login";

        OkHttpRequestAPI okHttpRequestAPI = new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey("register", "type=" + type + "&email=" + URLEncoder.encode(email) + "&password="+ facebookID
                + "&name=name&surname=surname&displayname=displayname&birthdate=birthdate&gender=gender&facebookID=facebookID&nation=nation"
                + "&device=android&version=30"), activity);


        okHttpRequestAPI.setAPIListener(new OkHttpRequestAPI.APIListener() {

            private PList resultLoginPList;
            // Ends up holding the last parsed entry; onAllTaskDone reads the CHID from it.
            ModelRegister modelRegisterS;

            @Override
            public void onStartLoadAPI(String urlRequest) {
                // The request URL carries the password, so it is not logged
                LoggingHelper.onPrintLog(LoginFacebook.class.getSimpleName().toString(), "onStartLoadAPI Login", true);
            }

            @Override
            public void onResponsePList(PList pList, String urlRequest) {
                resultLoginPList = pList;
                modelRegisterArrayList = new ArrayList<>();
                for (PListObject each : (Array)resultLoginPList.getRootElement()) {
                    modelRegisterS = new ModelRegister(each);
                    modelRegisterArrayList.add(modelRegisterS);
                }
            }

            @Override
            public void onAllTaskDone(String urlRequest) {
                if (modelRegisterArrayList.get(0).getCode() == 200) {
                    // The success check reads element 0, but CHID comes from the last parsed
                    // entry; in a one-entry response these are the same object.
                    String CHID = modelRegisterS.getCHID();

                    //Set All Profile info to sharedpreference manage
                    if (activity != null) {
                        // isLogin is true, so the save happens. The literal badge and rank strings
                        // are later overwritten, because fetchAPI_getCustomerDetails writes badge,
                        // ranking and images again.
                        new ProfileInfomation(activity.getApplicationContext()).setProfileInfo(CHID, displayname, email, password, name, surname, birthdate, facebookID, gender
                                , "https://graph.facebook.com/facebookID/picture"
                                , "badge"
                                , "rank"
                                , true
                                , sharedpreferences);
                    } else {
                        // The fragment branch needs the fragment to still be attached, because
                        // getActivity supplies the context.
                        new ProfileInfomation(fragment.getActivity()).setProfileInfo(CHID, displayname, email, password, name, surname, birthdate, facebookID, gender
                                , "https://graph.facebook.com/facebookID/picture"
                                , "badge"
                                , "rank"
                                , true
                                , sharedpreferences);
                    }

                    // Must come after the save above: the next request reads "chid" from
                    // preferences, and putString commits each value synchronously.
                    fetchAPI_getCustomerDetails();

                } else {
                    stopLoadingAnimation();
                    loginCallbackListener.loginFailed(modelRegisterArrayList.get(0).getResponse());
                }
            }

            @Override
            public void onResponseError(String message, String urlRequest) {
                LoggingHelper.onPrintLog(LoginFacebook.class.getSimpleName(), "onResponseError() : Login URL at " + message, true);
                stopLoadingAnimation();
                loginCallbackListener.loginFailed(message);
            }

        });

        okHttpRequestAPI.callRequest();

    }

    private void fetchAPI_getCustomerDetails() {
        // The saved chid is sent as both CID and chid; if nothing was saved, the default makes
        // both empty.
        OkHttpRequestAPI okHttpRequestAPI = new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey("customer-detail", "?CID=" + sharedpreferences.getString("chid", "") + "&chid=" + sharedpreferences.getString("chid", "")), activity);

        okHttpRequestAPI.setAPIListener(new OkHttpRequestAPI.APIListener() {

            private PList pListProfileDetails;

            @Override
            public void onStartLoadAPI(String urlRequest) {
                LoggingHelper.onPrintLog(LoginFacebook.class.getSimpleName().toString(), "onStartLoadAPI Login URL: " + urlRequest, true);
            }

            @Override
            public void onResponsePList(PList pList, String urlRequest) {
                pListProfileDetails = pList;

                // Each entry overwrites modelCustomerDetails, so the last entry wins; an empty
                // array leaves the previous value in place.
                for (PListObject each : (Array)pListProfileDetails.getRootElement()) {
                    modelCustomerDetails = new ModelCustomerDetails(each);
                }
            }

            @Override
            public void onAllTaskDone(String urlRequest) {

                // Badge, rank and picture from the server replace the values that login stored.
                if (activity != null) {
                    new ProfileInfomation(activity.getApplicationContext()).setProfileBadge(modelCustomerDetails.getBadge(), modelCustomerDetails.getRank(), sharedpreferences);
                    new ProfileInfomation(activity.getApplicationContext()).setProfileImages(modelCustomerDetails.getImage(), sharedpreferences);
                } else {
                    new ProfileInfomation(fragment.getActivity()).setProfileBadge(modelCustomerDetails.getBadge(), modelCustomerDetails.getRank(), sharedpreferences);
                    new ProfileInfomation(fragment.getActivity()).setProfileImages(modelCustomerDetails.getImage(), sharedpreferences);
                }
                stopLoadingAnimation();
                // The task is cancelled after its results are used; success is reported before the
                // dialog is dismissed.
                okHttpRequestAPI.cancelTask();

                loginCallbackListener.loginSuccess();
                dissmisDialog();
            }

            @Override
            public void onResponseError(String message, String urlRequest) {
                LoggingHelper.onPrintLog(LoginFacebook.class.getSimpleName(), "onResponseError() : Login URL at " + message, true);
                stopLoadingAnimation();
                loginCallbackListener.loginFailed(message);
            }

        });

        okHttpRequestAPI.callRequest();

    }


}
