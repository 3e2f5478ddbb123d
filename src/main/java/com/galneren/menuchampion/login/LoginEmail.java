/*
 * Logs a user in by email with two chained requests and stores the profile in default shared
 * preferences. login starts the loading animation and sends the credentials with type=login to the
 * "register" endpoint key. On code 200 it saves a provisional profile with the returned CHID, and
 * fetchAPI_getCustomerDetails then reads that chid back from preferences, fetches the customer
 * details and overwrites the profile. The listener gets loginSuccess only after the second request
 * finishes, or loginFailed with the message from whichever step fails. It works from an Activity
 * or a Fragment: the one passed to the constructor is set and the other stays null.
 */
package com.galneren.menuchampion.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.galneren.menuchampion.login.dialog.LoginCallbackListener;
import com.galneren.menuchampion.model.ModelCustomerDetails;
import com.galneren.menuchampion.model.ModelRegister;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.task.OkHttpRequestAPI;

import java.util.ArrayList;

public class LoginEmail {

    /**
     * activity and fragment are exclusive; every host-dependent step branches on activity != null.
     */
    private Activity activity;
    private LoginCallbackListener loginCallbackListener;
    private Dialog dialog;
    private AnimationDrawable animationDrawable;
    private ImageView loadingImageView;
    private ModelCustomerDetails modelCustomerDetails;
    private SharedPreferences sharedpreferences;
    private Fragment fragment;

    public LoginEmail(Activity activity, Dialog dialog, LoginCallbackListener loginCallbackListener, AnimationDrawable animationDrawable, ImageView loadingImageView) {
        this.activity=activity;
        this.dialog=dialog;
        this.loginCallbackListener=loginCallbackListener;
        this.animationDrawable=animationDrawable;
        this.loadingImageView=loadingImageView;
        // Default shared preferences are one file for the app, so this is the same store
        // ProfileInfomation writes and fetchAPI_getCustomerDetails reads chid from.
        sharedpreferences= PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
    }
    public LoginEmail(Fragment fragment, Dialog dialog, LoginCallbackListener loginCallbackListener, AnimationDrawable animationDrawable, ImageView loadingImageView) {
        this.fragment=fragment;
        this.dialog=dialog;
        this.loginCallbackListener=loginCallbackListener;
        this.animationDrawable=animationDrawable;
        this.loadingImageView=loadingImageView;
        // The fragment must be attached here, because getActivity() supplies the context.
        sharedpreferences=PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
    }

