/*
 * Lets a suspended coroutine receive a GoogleMap: when onMapReady is called, it resumes the stored
 * continuation with that map.
 */
package app.ui.compose;

/**
 * Bridges a ready map (getMapAsync) into a continuation; every type resumes it the same way with the raw
 * result.
 */
public final class ResultCallback implements com.google.android.gms.maps.OnMapReadyCallback {
    /**
     * The coroutine waiting on the map; it continues only once onMapReady runs.
     */
    public final kotlinx.coroutines.CancellableContinuation continuation;
    /**
     * Kept only to pick a switch branch; any int is accepted.
     */
    public final int type;

    public ResultCallback(kotlinx.coroutines.CancellableContinuation continuation, int i) {
        this.type = i;
        this.continuation = continuation;
    }

    @Override
    public final void onMapReady(com.google.android.gms.maps.GoogleMap result) {
        int i = this.type;
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        switch (i) {
            case 0:
                // The map object itself is the resume value, so the caller gets the GoogleMap as a
                // successful result.
                continuation.resumeWith(result);
                return;
            case 1:
                continuation.resumeWith(result);
                return;
            case 2:
                continuation.resumeWith(result);
                return;
            case 3:
                continuation.resumeWith(result);
                return;
            case 4:
                continuation.resumeWith(result);
                return;
            case 5:
                continuation.resumeWith(result);
                return;
            case 6:
                continuation.resumeWith(result);
                return;
            default:
                continuation.resumeWith(result);
                return;
        }
    }
}
