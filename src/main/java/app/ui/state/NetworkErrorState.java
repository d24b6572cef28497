/*
 * UI state holding one NetworkError value, stored as passed to the constructor.
 */
package app.ui.state;

import nu.veldezo.shared.data.model.NetworkError;

public final class NetworkErrorState implements UiState {

    public final NetworkError error;

    public NetworkErrorState(NetworkError networkError) {
        this.error = networkError;
    }
}
