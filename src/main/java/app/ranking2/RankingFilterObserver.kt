/*
 * Applies ranking filter screen state to its views: method 0 takes a loading flag and swaps the
 * recycler and loader, and any other method takes the list of filter items.
 */
package app.ranking2

import android.view.View
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment

class RankingFilterObserver(private val fragment: RankingFilterFragment, private val method: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (method) {
            0 -> {
                // Show loader when isLoading is true
                val loading = value as Boolean
                fragment.binding.let { binding ->
                    binding.recycler.visibility = if (loading) View.GONE else View.VISIBLE
                    binding.loader.visibility = if (loading) View.VISIBLE else View.GONE
                }
            }

            else -> {
                // Load filter items into the RecyclerView
                @Suppress("UNCHECKED_CAST")
                val items = value as List<FilterItemData>
                // Reset shows only when some item has a non-empty value; INVISIBLE, unlike GONE,
                // still reserves the button's space in the layout.
                fragment.binding.reset.visibility =
                    if (items.any { !it.filterValue.isNullOrEmpty() }) View.VISIBLE else View.INVISIBLE
                fragment.adapter.submitList(items)
            }
        }
    }
}
