/*
 * Shows a fullscreen splash while it settles the app language, loads stored ids into
 * SingletonTemplate and registers the device for GCM push. In onCreate, the language is fixed
 * before initView, so the version text is read with the chosen locale. The "chid" value is loaded
 * before registerGCM because registration sends it to the server. MainActivity opens only through
 * startMainActivity. That happens either when GCMRegistrar already reports the device as
 * registered on the server, or when NotificationHelper calls onRegisterSuccess on this listener.
 * Without one of those, the splash stays on screen.
 */
package com.galneren.menuchampion;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.helper.NotificationHelper;
import com.galneren.menuchampion.helper.SharePreferenceHelper;
import com.galneren.menuchampion.helper.TextViewHelper;
import com.galneren.menuchampion.singleton.PicskerApplication;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.AppConstants;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class SplashScreen extends AppCompatActivity implements NotificationHelper.RegisterListener {

    private Locale locale;
    private Configuration conf;
    private final String PROJECT_ID = "YOUR_GCM_SENDER_ID"; // sender id used for GCM registration
    private IntentFilter gcmFilter;
    private String regId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features can only be requested before
        // content is added.
        setViewFullscreen();
        setContentView(R.layout.splash_screen);
        gcmFilter = new IntentFilter();
        gcmFilter.addAction("GCM_RECEIVED_ACTION");
        handlerDeviceLanguage();
        initSingleton();
        initView();
        printKeyhash();
        // Copies the stored ids into the singleton so that registration() can read the CHID.
        SingletonTemplate.getInstance().setCHID(SharePreferenceHelper.getInstance(this).getStringPreference("chid"));
        SingletonTemplate.getInstance().setFBID(SharePreferenceHelper.getInstance(this).getStringPreference("facebookid"));
        registerGCM();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GCMRegistrar.onDestroy(this);
    }

    public void setViewFullscreen() {
        // requestWindowFeature has to come before any content is set, which is why onCreate calls
        // this first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * A stored preference wins: "Thai" gives th, and any other non-empty value gives en. With
     * nothing stored, the device language decides: "th" gives th and stores "Thai", while for
     * example "fr" gives en and stores "English". After the first run the stored choice therefore
     * overrides later device language changes.
     */
    private void handlerDeviceLanguage() {
        AppConstants.Device_Language = Locale.getDefault().getLanguage();
        if (isLanguageChanged()) {
            if (SharePreferenceHelper.getInstance(this).getLanguagePreference("language").equals("Thai")) {
                AppConstants.Device_Language = "th";
            } else {
                AppConstants.Device_Language = "en";
            }
        } else {
            if (isLanguagepLocal()) {
                AppConstants.Device_Language = "th";
                SharePreferenceHelper.getInstance(this).setStringPreference("language", "Thai");
            } else {
                AppConstants.Device_Language = "en";
                SharePreferenceHelper.getInstance(this).setStringPreference("language", "English");
            }
        }
        setLocale(AppConstants.Device_Language);
    }

    /**
     * True whenever any language preference is stored, not only after a change.
     */
    private Boolean isLanguageChanged() {
        return !isEmpty();
    }

    private Boolean isEmpty() {
        return SharePreferenceHelper.getInstance(this).getLanguagePreference("language").equals("");
    }

    /**
     * At this point Device_Language still holds the device default set at the top of
     * handlerDeviceLanguage.
     */
    private Boolean isLanguagepLocal() {
        return AppConstants.Device_Language.equals("th");
    }

    public void initSingleton() {
        PicskerApplication picskerApplication = new PicskerApplication();
        picskerApplication.initDisplayMatircs(this);
    }

    public void initView() {
        TextView textViewAppVersion = (TextView) findViewById(R.id.textViewAppVersion);
        TextViewHelper.setTextMessage(textViewAppVersion, getString(R.string.version_app));
    }

    /**
     * Logs a base64 SHA-1 digest of each signing certificate under the tag "KeyHash:"; lookup or
     * digest failures are printed and ignored.
     */
    public void printKeyhash() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.galneren.menuchampion", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    public void startMainActivity() {
        // open the main screen after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 1500);
    }

    /*
    Register the client with the GCM servers and send its registration id to the app server.
    */
    public void registerGCM() {
        // Make sure the device has the proper dependencies.
        GCMRegistrar.checkDevice(this);
        // Make sure the manifest was properly set.
        GCMRegistrar.checkManifest(this);
        // Get GCM registration id
        final String regId = getRegID();
        // An empty id means GCMRegistrar has no stored registration for this device.
        Log.i(SplashScreen.class.getSimpleName(), "getRegistrationId = " + regId);
        // Check if regid already presents
        NotificationHelper.setListener(this);
        if (regId.equals("")) {
            // Register with GCM
            GCMRegistrar.register(this, PROJECT_ID);
            registration(getRegID());
        } else {
            // The device has an id and the server already knows it, so the splash skips
            // registration and moves on.
            if (GCMRegistrar.isRegisteredOnServer(this)) {
                Log.i(SplashScreen.class.getSimpleName(), "registerGCM > Already registered with GCM");
                startMainActivity();
            } else {
                // The id exists but the server is not marked as having it, so the same id is sent
                // again.
                registration(regId);
            }
        }
    }

    public String getRegID() {
        return GCMRegistrar.getRegistrationId(this);
    }

    public void registration(String regId) {
        // Sends the id with the CHID loaded from preferences in onCreate; success comes back
        // through onRegisterSuccess.
        NotificationHelper.sendRegistrationNotificationToServer(this, regId, SingletonTemplate.getInstance().getCHID());
    }

    /**
     * Writes the locale into the shared Resources configuration so strings loaded afterwards use
     * the chosen language.
     */
    public void setLocale(String lang) {
        locale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
        onConfigurationChanged(conf);
    }

    @Override
    public void onRegisterSuccess() {
        startMainActivity();
    }
}
