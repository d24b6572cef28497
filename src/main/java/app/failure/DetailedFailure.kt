package app.failure

import app.api2.PaymentStatus

/**
 * A failed or pending payment, with the payment status that explains it.
 */
class DetailedFailure(val status: PaymentStatus) : Failure()
