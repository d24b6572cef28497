/*
 * Chat message context kinds, each with a fixed command string.
 */
package event.model;

public enum ChatMessageContextType {
    SMART_ACCESS("smart_access"),
    UNSUPPORTED("");
    
    public final String command;

    ChatMessageContextType(String command) {
        this.command = command;
    }
}
