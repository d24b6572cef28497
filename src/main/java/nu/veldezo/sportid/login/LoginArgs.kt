package nu.veldezo.sportid.login

import android.os.Bundle
import app.registration.ParcelableIds

/**
 * The login screen's customization as the profile and settings screens put it in the intent
 * ("extra_customization"); without one the screen keeps its default look.
 */
object LoginActivityArgs {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ParcelableIds {
        bundle.classLoader = ParcelableIds::class.java.classLoader
        @Suppress("DEPRECATION")
        return bundle.getParcelable("extra_customization") ?: ParcelableIds(null, null)
    }
}

/**
 * The login fragments get the activity's extras as arguments, so they read the same
 * customization.
 */
object LoginFragmentArgs {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ParcelableIds = LoginActivityArgs.fromBundle(bundle)
}
