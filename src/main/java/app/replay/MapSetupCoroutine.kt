package app.replay

import F7.e_2
import app.hash.ListenerAdapter
import app.shareresult.ResumeRunnable
import app.ui.compose.ResultCallback
import com.google.android.gms.maps.SupportMapFragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun mapSetupCoroutine(
    mapFragment: SupportMapFragment,
    host: MapLifecycleAttacher,
    onMapReady: Function1<e_2, Unit>,
    scope: CoroutineScope
) {
    // Suspend until the map fragment hands out its map
    val map = suspendCancellableCoroutine<e_2> {
        // Cancellable so leaving the view stops waiting for the map.
        mapFragment.i(ResultCallback(it, 5))
    }
    // Suspend until the map reports back through its callback
    suspendCoroutine<Unit> {
        map.o(
            ResumeRunnable(
                it,
                2
            )
        )
    }

    val b1 = host.preserveMap
    map.j(
        com.google.android.gms.maps.model.i_2.d(
            host.fragment.requireContext(),
            R.raw.map_style_no_icons_force_light
        )
    )

    map.g().apply {
        // Applies the preserveMap flag of the attacher to the map settings.
        M(b1)
        S()
        Q()
        R()
    }
    map.q(0, 0)
    map.p(ListenerAdapter(7, host))
    // Stored before the callback so the host already holds the map when onMapReady runs.
    host.map = map
    // Skips onMapReady if the view scope was cancelled during setup.
    scope.ensureActive()
    onMapReady(map)
}
