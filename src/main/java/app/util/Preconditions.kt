package app.util

import android.app.DatePickerDialog
import android.content.Context
import java.time.LocalDate
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment

object Preconditions {

    /**
     * Opens a date picker on [date]; the chosen day becomes the date of birth being edited. Days
     * after today cannot be picked. [mask] is the defaulted-arguments mask of the compiled call.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showDatePicker(context: Context, fragment: SettingsEditProfileDateOfBirthFragment, date: LocalDate, mask: Int) {
        // DatePickerDialog counts months from 0, LocalDate from 1.
        val dialog = DatePickerDialog(
            context,
            { _, year, month, dayOfMonth ->
                fragment.profileViewModel.dateOfBirthLive.value = LocalDate.of(year, month + 1, dayOfMonth)
            },
            date.year,
            date.monthValue - 1,
            date.dayOfMonth,
        )
        dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
    }
}