    /**
     * Rebuilt by onResponsePList and read in onAllTaskDone of the login request.
     */
    private ArrayList<ModelRegister> modelRegisterArrayList;
    /**
     * The credentials are kept so both profile writes store the same email and password.
     */
    private String email="";
    private String password="";
    public void login(String email , String password){
        loadingAnimation();
        this.email=email;
        this.password=password;
        String type="login";

        String nameUri = "type="+type+
                "&email="+Uri.encode(email)+
                "&password="+Uri.encode(password)+
                "&name=name"+
                "&surname=surname"+
                "&displayname=displayname"+
                "&birthdate=birthdate"+
                "&gender=gender"+
                "&facebookID=facebookID"+
                "&nation=nation"+
                "&device=android"+
                "&version=30";
        OkHttpRequestAPI okHttpRequestAPI=new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey("register",nameUri),activity);
        okHttpRequestAPI.setAPIListener(new OkHttpRequestAPI.APIListener() {
            // Ends up holding the last parsed element, which supplies the CHID. The status code is
            // read from the first element of the list.
            ModelRegister modelRegisterS;
            private PList resultLoginPList;
            @Override
            public void onStartLoadAPI(String urlRequest) {

            }

            @Override
            public void onResponsePList(PList pList, String urlRequest) {
                resultLoginPList=pList;
                //ModelRegisters
                modelRegisterArrayList=new ArrayList<ModelRegister>();
                // The root element is cast to Array, and each entry becomes one ModelRegister.
                for (PListObject object: (Array) resultLoginPList.getRootElement()) {
                    modelRegisterS = new ModelRegister(object);
                    modelRegisterArrayList.add(modelRegisterS);
                }
            }

            @Override
            public void onResponseError(String message, String urlRequest) {
                stopLoadingAnimation();
                loginCallbackListener.loginFailed(message);
            }

            @Override
            public void onAllTaskDone(String urlRequest) {
                // Code 200 continues to the detail request; any other code reports the first
                // element's response text.
                if (modelRegisterArrayList.get(0).getCode() == 200) {
                    if (activity != null) {
                        // The CHID must be saved before the next step, because
                        // fetchAPI_getCustomerDetails reads chid from shared preferences.
                        saveProfileInfo(modelRegisterS.getCHID(), activity.getApplicationContext());
                    } else {
                        saveProfileInfo(modelRegisterS.getCHID(), fragment.getActivity());
                    }
                    // The animation keeps running, and the listener is only notified once the
                    // detail request ends.
                    fetchAPI_getCustomerDetails();
                } else {
                    stopLoadingAnimation();
                    loginCallbackListener.loginFailed(modelRegisterArrayList.get(0).getResponse());
                }
            }
        });
        okHttpRequestAPI.callRequest();
    }

    /**
     * Stores a provisional profile in which only chid, email and password are real. The other
     * fields are defaults, with the image at /api/images/no.png under API_BASE_URL. The detail
     * request overwrites it.
     */
    public void saveProfileInfo(String chid, Context context){
        ProfileInfomation profileInfomation = new ProfileInfomation(context);
        profileInfomation.setProfileInfo(chid, "",
                email,
                password,
                "", "", "", "0",
                "Male",
                com.galneren.menuchampion.uti.AppConstants.API_BASE_URL + "/api/images/no.png",
                "badge", "rank",true, sharedpreferences);
    }


    public void fetchAPI_getCustomerDetails(){
        // The saved chid is sent as both CID and chid; if none is stored, both are empty strings.
        OkHttpRequestAPI okHttpRequestAPI=new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey("customer-detail",
                "?CID="+sharedpreferences.getString("chid","")+
                        "&chid="+sharedpreferences.getString("chid","")),
                activity);
        okHttpRequestAPI.setAPIListener(new OkHttpRequestAPI.APIListener() {
            private PList pListProfileDetails;
            @Override
            public void onStartLoadAPI(String urlRequest) {

            }

            @Override
            public void onResponsePList(PList pList, String urlRequest) {
                pListProfileDetails=pList;
                // Only the last array element is kept in modelCustomerDetails.
                for (PListObject object: (Array) pListProfileDetails.getRootElement()){
                    modelCustomerDetails=new ModelCustomerDetails(object);
                }
            }

            @Override
            public void onResponseError(String message, String urlRequest) {
                stopLoadingAnimation();
                loginCallbackListener.loginFailed(message);
            }

            @Override
            public void onAllTaskDone(String urlRequest) {
                // Both branches write the same fields and differ only in the context given to
                // ProfileInfomation.
                if(activity!=null){
                    ProfileInfomation profileInfomation=new ProfileInfomation(activity.getApplicationContext());
                    profileInfomation.setProfileInfo(modelCustomerDetails.getcID(),
                            modelCustomerDetails.getDisplayName(),
                            email,
                            password,
                            modelCustomerDetails.getName(),
                            modelCustomerDetails.getSurName(),
                            "",
                            "0",
                            "Male",//gender
                            modelCustomerDetails.getImage(),
                            modelCustomerDetails.getBadge(),
                            modelCustomerDetails.getRank(),true, sharedpreferences);
                }else{
                    ProfileInfomation profileInfomation = new ProfileInfomation(fragment.getActivity());
                    profileInfomation.setProfileInfo(modelCustomerDetails.getcID(),
                            modelCustomerDetails.getDisplayName(),
                            email,
                            password,
                            modelCustomerDetails.getName(),
                            modelCustomerDetails.getSurName(),
                            "",
                            "0",
                            "Male",//gender
                            modelCustomerDetails.getImage(),
                            modelCustomerDetails.getBadge(),
                            modelCustomerDetails.getRank(),true, sharedpreferences);
                }
                // Order on success: stop the animation, dismiss the dialog, then notify the
                // listener.
                stopLoadingAnimation();
                dissmisDialog();
                loginCallbackListener.loginSuccess();
            }
        });
        okHttpRequestAPI.callRequest();
    }

    public void dissmisDialog(){
        // This is called only on success; on the failure paths the dialog stays open.
        dialog.dismiss();
    }

    /**
     * The start is posted to the UI thread of whichever host is set.
     */
    public void loadingAnimation(){
        if(activity!=null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingImageView.setVisibility(View.VISIBLE);
                    animationDrawable.start();
                }
            });
        }else{
           fragment.getActivity().runOnUiThread(new Runnable() {
               @Override
               public void run() {
                   loadingImageView.setVisibility(View.VISIBLE);
                   animationDrawable.start();
               }
           });
        }
    }

    /**
     * Unlike loadingAnimation, this runs on the caller's thread. It does nothing unless the image
     * is visible, and any exception is only printed.
     */
    public void stopLoadingAnimation(){
        try{
            if(loadingImageView.getVisibility()==View.VISIBLE){
                animationDrawable.stop();
                loadingImageView.setVisibility(View.GONE);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
