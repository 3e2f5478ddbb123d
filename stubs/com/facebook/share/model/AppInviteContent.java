/*
 * Stand-in for com.facebook.share.model.AppInviteContent of the Facebook Android SDK 4.x (not
 * served here).
 */
package com.facebook.share.model;

public final class AppInviteContent {

    private final String applinkUrl;
    /**
     * Stored but never read: this stub has no getPreviewImageUrl, which the SDK class offers.
     */
    private final String previewImageUrl;

    private AppInviteContent(Builder builder) {
        this.applinkUrl = builder.applinkUrl;
        this.previewImageUrl = builder.previewImageUrl;
    }

    public String getApplinkUrl() {
        return applinkUrl;
    }

    public static final class Builder {

        private String applinkUrl;
        private String previewImageUrl;

        public Builder setApplinkUrl(String applinkUrl) {
            this.applinkUrl = applinkUrl;
            return this;
        }

        public Builder setPreviewImageUrl(String previewImageUrl) {
            this.previewImageUrl = previewImageUrl;
            return this;
        }

        public AppInviteContent build() {
            return new AppInviteContent(this);
        }
    }
}
