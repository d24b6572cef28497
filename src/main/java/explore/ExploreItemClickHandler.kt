package explore

/** Forwards clicks on explore items. */
class ExploreItemClickHandler(
    val adapter: NXTabsAdapter,
    val type: Int,
) : (Int) -> Unit {
    /**
     * The position is looked up in the adapter and its item is passed to the adapter's own click
     * handler.
     */
    override fun invoke(position: Int) {
        adapter.getItem(position).let {
            adapter.onItemClick(it)
        }
    }
}
