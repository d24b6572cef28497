package app.analytics.event;

import ec.z_2;

import player.PlayerBase;

public final class FallbackEvent extends PlayerBase {

    /**
     * Shared instance built from z_2.a, for callers with nothing specific to report.
     */
    public static final FallbackEvent INSTANCE = new FallbackEvent(z_2.a);

    public FallbackEvent(Object info) {
        super(info);
    }
}
