/*
 * Uploads text fields and files to a URL as one multipart request on an AsyncTask worker,
 * reporting to an UploadListener. Callers set the URL, charset and listener, add fields and files,
 * then execute. The listener must be set, since onPreExecute calls it. Fields go first, then
 * files, each in sorted key order, and the result of MultipartUtility.finish reaches
 * onUploadSuccess. A null result, from a setup IOException or any failed file, becomes
 * onUploadFailed("Failed").
 */
package com.galneren.requestwebapi.task;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

public class UploadFileTask extends AsyncTask<Boolean, Void, StringBuilder> {


    /**
     * These are keyed maps, so adding the same key again replaces the earlier value.
     */
    Map<String, String> mStringHashMap = new HashMap<>();
    Map<String, File> mFileHashMap = new HashMap<>();
    private MultipartUtility multipart;
    private boolean mFileFailed;
    private Context context;
    private UploadListener listener;
    private String url;
    private String charset;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setAPI(String url) {
        this.url = url;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    public interface UploadListener {
        void onPreUpload();

        void onUploadSuccess(StringBuilder stringBuilder);

        void onUploadFailed(String error_message);

    }

    public void addString(String key, String val) {
        mStringHashMap.put(key, val);
    }

    public void addFile(String key, File val) {
        mFileHashMap.put(key, val);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onPreUpload();
    }

    /**
     * Returns null if setup throws IOException or any file failed; otherwise returns the result of
     * finish, which is also null if finish throws IOException.
     */
    @Override
    protected StringBuilder doInBackground(Boolean... booleen) {
        StringBuilder stringBuilder = null;
        try {
            multipart = new MultipartUtility(url, charset);
            multipart = addStringToMulipart(multipart);
            multipart = addFileToMulipart(multipart);
            if (mFileFailed) {
                return stringBuilder;
            }

        } catch (IOException e) {
            e.printStackTrace();
            return stringBuilder;
        }
        try {
            stringBuilder = multipart.finish();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder;
    }

    /**
     * Keys are sorted, so fields added as b then a are sent as a then b.
     */
    public MultipartUtility addStringToMulipart(MultipartUtility mMultipartUtility) {
        if (mStringHashMap.size() > 0) {
            SortedSet<String> keys = new TreeSet<String>(mStringHashMap.keySet());
            for (String key : keys) {
                String val = mStringHashMap.get(key);
                mMultipartUtility.addFormField(key, val);
            }
        }
        return mMultipartUtility;
    }

    public MultipartUtility addFileToMulipart(MultipartUtility mMultipartUtility) {
        // The flag is reset on each call. After one file fails the rest are still attached, but
        // the flag stops the upload before finish.
        mFileFailed = false;
        if (mFileHashMap.size() > 0) {
            SortedSet<String> keys = new TreeSet<String>(mFileHashMap.keySet());
            for (String key : keys) {
                File file = mFileHashMap.get(key);
                try {
                    // A file that fails to attach marks the upload as failed.
                    mMultipartUtility.addFilePart(key, file);
                } catch (IOException e) {
                    e.printStackTrace();
                    mFileFailed = true;
                }
            }
        }
        return mMultipartUtility;
    }

    /**
     * Runs on the main thread with the result of doInBackground.
     */
    @Override
    protected void onPostExecute(StringBuilder stringBuilder) {
        super.onPostExecute(stringBuilder);

        if (stringBuilder == null) {
            listener.onUploadFailed("Failed");
        } else {
            listener.onUploadSuccess(stringBuilder);
        }
    }
}
