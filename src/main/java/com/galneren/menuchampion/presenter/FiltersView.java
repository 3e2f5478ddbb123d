/*
 * Callbacks a screen provides so the presenter can toggle progress, show filter items and display
 * messages.
 */
package com.galneren.menuchampion.presenter;

import com.galneren.menuchampion.model.ModelFilter;

import java.util.ArrayList;

public interface FiltersView {
    void showProgress();
    void hideProgress();
    void setItems(ArrayList<ModelFilter> itemList);
    void showMessage(String message);
}
