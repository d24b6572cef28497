package app.dispatch2

import kotlinx.coroutines.Dispatchers

/** The dispatchers the app's background work runs on. */
object AppDispatchers {
    /** Blocking network and database work. */
    @JvmField
    val background: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.IO
}
