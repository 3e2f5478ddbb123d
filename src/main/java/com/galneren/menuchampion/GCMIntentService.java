/*
 * Receives push messages through the GCM base service and turns each one into a status-bar
 * notification. onMessage reads the "message" extra and parses it as JSON, pulling the message,
 * actiontype and id fields. If parsing fails, or any of those three fields is missing, the raw
 * string is shown and tapping opens SplashScreen with it. Otherwise tapping opens MainActivity
 * with the type and id. Both notification paths post with notification id 0, so each new message
 * replaces the one already on screen. The registration, unregistration and error callbacks only
 * log.
 */
package com.galneren.menuchampion;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.uti.KeyExtra;

import org.json.JSONException;
import org.json.JSONObject;

public class GCMIntentService extends GCMBaseIntentService {

    private static final String TAG = "GCMIntentService";
    /**
     * Sender id handed to the base service constructor.
     */
    private static final String PROJECT_ID = "YOUR_GCM_SENDER_ID";
    /**
     * Intent extra key under which the push payload arrives as a JSON string.
     */
    private static final String TAG_MESSAGE = "message";
    /**
     * Field names read from the JSON payload; getString throws when one of them is absent, which
     * routes the message to the raw-text fallback.
     */
    private static String actionMessage = "message";
    private static String actionType = "actiontype";
    private static String actionID = "id";

    public GCMIntentService() {
        super(PROJECT_ID);
        Log.d(TAG, "GCMIntentService: ");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onRegistered(Context ctx, String regId) {
        // The registration id is only logged here; nothing in this class sends it anywhere.
        Log.d(TAG, regId);
        Log.i(TAG, "onRegistered : ");
    }

    @Override
    protected void onUnregistered(Context ctx, String regId) {
        Log.i(TAG, "onUnregistered : ");
    }

    @Override
    protected void onError(Context ctx, String sError) {
        Log.d(TAG, "onError: "+sError);
    }

    @Override
    protected void onMessage(Context context, Intent intent) {
        Log.d(TAG, "onMessage Received");
        String notificationMSG = "";
        String actiontype = "";
        String ID = "";
        // A message without the "message" extra is dropped without any notification.
        if (intent.getStringExtra(TAG_MESSAGE) != null) {
            String messageObject = intent.getStringExtra(TAG_MESSAGE);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(messageObject);
                if (jsonObject != null) {
                    // If the payload is {"message":"Hi"} with no actiontype, the second getString
                    // throws, and the whole JSON text becomes the notification body.
                    notificationMSG = jsonObject.getString(actionMessage);
                    actiontype = jsonObject.getString(actionType);
                    ID = jsonObject.getString(actionID);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Fallback: shows the unparsed payload and returns before the structured path can
                // run with partly filled fields.
                sendGCMIntent(context, messageObject);
                return;
            }
            sendGCMIntent(context, notificationMSG, actiontype, ID);
        }
    }

    /**
     * Fallback notification whose tap opens SplashScreen, carrying the raw text under
     * NOTIFICATION_MESSAGE.
     */
    private void sendGCMIntent(Context context, String notificationMSG) {
        String app_name = "";
        long when = 0;
        int icon = 0;
        PendingIntent pendingIntent;
        Notification notification;
        NotificationCompat.Builder builder;
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        icon = R.mipmap.ic_launcher;
        when = System.currentTimeMillis();
        app_name = getString(R.string.app_name);
        Intent notificationIntent = new Intent(this, SplashScreen.class);
        notificationIntent.putExtra(KeyExtra.NOTIFICATION_MESSAGE, notificationMSG);
        // ACTION_MAIN plus CATEGORY_LAUNCHER make the tap look like a launcher start of the
        // activity.
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses an existing pending intent for the same
        // target and replaces its extras with these.
        pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification = new Notification();
        builder = new NotificationCompat.Builder(context);
        notification = builder.setContentIntent(pendingIntent)
                .setContentTitle(app_name)
                .setContentText(notificationMSG)
                .setAutoCancel(true)
                .setWhen(when)
                .setSmallIcon(icon)
                .build();
        // Fixed id 0 means only one notification from this service is visible at a time.
        notificationManager.notify(0, notification);
    }

    /**
     * Structured notification: the text comes from the message field, and the tap opens
     * MainActivity with the action type and id as extras.
     */
    private void sendGCMIntent(Context context, String notificationMSG, String actiontype, String ID) {
        PendingIntent pendingIntent;
        Notification notification;
        NotificationCompat.Builder builder;
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        int icon = R.mipmap.ic_launcher;
        long when = System.currentTimeMillis();
        String app_name = getString(R.string.app_name);
        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.putExtra(KeyExtra.NOTIFICATION_TYPE, actiontype);
        notificationIntent.putExtra(KeyExtra.NOTIFICATION_ID, ID);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification = new Notification();
        builder = new NotificationCompat.Builder(context);
        notification = builder.setContentIntent(pendingIntent)
                .setContentTitle(app_name)
                .setContentText(notificationMSG)
                .setAutoCancel(true)
                .setWhen(when)
                .setSmallIcon(icon)
                .build();
        notificationManager.notify(0, notification);
    }

    @Override
    protected void onDeletedMessages(Context context, int total) {
        super.onDeletedMessages(context, total);
    }

    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
        return super.onRecoverableError(context, errorId);
    }
}
