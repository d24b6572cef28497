// Left out of the build (README): MaterialDatePicker.Builder.build() and the Builder's constructor as R8
// inlined them into DateRangeViewHolder (package-private datepicker internals a_2/c_2/m_2/t_2/v_2); the holder
// calls the public Builder API in their place.
package app.listeners

import android.os.Bundle
import app.checks.Preconditions
import app.picker.ChatRepository3
import com.google.android.material.datepicker.a_2
import com.google.android.material.datepicker.c_2
import com.google.android.material.datepicker.m_2
import com.google.android.material.datepicker.t_2
import com.google.android.material.datepicker.v_2

// DateRangeViewHolder.pickerBuilder, as R8 inlined the Builder's constructor:
    val pickerBuilder = ChatRepository3<ValuePair<Long, Long>>().apply {
        titleResId = DEFAULT_FLAG
        selection = null
        selector = t_2()
    }

// DateRangeViewHolder.showDateRangePicker after the pre-selection, as R8 inlined Builder.build():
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
