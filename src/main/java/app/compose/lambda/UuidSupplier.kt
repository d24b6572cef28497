/*
 * Returns a new random (type 4) `UUID` on every call.
 */
package app.compose.lambda

import java.util.UUID

object UuidSupplier : Function0<UUID> {
    override fun invoke(): UUID {
        return UUID.randomUUID()
    }
}
