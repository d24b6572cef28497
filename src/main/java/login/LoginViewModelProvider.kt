package login

import analytics2.Analytics
import nu.veldezo.sportid.login.LoginActivity

// type 0 resolves the analytics instance, any other type creates the view model owner.
class LoginViewModelProvider(
  @JvmField val activity: LoginActivity,
  @JvmField val type: Int
) : Function0<Any?> {

  /**
   * Invoked lazily, so the analytics lookup and the view model owner are built on first use rather
   * than when the activity is created.
   */
  override fun invoke(): Any? {
    when (type) {
      0 -> return com.google.common.reflect.d_2.l(activity).a(null, null, Analytics::class)
      else -> {
        // The owner is built from the activity's own store, so it follows the activity's lifetime.
        val viewModelStore = activity.viewModelStore
        return di.a_2(viewModelStore, activity)
      }
    }
  }
}
