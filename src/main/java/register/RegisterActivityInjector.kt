/*
 * Resolves one activity dependency per call, chosen by the fixed action code: 0 gets Analytics and
 * 1 gets ConfigBridge from the activity's Koin container, and any other code wraps the activity
 * itself as a view model owner.
 */
package register

import analytics2.Analytics
import com.google.common.reflect.d_2
import config.ConfigBridge
import nu.veldezo.sportid.register.RegisterActivity
import org.koin.androidx.viewmodel.ViewModelOwner as ViewModelOwnerParams
import org.koin.android.ext.android.getKoin

/**
 * Lazy providers for the activity's dependencies.
 * @param action 0 = analytics, 1 = session state, otherwise the activity's view model owner.
 */
class RegisterActivityInjector(
    val self: RegisterActivity,
    val action: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (action) {
            0 -> {
                return self.getKoin().get<Analytics>(Analytics::class, null, null)
            }

            1 -> {
                return self.getKoin().get<ConfigBridge>(ConfigBridge::class, null, null)
            }

            else -> {
                // The activity fills both owner parameters.
                return ViewModelOwnerParams(self, self)
            }
        }
    }
}
