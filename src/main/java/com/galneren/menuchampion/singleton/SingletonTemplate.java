/*
 * Holds app-wide values in one lazily created instance: screen metrics read from an Activity,
 * identifiers, coordinates, photo path lists and a permission flag. initInstance creates the
 * object on the first call and later calls hand back the same one; getInstance simply returns the
 * static field and so yields null until initInstance has run. initDisplayMatircs fills metrics,
 * density, width and height in that order, and most scalar setters also send the new value to
 * LoggingHelper.onPrintLog.
 */
package com.galneren.menuchampion.singleton;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.galneren.menuchampion.helper.LoggingHelper;

import java.util.ArrayList;

/**
 * Extends PicskerApplication and overrides its initDisplayMatircs; the only constructor is
 * private, so instances come from initInstance.
 */
public class SingletonTemplate extends PicskerApplication {

    //Attributes of Singleton Pattern Design
    private static SingletonTemplate instance;

    /**
     * Null until initDisplayMatircs or setDisplayMetrics runs; checkScreenWidth and
     * checkScreenHeight dereference it and throw NullPointerException if called earlier.
     */
    private DisplayMetrics displayMetrics;
    private float density;
    private int width;
    private int height;
    /**
     * CHID and FBID start as the string "0" and the coordinates as 0.0 until a setter replaces
     * them.
     */
    private String CHID = "0";
    private String FBID = "0";
    private double latitude = 0.0;
    private double lontitude = 0.0;
    private String deviceID = "";
    private String registrationID = "";
    private boolean isAuthorizePermission = false;


    /**
     * The three path lists start empty; getters return these same list objects, so changes made by
     * one caller are seen by every later caller.
     */
    private ArrayList<String> photoOriginalPath = new ArrayList<>();
    private ArrayList<String> photoFilterPath = new ArrayList<>();
    private ArrayList<String> photoThemePath = new ArrayList<>();


    /********************* Default Template **************************/
    private SingletonTemplate() {

    }

    /********************* Getter And Setter Method **************************/
    public static SingletonTemplate initInstance() {
        // The first call builds the instance; later calls skip this and return the stored one.
        if (instance == null) {
            instance = new SingletonTemplate();
            setInstance(instance);
        }
        return getInstance();
    }

    /**
     * Returns null if initInstance has not run yet.
     */
    public static SingletonTemplate getInstance() {
        return instance;
    }

    public static void setInstance(final SingletonTemplate finTemplate) {
        instance = finTemplate;
    }

    /********************* Getter And Setter Method **************************/
    @Override
    public void initDisplayMatircs(Activity activity) {
        // Metrics must be stored first, because the density, width and height steps below all read
        // them back through getDisplayMetrics.
        setDisplayMetrics(activity.getResources().getDisplayMetrics());
        setDensity(getDisplayMetrics().density);
        //width of screen
        checkScreenWidth();
        //height of screen
        checkScreenHeight();
    }

    public void checkScreenWidth() {
        // For a display reporting 1080 width pixels, this stores 1080 and logs "Width = 1080".
        setWidth(getDisplayMetrics().widthPixels);
    }

    public void checkScreenHeight() {
        setHeight(getDisplayMetrics().heightPixels);
    }

    //Get display metrics
    public DisplayMetrics getDisplayMetrics() {
        return displayMetrics;
    }

    //Set display metrics
    public void setDisplayMetrics(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    //Get screen density
    public float getScreenDensity() {
        // Gives the same value as getDensity; it only delegates.
        return getDensity();
    }

    //Get density
    public float getDensity() {
        return density;
    }

    //Set density
    public void setDensity(float density) {
        this.density = density;
        // Logs after storing, so the log shows what getDensity will now return.
        LoggingHelper.onPrintLog(SingletonTemplate.class.getSimpleName(), "Density = " + this.density, true);
    }

    //Get screen width
    public int getWidth() {
        return width;
    }

    //Set screen width
    public void setWidth(int width) {
        this.width = width;
        LoggingHelper.onPrintLog(SingletonTemplate.class.getSimpleName(), "Width = " + this.width, true);
    }

    //Get screen height
    public int getHeight() {
        return height;
    }

    //Set screen height
    public void setHeight(int height) {
        this.height = height;
        LoggingHelper.onPrintLog(SingletonTemplate.class.getSimpleName(), "Height = " + this.height, true);
    }

    /*
    * Returns CHID
    */
    public String getCHID() {
        return CHID;
    }

    /*
    * Set CHID
    */
    public void setCHID(String CHID) {
        this.CHID = CHID;
        LoggingHelper.onPrintLog(SingletonTemplate.class.getSimpleName(), "CHID = " + this.CHID, true);
    }

    /*
    * Returns deviceID
    */
    public String getDeviceID() {
        return deviceID;
    }

    /*
    * Set deviceID
    */
    public void setDeviceID(String deviceID) {
        // Logs the device ID in full alongside the class name.
        this.deviceID = deviceID;
        LoggingHelper.onPrintLog(SingletonTemplate.class.getSimpleName(), "DeviceID = " + this.deviceID, true);
    }

    /*
    * Returns longitude
    */
    public double getLontitude() {
        return lontitude;
    }

    /*
    * Set longitude
    */
    public void setLontitude(double lontitude) {
        this.lontitude = lontitude;
        LoggingHelper.onPrintLog(SingletonTemplate.class.getSimpleName(), "Lontitude = " + this.lontitude, true);
    }

    /*
    * Returns latitude
    */
    public double getLatitude() {
        return latitude;
    }

    /*
    * Set latitude
    */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
        LoggingHelper.onPrintLog(SingletonTemplate.class.getSimpleName(), "Latitude = " + this.latitude, true);
    }

    /*
  * Returns registrationID
  */
    public String getRegistrationID() {
        return registrationID;
    }

    /*
    * Set registrationID
    */
    public void setRegistrationID(String registrationID) {
        // Unlike the CHID and deviceID setters, this one stores without logging.
        this.registrationID = registrationID;
    }

    /*
    * Returns FBID
    */
    public String getFBID() {
        return FBID;
    }

    /*
    * Set FBID
    */
    public void setFBID(String FBID) {
        this.FBID = FBID;
    }

    /*
    * Returns photo original path
    */
    public ArrayList<String> getPhotoOriginalPath() {
        return photoOriginalPath;
    }

    /*
    * Set photo original path
    */
    public void setPhotoOriginalPath(ArrayList<String> photoOriginalPath) {
        // Keeps the caller's list reference rather than a copy, so later changes to that list show
        // through getPhotoOriginalPath.
        this.photoOriginalPath = photoOriginalPath;
    }

    /*
    * Returns photo filter path
    */
    public ArrayList<String> getPhotoFilterPath() {
        return photoFilterPath;
    }

    /*
    * Set photo filter path
    */
    public void setPhotoFilterPath(ArrayList<String> photoFilterPath) {
        this.photoFilterPath = photoFilterPath;
    }

    /*
    * Returns photo theme path
    */
    public ArrayList<String> getPhotoThemePath() {
        return photoThemePath;
    }

    /*
    * Set photo theme path
    */
    public void setPhotoThemePath(ArrayList<String> photoThemePath) {
        this.photoThemePath = photoThemePath;
    }

    /**
     * Defaults to false until setAuthorizePermission is called.
     */
    public boolean isAuthorizePermission() {
        return isAuthorizePermission;
    }

    public void setAuthorizePermission(boolean authorizePermission) {
        isAuthorizePermission = authorizePermission;
    }
}
