/*
 * Registers an email account through three chained HTTP requests: a register call, then a login
 * with the same credentials, then a customer-detail fetch. Each request is sent from the previous
 * listener's onAllTaskDone, and only when the first parsed result has code 200. The loading
 * animation started in authenticate keeps running through the chain. Any failure stops it and
 * reports loginFailed. Success stores the profile, dismisses the dialog and calls loginSuccess.
 * The results are kept in shared fields that each response reassigns. Context comes from either an
 * Activity or a Fragment, and the code branches on whether activity is null.
 */
package com.galneren.menuchampion.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.galneren.menuchampion.helper.APIHelper;
import com.galneren.menuchampion.login.dialog.LoginCallbackListener;
import com.galneren.menuchampion.model.ModelCustomerDetails;
import com.galneren.menuchampion.model.ModelRegister;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.task.OkHttpRequestAPI;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class RegisterEmail {
    /**
     * Only one of activity and fragment is set, depending on the constructor used, and the other
     * stays null; later steps test activity != null to pick the context.
     */
    private Activity activity;
    private Fragment fragment;
    private Dialog dialog;
    private LoginCallbackListener loginCallbackListener;

    private AnimationDrawable animationDrawable;
    private ImageView loadingImageView;

    /**
     * Default shared preferences, passed to every ProfileInfomation call and read for "chid" when
     * the customer-detail query is built.
     */
    private SharedPreferences sharedpreferences;

    /**
     * Replaced by a new list in each register and login response; only element 0 is consulted for
     * the status code and failure message.
     */
    private ArrayList<ModelRegister> modelRegisterArrayList;
    /**
     * Ends up holding the last element of the customer-detail array, because the parsing loop
     * overwrites it for each entry.
     */
    private ModelCustomerDetails modelCustomerDetails;

    public RegisterEmail(Activity activity, Dialog dialog, LoginCallbackListener loginCallbackListener, AnimationDrawable animationDrawable, ImageView loadingImageView) {
        this.activity = activity;
        this.dialog = dialog;
        this.loginCallbackListener = loginCallbackListener;
        this.animationDrawable = animationDrawable;
        this.loadingImageView = loadingImageView;
        this.sharedpreferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
    }
    public RegisterEmail(Fragment fragment, Dialog dialog, LoginCallbackListener loginCallbackListener, AnimationDrawable animationDrawable, ImageView loadingImageView) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.loginCallbackListener = loginCallbackListener;
        this.animationDrawable = animationDrawable;
        this.loadingImageView = loadingImageView;
        this.sharedpreferences = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
    }

    /**
     * String.valueOf turns a null argument into the text "null" before encoding. UTF-8 is always
     * supported, so the checked exception is rethrown unchecked. Example: "a b&c" encodes to
     * "a+b%26c".
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public void dissmisDialog(){
        dialog.dismiss();
    }
    public void loadingAnimation(){
        loadingImageView.setVisibility(View.VISIBLE);
        animationDrawable.start();
    }
    /**
     * The visibility test means a second call does nothing. Any exception, such as from a null
     * view, is printed rather than thrown.
     */
    public void stopLoadingAnimation(){
        try {
            if(loadingImageView.getVisibility() == View.VISIBLE) {
                this.animationDrawable.stop();
                loadingImageView.setVisibility(View.GONE);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * nation must be non-null, since contains is called on it. A 200 result chains into login with
     * the same arguments, and nation is not passed on.
     */
    public void authenticate(final String email, final String password,final String name, final String surname, final String displayname,
                             final String birthdate, final String gender, final String facebookID, String nation){
        loadingAnimation();

        final String ENG = "en", THA = "th";
        // Nation is mapped to a language code: any "e" gives "en", otherwise any "t" gives "th",
        // otherwise "en". Examples: "th" gives th, "en" gives en, and "" gives en.
        String param = "type=register&email=" + encodeParam(email) + "&password=" + encodeParam(password) + "&name=" + encodeParam(name) + "&surname="+encodeParam(surname)+"&displayname="+encodeParam(displayname)+"&birthdate="+encodeParam(birthdate)+
                "&gender="+encodeParam(gender)+"&facebookID="+encodeParam(facebookID)+"&nation="+(nation.contains("e") ? ENG : nation.contains("t") ? THA : ENG);

        String url = ControlAPI.getAPIbyRefKey("register", param);
        url = APIHelper.checkUrlWhiteSpace(url);

        OkHttpRequestAPI okHttpRequestAPI = new OkHttpRequestAPI(url, activity);
        okHttpRequestAPI.setAPIListener(new OkHttpRequestAPI.APIListener() {
            private Array arrayRegister;
            private PList resultRegisterPList;

            @Override
            public void onStartLoadAPI(String urlRequest) {

            }

            @Override
            public void onResponsePList(PList pList, String urlRequest) {
                // The root element is cast to Array, so a response whose root is not an array
                // throws ClassCastException here.
                resultRegisterPList = pList;
                arrayRegister = (Array)resultRegisterPList.getRootElement();
                modelRegisterArrayList = new ArrayList<>();
                for (PListObject pListObject : arrayRegister) {
                    ModelRegister modelRegister = new ModelRegister(pListObject);
                    modelRegisterArrayList.add(modelRegister);
                }
            }

            @Override
            public void onAllTaskDone(String urlRequest) {
                // Assumes the response array has at least one entry, because get(0) is read
                // without a size check.
                if(modelRegisterArrayList.get(0).getCode() == 200){
                    login(email, password, name, surname, displayname, birthdate, gender, facebookID);
                }else{
                    // Stopping the animation before reporting leaves the dialog open, so the user
                    // can retry.
                    stopLoadingAnimation();
                    loginCallbackListener.loginFailed(modelRegisterArrayList.get(0).getResponse());
                }
            }

            @Override
            public void onResponseError(String message, String urlRequest) {
                stopLoadingAnimation();
                loginCallbackListener.loginFailed(message);
            }
        });
        okHttpRequestAPI.callRequest();
    }

    /**
     * Only email and password are encoded into this query, and the other fields are sent as fixed
     * literal values. The name, surname, birthdate and similar arguments are used only to store
     * the profile after a successful login.
     */
    public void login(final String email, String password,final String name, final String surname, final String displayname,
                      final String birthdate, final String gender, final String facebookID){
        String param = "type="+ "login" +"&email="+encodeParam(email)+"&password="+encodeParam(password)+"&name=name&surname=surname&displayname=displayname&birthdate=birthdate&gender=gender&facebookID=facebookID&nation=nation&device=android&version=30";
        String url = ControlAPI.getAPIbyRefKey("register", param);

        OkHttpRequestAPI okHttpRequestAPI = new OkHttpRequestAPI(url, activity);
        okHttpRequestAPI.setAPIListener(new OkHttpRequestAPI.APIListener() {
            // Holds the last parsed entry, while the status check reads element 0; CHID is taken
            // from this last entry, and the two coincide when the array has one entry.
            ModelRegister modelRegisterS;
            private Array arrayRegisterS;
            private PList resultLoginPList;

            @Override
            public void onStartLoadAPI(String urlRequest) {

            }

            @Override
            public void onResponsePList(PList pList, String urlRequest) {
                resultLoginPList = pList;
                arrayRegisterS = (Array)resultLoginPList.getRootElement();
                modelRegisterArrayList = new ArrayList<>();
                for (PListObject pListObject : arrayRegisterS) {
                    modelRegisterS = new ModelRegister(pListObject);
                    modelRegisterArrayList.add(modelRegisterS);
                }
            }

            @Override
            public void onAllTaskDone(String urlRequest) {
                if(modelRegisterArrayList.get(0).getCode() == 200) {
                    String CHID = modelRegisterS.getCHID();
                    // Stores the profile with a default image URL and the fixed strings "badge"
                    // and "rank"; fetchAPI_getCustomerDetails later passes the fetched badge, rank
                    // and image to ProfileInfomation.
                    if(activity != null) {
                        new ProfileInfomation(activity.getApplicationContext())
                                .setProfileInfo(CHID, displayname, email, password, name, surname, birthdate,
                                        facebookID, gender, com.galneren.menuchampion.uti.AppConstants.API_BASE_URL + "/api/images/no.png", "badge", "rank", true, sharedpreferences);
                    }else{
                        new ProfileInfomation(fragment.getActivity())
                                .setProfileInfo(CHID, displayname, email, password, name, surname, birthdate,
                                        facebookID, gender, com.galneren.menuchampion.uti.AppConstants.API_BASE_URL + "/api/images/no.png", "badge", "rank", true, sharedpreferences);
                    }
                    // Runs only after the profile has been stored, and its query is built from the
                    // "chid" preference value.
                    fetchAPI_getCustomerDetails();
                }else{
                    stopLoadingAnimation();
                    loginCallbackListener.loginFailed(modelRegisterArrayList.get(0).getResponse());
                }
            }

            @Override
            public void onResponseError(String message, String urlRequest) {
                stopLoadingAnimation();
                loginCallbackListener.loginFailed(message);
            }
        });
        okHttpRequestAPI.callRequest();
    }

    public void fetchAPI_getCustomerDetails() {
        // CID and chid carry the same preference value; a missing key yields an empty string.
        // Unlike the other queries, this one starts with "?".
        String param = "?CID=" + encodeParam(sharedpreferences.getString("chid", "")) + "&chid=" + encodeParam(sharedpreferences.getString("chid", ""));
        String url = ControlAPI.getAPIbyRefKey("customer-detail", param);

        OkHttpRequestAPI okHttpRequestAPI = new OkHttpRequestAPI(url, activity);
        okHttpRequestAPI.setAPIListener(new OkHttpRequestAPI.APIListener() {
            private Array arrayProfileDetails;
            private PList pListProfileDetails;

            @Override
            public void onStartLoadAPI(String urlRequest) {

            }

            @Override
            public void onResponsePList(PList pList, String urlRequest) {
                pListProfileDetails = pList;
                arrayProfileDetails = (Array) pListProfileDetails.getRootElement();
                for (PListObject pListObject : arrayProfileDetails) {
                    modelCustomerDetails = new ModelCustomerDetails(pListObject);
                }
            }

            @Override
            public void onAllTaskDone(String urlRequest) {
                // Success order: badge and rank, then image, are written to preferences. The
                // animation is stopped, the dialog dismissed, and loginSuccess is called last.
                if(activity != null) {
                    new ProfileInfomation(activity.getApplicationContext())
                            .setProfileBadge(modelCustomerDetails.getBadge(), modelCustomerDetails.getRank(), sharedpreferences);
                    new ProfileInfomation(activity.getApplicationContext())
                            .setProfileImages(modelCustomerDetails.getImage(), sharedpreferences);
                }else{
                    new ProfileInfomation(fragment.getActivity())
                            .setProfileBadge(modelCustomerDetails.getBadge(), modelCustomerDetails.getRank(), sharedpreferences);
                    new ProfileInfomation(fragment.getActivity())
                            .setProfileImages(modelCustomerDetails.getImage(), sharedpreferences);
                }
                stopLoadingAnimation();
                dissmisDialog();
                loginCallbackListener.loginSuccess();
            }

            @Override
            public void onResponseError(String message, String urlRequest) {
                stopLoadingAnimation();
                loginCallbackListener.loginFailed(message);
            }
        });
        okHttpRequestAPI.callRequest();
    }
}
