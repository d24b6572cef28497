/*
 * Marker UI state with no data, shared as the single INSTANCE.
 */
package app.ui.state;

public final class IdleState implements UiState {

    public static final IdleState INSTANCE = new IdleState();
}
