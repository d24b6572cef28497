/*
 * Applies fragment results for the route map by kind, after casting the key and the bundle. The
 * result is either a selected race id, a selected poi pushed into refreshRequests, or a reset of
 * the bottom navigation selection.
 */
package app.ui.compose

import android.os.Bundle
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.feature.route.RouteMapFragment

class RouteMapResultHandler(
    private val kind: Int,
    private val fragment: RouteMapFragment,
) : (Any?, Any?) -> Unit {

    override fun invoke(str: Any?, bundle: Any?) {
        val requestKey = str as String
        val result = bundle as Bundle
        when (kind) {
            0 -> {
                // A bundle without the race key yields -1L, which is still passed to selectRace.
                fragment.viewModel.selectRace(result.getLong("key_selected_race", -1L))
            }

            1 -> {
                fragment.viewModel.refreshRequests.value =
                    result.getParcelable<Poi>(
                        "key_selected_poi",
                    )
            }

            else -> {
                fragment.binding.bottomNavigation.selectedItemId = R.id.unchecked_default
            }
        }
        return
    }
}
