/*
 * Observer callback for the date-of-birth screen where kind selects the value's meaning: 0 a
 * saving flag, 1 the field text, anything else an error passed as a nullable Int.
 */
package app.factory

import androidx.core.view.isVisible
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment

internal class DateOfBirthObserver(
    private val kind: Int,
    private val fragment: SettingsEditProfileDateOfBirthFragment,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val isSavingForm = value as Boolean
                // While saving, the loader replaces the save button.
                fragment.binding.saveButton.isVisible = !isSavingForm
                fragment.binding.loader.isVisible = isSavingForm
            }
            1 -> {
                fragment.binding.dateOfBirth.setText(value as String? ?: "")
            }
            else -> {
                fragment.binding.dateOfBirth.setError(value as Int?)
            }
        }
    }
}
