package app.coroutines

import android.app.Application

/**
 * The app's Google Play Billing connection, one for the process (the DI graph builds it once over
 * the application and shares it through BillingLifecycleHolder).
 */
class BillingClientLifecycle(val application: Application)
