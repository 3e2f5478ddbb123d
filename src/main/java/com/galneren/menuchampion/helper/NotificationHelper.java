/*
 * Sends a device push registration id and a chid to a server endpoint, then reports through a
 * static RegisterListener. sendRegistrationNotificationToServer either calls the listener at once
 * for an empty id, or starts RegistrationNotificationTask when a network is active. The task posts
 * a form with OkHttp off the main thread and, on success, marks the device as registered with
 * GCMRegistrar. setListener must be called first, because the listener is dereferenced without a
 * check.
 */
package com.galneren.menuchampion.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.google.android.gcm.GCMRegistrar;
import com.galneren.menuchampion.uti.ControlAPI;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NotificationHelper {
    /**
     * Holds the last non-empty id passed in; it is shared statically by all callers.
     */
    public static String registerDeviceID = "";

    private static RegisterListener listener;

    public static void setListener(RegisterListener mListener) {
        listener = mListener;
    }

    public static void sendRegistrationNotificationToServer(Context context, String regID, String chid) {
        // An empty id skips the request but still reports completion to the listener.
        if (regID.length() == 0) {
            listener.onRegisterSuccess();
        } else {
            registerDeviceID = regID;
            String URL_API = ControlAPI.getAPIbyRefKey("notification", "");
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            // With no active network, no task starts and the listener is not called.
            if (networkInfo != null) {

                RegistrationNotificationTask registrationNotificationTask = new RegistrationNotificationTask(context, registerDeviceID, chid, URL_API);
                registrationNotificationTask.execute();

            }


        }
    }

    private static class RegistrationNotificationTask extends AsyncTask<Void, Void, Response> {

        /**
         * Timeouts of 7 seconds for connect and write and 15 seconds for read; each task builds
         * its own client.
         */
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5 + 2, TimeUnit.SECONDS)
                .writeTimeout(5 + 2, TimeUnit.SECONDS)
                .readTimeout(5 + 10, TimeUnit.SECONDS)
                .build();

        String registerDeviceID	;
        String chid	;
        String url;
        Context context;

        RegistrationNotificationTask( Context context, String registerDeviceID, String chid,String url) {

            this.context = context;
            this.registerDeviceID = registerDeviceID;
            this.chid = chid;
            this.url=url;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Response doInBackground(Void... voids) {


            // The server receives three form fields: chid, deviceid and the fixed type "android".
            RequestBody formBody = new FormBody.Builder()
                    .add("chid", chid)
                    .add("deviceid", registerDeviceID)
                    .add("type", "android")
                    .build();
            Request request = new Request.Builder()
                    .url(url)
                    .post(formBody)
                    .build();

            try {
                Response response = client.newCall(request).execute();



                if (response!=null) {

                    // A non-2xx reply closes the body and is turned into an IOException, so it
                    // ends in the catch below and returns null like a network error.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("Unexpected code " + response);
                    }
                    // Buffers the whole body on this background thread so that body().string() in
                    // onPostExecute reads from memory, not the network.
                    response.body().source().request(Long.MAX_VALUE);
                    return response;
                }


            } catch (IOException e) {
                e.printStackTrace();
            }


            return null;
        }

        @Override
        protected void onPostExecute(Response response) {
            super.onPostExecute(response);

            // Only a successful reply marks the device as registered on the server and prints the
            // body.
            if (response!=null)
            {
                try {
                    GCMRegistrar.setRegisteredOnServer(context, true);
                    System.out.println(response.body().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Called after both success and failure, so the listener learns the attempt ended but
            // not how.
            listener.onRegisterSuccess();
        }
    }

    public interface RegisterListener {
        void onRegisterSuccess();
    }

}
