package com.galneren.menuchampion.uti;

/**
 * Called once the yummy image has faded out again.
 */
public interface OnFinishFadeOut {
    void onAnimationEnd();
}
