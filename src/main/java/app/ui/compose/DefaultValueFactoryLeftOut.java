// Left out of the build (README): members of DefaultValueFactory that R8 merged in from library internals or that
// are compiled-form Compose; they cannot compile under these names.
// (Class-initialisation reads of the fragments' private delegated-property arrays, an R8-renamed Compose
// read, and the kotlin.text.CharDirectionality map initialiser; the cases keep their return in DefaultValueFactory.)
package app.ui.compose;

import D0.T0_2;
import java.util.List;
import app.chart.ChartSampleData;
import kotlin.text.CharDirectionality;
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment;
import nu.veldezo.event_core.feature.profile.EventProfileFragment;
import nu.veldezo.event_core.feature.route.RouteMapFragment;
import nu.veldezo.event_core.feature.timeline.TimelineFragment;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

final class DefaultValueFactoryLeftOut {
    static Object invokeLeftOut(int branch) {
        switch (branch) {
            case 0:
                xc.u[] routeProperties = RouteMapFragment.propertyReferences;
            case 2:
                T0_2 local = X9.c_2.a;
            case 3:
                xc.u[] timelineProperties = TimelineFragment.properties;
            case 4:
                List chartPreview = ChartSampleData.chartPreview;
            case 5:
                xc.u[] trackingProperties = TrackingMapFragment.delegatedProperties;
            case 6:
                xc.u[] replayProperties = RaceReplayFragment.propertyReferences;
            case 7:
                xc.u[] profileProperties = EventProfileFragment.properties;
            default:
                return CharDirectionality.a();
        }
        return null;
    }
}
