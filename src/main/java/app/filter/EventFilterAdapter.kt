/*
 * Shows each section of the event filter sheet as one RecyclerView row and turns what the user
 * does in a row into a new EventFilter. EventFilterCallback builds one item per key from the
 * current filter, stores that filter in `filter`, and submits the list. getItemViewType and
 * onCreateViewHolder pick a holder per key, and onBindViewHolder draws the value and wires the
 * listeners. Changes leave through filterListener, either from the distance and state lambdas or
 * through the FilterActionHandler objects, which are given this adapter. expandedKeys is shared
 * with EventFilterCallback, which fills it on the first load.
 */
package app.filter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.dispatch2.FragmentBindingCleanup
import app.event.model.EventFilter
import app.listeners.CountryFilterHolder
import app.listeners.CountryMenuClickListener
import app.listeners.DateRangeViewHolder
import app.listeners.DistanceViewHolder
import app.listeners.MultiClickListener
import app.listeners.PaceRangeSliderListener
import app.listeners.RaceStateViewHolder
import app.listeners.SimpleClickListener
import app.listeners.SliderTouchListener
import app.listeners.SportViewHolder
import app.listeners.SwitchCallback
import app.listeners.TextChangeListener
import app.settings.ui.MultiTypeDiffCallback
import androidx.core.widget.doAfterTextChanged
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import app.chat.holder.MultiTypeAdapter

import com.google.android.material.color.MaterialColors
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

import country.Country

import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

import java.time.LocalDate
import java.time.ZoneOffset

import kotlin.math.max
import kotlin.math.min

