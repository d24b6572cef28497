/*
 * Feeds a RecyclerView list of filter rows, one per FilterItemData, each drawn as a button, date
 * picker, range slider, slider, text input, text picker or toggle according to its option's input
 * type. getItemViewType passes that type's ordinal to onCreateViewHolder, which inflates the
 * matching layout, checks its required child views and wraps them in a FilterViewHolder.
 * onBindViewHolder then branches on the holder's own viewType, not on the position's type. Binding
 * copies the option's title, hint and bounds plus the current filter value into the views, and
 * attaches listeners that report edits through the holder. Button holders are given
 * onButtonClicked, and every other holder built here is given onValueChanged.
 */
package app.ranking2

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import app.binding3.ListItemBinding
import app.dispatch3.DispatchLambda
import app.layouts.EditTextRowBinding
import app.layouts.SwitchPairBinding
import app.listeners.DateOfBirthTransform
import app.listeners.MultiClickListener
import app.listeners.SwitchCallback
import app.race.SelectableItemDiffCallback

import bindings.ItemParticipantStatsBinding

import com.google.android.gms.internal.measurement.y1_2
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.Slider
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

import datetime.format as formatDateTime

import event.ActiveEventHolder

import util.afterTextChanged as doAfterTextChanged

import filter.ClickHandler
import filter.FilterCallback
import filter.FilterClickListener
import filter.FilterViewHolder
import filter.SliderChangeListener
import filter.SliderTouchListener

import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.FormatStyle

import nu.veldezo.event_core.components.FilterButton
import nu.veldezo.event_core.components.SwitchItem
import nu.veldezo.event_core.data.model.FilterScreenType
import nu.veldezo.event_core.data.model.FilterType
import com.google.android.material.color.MaterialColors
import android.view.LayoutInflater

/**
 * onValueChanged goes to every holder this adapter creates except button rows, which get
 * onButtonClicked instead.
 */
