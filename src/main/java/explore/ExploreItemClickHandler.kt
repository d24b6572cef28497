/*
 * Looks up the clicked position in the adapter's current list and passes that item to the
 * adapter's listener.
 */
package explore

/** Forwards clicks on explore items. */
class ExploreItemClickHandler(
    val adapter: ExploreHeaderAdapter,
    val type: Int,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        adapter.currentList[position].let {
            adapter.listener(it)
        }
    }
}
