/*
 * Stores and reads key-value settings in the app's default SharedPreferences through one shared
 * editor. The preferences and the editor sit in static fields that the first constructor call
 * opens. Every instance, whether it comes from getInstance or the public constructor, therefore
 * uses the same store. Each write or removal commits at once, and each getter returns a fixed
 * default when the key is absent. clearProfileData removes a fixed set of profile keys in one
 * commit and leaves every other key in place.
 */
package com.galneren.menuchampion.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharePreferenceHelper {

    // ---------------------------------------------------------------------------------------------
    // SHARE PREFERENCE VALUE
    // ---------------------------------------------------------------------------------------------
    public static SharePreferenceHelper sInstance;
    /**
     * Static, so all instances share it. This one editor is reused for every write, and each
     * method commits its own change before returning.
     */
    public static SharedPreferences.Editor sEditor = null;
    public static SharedPreferences sSharedpreferences = null;

    public SharePreferenceHelper(Context context) {
        // Only the first construction opens the store; later constructions keep it, even if they
        // pass a different Context.
        if(sSharedpreferences == null){
            // The default preferences file belongs to the application package, so any Context from
            // this app opens the same file.
            sSharedpreferences = PreferenceManager.getDefaultSharedPreferences(context);
            sEditor = sSharedpreferences.edit();
            LoggingHelper.onPrintLog(SharePreferenceHelper.class.getSimpleName(), "New Instance = ", true);
        }
    }

    public static SharePreferenceHelper getInstance(Context context) {
        // The context matters only on the first call; later calls return the existing instance and
        // ignore it.
        if (sInstance == null) {
            sInstance =  new SharePreferenceHelper(context);
        }
        return sInstance;
    }
    // ---------------------------------------------------------------------------------------------


    // ---------------------------------------------------------------------------------------------
    // STRING
    // ---------------------------------------------------------------------------------------------
    public void setStringPreference(String key,String value){
        sEditor.putString(key,value);
        // commit() writes synchronously on the calling thread. Its boolean result is discarded, so
        // a failed write goes unreported.
        sEditor.commit();
    }
    public String getStringPreference(String key){
        // A missing key reads as the string "0" rather than null, so an absent key and a stored
        // "0" look the same to callers.
        return sSharedpreferences.getString(key ,"0");
    }
    public String getLanguagePreference(String key){
        // Same lookup, but a missing key reads as an empty string instead of "0".
        return sSharedpreferences.getString(key ,"");
    }
    // ---------------------------------------------------------------------------------------------

    // ---------------------------------------------------------------------------------------------
    // INTEGER
    // ---------------------------------------------------------------------------------------------
    public void setIntPreference(String key,int value){
        sEditor.putInt(key,value);
        sEditor.commit();
    }
    public int getIntPreference(String key){
        // A missing key reads as 0.
        return sSharedpreferences.getInt(key ,0);
    }
    // ---------------------------------------------------------------------------------------------

    // ---------------------------------------------------------------------------------------------
    // FLOAT
    // ---------------------------------------------------------------------------------------------
    public void setFloatPreference(String key,Float value){
        // putFloat takes a primitive, so a null value fails with a NullPointerException when it is
        // unboxed.
        sEditor.putFloat(key,value);
        sEditor.commit();
    }
    public Float getFloatPreference(String key){
        // A missing key reads as 0f, returned boxed as a Float.
        return sSharedpreferences.getFloat(key ,0f);
    }
    // ---------------------------------------------------------------------------------------------

    // ---------------------------------------------------------------------------------------------
    // BOOLEAN
    // ---------------------------------------------------------------------------------------------
    public void setBooleanPreference(String key,boolean value){
        sEditor.putBoolean(key,value);
        sEditor.commit();
    }
    public boolean getBooleanPreference(String key){
        // A missing key reads as false.
        return sSharedpreferences.getBoolean(key ,false);
    }
    // ---------------------------------------------------------------------------------------------

    // ---------------------------------------------------------------------------------------------
    // CLEAR & REMOVE
    // ---------------------------------------------------------------------------------------------
    public void removePreference(String key){
        // Removing a key that was never stored leaves the file unchanged.
        sEditor.remove(key);
        sEditor.commit();
    }
    public void clearPreference(){
        // Wipes every key in the default preferences file, including settings stored by other
        // parts of the app.
        sEditor.clear();
        sEditor.commit();
    }
    // ---------------------------------------------------------------------------------------------

    // ---------------------------------------------------------------------------------------------
    // CLEAR
    // ---------------------------------------------------------------------------------------------
    public void clearProfileData(){
        sEditor.remove("");
        // Each remove only queues a change on the editor. Nothing is written until the single
        // commit at the end, so the whole profile is cleared in one write.
        sEditor.remove("chid");
        sEditor.remove("displayname");
        sEditor.remove("email");
        sEditor.remove("password");
        sEditor.remove("firstname");
        sEditor.remove("lastname");
        sEditor.remove("birthday");
        sEditor.remove("facebookid");
        sEditor.remove("gender");

        // image
        sEditor.remove("images");

        sEditor.remove("badge");
        sEditor.remove("ranking");

        sEditor.commit();
    }


}
