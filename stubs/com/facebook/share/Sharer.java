/*
 * Stand-in for com.facebook.share.Sharer of the Facebook Android SDK 4.x (not served here).
 */
package com.facebook.share;

public interface Sharer {

    /** What a finished share reports. */
    final class Result {

        Result() {
        }
    }
}
