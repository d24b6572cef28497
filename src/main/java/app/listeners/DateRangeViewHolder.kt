package app.listeners

import android.graphics.Paint
import android.os.Bundle
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding3.MultiLayoutBinding
import app.checks.Preconditions
import app.filter.DateRangeAdapter
import app.filter.FilterActionHandler
import app.pair.ValuePair
import app.picker.ChatRepository3
import app.recycler.ItemViewHolder
import app.time.DateTimeUtils
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.a_2
import com.google.android.material.datepicker.c_2
import com.google.android.material.datepicker.m_2
import com.google.android.material.datepicker.t_2
import com.google.android.material.datepicker.v_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import java.time.ZonedDateTime

class DateRangeViewHolder(
    val binding: MultiLayoutBinding,
    val onRangeSelected: FilterActionHandler,
    val onStartSelected: FilterActionHandler,
    val onEndSelected: FilterActionHandler
) :
    ItemViewHolder(binding.primary as LinearLayout) {

    val adapter = DateRangeAdapter(onEndSelected)

    val pickerBuilder = ChatRepository3<ValuePair<Long, Long>>().apply {
        titleResId = DEFAULT_FLAG
        selection = null
        selector = t_2()
    }

    // Added to every picker built by showDateRangePicker
    val pickerListener = GpsTrackingRequest(this@DateRangeViewHolder)

    init {
        (binding.extraView as LinearLayout).layoutTransition.setAnimateParentHierarchy(false)
        (binding.root as ConstraintLayout).layoutTransition.setAnimateParentHierarchy(false)

        binding.titleView.paintFlags = binding.titleView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        (binding.timeView as RecyclerView).adapter = adapter
    }

    fun showDateRangePicker(
        start: ZonedDateTime?,
        end: ZonedDateTime?,
    ): MaterialDatePicker<ValuePair<Long, Long>> {
        // Convert from ZonedDateTime to Long
        val startDate = start?.let { DateTimeUtils.toEpochMilli(it) }
        val endDate = end?.let { DateTimeUtils.toEpochMilli(it) }

        // Set the defaults with fallbacks
        val preSelection = ValuePair(
            startDate ?: DateTimeUtils.toEpochMilli(ZonedDateTime.now().withDayOfMonth(1)),
            endDate ?: DateTimeUtils.toEpochMilli(ZonedDateTime.now())
        )

        pickerBuilder.selection = preSelection

        // Only a missing constraints object is replaced; one set earlier on the builder is kept
        // and reused on later calls.
        return with(pickerBuilder) {
            constraints =
                constraints
                    ?: a_2().apply {
                        a = a_2.f
                        b = a_2.g
                        e = c_2(Long.MIN_VALUE)
                    }.a()

            val currentTitleResId = titleResId
            val currentSelector = selector as t_2
            if (currentTitleResId == DEFAULT_FLAG) {
                // Fall back to the range title when no title was set.
                titleResId = R.string.mtrl_picker_range_header_title
            }

            val currentMonth = selection
            if (currentMonth != null) {
                val selectionFrom = currentMonth.first
                val selectionTo = currentMonth.second
                if (selectionFrom != null && selectionTo != null) {
                    // A start after the end is rejected here; with the fallbacks an inverted range
                    // can still arise if only one bound is supplied and it lies outside the
                    // default.
                    Preconditions.checkArgument(selectionFrom <= selectionTo)
                }
                currentSelector.b = if (selectionFrom == null) null else v_2.a(selectionFrom)
                currentSelector.c = if (selectionTo == null) null else v_2.a(selectionTo)
            }

            // Never null at this point because the block above fills it when unset.
            val calendarConstraints = constraints!!
            // The opening month is chosen only once per constraints object, since the builder
            // keeps it across calls.
            if (calendarConstraints.d == null) {
                val selectedTime =
                    if (currentSelector.b().isEmpty()) {
                        null
                    } else {
                        m_2.c(
                            currentSelector.b().iterator().next() as Long
                        )
                    }

                calendarConstraints.d =
                    if (selectedTime != null &&
                        selectedTime.a(calendarConstraints.a) >= 0 &&
                        selectedTime.a(calendarConstraints.b) <= 0
                    ) {
                        selectedTime
                    } else {
                        val today = v_2.d()
                        val todayCalendar = m_2(today)
                        if (todayCalendar.a(calendarConstraints.a) < 0 ||
                            todayCalendar.a(calendarConstraints.b) > 0
                        ) {
                            calendarConstraints.a
                        } else {
                            todayCalendar
                        }
                    }
            }

            // Date picker creation with custom bundle arguments
            val picker = MaterialDatePicker<ValuePair<Long, Long>>()
            // Arguments are written under the picker's own key names; a key spelled differently
            // would simply be ignored and its default used.
            val bundle = Bundle()
            bundle.putInt("OVERRIDE_THEME_RES_ID", 0)
            bundle.putParcelable("DATE_SELECTOR_KEY", currentSelector)
            bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", calendarConstraints)
            bundle.putParcelable("DAY_VIEW_DECORATOR_KEY", null)
            bundle.putInt("TITLE_TEXT_RES_ID_KEY", titleResId)
            bundle.putCharSequence("TITLE_TEXT_KEY", null)
            bundle.putInt("INPUT_MODE_KEY", 0)
            bundle.putInt("POSITIVE_BUTTON_TEXT_RES_ID_KEY", 0)
            bundle.putCharSequence("POSITIVE_BUTTON_TEXT_KEY", null)
            bundle.putInt("POSITIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0)
            bundle.putCharSequence("POSITIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null)
            bundle.putInt("NEGATIVE_BUTTON_TEXT_RES_ID_KEY", 0)
            bundle.putCharSequence("NEGATIVE_BUTTON_TEXT_KEY", null)
            bundle.putInt("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0)
            bundle.putCharSequence("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null)
            picker.arguments = bundle
            // The listener is attached to each new picker, so every picker shown reports back to
            // this holder.
            picker.q.add(pickerListener)
            picker
        }
    }

    companion object {
        /**
         * Zero marks "no title chosen", which triggers the range header title fallback.
         */
        const val DEFAULT_FLAG = 0
    }
}
