/*
 * Chat message action kinds, each holding a fixed string in its command field.
 */
package event.model;

public enum ChatMessageActionType {
    USER_REGISTRATION("register_user"),
    END_RESULT_STATUS("get_status"),
    UNSUPPORTED("");
    
    public final String command;

    ChatMessageActionType(String command) {
        this.command = command;
    }
}
