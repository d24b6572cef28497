/*
 * Wraps one of two actions as a one-argument function, chosen by kind. Kind 0 marks the owner
 * changed and runs its action. Any other kind runs a billing update and then the owner's startup
 * callback inside a connection on the given session. The class expected for the argument depends
 * on kind, and a wrong one fails with ClassCastException.
 */
package app.ui.vector

import app.billing.BillingService
import app.session.DbSession

class VectorLambda(
    val owner: VectorLambdaOwner,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                p1 as ListConverters
                val owner = this.owner
                owner.changed = true
                (owner.action as () -> Unit)()
            }
            else -> {
                p1 as DbSession
                val owner = this.owner
                val callback = owner.callback
                val firstValue = owner.firstValue
                val secondValue = owner.secondValue
                // The transaction state is captured before begin, so the finally block can reset
                // it after end.
                val transaction = p1.transaction()
                val savedState = transaction.currentState()
                transaction.connection().begin()
                // The saved state is put back even if the callback fails
                try {
                    (transaction.delegate as BillingService).update(firstValue, secondValue, 0L)
                    callback.onStartup(p1)
                } finally {
                    transaction.connection().end()
                    transaction.restoreState(savedState)
                }
            }
        }
    }
}
