package com.galneren.menuchampion.helper;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Answers questions about the running device: its Android version and its id.
 */
public class DeviceHelper {

    // Android 6.0 and later ask for dangerous permissions at run time.
    public static boolean isAndroidM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isAndroidLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * The telephony device id, read once READ_PHONE_STATE is granted. Where the system gives none
     * (no telephony, or an app may not read it on this Android version) the secure ANDROID_ID
     * stands in for it.
     */
    public static String getDeviceID(Context context) {
        String deviceID = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            if (telephonyManager != null) {
                deviceID = telephonyManager.getDeviceId();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (deviceID == null) {
            deviceID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceID;
    }
}
