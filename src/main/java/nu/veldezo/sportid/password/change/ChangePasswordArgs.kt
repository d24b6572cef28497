package nu.veldezo.sportid.password.change

import android.os.Bundle
import app.registration.ParcelableIds
import nu.veldezo.sportid.login.LoginActivityArgs

/**
 * The change-password fragments get the activity's extras as arguments and read the same
 * customization ("extra_customization") as the login screen.
 */
object ChangePasswordFragmentArgs {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ParcelableIds = LoginActivityArgs.fromBundle(bundle)
}
