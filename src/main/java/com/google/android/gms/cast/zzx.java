/*
 * Delayed check run against CastRemoteDisplayLocalService: it reports whether zzcj was set and
 * stops the service when it was not.
 */
package com.google.android.gms.cast;

final class zzx implements Runnable {
    private final CastRemoteDisplayLocalService zzco;

    zzx(CastRemoteDisplayLocalService service) {
        this.zzco = service;
    }

    @Override
    public final void run() {
        CastRemoteDisplayLocalService service = this.zzco;
        boolean started = this.zzco.zzcj;
        StringBuilder message = new StringBuilder(59);
        message.append("onCreate after delay. The local service been started: ");
        message.append(started);
        CastRemoteDisplayLocalService.access$4100(service, message.toString());
        // zzcj is read again here rather than reusing the value already printed; when false, zze
        // is called with a message and the service ends through stopSelf.
        if (!this.zzco.zzcj) {
            this.zzco.zze("The local service has not been been started, stopping it");
            this.zzco.stopSelf();
        }

    }
}
