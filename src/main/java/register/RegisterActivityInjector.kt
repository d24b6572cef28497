package register

import analytics2.Analytics
import com.google.common.reflect.d_2
import config.ConfigBridge
import nu.veldezo.sportid.register.RegisterActivity
import viewmodel.ViewModelOwnerParams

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
                // Each dependency is fetched from the container only on first access through its
                // lazy holder.
                return d_2.l(self).get(null, null, Analytics::class)
            }

            1 -> {
                return d_2.l(self).get(null, null, ConfigBridge::class)
            }

            else -> {
                // The activity itself is both the store owner and the owner passed along, so its
                // view models live as long as this activity.
                return ViewModelOwnerParams(self.viewModelStore, self)
            }
        }
    }
}