class FilterAdapter(
    val onValueChanged: SwitchCallback,
    val filterListener: RankingFilterFlowCallback
) : ListAdapter<FilterItemData, ViewHolder>(diffCallback) {

    /**
     * One shared item callback, cast to this adapter's item type, is what ListAdapter uses to
     * compare the old and new lists each time a list is submitted.
     */
    companion object {
        @Suppress("UNCHECKED_CAST")
        val diffCallback = SelectableItemDiffCallback(5) as androidx.recyclerview.widget.DiffUtil.ItemCallback<FilterItemData>
    }

    /**
     * Built with this adapter as an argument and handed only to button holders in
     * onCreateViewHolder.
     */
    val onButtonClicked = SwitchCallback(4, this)

    /**
     * Returns the ordinal of the option's FilterType, which onCreateViewHolder matches against
     * FilterType ordinals to choose the layout.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).filterOption.inputType.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast throws a ClassCastException for any holder that is not a FilterViewHolder.
        holder as FilterViewHolder

        // The branches below follow the number each holder was created with: button 0, date picker
        // 1, range slider 2, slider 3, text input 4 and text picker 5, with anything else bound as
        // a toggle.
        val itemData = getItem(position)

        // The holder kind is set in onCreateViewHolder
        when(holder.viewType) {

            // Button
            0 -> {
                val filter = itemData.filterOption
                val title = filter.title
                val binding = holder.binding as ListItemBinding

                (binding.titleTextView as TextView).text = title.orEmpty()
                (binding.titleContainer as LinearLayout).isVisible = title != null

                val mButton = binding.button as FilterButton
                mButton.setText(filter.buttonTitle.orEmpty())

                val screen = filter.screen
                // Only options that name a screen get a click handler, and that screen is passed
                // to it.
                if (screen != null) {
                    mButton.setOnClickListener(ClickHandler(holder, filter, screen, 0))
                }

                val value = itemData.filterValue
                // With no value, and also with a value on any screen except LOCATIONS, the label
                // is reset to the option's button title; for LOCATIONS with a value, the text set
                // above is left as it is.
                if (value.isNullOrEmpty()) {
                    mButton.setText(filter.buttonTitle)
                } else when(screen) {
                    FilterScreenType.LOCATIONS -> Unit
                    else -> {
                        mButton.setText(filter.buttonTitle)
                    }
                }

                // The button shows as checked whenever a non-empty value is stored, so a null
                // value leaves it unchecked and a value such as "3" checks it.
                mButton.checked = (value.isNullOrEmpty()).not()
            }

            // Date picker
            1 -> {
                val filter = itemData.filterOption
                val title = filter.title
                val binding = holder.binding as EditTextRowBinding

                binding.titleTextView.text = title.orEmpty()
                binding.titleContainer.isVisible = title != null

                val editText = binding.editText
                editText.hint = filter.placeholder.orEmpty()

                // Taps on the field pass 0, and the clear icon below passes 1, to the same
                // listener class.
                editText.setOnClickListener(FilterClickListener(holder, filter, 0))

                // The value holds epoch milliseconds
                val value = itemData.filterValue
                // A value that is not a whole number gives null, which leaves the field blank. The
                // date is built in UTC, so "0" shows 1 January 1970 whatever the device's time
                // zone.
                val timestamp = value?.toLongOrNull()
                val date = timestamp?.let {
                    ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneOffset.UTC)
                }

                editText.setText(date?.formatDateTime(FormatStyle.SHORT).orEmpty())
                editText.doAfterTextChanged(DateOfBirthTransform(7, holder))

                // The leading icon shows only while no value is stored, and the clear icon below
                // shows whenever the value is not null.
                binding.iconImageView.isGone = !value.isNullOrEmpty()
                binding.clearIconImageView.apply {
                    imageTintList = ActiveEventHolder.activeTint
                    setOnClickListener(
                        FilterClickListener(
                            holder,
                            filter,
                            1
                        )
                    )
                    isGone = value == null
                }
            }

            // Range slider
            2 -> {
                val filter = itemData.filterOption
                val title = filter.title
                val binding = holder.binding as ItemParticipantStatsBinding

                (binding.titleTextView as TextView).text = title.orEmpty()
                (binding.secondaryView as LinearLayout).isVisible = filter.title != null

                val slider = binding.primaryView as RangeSlider
                val value = itemData.filterValue

                slider.apply {
                    // A recycled holder still carries the listeners of the row it showed before.
                    // Clearing them first keeps those listeners from firing while the bounds and
                    // values are reset below, and stops listeners from piling up on each bind.
                    clearOnChangeListeners()
                    clearOnSliderTouchListeners()

                    // Colors
                    thumbTintList = ColorStateList.valueOf(
                        if (value.isNullOrEmpty().not()) {
                            // The thumbs take the event's active color once the filter has a
                            // value, and the theme's colorOnBackground while it is unset.
                            ActiveEventHolder.activeColor
                        } else {
                            MaterialColors.getColor(slider, R.attr.colorOnBackground)
                        }
                    )

                    // Settings
                    valueFrom = filter.minValue?.toFloat() ?: 0f
                    // Missing bounds default to 0 and 100. The bounds are set before the values
                    // because Material sliders reject values outside valueFrom..valueTo.
                    valueTo = filter.maxValue?.toFloat() ?: 100f
                }

                // New listeners are attached only after the old ones are cleared, and both take
                // this holder; the range row uses their forRange forms, while the single slider
                // row uses the objects themselves.
                slider.addOnChangeListener(SliderChangeListener(0, holder).forRange)
                slider.addOnSliderTouchListener(SliderTouchListener(
                    holder,
                    filter,
                    0
                ).forRange)

                // The value holds "min,max"
                val splitValues = value?.split(",")?.map { it.toFloat() }
                // A value with one number gives the same min and max, so "40" gives 40..40. With
                // no value, the thumbs sit at the two ends of the range. A part that is not a
                // number makes toFloat throw.
                val min = splitValues?.firstOrNull() ?: slider.valueFrom
                val max = splitValues?.lastOrNull() ?: slider.valueTo

                // Keep both thumbs inside the slider range, 5 apart when they cross
                val newMin = when {
                    // With a range of 0..100, "20,60" stays 20..60, and a crossed "70,30" gives a
                    // min of 25 (30 - 5) and a max of 75 (70 + 5). "-10,150" fails both checks and
                    // resets to 0..100. Each new bound is computed from the unclamped min and max,
                    // not from the other new bound.
                    min in slider.valueFrom..max -> min
                    min in max..slider.valueTo -> maxOf(slider.valueFrom, max - 5)
                    else -> slider.valueFrom
                }

                val newMax = when {
                    max in min..slider.valueTo -> max
                    max in slider.valueFrom..min -> minOf(slider.valueTo, min + 5)
                    else -> slider.valueTo
                }

                // Both thumbs are set at once as a list, min first.
                slider.values = listOf(newMin, newMax)
            }

            // Slider
            3 -> {
                val filter = itemData.filterOption
                val title = filter.title
                val binding = holder.binding as ItemParticipantStatsBinding

                (binding.titleTextView as TextView).text = title.orEmpty()
                (binding.secondaryView as LinearLayout).isVisible = filter.title != null

                val slider = binding.primaryView as Slider
                val value = itemData.filterValue

                slider.apply {
                    // Cleared for the same reason as in the range row: a recycled holder would
                    // otherwise run the previous row's listeners when the bounds and value change
                    // below.
                    clearOnChangeListeners()
                    clearOnSliderTouchListeners()

                    // Colors
                    thumbTintList = ColorStateList.valueOf(
                        if (value.isNullOrEmpty().not()) {
                            ActiveEventHolder.activeColor
                        } else {
                            MaterialColors.getColor(slider, R.attr.colorOnBackground)
                        }
                    )

                    // Settings
                    valueFrom = filter.minValue?.toFloat() ?: 0f
                    valueTo = filter.maxValue?.toFloat() ?: 100f
                }

                slider.addOnChangeListener(SliderChangeListener(1, holder))
                slider.addOnSliderTouchListener(SliderTouchListener(
                    holder,
                    filter,
                    1
                ))

                // The stored value is a single number, clamped into the range before it is set.
                // With 0..100, "150" shows 100, "-3" shows 0 and no value shows 0. A value that is
                // not a number makes toFloat throw.
                val filterValue = value?.toFloat()

                slider.value = when {
                    filterValue == null -> {
                        slider.valueFrom
                    }

                    // Below range
                    filterValue < slider.valueFrom -> {
                        slider.valueFrom
                    }

                    // Above range
                    filterValue > slider.valueTo -> {
                        slider.valueTo
                    }

                    else -> {
                        filterValue
                    }
                }
            }

            // Text input
            4 -> {
                val filter = itemData.filterOption
                val title = filter.title
                val binding = holder.binding as ItemParticipantStatsBinding

                (binding.titleTextView as TextView).text = title.orEmpty()
                (binding.containerView as LinearLayout).isVisible = title != null

                val editText = binding.secondaryView as EditText
                editText.hint = filter.placeholder.orEmpty()

                val value = itemData.filterValue
                // Setting the text before the watcher below is added keeps this initial text from
                // counting as user input. The same holds for the date and picker rows.
                // The watcher of the item the row showed before is removed first, or setText would
                // report this text as a change of that item's filter.
                editText.removeTextChangedListener(holder.textWatcher)
                editText.setText(value.orEmpty())
                // The watcher is kept on the holder so the next bind can remove it before setting
                // text. Each edit runs DispatchLambda(1, holder, filter) on the changed text.
                holder.textWatcher = editText.doAfterTextChanged { DispatchLambda(1, holder, filter)(it) }

                val clearIcon = binding.primaryView as ImageView
                clearIcon.imageTintList = ActiveEventHolder.activeTint
                // Hidden while the value is null or empty, whereas the date and picker rows hide
                // their clear icon only when the value is null.
                clearIcon.setOnClickListener(MultiClickListener(3, holder, filter))
                clearIcon.isGone = value.isNullOrEmpty()
            }

            // Text picker
            5 -> {
                val filter = itemData.filterOption
                val title = filter.title
                val binding = holder.binding as EditTextRowBinding

                binding.titleTextView.text = title.orEmpty()
                binding.titleContainer.isVisible = title != null

                val editText = binding.editText
                editText.hint = filter.placeholder.orEmpty()

                // Tapping the field is wired only when the option carries a list of choices, and
                // ClickHandler receives that list.
                filter.options?.let {
                    editText.setOnClickListener(ClickHandler(holder, it, filter))
                }

                val value = itemData.filterValue
                // The field shows the title of the choice whose key equals the stored value, not
                // the raw value, and no match or no choices leaves it blank. For example, the
                // value "m" with a choice keyed "m" and titled "Men" shows "Men".
                val displayText = filter.options
                    ?.firstOrNull { it.key == value }
                    ?.title
                    .orEmpty()

                editText.removeTextChangedListener(holder.textWatcher)
                editText.setText(displayText)

                // Stored on the holder so the next bind can remove it. This watcher passes the
                // field itself to DispatchLambda rather than the option.
                holder.textWatcher = editText.doAfterTextChanged { DispatchLambda(2, holder, editText)(it) }

                // As in the date row, the leading icon shows only without a value, and the clear
                // icon shows whenever the value is not null.
                binding.iconImageView.isGone = !value.isNullOrEmpty()
                binding.clearIconImageView.apply {
                    imageTintList = ActiveEventHolder.activeTint
                    setOnClickListener(
                        MultiClickListener(
                            4,
                            holder,
                            filter
                        )
                    )
                    isGone = value == null
                }
            }

            // Toggle
            else -> {
                val filter = itemData.filterOption
                val title = filter.title
                val binding = holder.binding as SwitchPairBinding

                binding.secondSwitch.setTitle(title.orEmpty())

                // Reset switch listener
                val switchItem = binding.secondSwitch
                // The listener is removed before isChecked is set, so setting the stored state
                // reports no change to the row this holder showed before. The listener for this
                // item is attached only afterwards.
                switchItem.setOnCheckedChangeListener(null)

                val value = itemData.filterValue
                // Only the text "true", in any letter case, turns the switch on; null or any other
                // text leaves it off.
                val booleanValue = value.toBoolean()
                (switchItem.binding.switchView as SwitchMaterial).isChecked = booleanValue

                switchItem.setOnCheckedChangeListener(FilterCallback(0, holder, filter))
            }
        }
    }

    /**
     * Each branch inflates its layout unattached, because RecyclerView attaches holder views
     * itself. It then checks the required children one by one and throws on the first one missing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when(viewType) {

            FilterType.TEXT_INPUT.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_text_input, parent, false)
                // missingId starts as the one id whose null case below has no branch of its own
                // (iconImageView here), so the exception always names the first missing child.
                // info_button must exist but is not kept in the binding.
                var missingId = R.id.iconImageView
                val clearIcon = b_2.o(R.id.clear_icon_image_view, view) as ImageView?
                if (clearIcon != null) {
                    val editText = b_2.o(R.id.editText, view) as EditText?
                    if (editText != null) {
                        if (b_2.o(R.id.iconImageView, view) as ImageView? != null) {
                            if (b_2.o(R.id.info_button, view) as ImageView? != null) {
                                val titleContainer = b_2.o(R.id.titleContainer, view) as LinearLayout?
                                if (titleContainer != null) {
                                    val titleTextView = b_2.o(R.id.titleTextView, view) as TextView?
                                    if (titleTextView != null) {
                                        val binding = ItemParticipantStatsBinding(
                                            view as LinearLayout,
                                            clearIcon,
                                            editText,
                                            titleContainer,
                                            titleTextView
                                        )
                                        // Numbered 4, which onBindViewHolder binds as a text input
                                        // row.
                                        return FilterViewHolder(binding, onValueChanged, 4)
                                    }
                                    missingId = R.id.titleTextView
                                } else {
                                    missingId = R.id.titleContainer
                                }
                            } else {
                                missingId = R.id.info_button
                            }
                        }
                    } else {
                        missingId = R.id.editText
                    }
                } else {
                    missingId = R.id.clear_icon_image_view
                }
                // The message carries the resource name of the first missing child, so a layout
                // without editText fails naming that id.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            FilterType.TEXT_PICKER.ordinal -> {
                y1_2.i(parent, onValueChanged)
            }

            FilterType.DATE_PICKER.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_date_picker, parent, false)
                // The same checks as the text input row, but here iconImageView is kept in the
                // binding, because the date branch shows and hides it.
                var missingId = R.id.iconImageView
                val clearIcon = b_2.o(R.id.clear_icon_image_view, view) as ImageView?
                if (clearIcon != null) {
                    val editText = b_2.o(R.id.editText, view) as EditText?
                    if (editText != null) {
                        val iconImageView = b_2.o(R.id.iconImageView, view) as ImageView?
                        if (iconImageView != null) {
                            if (b_2.o(R.id.info_button, view) as ImageView? != null) {
                                val titleContainer = b_2.o(R.id.titleContainer, view) as LinearLayout?
                                if (titleContainer != null) {
                                    val titleTextView = b_2.o(R.id.titleTextView, view) as TextView?
                                    if (titleTextView != null) {
                                        val binding = EditTextRowBinding(
                                            view as LinearLayout,
                                            clearIcon,
                                            editText,
                                            iconImageView,
                                            titleContainer,
                                            titleTextView,
                                            0
                                        )
                                        // Numbered 1 for the date picker branch.
                                        return FilterViewHolder(binding, onValueChanged, 1)
                                    }
                                    missingId = R.id.titleTextView
                                } else {
                                    missingId = R.id.titleContainer
                                }
                            } else {
                                missingId = R.id.info_button
                            }
                        }
                    } else {
                        missingId = R.id.editText
                    }
                } else {
                    missingId = R.id.clear_icon_image_view
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            FilterType.BUTTON.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_button, parent, false)
                // Starts at titleTextView because that check is the only one below without its own
                // else.
                var missingId = R.id.titleTextView
                val button = b_2.o(R.id.button, view) as FilterButton?
                if (button != null) {
                    if (b_2.o(R.id.info_button, view) as ImageView? != null) {
                        val titleContainer = b_2.o(R.id.titleContainer, view) as LinearLayout?
                        if (titleContainer != null) {
                            val titleTextView = b_2.o(R.id.titleTextView, view) as TextView?
                            if (titleTextView != null) {
                                val binding = ListItemBinding(
                                    view as LinearLayout,
                                    button,
                                    titleContainer,
                                    titleTextView,
                                    7
                                )
                                // Numbered 0, and given onButtonClicked rather than
                                // onValueChanged.
                                return FilterViewHolder(binding, onButtonClicked, 0)
                            }
                        } else {
                            missingId = R.id.titleContainer
                        }
                    } else {
                        missingId = R.id.info_button
                    }
                } else {
                    missingId = R.id.button
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            FilterType.SLIDER.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_slider, parent, false)
                // Starts at titleTextView for the same reason as the button row, and valueTextView
                // is also required.
                var missingId = R.id.titleTextView
                if (b_2.o(R.id.info_button, view) as ImageView? != null) {
                    val slider = b_2.o(R.id.slider, view) as Slider?
                    if (slider != null) {
                        val titleContainer = b_2.o(R.id.titleContainer, view) as LinearLayout?
                        if (titleContainer != null) {
                            val titleTextView = b_2.o(R.id.titleTextView, view) as TextView?
                            if (titleTextView != null) {
                                val valueTextView = b_2.o(R.id.valueTextView, view) as TextView?
                                if (valueTextView != null) {
                                    val binding = ItemParticipantStatsBinding(
                                        view as LinearLayout,
                                        slider,
                                        titleContainer,
                                        titleTextView,
                                        valueTextView,
                                        6
                                    )
                                    // Numbered 3 for the single slider branch.
                                    return FilterViewHolder(binding, onValueChanged, 3)
                                }
                                missingId = R.id.valueTextView
                            }
                        } else {
                            missingId = R.id.titleContainer
                        }
                    } else {
                        missingId = R.id.slider
                    }
                } else {
                    missingId = R.id.info_button
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            FilterType.RANGE_SLIDER.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_range_slider, parent, false)
                var missingId = R.id.titleTextView
                if (b_2.o(R.id.info_button, view) as ImageView? != null) {
                    // The non-safe cast throws a ClassCastException if a view of another type sits
                    // under this id, instead of reaching the missing-view error.
                    val slider = b_2.o(R.id.slider, view) as RangeSlider?
                    if (slider != null) {
                        val titleContainer = b_2.o(R.id.titleContainer, view) as LinearLayout?
                        if (titleContainer != null) {
                            val titleTextView = b_2.o(R.id.titleTextView, view) as TextView?
                            if (titleTextView != null) {
                                val valueTextView = b_2.o(R.id.valueTextView, view) as TextView?
                                if (valueTextView != null) {
                                    val binding = ItemParticipantStatsBinding(
                                        view as LinearLayout,
                                        slider,
                                        titleContainer,
                                        titleTextView,
                                        valueTextView,
                                        5
                                    )
                                    // Numbered 2 for the range slider branch.
                                    return FilterViewHolder(binding, onValueChanged, 2)
                                }
                                missingId = R.id.valueTextView
                            }
                        } else {
                            missingId = R.id.titleContainer
                        }
                    } else {
                        missingId = R.id.slider
                    }
                } else {
                    missingId = R.id.info_button
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            FilterType.TOGGLE.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_toggle, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The root is cast to SwitchItem and used as both the binding's root and its
                // switch, so the toggle layout's root must be a SwitchItem or the cast throws.
                val item = view as SwitchItem
                val binding = SwitchPairBinding(item, item, 1)

                // Unlike the other rows, no row number is passed here; the toggle branch is the
                // else case in onBindViewHolder.
                FilterViewHolder(binding, onValueChanged)
            }

            else -> {
                // Any unmatched type ordinal gets the same holder as the text picker row.
                y1_2.i(parent, onValueChanged)
            }
        }
    }
}
