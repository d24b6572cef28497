package client.engine

import Ad.M_2

class ReleaseHandler(
    private val resource: M_2,
    private val kind: Int
) : (Throwable?) -> Unit {
    /**
     * Runs on completion whatever the cause, including null for normal completion.
     */
    override fun invoke(cause: Throwable?) {
        // Both handler variants release the resource.
        when (kind) {
            0 -> resource.a()
            else -> resource.a()
        }
    }
}
