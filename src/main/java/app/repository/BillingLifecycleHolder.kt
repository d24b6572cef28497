package app.repository

import app.coroutines.BillingClientLifecycle

/**
 * Holds one BillingClientLifecycle so callers share the same instance.
 */
class BillingLifecycleHolder(
    val billingClientLifecycle: BillingClientLifecycle
)
