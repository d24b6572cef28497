/*
 * Builds a TimingLoop from a location fix, its timestamp, the last GPS passing and a double.
 */
package app.gps;

import android.location.Location;

import java.time.ZonedDateTime;

import nu.veldezo.event_core.data.model.TimingLoop;
import nu.veldezo.event_core.gps_tracking.LastGpsPassing;

public interface TrackingStrategy {
    TimingLoop createTimingLoop(Location location, ZonedDateTime zonedDateTime, LastGpsPassing lastGpsPassing, double d);

}
