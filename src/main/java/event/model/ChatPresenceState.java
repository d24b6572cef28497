/*
 * Two chat presence states: JOINED and REMOVED.
 */
package event.model;

public enum ChatPresenceState {
    JOINED,
    REMOVED
}
