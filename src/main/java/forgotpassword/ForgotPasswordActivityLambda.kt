/*
 * Supplies values for the forgot-password activity, with index choosing which one: 0 resolves a
 * ConfigBridge from the activity's Koin container, and any other index wraps the activity in a
 * ViewModelOwner.
 */
package forgotpassword

import config.ConfigBridge
import kotlin.jvm.internal.Lambda
import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin

public final class ForgotPasswordActivityLambda(
    public val activity: ForgotPasswordActivity,
    public val index: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    public override fun invoke(): Any? {
        return when (index) {
            0 -> {
                val scope = activity.getKoin()
                val defaultParams = null
                scope.get<ConfigBridge>(ConfigBridge::class, defaultParams, defaultParams)
            }

            else -> {
                val viewModelStore = activity.viewModelStore
                // The activity fills both constructor arguments.
                ViewModelOwner(activity, activity)
            }
        }
    }

}
