/* Stand-in for the Cast SDK's MediaQueueItem: one queued MediaInfo. */
package com.google.android.gms.cast;

public final class MediaQueueItem {
    private final MediaInfo media;

    private MediaQueueItem(MediaInfo media) {
        this.media = media;
    }

    public MediaInfo getMedia() {
        return media;
    }

    public static final class Builder {
        private final MediaInfo media;

        public Builder(MediaInfo media) {
            this.media = media;
        }

        public MediaQueueItem build() {
            return new MediaQueueItem(media);
        }
    }
}
