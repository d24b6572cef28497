package feature.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.layouts.HorizontalSportsListBinding
import app.shortcut.DispatchingLambda
import app.timeline.SponsorAdapter
import nu.veldezo.event_core.components.RatioLayoutManager
import nu.veldezo.event_core.data.model.Sponsor

/**
 * Horizontal carousel of sponsors or partners; a click on a sponsor goes to [callback]. Its layout
 * manager is exposed so the adapter can keep the scroll state per row.
 */
class RecyclerViewHolder(
    val binding: HorizontalSportsListBinding,
    showTitles: Boolean,
    val callback: (Sponsor) -> Unit,
) : RecyclerView.ViewHolder(binding.root), LayoutManagerProvider {

    // Each item is sized to a third of the list while all fit, as in the app's other carousels.
    private val layoutManager = RatioLayoutManager(binding.root.context, 1.0f / 3)
    val adapter = SponsorAdapter(showTitles, DispatchingLambda(18, this))

    init {
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    override fun getLayoutManager(): RatioLayoutManager = layoutManager

    companion object {
        fun create(parent: ViewGroup, showTitles: Boolean, callback: (Sponsor) -> Unit): RecyclerViewHolder =
            RecyclerViewHolder(
                HorizontalSportsListBinding.inflate(LayoutInflater.from(parent.context), parent),
                showTitles,
                callback,
            )
    }
}
