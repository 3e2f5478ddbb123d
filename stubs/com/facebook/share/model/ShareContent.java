/*
 * Stand-in for com.facebook.share.model.ShareContent of the Facebook Android SDK 4.x (not served
 * here): the common type of what ShareApi shares.
 */
package com.facebook.share.model;

public abstract class ShareContent {
}
