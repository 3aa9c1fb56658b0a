/* Stand-in for the Evvolin SDK's Util: player sizing from the display metrics. */
package com.evvolin.livemidroll;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public final class Util {
    private Util() {
    }

    /** Full display width, height width*9/16. */
    public static void setPlayerHeightWidth169RatioFullWidth(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = view.getResources().getDisplayMetrics().widthPixels;
        params.height = params.width * 9 / 16;
        view.setLayoutParams(params);
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
