// Left out of the build (README): kinds 1 to 3 of DeleteRunnable. Kind 1 is Play Billing's internal
// connection setup (R8-named play_billing F0_2/n_2 and the billing client's private fields); kinds 2 and 3
// name app.data.cache.CacheDao (the tree's app.data.dao.CacheDao keeps no delete statement) and
// app.stream.StreamSession, which nothing in the tree holds. Nothing in the tree builds a DeleteRunnable.
package app.tasks

import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import app.billing.BillingResults
import app.billing.BillingSetupTask
import app.data.cache.CacheDao
import app.stream.StreamSession
import com.google.android.gms.internal.measurement.q1_2
import com.google.android.gms.internal.play_billing.F0_2
import com.google.android.gms.internal.play_billing.n_2

object DeleteRunnableLeftOut {
    fun callLeftOut(kind: Int, payload: Any?): Any? = when (kind) {
        1 -> {
            val callback = payload as BillingSetupTask
            val billingClient = callback.client
            synchronized(callback.lock) {
            }
            var bundle: Bundle? = null
            if (!TextUtils.isEmpty(null)) {
                bundle = Bundle()
                bundle.putString("accountName", null)
            }
            var responseCode = 3
            var resultCode: Int
            try {
                val packageName = billingClient.context.packageName
                var version = 21
                var maxVersion = 21

                // Find the highest API version that supports subscriptions
                while (maxVersion >= 3) {
                    if (bundle == null) {
                        val service = billingClient.service as F0_2
                        val data = Parcel.obtain()
                        // The interface token must be written first and the arguments in this
                        // order, matching what the remote side reads back.
                        data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService")
                        data.writeInt(maxVersion)
                        data.writeString(packageName)
                        data.writeString("subs")
                        val reply = service.c(data, 1)
                        val readInt = reply.readInt()
                        // The reply is recycled right after its int is read, so it must not be
                        // used afterwards.
                        reply.recycle()
                        responseCode = readInt
                    } else {
                        responseCode = (billingClient.service as F0_2).b(maxVersion, packageName, "subs", bundle)
                    }
                    if (responseCode == 0) {
                        break
                    }
                    maxVersion--
                }
                if (maxVersion >= 3) {
                    n_2.e("BillingClient", "highestLevelSupportedForSubs: " + maxVersion)
                } else {
                    // Turns the loop's "nothing found" exit value of 2 into 0.
                    maxVersion = 0
                }
                billingClient.subscriptionsSupported = maxVersion >= 3
                if (maxVersion < 3) {
                    n_2.e("BillingClient", "In-app billing API does not support subscription on this device.")
                    resultCode = 9
                } else {
                    resultCode = 1
                }

                // Find the highest API version that supports in-app items
                while (version >= 3) {
                    if (bundle == null) {
                        val service = billingClient.service as F0_2
                        val data = Parcel.obtain()
                        data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService")
                        data.writeInt(version)
                        data.writeString(packageName)
                        data.writeString("inapp")
                        val reply = service.c(data, 1)
                        val readInt = reply.readInt()
                        reply.recycle()
                        responseCode = readInt
                    } else {
                        responseCode = (billingClient.service as F0_2).b(version, packageName, "inapp", bundle)
                    }
                    if (responseCode == 0) {
                        billingClient.highestInAppVersion = version
                        n_2.e("BillingClient", "mHighestLevelSupportedForInApp: " + version)
                        break
                    }
                    version--
                }
                // Each flag is true when the highest version reaches its threshold. With 17,
                // feature17 through feature6 are true and feature20 is false.
                val highestVersion = billingClient.highestInAppVersion
                billingClient.feature20 = highestVersion >= 20
                billingClient.feature17 = highestVersion >= 17
                billingClient.feature16 = highestVersion >= 16
                billingClient.feature15 = highestVersion >= 15
                billingClient.feature14 = highestVersion >= 14
                billingClient.feature9 = highestVersion >= 9
                billingClient.feature6 = highestVersion >= 6
                if (highestVersion < 3) {
                    n_2.f("BillingClient", "In-app billing API version 3 is not supported on this device.")
                    resultCode = 36
                }
                // responseCode holds the last in-app probe's result, because the second loop
                // overwrites the subscription result. The connection state and the reported result
                // therefore follow in-app support only.
                if (responseCode == 0) {
                    billingClient.connectionState = 2
                    val purchaseReceiver = billingClient.purchaseReceiver
                    if (purchaseReceiver != null) {
                        billingClient.context.packageName
                        purchaseReceiver.register()
                    }
                } else {
                    billingClient.connectionState = 0
                    billingClient.service = null
                }
            } catch (e: Exception) {
                n_2.g("BillingClient", "Exception while checking if billing is supported; try to reconnect", e)
                billingClient.connectionState = 0
                billingClient.service = null
                resultCode = 42
            }
            // Response handling
            if (responseCode == 0) {
                billingClient.eventLogger.logBillingResponse(q1_2.B(6))
                callback.onResult(BillingResults.OK)
            } else {
                val eventLogger = billingClient.eventLogger
                val billingResult = BillingResults.UNAVAILABLE
                eventLogger.logBillingEvent(q1_2.A(resultCode, 6, billingResult))
                callback.onResult(billingResult)
            }
            null
        }

        // Kinds 2 to 16 share one pattern: borrow the DAO's prepared statement, run it in its own
        // transaction, then give it back.
        2 -> {
            val holder = payload as CacheDao
            val stmt = holder.statement
            val db = holder.database
            val compiledStatement = stmt.acquire()
            try {
                // endTransaction in the finally block commits only if setTransactionSuccessful was
                // reached, so an exception from execute rolls the change back.
                db.beginTransaction()
                try {
                    compiledStatement.execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                // The outer finally returns the statement to its holder even if beginTransaction
                // itself throws.
                stmt.release(compiledStatement)
            }
            Unit
        }

        3 -> {
            val session = payload as StreamSession
            // The session's own monitor guards release and reset against other threads that lock
            // it. Reset runs only when a worker was set and the session is still active after
            // release.
            synchronized(session) {
                val sess = payload as StreamSession
                val worker = sess.worker
                if (worker != null) {
                    sess.release()
                    if ((payload as StreamSession).isActive()) {
                        (payload as StreamSession).reset()
                        (payload as StreamSession).state = 0
                    }
                }
            }
            null
        }

        else -> null
    }
}
