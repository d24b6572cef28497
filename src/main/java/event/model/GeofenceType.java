/*
 * Two geofence transition kinds: entering and exiting.
 */
package event.model;

public enum GeofenceType {
    ENTER,
    EXIT
}
