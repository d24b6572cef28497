/*
 * Message actions, each with a timeout in seconds; only GET_USER_PROFILE_PHOTO sets a nonzero one,
 * 60.
 */
package event.model;

public enum MessageAction {
    ADD_CHAT_MESSAGE(0),
    ADD_CHAT_MESSAGE_WITH_PHOTO(0),
    ADD_SURVEY_ANSWERS(0),
    GET_USER_PROFILE_PHOTO(60),
    ADD_ENTER_GEOFENCE_EVENT(0),
    ADD_EXIT_GEOFENCE_EVENT(0),
    MARK_CHAT_MESSAGES_AS_RECEIVED(0),
    MARK_CHAT_MESSAGES_AS_READ(0);
    
    public final int timeoutSeconds;

    MessageAction(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }
}
