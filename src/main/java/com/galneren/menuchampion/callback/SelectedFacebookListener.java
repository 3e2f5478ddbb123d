/*
 * Tells an implementer whether the Facebook option or the camera was chosen.
 */
package com.galneren.menuchampion.callback;

public interface SelectedFacebookListener {
    void onFacebook();

    void onCamera();
}
