package app.analytics.event;

import kotlin.collections.MapsKt;

import nu.veldezo.shared.analytics.AnalyticsProperties;

public final class FallbackEvent extends AnalyticsProperties {

    /**
     * Shared instance built from an empty map, for callers with nothing specific to report.
     */
    public static final FallbackEvent INSTANCE = new FallbackEvent(MapsKt.emptyMap());

    public FallbackEvent(Object info) {
        super(info);
    }
}
