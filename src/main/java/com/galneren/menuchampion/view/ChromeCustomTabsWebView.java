/*
 * Opens one URI in a Chrome Custom Tab as a side effect of construction. The constructor binds to
 * Chrome's custom tabs service. Once the connected callback fires, createCustomTabsSession warms
 * the browser, opens a session and passes one builder through the title, toolbar colour and
 * animation helpers before launching the URI. The launch therefore happens asynchronously after
 * the constructor returns, and only if the bind reaches the service. destroyService releases the
 * binding made at construction.
 */
package com.galneren.menuchampion.view;

import android.app.Activity;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsCallback;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.customtabs.CustomTabsSession;
import android.support.v4.content.ContextCompat;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.helper.DeviceHelper;

public class ChromeCustomTabsWebView {


    private CustomTabsSession customTabsSession;
    private CustomTabsServiceConnection customTabsConnection;
    private Activity activity;
    private Uri uri;

    /**
     * Binding targets this package only; when it is not installed, the connected callback does not
     * run and no tab is opened.
     */
    String chromePackageName = "com.android.chrome";

    public ChromeCustomTabsWebView(Activity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
        // activity and uri are assigned first because the connection callback uses both when it
        // launches the tab.
        connectCustomTabsService();
    }

    public void connectCustomTabsService() {
        customTabsConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                // The whole launch sequence runs from here, so nothing is shown until the service
                // connects.
                createCustomTabsSession(customTabsClient);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
            }
        };
        CustomTabsClient.bindCustomTabsService(activity, chromePackageName, customTabsConnection);
    }

    public void createCustomTabsSession(CustomTabsClient customTabsClient) {
        // Asks the browser process to start ahead of the launch; 0L passes no flags.
        customTabsClient.warmup(0L);
        customTabsSession = customTabsClient.newSession(
                new CustomTabsCallback() {
                    @Override
                    public void onNavigationEvent(int navigationEvent, Bundle extras) {

                    }
                });

        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder(customTabsSession);
        // Each helper mutates and returns the same builder, so the reassignments chain settings
        // onto one object.
        intentBuilder = setTitle(intentBuilder);
        intentBuilder = setToolbarColor(intentBuilder);
        // Sets only fade start animations; startIntentWithAnimate also sets slide exit animations
        // but is not called in this sequence.
        intentBuilder = startIntentWithoutAnimate(intentBuilder);
        startWebview(intentBuilder);
    }

    public CustomTabsIntent.Builder setTitle(CustomTabsIntent.Builder builder) {
        builder.setShowTitle(true);
        return builder;
    }

    public CustomTabsIntent.Builder setToolbarColor(CustomTabsIntent.Builder builder) {
        // When isAndroidM is true, ContextCompat resolves the colour; otherwise Resources.getColor
        // does. Both read R.color.yellow.
        if(DeviceHelper.isAndroidM()) {
            builder.setToolbarColor(ContextCompat.getColor(activity, R.color.yellow));
        } else {
            builder.setToolbarColor(activity.getResources().getColor(R.color.yellow));
        }

        return builder;
    }

    public CustomTabsIntent.Builder startIntentWithoutAnimate(CustomTabsIntent.Builder builder) {
        builder.setStartAnimations(activity,R.anim.fade_in,R.anim.fade_out);
        return builder;
    }
    public CustomTabsIntent.Builder startIntentWithAnimate(CustomTabsIntent.Builder builder) {
        builder.setStartAnimations(activity,R.anim.fade_in,R.anim.fade_out);
        builder.setExitAnimations(activity,android.R.anim.slide_in_left,android.R.anim.slide_out_right);
        return builder;
    }


    public void startWebview(CustomTabsIntent.Builder builder) {
        CustomTabsIntent customTabsIntent = builder.build();
        // Uses the activity as the launching context, which is why an Activity rather than a plain
        // Context is kept.
        customTabsIntent.launchUrl(activity,uri);
    }

    public void destroyService() {
        if(customTabsConnection != null) {
            // Unbinds the connection created by connectCustomTabsService in the constructor.
            activity.unbindService(customTabsConnection);
        }
    }
}
