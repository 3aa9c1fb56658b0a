/* Stand-in for the Evvolin SDK's UpdateServices: a started service that does no work of its own. */
package com.evvolin.screen_handler;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class UpdateServices extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
