/*
 * Resolves an adapter position to its item in the current list and passes that item to the
 * adapter's listener; kind picks a branch, and both branches act alike.
 */
package app.timeline

class PositionCallback(private val adapter: TimelineAdapter, private val kind: Int) : (Int) -> Unit {

    override fun invoke(position: Int) {
        when (this.kind) {
            0 -> {
                val item = adapter.currentList[position]
                adapter.listener.invoke(item)
            }

            else -> {
                val item = adapter.currentList[position]
                adapter.listener.invoke(item)
            }
        }
    }
}
