package routemap

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Hands the ready map to the coroutine waiting for it; [kind] is the merged-lambda id (only 0). */
class MapReadyListener(private val continuation: Continuation<GoogleMap>, private val kind: Int) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        continuation.resume(map)
    }
}
