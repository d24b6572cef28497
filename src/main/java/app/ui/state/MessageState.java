/*
 * UI state carrying one message string, kept as passed in.
 */
package app.ui.state;

public final class MessageState implements UiState {

    public final String message;

    public MessageState(String str) {
        this.message = str;
    }
}
