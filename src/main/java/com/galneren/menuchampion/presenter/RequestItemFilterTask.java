/*
 * Builds the list of filters from the filter_name string array resource and delivers it to a
 * LoadFilterListener. onLoadItems stores the Activity and listener, then after a 500 ms delay runs
 * LoadFilterTask, which reads the array on a background thread and passes the result to the
 * listener on the main thread.
 */
package com.galneren.menuchampion.presenter;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.model.ModelFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RequestItemFilterTask implements FilterListener {

    private FilterListener.LoadFilterListener loadFilterListener;
    public Handler handler;
    private Activity activity;

    @Override
    public void onLoadItems(Activity mActivity, FilterListener.LoadFilterListener listener) {
        activity = mActivity;
        loadFilterListener = listener;
        // The no-argument Handler posts to the calling thread's Looper, so onLoadItems must be
        // called from a thread that has one.
        new Handler().postDelayed(() -> new LoadFilterTask().execute(),500);
    }

    private ArrayList<ModelFilter> getAllFilters() {
        ArrayList<ModelFilter> modelFilterArrayList = new ArrayList<ModelFilter>();
        List<String> listFilter = Arrays.asList(activity.getResources().getStringArray(R.array.filter_name));
        // Only index 0 is marked selected; three names give flags true, false, false, and an empty
        // array gives an empty list.
        for (int i = 0; i < listFilter.size(); i++) {
            //Selected first the defaul view
            if (i == 0) {
            modelFilterArrayList.add(new ModelFilter(listFilter.get(i).toString(), true));
            } else {
                modelFilterArrayList.add(new ModelFilter(listFilter.get(i).toString(), false));
            }
        }

        return modelFilterArrayList;
    }

    class LoadFilterTask extends AsyncTask<String, Integer, ArrayList<ModelFilter>> {

        @Override
        protected ArrayList<ModelFilter> doInBackground(String... params) {
            return getAllFilters();
        }

        @Override
        protected void onPostExecute(ArrayList<ModelFilter> items) {
            super.onPostExecute(items);
            loadFilterListener.onLoadItemSuccess(items);
        }
    }

}
