/*
 * Wraps Facebook SDK login in one lazily created shared instance. InitFacebookSDK initialises the
 * SDK once, creates the CallbackManager and activates app events. When no current access token
 * exists, it replaces the token and profile trackers and starts them. Read or publish permission
 * requests go through LoginManager from an Activity or a Fragment. Their results reach the SDK
 * only through onActivityResult, which needs the CallbackManager created by a successful
 * InitFacebookSDK. FacebookLogout stops both trackers, logs out and clears the stored profile. SDK
 * exceptions are ignored or logged rather than thrown.
 */
package com.galneren.menuchampion.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.galneren.menuchampion.helper.LoggingHelper;

import java.util.Arrays;
import java.util.List;

public class RequestFacebook {
	public AccessTokenTracker accessTokenTracker;
	public ProfileTracker profileTracker;
	public CallbackManager mCallbackManager;
	public List<String> PUBLISH_PERMISSION = Arrays.asList("publish_actions");

	private static RequestFacebook requestFacebook;
	/**
	 * Set only after both sdkInitialize and CallbackManager creation succeed; a failure leaves it
	 * false, so the next InitFacebookSDK call tries again.
	 */
	private boolean isSdkInitialize = false;
	
	/**
	 * Created on the first call and the same object is returned afterwards.
	 */
	public static RequestFacebook getInstance(){
		if(requestFacebook == null){
			requestFacebook = new RequestFacebook();
		}
		return requestFacebook;
	}

	public AccessToken accessToken;
	/**
	 * Any exception from the SDK is treated as not logged in.
	 */
	public boolean isLogin() {
		boolean isLoggedIn = false;
		try {
			isLoggedIn = (AccessToken.getCurrentAccessToken() != null);
		}catch (Exception e){ }
		return isLoggedIn;
	}
	
	/**
	 * True only when a current token exists and its granted permissions include "publish_actions".
	 */
	public boolean hasPublishPermission() {
		boolean isPublishPermission = false;
		try {
			AccessToken accessToken = AccessToken.getCurrentAccessToken();
			if(accessToken != null && accessToken.getPermissions().contains("publish_actions"))
				isPublishPermission = true;
		}catch (Exception e){}
		return isPublishPermission;
	}


    public void InitFacebookSDK(Context context){
		if(!isSdkInitialize){
			try{
				FacebookSdk.sdkInitialize(context);
				mCallbackManager = CallbackManager.Factory.create();
				isSdkInitialize = true;
			}catch (Exception e){
				isSdkInitialize = false;
				// Returning here skips app-event activation and tracker setup for this call.
				return;
			}
		}

		AppEventsLogger.activateApp(context);
		
		// When logged in, existing trackers are kept and restarted below. When not logged in, old
		// ones are stopped and replaced by trackers whose callbacks do nothing.
		if(isLogin() == false){
			stopAccessTokenTracker();
			stopProfileTracker();
			accessTokenTracker = new AccessTokenTracker() {
				@Override
				protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {}
			};
			profileTracker = new ProfileTracker() {
				@Override
				protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {}
			};

		}

		// Null checks are needed because trackers are only created in the not-logged-in branch, so
		// a first call made while logged in has none.
		if(accessTokenTracker != null){
			accessTokenTracker.startTracking();
		}
		if(profileTracker != null){
			profileTracker.startTracking();
		}

    }
    
    public void ReadPermissionFacebookActivity(Activity activity){
		if(activity != null){
			try {
				LoginManager.getInstance().logInWithReadPermissions(
						activity,
						Arrays.asList("public_profile", "email", "user_friends", "user_birthday"));
			}catch (Exception e){
				LoggingHelper.onPrintLog("FACEBOOK",String.valueOf(e.getMessage()),true);
			}
		}
    	
    }
    public void ReadPublishPermissionFacebookActivity(Activity activity){
		if(activity != null){
			try {
				LoginManager.getInstance().logInWithPublishPermissions(
						activity,
						PUBLISH_PERMISSION);
			}catch (Exception e){
				LoggingHelper.onPrintLog("FACEBOOK",String.valueOf(e.getMessage()),true);
			}
		}

    }
    
    public void ReadPermissionFacebookFragment(Fragment fragment){
		if(fragment != null){
			try {
				LoginManager.getInstance().logInWithReadPermissions(
						fragment,
						Arrays.asList("public_profile", "email", "user_friends", "user_birthday"));
			}catch (Exception e){
				LoggingHelper.onPrintLog("FACEBOOK",String.valueOf(e.getMessage()),true);
			}
		}

    }
    public void ReadPublishPermissionFacebookFragment(Fragment fragment){
		if(fragment != null){
			try {
				LoginManager.getInstance().logInWithPublishPermissions(
						fragment,
						PUBLISH_PERMISSION);
			}catch (Exception e){
				LoggingHelper.onPrintLog("FACEBOOK",String.valueOf(e.getMessage()),true);
			}
		}
        
    }

    /**
     * Trackers are stopped before logging out, then the stored profile is cleared with the given
     * context.
     */
    public void FacebookLogout(Context mContext){
    	stopProfileTracker();
    	stopAccessTokenTracker();
    	logoutFacebook();
        new ProfileInfomation(mContext).clearProfileInfo(mContext);
    }
    
	public void stopProfileTracker() {
		try {
            // isTracking is checked so only active trackers are stopped; exceptions are ignored.
            if(profileTracker != null && profileTracker.isTracking()){
        		profileTracker.stopTracking();
        	}
		}catch (Exception e){ }
	}
	
    public void stopAccessTokenTracker() {
    	try {
            if(accessTokenTracker != null && accessTokenTracker.isTracking()){
        		accessTokenTracker.stopTracking();
        	}
		}catch (Exception e){ }
	}
	
    public void logoutFacebook(){
		try {
			LoginManager.getInstance().logOut();
		}catch (Exception e){}
	}
	
	public void unRegisterFacebook(Context mContext){
		if(mContext != null){
			try {
				AppEventsLogger.deactivateApp(mContext);
			}catch (Exception e){}
		}
		
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data){
		// Null result data is ignored. Before a successful InitFacebookSDK, mCallbackManager is
		// null, and the resulting exception is swallowed.
		if(data != null){
			try {
				mCallbackManager.onActivityResult(requestCode, resultCode, data);
			}catch (Exception e){}
		}
	}
}