class EventFilterAdapter(
    val fragment: FragmentManager,
    private val supportedSports: List<Sport>,
    private val filterListener: EventFilterCallback,
) : ListAdapter<EventFilterItem<*>, RecyclerView.ViewHolder>(ITEM_CALLBACK) {
    /**
     * EventFilterCallback checks this when it builds rows, and because it is fixed at true the
     * country row is always in the list.
     */
    val hasCountries: Boolean = true

    /**
     * Holds the last filter that EventFilterCallback set before submitList. The distance and state
     * lambdas copy it and replace one field, so the user's other choices are kept.
     */
    var filter = EventFilter()

    /**
     * Holds the keys of the open sections. visibleFilters returns this same list object, so a
     * change made through either name is what the next bind reads.
     */
    val expandedKeys = ArrayList<EventFilterKey>()

    /** The sections shown open; FilterActionHandler toggles a key here. */
    val visibleFilters: ArrayList<EventFilterKey> get() = expandedKeys

    /** Reports a changed filter to the sheet, as the holders' callbacks do. */
    fun applyFilter(newFilter: EventFilter) = filterListener(newFilter)

    private val onExpanded: (EventFilterItem<*>) -> Unit = { item ->
        if (!expandedKeys.remove(item.key)) {
            expandedKeys.add(item.key)
        }
        currentList.indexOf(item).takeIf { it >= 0 }?.let { notifyItemChanged(it) }
    }

    /**
     * The key's ordinal is the view type, so onCreateViewHolder can choose the holder from the
     * type alone.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).key.ordinal

    /**
     * The sport holder gets its own inner MultiTypeAdapter for the sport list. The distance and
     * state holders report straight to filterListener with a copy of `filter`. Every other type,
     * DATE included, falls through to the date-range holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        EventFilterKey.SPORT.ordinal -> SportViewHolder.create(
            parent,
            FilterActionHandler(this, 6),
            MultiTypeAdapter(FilterActionHandler(this, 0)),
            supportedSports,
        )

        EventFilterKey.COUNTRY.ordinal -> CountryFilterHolder.create(
            parent,
            FilterActionHandler(this, 1),
        )

        EventFilterKey.DISTANCE.ordinal -> DistanceViewHolder.create(
            parent,
            { filterListener(filter.copy(distance = it)) },
        )

        EventFilterKey.STATE.ordinal -> RaceStateViewHolder.create(
            parent,
            { filterListener(filter.copy(state = it)) },
        )

        else -> DateRangeViewHolder.create(
            parent, FilterActionHandler(this, 4),
            FilterActionHandler(this, 6),
            FilterActionHandler(this, 5),
        )
    }

    /**
     * Every bind rewires the listeners because a holder is reused across binds. The sport and date
     * branches also count a non-null value as open, so a section that holds a value stays open
     * whatever expandedKeys contains.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        val expanded = expandedKeys.contains(item.key)

        // Switch view showing the right ViewHolder
        when (holder) {
            is SportViewHolder -> {
                item as EventFilterItem<List<Sport>?>
                val expanded = expanded || item.value !== null
                holder.binding.apply {
                    secondaryView.isVisible = expanded
                    imageView.setImageResource(if (expanded) R.drawable.ic_minus_small else R.drawable.ic_plus_small)
                    primaryView.setOnClickListener(MultiClickListener(2, holder, item))

                    // Builds one entry per supported sport except UNKNOWN, marked selected when it
                    // is in the value. For example, sports A, B and UNKNOWN with value [B] give A
                    // unselected and B selected. A null value selects nothing.
                    val sportItems = ArrayList<Any>(holder.sports.filterNot { it == Sport.UNKNOWN }
                        .map { sport ->
                            SportItem(
                                sport, (item.value ?: emptyList()).contains(sport)
                            )
                        })
                    // The sport list is updated by diff (MultiTypeDiffCallback's sport kind).
                    val sportDiff = DiffUtil.calculateDiff(MultiTypeDiffCallback(holder.sportAdapter, sportItems, 3))
                    // The order matters here. The diff is calculated while dataList still holds
                    // the old entries, then the list is replaced, and only then are the updates
                    // dispatched so the notifications match the new contents.
                    holder.sportAdapter.dataList.apply { clear(); addAll(sportItems) }
                    sportDiff.dispatchUpdatesTo(holder.sportAdapter)
                }
            }

            is DateRangeViewHolder -> {
                item as EventFilterItem<DateRange?>
                val hasPreset = item.value?.isPreset ?: false
                val expanded = expanded || item.value !== null
                holder.binding.apply {
                    dateContent.isVisible = expanded
                    plusMinusIcon.setImageResource(if (expanded) R.drawable.ic_minus_small else R.drawable.ic_plus_small)
                    dateHeader.setOnClickListener(MultiClickListener(0, holder, item))

                    val datePicker =
                        if (hasPreset) holder.showDateRangePicker(null, null)
                        else holder.showDateRangePicker(item.value?.start, item.value?.end)

                    // Quarter presets of the current year, starting at UTC midnight
                    val now = LocalDate.now()
                        .withMonth(1)
                        .withDayOfMonth(1)
                        .atStartOfDay(ZoneOffset.UTC)

                    // Each quarter ends one second before the next one starts. The first runs from
                    // the start of January to 23:59:59 UTC on the last day of March, and the
                    // fourth ends one second before the next year begins.
                    val firstQuarter = now.withMonth(4).minusSeconds(1)
                    val secondQuarter = now.withMonth(7).minusSeconds(1)
                    val thirdQuarter = now.withMonth(10).minusSeconds(1)
                    val fourthQuarter = now.plusYears(1).withMonth(1).minusSeconds(1)

                    val presets =
                        listOf(
                            DateRange(now, firstQuarter, true),
                            DateRange(now.withMonth(4), secondQuarter, true),
                            DateRange(now.withMonth(7), thirdQuarter, true),
                            DateRange(now.withMonth(10), fourthQuarter, true)
                        )

                    holder.adapter.apply {
                        selectedRange = item.value
                        // The presets are updated by diff (MultiTypeDiffCallback's date-range kind).
                        val rangeDiff = DiffUtil.calculateDiff(MultiTypeDiffCallback(this, presets, 2))
                        ranges.apply { clear(); addAll(presets) }
                        rangeDiff.dispatchUpdatesTo(this)
                    }

                    customRangeContainer.setOnClickListener(MultiClickListener(1, holder, datePicker))
                    if (!hasPreset) {
                        dateText.apply {
                            // Null ends are dropped before joining. A range with both ends shows
                            // "start till end", a range with only a start shows just the start,
                            // and a null value shows the placeholder.
                            text = item.value?.let {
                                listOfNotNull(it.start, it.end).joinToString(
                                    separator = " ${context.getString(R.string.date_range_till)} ",
                                    transform = { FragmentBindingCleanup(1)(it) as CharSequence }
                                )
                            } ?: context.getString(R.string.event_filter_date_range_custom_range_placeholder)

                            addTextChangedListener(TextChangeListener(0, holder))
                        }
                        iconImageView.isInvisible = item.value != null
                        clearIconImageView.apply {
                            imageTintList = ColorStateList.valueOf(
                                MaterialColors.getColor(this, com.davemorrissey.labs.subscaleview.R.attr.colorPrimary)
                            )
                            setOnClickListener(SimpleClickListener(0, holder))

                            isVisible = item.value != null
                        }
                    } else {
                        dateText.setText(R.string.event_filter_date_range_custom_range_placeholder)
                        iconImageView.visibility = View.VISIBLE
                        clearIconImageView.visibility = View.GONE
                    }
                }
            }

            is CountryFilterHolder -> {
                holder.binding.apply {
                    val editText = primaryView as EditText
                    val iconImageView = statusIcon
                    val clearIconImageView = secondaryTextView as ImageView
                    editText.setOnClickListener(CountryMenuClickListener(holder, 0))
                    editText.apply {
                        // The text is set before the doAfterTextChanged block just below is added,
                        // so this setText does not run that block. The icons' first state is
                        // therefore set explicitly from the value.
                        setText((item.value as Country?)?.countryName ?: "")
                        // The icon shows while the field is empty, the clear icon once it has a
                        // country (as TextChangeListener 0 does for the date field).
                        doAfterTextChanged { text ->
                            iconImageView.isVisible = text.isNullOrEmpty()
                            clearIconImageView.isVisible = !text.isNullOrEmpty()
                        }
                    }

                    iconImageView.isVisible = item.value == null

                    clearIconImageView.apply {
                        imageTintList = ColorStateList.valueOf(
                            MaterialColors.getColor(this, com.davemorrissey.labs.subscaleview.R.attr.colorPrimary)
                        )
                        setOnClickListener(CountryMenuClickListener(holder, 1))

                        isVisible = item.value != null
                    }
                }
            }

            is DistanceViewHolder -> holder.binding.slider.apply {
                // The first and last entries are the two slider ends. A null or empty list means
                // no distance filter is set.
                val value = (item.value as List<Int>?)
                // The old listeners are removed before the new ones are added, so a reused holder
                // does not also report to the listeners from its previous bind.
                clearOnChangeListeners()
                clearOnSliderTouchListeners()
                val hasRange = value !== null && value.isNotEmpty()
                thumbTintList = if (hasRange) ColorStateList.valueOf(
                    MaterialColors.getColor(this, com.davemorrissey.labs.subscaleview.R.attr.colorPrimary)
                ) else ColorStateList.valueOf(
                    MaterialColors.getColor(this, R.attr.colorOnBackground)
                )

                valueFrom = 1f
                valueTo = 200f

                addOnChangeListener(PaceRangeSliderListener(holder, this))
                addOnSliderTouchListener(SliderTouchListener(holder))

                // A missing end falls back to a slider bound, so a null or empty value puts the
                // thumbs at 1 and 200. A one-element list such as [80] puts both thumbs at 80.
                val from = value?.firstOrNull()?.toFloat() ?: valueFrom
                val to = value?.lastOrNull()?.toFloat() ?: valueTo

                // Keep both thumbs within the slider bounds and in order
                val start = if (valueFrom <= from && from <= to) from
                else if (to <= from && from <= valueTo) max(valueFrom, to - 5)
                else valueFrom
                // When the ends are reversed, each thumb is placed five away from the other. For
                // example, [50, 20] gives a start of max(1, 15) = 15 and an end of min(200, 55) =
                // 55, while an ordered pair such as [10, 40] is kept as it is.
                val end = if (from <= to && to <= valueTo) to
                else if (valueFrom <= to && to <= from) min(valueTo, from + 5)
                else valueTo

                values = listOf(start, end)
            }

            is RaceStateViewHolder -> {
                // The switch is on only when the value is exactly [AFTER]. A null value, an empty
                // list or any list with other states leaves it off.
                val value = item.value as List<RaceState>?
                val hasRange = value != null && value.size == 1 && value.contains(RaceState.AFTER)
                holder.binding.secondSwitch.apply {
                    // The listener is cleared before setChecked so that setting the bound state
                    // does not reach SwitchCallback as a user toggle. It is attached again right
                    // after.
                    setOnCheckedChangeListener(null)
                    setChecked(hasRange)
                    setOnCheckedChangeListener { button, checked -> SwitchCallback(0, holder)(button, checked) }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<EventFilterItem<*>>() {
            // One row per filter key; a row is rebound when its value changes.
            override fun areItemsTheSame(oldItem: EventFilterItem<*>, newItem: EventFilterItem<*>) = oldItem.key == newItem.key

            override fun areContentsTheSame(oldItem: EventFilterItem<*>, newItem: EventFilterItem<*>) = oldItem == newItem
        }
    }
}
