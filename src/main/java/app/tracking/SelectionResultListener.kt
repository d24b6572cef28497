/*
 * Handles fragment results for the tracking map, acting on a selector fixed at construction.
 * Selector 0 hands the chosen race id to the view model, 1 hands the chosen Poi, and any other
 * value resets the bottom navigation selection. requestKey is never read, so the selector alone
 * decides.
 */
package app.tracking

import android.os.Bundle
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class SelectionResultListener(
    private val fragment: TrackingMapFragment, private val selector: Int
) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, result: Bundle) {
        when (selector) {
            // A result without the key yields -1L, which setRaceId receives unchanged.
            0 -> {
                // Store the user's selection
                fragment.trackingViewModel.setRaceId(
                    result.getLong(
                        "key_selected_race",
                        -1L
                    )
                )
            }

            1 -> {
                @Suppress("DEPRECATION")
                val poi = result.getParcelable<Poi>("key_selected_poi")

                fragment.trackingViewModel.selectPoi(poi)
            }

            else -> {
                // Move the nav selection to its placeholder item
                fragment.binding.bottomNav.selectedItemId = R.id.unchecked_default
            }
        }
    }
}
