package app.ui.state;

/**
 * What a screen shows: idle, a message, or a network error (IdleState, MessageState, NetworkErrorState).
 */
public interface UiState {
}
