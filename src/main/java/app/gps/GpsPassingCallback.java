/*
 * One-argument callback bound to a tracking service and an id. On false it launches KeyFactory2
 * for that service and id in the global scope, then stops tracking. On true it does nothing, and
 * it returns Unit either way.
 */
package app.gps;

import app.dispatch2.AppScopes;
import app.dispatch2.CoroutineLauncher;

import kotlin.Unit;

import nu.veldezo.event_core.gps_tracking.GpsTrackingService;

import kotlin.jvm.functions.Function1;

public final class GpsPassingCallback implements Function1 {

    public final GpsTrackingService service;

    public final long id;

    public GpsPassingCallback(GpsTrackingService gpsTrackingService, long id) {
        this.service = gpsTrackingService;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean, or the cast and unboxing throw.
        if (!((Boolean) obj).booleanValue()) {
            GpsTrackingService gpsTrackingService = this.service;
            CoroutineLauncher.launch(AppScopes.global, null, null, new KeyFactory2(gpsTrackingService, this.id, null), 3);
            gpsTrackingService.stopTracking();
        }
        return Unit.INSTANCE;
    }
}
