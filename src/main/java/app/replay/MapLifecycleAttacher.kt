/*
 * Keeps a GoogleMap reference tied to a fragment's view lifecycle. attachMap registers this object
 * as an observer of the view lifecycle and launches mapSetupCoroutine in that lifecycle's scope.
 * The coroutine later stores the map in `map` and calls the supplied callback. On ON_DESTROY the
 * reference is cleared and the observer unregistered. attachMap must run while the fragment has a
 * view, because viewLifecycleOwner throws otherwise.
 */
package app.replay

import com.google.android.gms.maps.GoogleMap as e_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.SupportMapFragment
import kotlinx.coroutines.launch

class MapLifecycleAttacher(
    val fragment: Fragment,
    val preserveMap: Boolean,
    val mapCallback: (e_2) -> Unit
) : LifecycleEventObserver {

    /**
     * Stays null until mapSetupCoroutine has finished styling the map, and becomes null again once
     * the view is destroyed.
     */
    var map: e_2? = null

    /**
     * Convenience form with preserveMap false (the map toolbar stays disabled) and a callback that
     * does nothing.
     */
    constructor(fragment: Fragment) : this(
        fragment,
        false,
        { _ -> },
    )

    fun attachMap(
        mapFragment: SupportMapFragment,
        onMapReady: Function1<e_2, Unit>
    ) {
        val lifecycleOwner = fragment.viewLifecycleOwner
        lifecycleOwner.lifecycle.addObserver(this)
        // Using the view lifecycle scope cancels the setup when the view is destroyed, so no map
        // is delivered to a dead view.
        lifecycleOwner.lifecycleScope.launch {
            mapSetupCoroutine(
                mapFragment, this@MapLifecycleAttacher, onMapReady,
                this
            )
        }
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Only ON_DESTROY is handled; every other lifecycle event is ignored.
            Lifecycle.Event.ON_DESTROY -> {
                this@MapLifecycleAttacher.map = null
                owner.lifecycle.removeObserver(this)
            }
            else -> {}
        }
    }

}
