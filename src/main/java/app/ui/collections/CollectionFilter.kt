package app.ui.collections

import android.view.View
import androidx.core.view.ViewCompat
import kotlin.jvm.internal.Lambda

/**
 * Predicates over [collection], chosen by [kind]: kinds 0 and 1 test whether [collection]
 * contains the value, kind 2 keeps only the list elements that are in [collection], and any
 * other kind tests whether [collection] contains the transition name of a map entry's view.
 */
class CollectionFilter(
    val kind: Int,
    val collection: Collection<Any?>,
) : Lambda<Any>(1), (Any?) -> Any {

    /**
     * The result is a Boolean for every kind; kind 2 returns whether retainAll removed anything,
     * and mutates the list given.
     */
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> collection.contains(value)
            1 -> collection.contains(value)
            2 -> (value as MutableList<Any?>).retainAll(collection)
            else -> {
                // Other kinds expect a map entry whose value is a View; anything else throws
                // ClassCastException.
                val entry = value as Map.Entry<*, *>
                val iterable: Iterable<Any?> = collection
                val view = entry.value as View
                iterable.contains(ViewCompat.getTransitionName(view))
            }
        }
    }
}
