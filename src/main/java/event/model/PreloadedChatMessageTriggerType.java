/*
 * Two triggers for preloaded chat messages: geofence and date-time.
 */
package event.model;

public enum PreloadedChatMessageTriggerType {
    GEOFENCE,
    DATETIME
}
