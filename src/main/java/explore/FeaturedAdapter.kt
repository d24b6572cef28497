/*
 * Displays featured updates in a RecyclerView and diffs lists with FeaturedDiffCallback; rows come
 * from bindFeaturedUpdate, and each row hands its item to the ExploreActionHandler.
 */
package explore

import app.event.ui.bindFeaturedUpdate
import feature.ui.FeaturedViewHolder
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import nu.veldezo.event_core.data.model.ListUpdate

/**
 * Adapter for featured items.
 */
class FeaturedAdapter(private val listener: ExploreActionHandler) :
    ListAdapter<ListUpdate.Featured, RecyclerView.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Assumes every holder is a FeaturedViewHolder, since all holders come from
        // bindFeaturedUpdate below.
        val featured = holder as FeaturedViewHolder
        featured.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        bindFeaturedUpdate(parent) { featured ->
            listener.invoke(featured)
        }

    /**
     * Every adapter instance shares this one callback.
     */
    companion object {
        /** Diffing strategy */
        val diffCallback = FeaturedDiffCallback()
    }
}
