package picker

import android.app.DatePickerDialog
import android.content.Context
import androidx.fragment.app.Fragment
import java.util.Calendar
import java.util.Date

/**
 * Opens a date-of-birth picker on [date] for [fragment]; the chosen day (at the current time of
 * day) goes to [onDateSelected]. Days after today cannot be picked.
 */
@Suppress("UNUSED_PARAMETER")
fun Context.showDatePicker(fragment: Fragment, date: Date, onDateSelected: (Date) -> Unit) {
    val calendar = Calendar.getInstance().apply { time = date }
    val dialog = DatePickerDialog(
        this,
        { _, year, month, dayOfMonth ->
            onDateSelected(Calendar.getInstance().apply { set(year, month, dayOfMonth) }.time)
        },
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH),
    )
    dialog.datePicker.maxDate = System.currentTimeMillis()
    dialog.show()
}
