package app.registration

import androidx.lifecycle.SavedStateHandle

/**
 * The register form's inputs kept in the view model's saved state, so they survive process
 * death; [set] takes the value first and the key second, as the form calls it.
 */
class RegistrationInputs(private val handle: SavedStateHandle) {

    fun <T> get(key: String): T? = handle.get<T>(key)

    fun set(value: Any?, key: String) {
        handle[key] = value
    }
}
