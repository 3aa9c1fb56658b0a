/* Stand-in for the Cast SDK's CastRemoteDisplayLocalService: only the members zzad and zzx use. */
package com.google.android.gms.cast;

import android.app.Service;
import android.util.Log;
import android.view.Display;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;

public abstract class CastRemoteDisplayLocalService extends Service {
    private static final String TAG = "CastRemoteDisplayLocalService";
    WeakReference<Callbacks> zzby = new WeakReference<>(null);
    boolean zzcj;
    private Display display;

    void zze(String message) {
        Log.e(TAG, message);
    }

    static void access$4100(CastRemoteDisplayLocalService service, String message) {
        Log.d(TAG, message);
    }

    static void access$6700(CastRemoteDisplayLocalService service, Display display) {
        service.display = display;
    }

    public interface Callbacks {
        void onRemoteDisplaySessionError(Status status);
    }
}
