/*
 * Lifecycle and click events a filter presenter handles: resume, item click and destroy.
 */
package com.galneren.menuchampion.presenter;

public interface FilterPresenterListener {
    void onResume();
    void onItemClicked(int position);
    void onDestroy();
}
