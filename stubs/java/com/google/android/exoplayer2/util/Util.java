/* Stand-in for ExoPlayer 2.11's Util: the user agent and the content type by file extension. */
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.google.android.exoplayer2.C;

import java.util.Locale;

public final class Util {
    private Util() {
    }

    public static String getUserAgent(Context context, String applicationName) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "?";
        }
        return applicationName + "/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }

    public static int inferContentType(Uri uri) {
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase(Locale.US);
        if (path.endsWith(".m3u8")) {
            return C.TYPE_HLS;
        } else if (path.endsWith(".mpd")) {
            return C.TYPE_DASH;
        } else if (path.endsWith(".ism")) {
            return C.TYPE_SS;
        }
        return C.TYPE_OTHER;
    }
}
