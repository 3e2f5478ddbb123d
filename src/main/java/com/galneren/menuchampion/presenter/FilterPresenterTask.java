/*
 * Presenter that links a FiltersView to a RequestItemFilterTask loader. onResume shows progress
 * and requests the filter list, passing itself as the callback; onLoadItemSuccess hides progress
 * and hands the list to the view. onDestroy drops the view, and every view call checks for null
 * first, so results arriving after destroy are ignored.
 */
package com.galneren.menuchampion.presenter;

import android.app.Activity;

import com.galneren.menuchampion.model.ModelFilter;

import java.util.ArrayList;

public class FilterPresenterTask implements FilterPresenterListener, FilterListener.LoadFilterListener {

    private FiltersView filtersView;
    private FilterListener filterListener;
    private Activity activity;

    public FilterPresenterTask(Activity activity, FiltersView filtersView) {
        this.activity = activity;
        this.filtersView = filtersView;

        filterListener = new RequestItemFilterTask();
    }

    @Override
    public void onResume() {
        if (filtersView != null){
            filtersView.showProgress();
        }
        // Each resume starts a new load, even if an earlier one is still pending.
        filterListener.onLoadItems(activity, this);
    }

    @Override
    public void onItemClicked(int position) {
        if (filtersView != null){
            // Positions are zero-based, so position 0 displays "Position 1 clicked".
            filtersView.showMessage(String.format("Position %d clicked",position+1));
        }
    }

    @Override
    public void onDestroy() {
        filtersView = null;
    }

    @Override
    public void onLoadItemSuccess(ArrayList<ModelFilter> modelFilterArrayList) {
        if (filtersView != null){
            filtersView.hideProgress();
            filtersView.setItems(modelFilterArrayList);
        }
    }
}
