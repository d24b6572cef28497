package collection

import androidx.collection.LongSparseArray

/**
 * The long-keyed map the chat DAOs fill when they load related rows in batches: androidx's
 * LongSparseArray, so Room's chunked fetch (recursiveFetchLongSparseArray) takes it as it is.
 */
typealias LongKeyMap<E> = LongSparseArray<E>

/** A new empty map; the argument is the unused marker the DAOs pass. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun <E> LongKeyMap(marker: Nothing?): LongKeyMap<E> = LongSparseArray()
