package app.data.dao

import app.checks.Checks
import com.google.android.gms.measurement.internal.G1_2
import com.google.android.gms.measurement.internal.O1_2
import com.google.android.gms.measurement.internal.w0_2
import com.google.android.gms.measurement.internal.z0
import com.google.android.gms.measurement.internal.zzjw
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
        when (kind) {
            20 -> {
                // Kinds 20 and 21 call e() on byId.e before reading from it.
                val byId = argument as w0_2
                byId.e.e()
                val raw = byId.e.c
                G1_2.I(raw)
                return raw.y1(target as String)
            }
            21 -> {
                val byId = argument as w0_2
                byId.e.e()
                // Here target is the O1_2 and argument the w0_2. The default branch casts the
                // other way round, with target as O1_2 and argument as G1_2.
                val appId = (target as O1_2).a
                val bundle = byId.e.c0(appId)
                return com.google.android.gms.measurement.internal.i_2(bundle)
            }
            else -> {
                val byId = target as O1_2
                val appId = byId.a
                // Checks.checkNotEmpty runs on appId before the consent lookup uses it.
                Checks.checkNotEmpty(appId)
                val analytics = argument as G1_2
                val consent = analytics.m0(appId)
                // The id is returned only when both consent values allow ANALYTICS_STORAGE. The
                // first comes from the stored state for appId and the second is built from byId.u.
                // Otherwise a message is logged and null is returned.
                return if (consent.k(zzjw.ANALYTICS_STORAGE) && z0.e(100, byId.u).k(zzjw.ANALYTICS_STORAGE)) {
                    analytics.e0(byId).d()
                } else {
                    analytics.F().n.b("Analytics storage consent denied. Returning null app instance id")
                    null
                }
            }
        }
    }
}
