/*
 * Shows a list of date ranges, each labelled with its start and end month names in the device
 * locale, and marks the one equal to selectedRange with a primary-tinted check icon. Callers fill
 * ranges and set selectedRange directly; nothing here calls a notify method, so rows only change
 * when the caller notifies the adapter. Each row is inflated from item_date_range, its two child
 * views are looked up by id and wrapped in IconLabelRowBinding, and the holder gets a callback
 * that forwards a DateRange to the FilterActionHandler.
 */
package app.filter

import android.view.View
import androidx.viewbinding.ViewBindings
import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.LayoutInflater
import app.layouts.IconLabelRowBinding
import com.google.android.material.color.MaterialColors
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import androidx.core.content.ContextCompat as ContextHolder
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import androidx.recyclerview.widget.RecyclerView.Adapter as RecyclerViewAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import java.time.format.TextStyle
import java.util.Locale

class DateRangeAdapter(
    val handler: FilterActionHandler
) : RecyclerViewAdapter<ViewHolder>() {

    /**
     * Indexed by adapter position, so its size is the item count.
     */
    val ranges = ArrayList<DateRange>()
    /**
     * Compared with equals rather than identity; null selects no row, since every entry in ranges
     * is non-null.
     */
    var selectedRange: DateRange? = null

    override fun getItemCount() = ranges.size

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // This cast holds because onCreateViewHolder returns no other holder type; adding a view
        // type without updating this would throw ClassCastException.
        holder as DateRangeItemViewHolder
        val range = ranges[position]
        val isSelected = range == selectedRange
        // Both branches set both tints and the image, so a recycled row never keeps a previous
        // row's check mark or colour.
        holder.binding.iconImage.apply {
            if (isSelected) {
                imageTintList = ColorStateList.valueOf(MaterialColors.getColor(this, com.davemorrissey.labs.subscaleview.R.attr.colorPrimary))
                backgroundTintList = ColorStateList.valueOf(MaterialColors.getColor(this, com.davemorrissey.labs.subscaleview.R.attr.colorPrimary))
                setImageResource(R.drawable.check_line_24)
            } else {
                imageTintList = ContextHolder.getColorStateList(holder.itemView.context, R.color.color_on_background_12)
                backgroundTintList = ContextHolder.getColorStateList(holder.itemView.context, R.color.color_on_background_12)
                setImageDrawable(null)
            }
        }
        // A null start or end month becomes an empty string, e.g. a range starting in March with
        // no end gives "March", a space, the till text and a trailing space.
        holder.binding.labelText.text =
            "${range.start?.month?.getDisplayName(TextStyle.FULL, Locale.getDefault()) ?: ""} ${holder.itemView.context.getString(
                R.string.date_range_till
            )} ${range.end?.month?.getDisplayName(TextStyle.FULL, Locale.getDefault()) ?: ""}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Narrows the handler's Any? parameter to a DateRange-typed callback for the holder.
        val onClick = { range: DateRange -> handler(range) }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_date_range, parent, false)
        // Id of the first required child view that could not be found
        var missingId = com.davemorrissey.labs.subscaleview.R.id.checkbox
        val checkbox = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.checkbox) as ImageView?
        if (checkbox != null) {
            // The id is advanced before each lookup so the exception names the view that was
            // actually absent.
            missingId = R.id.rangeText
            val rangeText = ViewBindings.findChildViewById<View>(view, R.id.rangeText) as TextView?
            if (rangeText != null) {
                val binding = IconLabelRowBinding(view as LinearLayout, checkbox, rangeText, 0)
                return DateRangeItemViewHolder(binding, onClick)
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
