package playcore.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Holds the dispatcher for blocking I/O work. */
object IoDispatcherHolder {
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO
}
