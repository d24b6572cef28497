package app.data.dao

import java.util.concurrent.Callable

/**
 * The measurement SDK's app-instance-id lookups that R8 merged into [DaoCallable] (its kinds 20,
 * 21 and up), kept apart from the DAO work: they read the SDK's internal classes, which the served
 * measurement libraries do not publish.
 */
class AppInstanceIdCallable(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Callable<Any?> {

    override fun call(): Any? {
        // Kinds 20, 21 and the default read the measurement SDK's internal classes, which the served
        // libraries do not publish; they stand in AppInstanceIdCallableLeftOut, out of the build.
        throw UnsupportedOperationException("AppInstanceIdCallable kind $kind is left out of the build")
    }
}
