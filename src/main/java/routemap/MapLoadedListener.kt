package routemap

import com.google.android.gms.maps.GoogleMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes the coroutine waiting for the map to finish loading; [kind] is the merged-lambda id (only 0). */
class MapLoadedListener(private val continuation: Continuation<Unit>, private val kind: Int) : GoogleMap.OnMapLoadedCallback {
    override fun onMapLoaded() {
        continuation.resume(Unit)
    }
}
