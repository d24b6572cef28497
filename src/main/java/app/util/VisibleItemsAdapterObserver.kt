package app.util

import N2.W_2
import kotlin.jvm.internal.Ref

class VisibleItemsAdapterObserver(
    private val helper: VisibleItemsHelper,
    private val callback: (position: Int) -> Unit,
    private val startIndex: Ref.IntRef,
    private val endIndex: Ref.IntRef
) : W_2() {
    override fun a() {

        // Unregistering may throw when this observer was never registered; that case is ignored.
        try {
            helper.adapter.o(this)
        } catch (e: IllegalStateException) {
            // We tried to unregister something that wasn't registered
        }

        // Defers reporting to the next draw, when the layout manager has positions for the new
        // items.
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
