/* Stand-in for the Evvolin SDK's DefaultMediaItemConverter: turns a MediaItem into a cast queue item. */
package com.evvolin.livemidroll.evvolinExoCast;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;

public final class DefaultMediaItemConverter {
    public MediaQueueItem toMediaQueueItem(MediaItem item) {
        MediaInfo info = new MediaInfo.Builder(item.uri.toString()).setContentType(item.mimeType).build();
        return new MediaQueueItem.Builder(info).build();
    }
}
