package app.listeners

import androidx.core.util.Pair
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import java.time.Instant
import java.time.ZoneOffset
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange

/**
 * The positive button of the date section's range picker (DateRangeViewHolder.pickerListener):
 * the picked range, whose bounds the picker gives as UTC midnight milliseconds, goes to the
 * holder's onEndSelected as a custom (non-preset) DateRange.
 */
class GpsTrackingRequest(val holder: DateRangeViewHolder) :
    MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> {

    override fun onPositiveButtonClick(selection: Pair<Long, Long>) {
        val start = selection.first ?: return
        val end = selection.second
        holder.onEndSelected(
            DateRange(
                Instant.ofEpochMilli(start).atZone(ZoneOffset.UTC),
                end?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC) },
            )
        )
    }
}
