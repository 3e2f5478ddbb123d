/*
 * Tells an implementer whether gallery mode or camera mode was chosen.
 */
package com.galneren.menuchampion.callback;

public interface SelectCameraListener {
    void modeGallery();

    void modeCamera();
}
