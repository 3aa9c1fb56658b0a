/*
 * Completion listener for stopping a remote display: it reports through the service whether the
 * stop task succeeded, tells registered callbacks of a failure, and then calls access$6700 with
 * null in every case.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class zzad implements OnCompleteListener<Void> {
    private final CastRemoteDisplayLocalService zzco;

    zzad(CastRemoteDisplayLocalService service) {
        this.zzco = service;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        // On failure the callbacks from zzby are notified only if zzby currently yields one, with
        // a Status built from code 2202.
        if (!task.isSuccessful()) {
            CastRemoteDisplayLocalService.access$4100(this.zzco, "Unable to stop the remote display, result unsuccessful");
            if (this.zzco.zzby.get() != null) {
                ((CastRemoteDisplayLocalService.Callbacks) this.zzco.zzby.get()).onRemoteDisplaySessionError(new Status(2202));
            }
        } else {
            CastRemoteDisplayLocalService.access$4100(this.zzco, "remote display stopped");
        }

        CastRemoteDisplayLocalService.access$6700(this.zzco, null);
    }
}
