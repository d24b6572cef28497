/*
 * Marker type with no members, so implementing it adds no behaviour.
 */
package app.eventlist;

public interface EventsOverviewItem {
}
