/*
 * Wraps a disposable handle as a (Throwable?) -> Unit callback that disposes the handle whenever
 * it is invoked, whether or not a cause is given.
 */
package client.engine

import kotlinx.coroutines.DisposableHandle

class ReleaseHandler(
    private val resource: DisposableHandle,
    private val kind: Int
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // Both handler variants release the resource.
        when (kind) {
            0 -> resource.dispose()
            else -> resource.dispose()
        }
    }
}
