package nu.veldezo.sportid.register

import android.content.ComponentCallbacks
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import org.koin.android.ext.android.inject

/** A setting of the hosting app for the register screens, taken from Koin on first use. */
inline fun <reified T : Any> ComponentCallbacks.config(): Lazy<T> = inject()

/** Runs [block] with the event's value when there is one; a cleared (null) event does nothing. */
inline fun <T : Any> T?.consume(block: (T) -> Unit) {
    if (this != null) block(this)
}

/** One value of the register fragment's arguments, read on first use. */
fun <T> Fragment.args(read: (RegisterFragmentArgs) -> T): Lazy<T> =
    lazy { read(RegisterFragmentArgs.fromBundle(requireArguments())) }

/**
 * The register form's options from the extras the profile and settings screens start it with:
 * "extra_hide_nationality" hides the country field; the privacy and terms links are shown unless
 * "extra_privacy_enabled" is set to false.
 */
data class RegisterFragmentArgs(
    val privacyEnabled: Boolean,
    val hideCountryMenu: Boolean,
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterFragmentArgs = RegisterFragmentArgs(
            privacyEnabled = bundle.getBoolean("extra_privacy_enabled", true),
            hideCountryMenu = bundle.getBoolean("extra_hide_nationality", false),
        )
    }
}

/** Stores [value] under [key]; the value comes first, as the register form calls it. */
fun SavedStateHandle.put(value: Any?, key: String) {
    this[key] = value
}
