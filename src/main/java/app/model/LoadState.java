/*
 * Five load phases as plain constants, with ordinals following declaration order from IDLE.
 */
package app.model;

public enum LoadState {
    IDLE, CONFIRM_OFFLINE, STARTED, SUCCESS, FAILURE
}
