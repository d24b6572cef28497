package app.coroutine

import java.io.Serializable

/** Flat serialized form of a [CombinedContext]: its elements, oldest first. */
class SerializedContext(@JvmField val elements: Array<Collector?>) : Serializable {

    // Rebuilds the context by adding the elements back in their order onto the empty context.
    private fun readResolve(): Any {
        var result: Collector = EmptyCoroutineContext
        for (element in elements) {
            result = result.plus(element!!)
        }
        return result
    }

    private companion object {
        private const val serialVersionUID: Long = 0L
    }
}
