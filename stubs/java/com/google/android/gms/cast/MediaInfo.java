/* Stand-in for the Cast SDK's MediaInfo: a content id and its MIME type. */
package com.google.android.gms.cast;

public final class MediaInfo {
    private final String contentId;
    private String contentType;

    private MediaInfo(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public static final class Builder {
        private final MediaInfo mediaInfo;

        public Builder(String contentId) {
            mediaInfo = new MediaInfo(contentId);
        }

        public Builder setContentType(String contentType) {
            mediaInfo.contentType = contentType;
            return this;
        }

        public MediaInfo build() {
            return mediaInfo;
        }
    }
}
