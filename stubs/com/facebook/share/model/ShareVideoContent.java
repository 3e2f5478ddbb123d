/*
 * Stand-in for com.facebook.share.model.ShareVideoContent of the Facebook Android SDK 4.x (not
 * served here).
 */
package com.facebook.share.model;

public final class ShareVideoContent extends ShareContent {

    /**
     * Kept only: there is no getContentTitle or getVideo here, though the SDK class offers both.
     */
    private final String contentTitle;
    private final ShareVideo video;

    private ShareVideoContent(Builder builder) {
        this.contentTitle = builder.contentTitle;
        this.video = builder.video;
    }

    public static final class Builder {

        private String contentTitle;
        private ShareVideo video;

        public Builder setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
            return this;
        }

        public Builder setVideo(ShareVideo video) {
            this.video = video;
            return this;
        }

        public ShareVideoContent build() {
            return new ShareVideoContent(this);
        }
    }
}
