/*
 * Waits for an adapter data change, then unregisters itself and adds a pre-draw listener that
 * reports the visible items once they are laid out. The start and end Refs are shared with the
 * helper's scroll listener.
 */
package app.util

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class VisibleItemsAdapterObserver(
    private val helper: VisibleItemsHelper,
    private val callback: (position: Int) -> Unit,
    private val startIndex: Ref.IntRef,
    private val endIndex: Ref.IntRef
) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {

        // observeVisibleItems also calls onChanged directly without registering, so unregistering
        // can throw; that exception is swallowed.
        try {
            helper.adapter.unregisterAdapterDataObserver(this)
        } catch (e: IllegalStateException) {
            // We tried to unregister something that wasn't registered
        }

        helper.recyclerView.viewTreeObserver.addOnPreDrawListener(
            VisibleItemsPreDrawListener(
                helper,
                callback,
                startIndex,
                endIndex
            )
        )
    }
}
