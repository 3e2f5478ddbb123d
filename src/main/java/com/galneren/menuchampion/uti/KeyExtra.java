package com.galneren.menuchampion.uti;

/**
 * Intent-extra keys of a push notification. The message goes to SplashScreen, the type and id to
 * MainActivity; writer and reader must use the same constant.
 */
public class KeyExtra {

    public static final String NOTIFICATION_MESSAGE = "notification_message";
    public static final String NOTIFICATION_TYPE = "notification_type";
    public static final String NOTIFICATION_ID = "notification_id";
}
