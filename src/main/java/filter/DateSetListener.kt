/*
 * Shows the picked date in a filter row's text field and reports the same day to the row's
 * onChange callback as epoch seconds. The field uses the short localized format. The reported
 * value is taken at UTC midnight.
 */
package filter

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.layouts.EditTextRowBinding
import app.listeners.SwitchCallback
import nu.veldezo.event_core.data.model.FilterOption
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Calendar

class DateSetListener(
    val holder: FilterViewHolder,
    val option: FilterOption,
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        // Only the date is set, so the hour and minute keep the current time of day; month is
        // zero-based, as DatePicker passes it.
        calendar.set(year, month, dayOfMonth)
        val date = calendar.time
        val epochMilli = Instant.ofEpochMilli(date.time)
        val utc = ZoneOffset.UTC
        // The calendar holds local time, so the picked day is read in the device's zone.
        val value = epochMilli.atZone(ZoneId.systemDefault()).toLocalDate()
        val localHolder = this.holder
        (localHolder.binding as EditTextRowBinding).inputField.setText(value.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)))
        val optionKey = this.option.key
        // Re-anchoring the local day at UTC midnight gives the same number for a given day in any
        // device zone, always a multiple of 86400.
        val timestamp = value.atStartOfDay(utc).toEpochSecond().toString()
        (localHolder.onChange as SwitchCallback).invoke(optionKey, timestamp)
    }
}
