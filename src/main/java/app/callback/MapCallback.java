package app.callback;

import java.util.HashMap;

/**
 * Receives a map of values in one call; MapCoroutine hands it the map it captured.
 */
public interface MapCallback {
    void invoke(HashMap values);
}
