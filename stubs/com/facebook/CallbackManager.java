/*
 * Stand-in for com.facebook.CallbackManager of the Facebook Android SDK 4.x (not served here).
 * The stand-in starts no Facebook activity, so there is never a result for it to handle.
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
