package event.model;

/**
 * Declaration order fixes ordinal(). Append new states rather than inserting them.
 */
public enum ChatPresenceState {
    JOINED,
    REMOVED;

    /** A user who is in the chat. */
    public static final ChatPresenceState ACTIVE = JOINED;
}
