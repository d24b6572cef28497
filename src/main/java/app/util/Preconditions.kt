package app.util

import android.app.DatePickerDialog
import android.content.Context
import java.time.Duration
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

    /**
     * Formats a countdown with [fullFormat], which holds one "%s" slot with its unit suffix for
     * days, hours, minutes and seconds, in that order ("%sd %sh %sm %ss"). Seconds are left out
     * unless [includeSeconds]; the short form ([longFormat] false) drops leading units that are
     * zero, so a race 3 hours away shows "3h 0m".
     */
    fun formatDuration(duration: Duration, includeSeconds: Boolean, longFormat: Boolean, fullFormat: String): String {
        val parts = listOf(
            duration.toDays(),
            duration.toHoursPart().toLong(),
            duration.toMinutesPart().toLong(),
            duration.toSecondsPart().toLong()
        )
        val shown = fullFormat.split(" ").zip(parts).take(if (includeSeconds) 4 else 3)
        val kept = if (longFormat) shown else shown.dropWhile { it.second == 0L }.ifEmpty { shown.takeLast(1) }
        return kept.joinToString(" ") { (slot, value) -> String.format(slot, value) }
    }
}
