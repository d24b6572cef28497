/*
 * Applies observed values to the gender screen's views, chosen by the ID given at construction: 0
 * takes a Boolean loading flag, 1 takes a Gender whose translated name fills the input, and any
 * other ID takes an optional error resource.
 */
package app.gender

import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment
import nu.veldezo.shared.data.model.Gender

class GenderUiObserver(private val fragment: SettingsEditProfileGenderFragment, private val name: Int) : (Any?) -> Unit {
    public override fun invoke(obj: Any?) {
        when (this.name) {
            0 -> {
                val bool = (obj as Boolean)
                // The save button and the loader always get opposite visibility values.
                fragment.binding.saveButton.visibility = if (!bool) 0 else 8
                fragment.binding.loader.visibility = if (bool) 0 else 8
            }

            1 -> {
                fragment.binding.gender.setText((obj as Gender).translatedName)
            }

            else -> {
                fragment.binding.gender.setError((obj as Int?))
            }
        }
    }
}
