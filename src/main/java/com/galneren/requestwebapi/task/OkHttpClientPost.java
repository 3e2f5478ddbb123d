/*
 * Sends an empty-form POST to the URL given at construction, on OkHttp's background threads, and
 * reports the outcome to one listener on the main thread. request() enqueues the call with this
 * object as its callback. OkHttp then calls onFailure or onResponse, and both pass a flag and a
 * text to deliver. deliver wraps the listener call in a Runnable and posts it through the activity
 * when one is set, otherwise through a main-looper Handler. The listener is read only when that
 * Runnable runs, so it must be set before the reply arrives.
 */
package com.galneren.requestwebapi.task;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts to url_request with OkHttp (the parameters are already in its query) and hands the raw
 * reply body, or the error message, to the listener on the UI thread.
 */
public class OkHttpClientPost implements Callback {

    /**
     * Built once per instance with 15 second connect, write and read limits, and reused by every
     * request() on this object.
     */
    private OkHttpClient okHttpClient;
    private String url_request;
    private Context context;
    private Activity activity;
    private RequestListener listener;

    /**
     * For each request, exactly one of these methods is called, on the main thread, and only if a
     * listener is set when the posted Runnable runs.
     */
    public interface RequestListener {
        void onResponseSuccess(String response);

        void onResponseFailed(String messageError);
    }

    public OkHttpClientPost(String url) {
        this.url_request = url;
        // The same 15 second limits as OkHttpRequestAPI.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    public OkHttpClientPost(String url, Context context, Activity activity) {
        this(url);
        this.context = context;
        this.activity = activity;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    public void request() {
        // OkHttp's post needs a non-null body, so an empty FormBody is sent; any parameters must
        // already be in url_request.
        Request request = new Request.Builder().url(url_request).post(new FormBody.Builder().build()).build();
        okHttpClient.newCall(request).enqueue(this);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Throwable.getMessage may be null, so onResponseFailed can receive null here.
        deliver(false, e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read in full before the status is checked; on a non-2xx reply it is
        // discarded and the listener gets the status line instead, for example "404 Not Found".
        String body = response.body().string();
        if (response.isSuccessful()) {
            deliver(true, body);
        } else {
            deliver(false, response.code() + " " + response.message());
        }
    }

    private void deliver(final boolean success, final String text) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The listener is checked inside run, so its value at delivery time decides; with
                // none set, the result is silently dropped.
                if (listener == null) {
                    return;
                }
                if (success) {
                    listener.onResponseSuccess(text);
                } else {
                    listener.onResponseFailed(text);
                }
            }
        };
        // OkHttp calls back on a worker thread, so runOnUiThread queues the Runnable rather than
        // running it inline; the Handler path covers instances built without an activity.
        if (activity != null) {
            activity.runOnUiThread(runnable);
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
