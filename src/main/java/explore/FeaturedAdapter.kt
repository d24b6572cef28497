package explore

import app.event.ui.bindFeaturedUpdate
import feature.ui.FeaturedViewHolder
import N2.L_2
import N2.v0_2
import android.view.ViewGroup
import nu.veldezo.event_core.data.model.ListUpdate

/**
 * Adapter for featured items.
 */
class FeaturedAdapter(private val listener: ExploreActionHandler) :
    L_2<ListUpdate.Featured, v0_2>(diffCallback) {

    override fun g(holder: v0_2, position: Int) {
        // The cast assumes h always creates a FeaturedViewHolder; any other holder type throws
        // ClassCastException.
        val featured = holder as FeaturedViewHolder
        featured.bind(p(position))
    }

    override fun h(
        parent: ViewGroup,
        viewType: Int
    ): v0_2 =
        bindFeaturedUpdate(parent) { featured ->
            listener.onFeaturedClicked(featured)
        }

    companion object {
        /** Diffing strategy */
        val diffCallback = FeaturedDiffCallback()
    }
}
