/*
 * Declares an empty interface with no members, so it serves only as a shared type.
 */
package app.tracking;

public interface TrackingMapMarker {
}
