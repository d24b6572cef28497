/*
 * Six chat call triggers, each holding a label that is its constant name in lowercase.
 */
package events;

public enum ChatCallTrigger {
    NONE("none"),
    OPEN_CHAT("open_chat"),
    SOCKET_CONNECTION("socket_connection"),
    SOCKET_EVENT("socket_event"),
    PUSH_NOTIFICATION("push_notification"),
    POLLING("polling");

    public final String label;

    ChatCallTrigger(String str) {
        this.label = str;
    }
}
