/*
 * Sends form fields to a URL as a UTF-8 POST on an AsyncTask worker and hands the response body to
 * registered listeners. Callers call setTypeReturnby, add listeners, call MethodPost, then execute
 * the task. In text mode the worker reads the body and calls completeResult. In plist mode it also
 * parses the body into a PList, which onPostExecute passes to completeResultPlist on the main
 * thread. The mode, URL, fields and listeners are shared fields that MethodPost and the setters
 * fill before doInBackground reads them.
 */
package com.galneren.requestwebapi.task;

import android.os.AsyncTask;
import android.os.StrictMode;
import android.util.Log;

import com.galneren.requestwebapi.callback.OnLoadResultFromHttpPost;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListXMLHandler;
import com.galneren.requestwebapi.parse.xml.PListXMLParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class LoadStringMethodPost extends AsyncTask<Void, Void, PList> {

    String url = "";
    private TypeReturnby TypeReturnby_2;
    private boolean isPlist = false;
    ArrayList<Map<String, String>> Arraymaps = null;
    /**
     * Listeners are called in the order added, and one added twice is called twice.
     */
    ArrayList<OnLoadResultFromHttpPost> arrLoadHttpPosts = new ArrayList<>();

    public enum TypeReturnby {
        plist, text
    }

    /**
     * Must run before MethodPost, whose switch throws NullPointerException while this is still
     * null.
     */
    public void setTypeReturnby(TypeReturnby typeReturnby) {
        this.TypeReturnby_2 = typeReturnby;
    }

    public void setOnLoadResultMethodPost(OnLoadResultFromHttpPost onLoadString) {
        arrLoadHttpPosts.add(onLoadString);
    }

    /**
     * Only stores the URL and field maps and fixes the mode; nothing is sent until the task
     * executes.
     */
    public void MethodPost(String url, ArrayList<Map<String, String>> Arraymaps) {
        this.url = url;
        this.Arraymaps = Arraymaps;

        switch (TypeReturnby_2) {
            case plist:
                isPlist = true;
                break;
            case text:
                isPlist = false;
                break;
        }

    }

    @Override
    protected PList doInBackground(Void... params) {
        PList mPlist = null;

        if (isPlist) {
            mPlist = UrlgetJsonPost_FromHttpClient_TO_PList();
        } else {
            mPlist = UrlgetJsonPost_FromHttpClient_String();
        }

        return mPlist;
    }

    @Override
    protected void onPostExecute(PList result) {
        super.onPostExecute(result);

        // Runs on the main thread. Text mode always yields null, so only a successfully parsed
        // plist reaches completeResultPlist.
        if (isPlist) {
            if (result != null) {
                for (OnLoadResultFromHttpPost onLoadString : arrLoadHttpPosts) {
                    onLoadString.completeResultPlist(result);
                }
            }
        }
    }

    /**
     * Text mode: posts the fields and reads the body, then calls completeResult on the worker
     * thread; it always returns null.
     */
    private PList UrlgetJsonPost_FromHttpClient_String() {

        InputStream is = null;
        String result = null;
        PList mPlist = null;
        HttpClient httpclient = null;

        try {

            ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            // Maps are flattened in list order, so [{a=1},{b=2}] sends a=1&b=2; a key repeated
            // across maps is sent once per map.
            for (Map<String, String> pairs : Arraymaps) {

                for (Map.Entry<String, String> entri : pairs.entrySet()) {
                    nameValuePairs.add(new BasicNameValuePair(entri.getKey(), entri.getValue()));
                }

            }

            for (int i = 0; i < nameValuePairs.size(); i++) {
                // Every field name is logged at error level, without its value.
                Log.e("LogPost", "" + nameValuePairs.get(i).getName());
            }

            httpclient = new DefaultHttpClient();

            HttpPost httppost = new HttpPost(url);

            // Fields are URL-encoded as UTF-8, so a value "a b" is sent as a+b.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));

            HttpResponse httprespones = httpclient.execute(httppost);

            int statuscode = httprespones.getStatusLine().getStatusCode();

            // Only status 200 is read; any other status leaves result null, so no listener hears
            // of the request.
            if (statuscode == 200) {

                HttpEntity entity = httprespones.getEntity();
                if (entity != null) {
                    is = entity.getContent();
                }

                result = readStream(is);

                is.close();

            }

            if (is != null) {
                is.close();
            }

        } catch (Exception e) {
            // errors are ignored; listeners only get a result on success
        } finally {
            // Runs on success and failure alike, releasing the client's connections.
            if (httpclient != null) {
                httpclient.getConnectionManager().shutdown();
            }
            // This sits inside finally, so an error while closing the stream after reading still
            // lets the body reach the listeners.
            if (result != null) {
                for (OnLoadResultFromHttpPost onLoadString : arrLoadHttpPosts) {
                    onLoadString.completeResult(result);
                }
            }
        }

        return mPlist;
    }

    /**
     * Plist mode: sends the same request as text mode, but the body is also parsed into the
     * returned PList.
     */
    private PList UrlgetJsonPost_FromHttpClient_TO_PList() {

        InputStream is = null;
        String result = null;
        PList mPlist = null;

        // Replaces the calling thread's StrictMode policy with one that permits everything, on API
        // levels above 9.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        HttpClient httpclient = null;

        try {

            ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            for (Map<String, String> pairs : Arraymaps) {

                for (Map.Entry<String, String> entri : pairs.entrySet()) {
                    nameValuePairs.add(new BasicNameValuePair(entri.getKey(), entri.getValue()));
                }

            }

            httpclient = new DefaultHttpClient();

            HttpPost httppost = new HttpPost(url);

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));

            HttpResponse httprespones = httpclient.execute(httppost);

            int statuscode = httprespones.getStatusLine().getStatusCode();

            if (statuscode == 200) {

                HttpEntity entity = httprespones.getEntity();
                if (entity != null) {
                    is = entity.getContent();
                }

                result = readStream(is);

                is.close();

            }

            if (is != null) {
                is.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (httpclient != null) {
                httpclient.getConnectionManager().shutdown();
            }

            if (result != null) {

                PListXMLParser parser = new PListXMLParser();
                PListXMLHandler handler = new PListXMLHandler();
                parser.setHandler(handler);
                // Parsing happens inside finally, so parser exceptions are caught here and leave
                // mPlist null.
                try {
                    parser.parse(result.toString());

                    PListXMLHandler xmlHandler = (PListXMLHandler) parser.getHandler();

                    mPlist = xmlHandler.getPlist();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The raw body goes to every listener whether or not parsing produced a PList.
                for (OnLoadResultFromHttpPost onLoadString : arrLoadHttpPosts) {
                    onLoadString.completeResult(result);
                }
            }

        }

        return mPlist;
    }

    /**
     * Decodes the whole stream as UTF-8 into one string; an IOException while reading returns
     * null.
     */
    private String readStream(InputStream is) {
        String result = null;

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            StringBuilder sb = new StringBuilder();

            // Characters are copied one by one, so line terminators are kept as sent.
            int c;
            while ((c = reader.read()) != -1) {
                sb.append((char) c);
            }
            reader.close();
            result = sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

}
