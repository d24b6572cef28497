/*
 * One click listener for the date-of-birth screen, where kind picks the action: 0 pops the back
 * stack, 1 hands input to the profile view model, anything else opens the date picker.
 */
package app.factory

import android.view.View
import app.util.Preconditions
import java.time.LocalDate
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment

internal class DateOfBirthClickListener(
    private val kind: Int,
    private val fragment: SettingsEditProfileDateOfBirthFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.navController.popBackStack()
            }
            1 -> fragment.profileViewModel.dateOfBirthInput()
            else -> {
                val context = fragment.requireContext()
                val value = fragment.profileViewModel.dateOfBirthLive.value
                // Falls back to today when no date has been chosen yet.
                Preconditions.showDatePicker(context, fragment, value ?: LocalDate.now(), 16)
            }
        }
    }
}
