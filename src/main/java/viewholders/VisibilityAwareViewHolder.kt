package viewholders

/** A view holder told when its row has become visible on screen. */
interface VisibilityAwareViewHolder {
    fun onBecameVisible()
}
