package app.listeners

import android.graphics.Paint
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.layouts.ItemEventFilterDateRangeBinding
import android.view.ViewGroup
import app.filter.DateRangeAdapter
import app.filter.FilterActionHandler
import androidx.core.util.Pair as ValuePair
import com.google.android.material.datepicker.CalendarConstraints
import datetime.DateUtils as DateTimeUtils
import com.google.android.material.datepicker.MaterialDatePicker
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import java.time.ZonedDateTime
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import java.time.Instant
import java.time.ZoneOffset
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange

class DateRangeViewHolder(
    val binding: ItemEventFilterDateRangeBinding,
    val onRangeSelected: FilterActionHandler,
    val onStartSelected: FilterActionHandler,
    val onEndSelected: FilterActionHandler
) :
    RecyclerView.ViewHolder(binding.root) {

    val adapter = DateRangeAdapter(onEndSelected)

    val pickerBuilder = MaterialDatePicker.Builder.dateRangePicker()
        .setCalendarConstraints(CalendarConstraints.Builder().build())

    // Added to every picker built by showDateRangePicker
    val pickerListener = GpsTrackingRequest(this@DateRangeViewHolder)

    init {
        binding.dateContent.layoutTransition.setAnimateParentHierarchy(false)
        (binding.root as ConstraintLayout).layoutTransition.setAnimateParentHierarchy(false)

        binding.dateText.paintFlags = binding.dateText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.dateRanges.adapter = adapter
    }

    fun showDateRangePicker(
        start: ZonedDateTime?,
        end: ZonedDateTime?,
    ): MaterialDatePicker<ValuePair<Long, Long>> {
        // Convert from ZonedDateTime to Long
        val startDate = start?.let { DateTimeUtils.toEpochMillis(it) }
        val endDate = end?.let { DateTimeUtils.toEpochMillis(it) }

        // Set the defaults with fallbacks
        val preSelection = ValuePair(
            startDate ?: DateTimeUtils.toEpochMillis(ZonedDateTime.now().withDayOfMonth(1)),
            endDate ?: DateTimeUtils.toEpochMillis(ZonedDateTime.now())
        )

        pickerBuilder.setSelection(preSelection)

        // The builder keeps its constraints across calls, so the opening month is chosen only once.
        return pickerBuilder.build().apply {
            // The listener is attached to each new picker, so every picker shown reports back to
            // this holder.
            addOnPositiveButtonClickListener(pickerListener)
        }
    }

    /** Opens [picker] (the custom range field's click, MultiClickListener kind 1) through onRangeSelected. */
    fun showDatePicker(picker: MaterialDatePicker<*>) {
        onRangeSelected(picker)
    }

    companion object {
        /**
         * Zero marks "no title chosen", which triggers the range header title fallback.
         */
        const val DEFAULT_FLAG = 0

        /** The date section of the event filter, inflated into [parent]. */
        fun create(
            parent: ViewGroup,
            onRangeSelected: FilterActionHandler,
            onStartSelected: FilterActionHandler,
            onEndSelected: FilterActionHandler,
        ) = DateRangeViewHolder(
            ItemEventFilterDateRangeBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onRangeSelected,
            onStartSelected,
            onEndSelected,
        )
    }
}

/**
 * The positive button of the date section's range picker (DateRangeViewHolder.pickerListener):
 * the picked range, whose bounds the picker gives as UTC midnight milliseconds, goes to the
 * holder's onEndSelected as a custom (non-preset) DateRange.
 */
class GpsTrackingRequest(val holder: DateRangeViewHolder) :
    MaterialPickerOnPositiveButtonClickListener<ValuePair<Long, Long>> {

    override fun onPositiveButtonClick(selection: ValuePair<Long, Long>) {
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
