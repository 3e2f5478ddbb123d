/*
 * Fetches one URL with OkHttp and turns a successful body into a PList for an APIListener. Callers
 * construct it, set the listener (which fires onStartLoadAPI at once), then call callRequest;
 * OkHttp answers on its own thread through onFailure or onResponse. A 2xx body is read and parsed
 * in ParsePlistTask. Errors, including unsuccessful statuses, read failures and plist parse
 * errors, are posted to the main thread as onResponseError. url_request, call and apiListener are
 * shared by all these paths.
 */
package com.galneren.requestwebapi.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListXMLHandler;
import com.galneren.requestwebapi.parse.xml.PListXMLParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpRequestAPI implements Callback {

    private OkHttpClient okHttpClient;
    private String url_request;
    private String[] url_array_request;
    private String line = null;
    public APIListener apiListener;
    private Call call;
    private Context context;
    private boolean isMultipleURL = false;

    /**
     * Each callback carries the URL it belongs to; the thread it runs on differs per callback, as
     * noted where each is called.
     */
    public interface APIListener {
        void onStartLoadAPI(String url);

        void onResponsePList(PList mPlist, String url);

        void onResponseError(String e_message, String url);

        void onAllTaskDone(String url);
    }

    public OkHttpRequestAPI(String url, Context context) {
        this.url_request = url;
        this.context = context;
        builderOkHttp();
    }

    public OkHttpRequestAPI(String[] url, boolean isMultipleURL) {
        this.url_array_request = url;
        this.isMultipleURL = isMultipleURL;
        builderOkHttp();
    }

    /**
     * Connect, write and read each time out after 15 seconds, and a timeout arrives as onFailure.
     */
    private void builderOkHttp() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    /**
     * onStartLoadAPI fires inside this setter, so set the listener before callRequest; passing
     * null throws.
     */
    public void setAPIListener(APIListener apiListener) {
        this.apiListener = apiListener;
        this.apiListener.onStartLoadAPI(url_request);
    }

    /**
     * Builds a GET for url_request and enqueues it, so this returns at once and the answer comes
     * back through this Callback.
     */
    public void callRequest() {
        Request.Builder builder = new Request.Builder();
        Request request = builder.url(url_request).build();
        call = okHttpClient.newCall(request);
        call.enqueue(this);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Errors are delivered on the main thread, and a null message reaches the listener as the
        // text "null".
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (apiListener != null) {
                    apiListener.onResponseError(String.valueOf(e.getMessage()), url_request);
                }

                if (call != null) {
                    call.cancel();
                }
            }
        });

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A non-2xx status closes the response and is reported as, for example, "HTTP 404".
        if (!response.isSuccessful()) {
            response.close();
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        ParsePlistTask parsePlistTask = new ParsePlistTask();
        // Only successful responses go to the plist parser; other statuses are reported as
        // errors.
        parsePlistTask.execute(response);
    }

    class ParsePlistTask extends AsyncTask<Response, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Response... ResponseCallBack) {
            // With no charset argument, the body is decoded in the platform default charset.
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(ResponseCallBack[0].body().byteStream()));
            StringBuilder stringBuilder = appendString(bufferedReader);
            if (stringBuilder == null) {
                return false;
            }
            PList mPlist;
            try {
                mPlist = plistParser(stringBuilder);
            } catch (IllegalArgumentException e) {
                // A body that is not a plist is reported like a failed request.
                onFailure(call, new IOException(e.getMessage()));
                return false;
            }
            // Runs on the AsyncTask worker thread rather than the main thread, unlike the error
            // and done callbacks.
            apiListener.onResponsePList(mPlist, url_request);
            return true;
        }

        private StringBuilder appendString(BufferedReader bufferedReader) {
            StringBuilder stringBuilder = new StringBuilder();
            try {
                // Each line keeps its line break, so text in values stays as sent. A read error is
                // reported through onResponseError and returns null.
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line).append('\n');
                }

            } catch (IOException e) {
                e.printStackTrace();
                onFailure(call, e);
                return null;
            }
            return stringBuilder;
        }

        /**
         * Parses the whole text with a fresh parser and handler each time; the caller reports an
         * IllegalArgumentException from here as a failure.
         */
        private PList plistParser(StringBuilder stringBuilder) {
            PListXMLParser parser = new PListXMLParser();
            PListXMLHandler handler = new PListXMLHandler();
            parser.setHandler(handler);
            parser.parse(stringBuilder.toString());
            PList mPlist = ((PListXMLHandler) parser.getHandler()).getPlist();
            return mPlist;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // A read error was already reported through onResponseError.
            if (aBoolean) {
                // Runs after onResponsePList, on the main thread.
                apiListener.onAllTaskDone(url_request);
            }
        }
    }

    /**
     * Cancels the in-flight call once callRequest has run; before that, call is null and nothing
     * happens.
     */
    public void cancelTask() {
        if (okHttpClient != null) {
            if (call != null) {
                call.cancel();
            }
        }

    }


}
