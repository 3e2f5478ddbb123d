/*
 * Contract for loading the filter list: onLoadItems starts a load for an Activity and reports the
 * resulting list through LoadFilterListener.onLoadItemSuccess.
 */
package com.galneren.menuchampion.presenter;

import android.app.Activity;

import com.galneren.menuchampion.model.ModelFilter;

import java.util.ArrayList;

public interface FilterListener {
    interface LoadFilterListener{
        void onLoadItemSuccess(ArrayList<ModelFilter> modelFilterArrayList);
    }
    void onLoadItems(Activity activity, LoadFilterListener loadFilterListener);
}
