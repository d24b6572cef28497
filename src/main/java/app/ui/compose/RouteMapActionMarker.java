/*
 * Marker interface with no members; implementing it adds no behaviour.
 */
package app.ui.compose;

public interface RouteMapActionMarker {}
