package app.ui.compose;

import D0.T0_2;

import java.util.List;

import app.chart.ChartSampleData;
import app.logging.Logger;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeKt;

import kotlin.text.CharDirectionality;

import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment;
import nu.veldezo.event_core.feature.profile.EventProfileFragment;
import nu.veldezo.event_core.feature.route.RouteMapFragment;
import nu.veldezo.event_core.feature.timeline.TimelineFragment;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

/**
 * Supplies a value chosen by type: most codes return the unit value, 2 returns null, 8 the light
 * colours, 9 a colour set with eight identical text styles, and any other value a directionality
 * result.
 */
public final class DefaultValueFactory implements kotlin.jvm.functions.Function0 {
    public final int type;

    public DefaultValueFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.type;
        switch (i) {
            case 0:
                xc.u[] routeProperties = RouteMapFragment.propertyReferences;
                return unit;

            case 1:
                return unit;

            case 2:
                T0_2 local = X9.c_2.a;
                // Callers of code 2 must accept null.
                return null;

            case 3:
                xc.u[] timelineProperties = TimelineFragment.properties;
                // The only branch with a side effect besides its return value: it writes a log
                // line each time it runs.
                Logger.INSTANCE.log("Opening latest Close Channel");
                return unit;

            case 4:
                List chartPreview = ChartSampleData.chartPreview;
                return unit;

            case 5:
                xc.u[] trackingProperties = TrackingMapFragment.delegatedProperties;
                return unit;

            case 6:
                xc.u[] replayProperties = RaceReplayFragment.propertyReferences;
                return unit;

            case 7:
                xc.u[] profileProperties = EventProfileFragment.properties;
                return unit;

            case 8:
                return ThemeKt.lightColors;

            case 9:
                androidx.compose.ui.text.J_2 style = androidx.compose.ui.text.J_2.d;
                // All eight slots share one style, so every text role looks the same until
                // replaced.
                return new ThemeColors(style, style, style, style, style, style, style, style);

            default:
                return CharDirectionality.a();
        }
    }
}
