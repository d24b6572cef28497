package login

import analytics2.Analytics
import nu.veldezo.sportid.login.LoginActivity
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner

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
      0 -> return activity.getKoin().get<Analytics>(Analytics::class, null, null)
      else -> {
        // The owner is built from the activity's own store, so it follows the activity's lifetime.
        val viewModelStore = activity.viewModelStore
        return ViewModelOwner(activity, activity)
      }
    }
  }
}
