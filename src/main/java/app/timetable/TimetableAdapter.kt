/*
 * Displays timetable items as a RecyclerView list built from the item_timetable layout.
 * ListAdapter diffs each submitted list with the item callback passed to the constructor, and the
 * companion supplies DIFF_CALLBACK for that. onCreateViewHolder finds every required child of an
 * inflated row and wraps them in a MultiLayoutBinding held by a TimetableViewHolder.
 * onBindViewHolder then shows or hides the connector views by the row's place in the current list
 * and fills in the icon, time and texts.
 */
package app.timetable

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding3.MultiLayoutBinding
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.race.SelectableItemDiffCallback
import app.util.format
import nu.veldezo.event_core.data.model.TimetableItem

class TimetableAdapter(diffCallback: DiffUtil.ItemCallback<TimetableItem>) :
    ListAdapter<TimetableItem, TimetableViewHolder>(diffCallback) {

    // Bind view holder
    override fun onBindViewHolder(holder: TimetableViewHolder, position: Int) {
        // Get item
        val item = getItem(position)

        // Get position state
        val isFirst = position == 0
        // currentList is the list the adapter last committed, so isLast follows each submitted
        // list, and the only row of a one-item list is both first and last.
        val isLast = position == currentList.lastIndex

        holder.binding.apply {
            // item_timetable's views under MultiLayoutBinding's field names (layout 5, see
            // onCreateViewHolder's constructor order).
            val badgeView = timeTableFoldoutBackground
            val primary = timetableCollapsedTimeSlots
            val footer = timeTableFoldout
            val contentLayout = timetableLayout
            val imageView = timetableExpandedTimeSlots
            val timeView = countdownTime
            val extraView = timetableCollapsedTimeSlotsScrollView
            val titleView = countdownName
            val secondary = timetableContent

            // Breadcrumb dots and lines depend on the position in the list
            when {
                // The combined case must come first, or a one-item list would match isFirst. A
                // lone item hides all four views. The first of several hides the first two and
                // shows footer and contentLayout. The last shows the first two and hides the other
                // two. Any middle row shows only primary and contentLayout.
                isFirst && isLast -> {
                    (badgeView as ImageView).isGone = true
                    primary.isGone = true
                    footer.isGone = true
                    contentLayout.isGone = true
                }
                isFirst -> {
                    (badgeView as ImageView).isGone = true
                    primary.isGone = true
                    footer.isGone = false
                    contentLayout.isGone = false
                }
                isLast -> {
                    (badgeView as ImageView).isGone = false
                    primary.isGone = false
                    footer.isGone = true
                    contentLayout.isGone = true
                }
                else -> {
                    (badgeView as ImageView).isGone = true
                    primary.isGone = false
                    footer.isGone = true
                    contentLayout.isGone = false
                }
            }

            // Display data
            val icon = item.icon
            (imageView as ImageView).isVisible = icon != null
            // The image view is hidden when the item has no icon, so a recycled row does not show
            // the previous item's image; an item without a time shows "-" instead.
            if (icon != null) {
                (imageView as ImageView).setImageResource(icon.imageRes)
            }
            (timeView as TextView).text = item.time?.let {
                it.format()
            } ?: "-"
            (extraView as TextView).text = item.title
            titleView.text = item.subtitle

            // Divider below every item except the last
            secondary.isVisible = !isLast
        }
    }

    // Create view holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimetableViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout parameters are resolved against it.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_timetable, parent, false)
        // id is set before each lookup, so it always names the view being searched for; when a
        // lookup yields null the nesting falls through to the throw with that ID, e.g. a row
        // without R.id.subtitle fails naming subtitle.
        var id = R.id.breadcrumbBottom
        // The nullable casts pass null through, but a view found with an unexpected type throws
        // ClassCastException instead of reaching the missing-view message.
        val breadcrumbBottom = b_2.o(R.id.breadcrumbBottom, view) as ImageView?
        if (breadcrumbBottom != null) {
            id = R.id.breadcrumbLineBottom
            val breadcrumbLineBottom = b_2.o(R.id.breadcrumbLineBottom, view)
            if (breadcrumbLineBottom != null) {
                id = R.id.breadcrumbLineTop
                val breadcrumbLineTop = b_2.o(R.id.breadcrumbLineTop, view)
                if (breadcrumbLineTop != null) {
                    id = R.id.breadcrumbTop
                    val breadcrumbTop = b_2.o(R.id.breadcrumbTop, view) as ImageView?
                    if (breadcrumbTop != null) {
                        id = R.id.divider
                        val divider = b_2.o(R.id.divider, view)
                        if (divider != null) {
                            id = com.davemorrissey.labs.subscaleview.R.id.icon
                            val icon = b_2.o(com.davemorrissey.labs.subscaleview.R.id.icon, view) as ImageView?
                            if (icon != null) {
                                id = R.id.subtitle
                                val subtitle = b_2.o(R.id.subtitle, view) as TextView?
                                if (subtitle != null) {
                                    id = com.davemorrissey.labs.subscaleview.R.id.time
                                    val time = b_2.o(com.davemorrissey.labs.subscaleview.R.id.time, view) as TextView?
                                    if (time != null) {
                                        id = R.id.timeGuideline
                                        // The guideline only has to exist; it is not passed into
                                        // the binding.
                                        if (b_2.o(R.id.timeGuideline, view) as Guideline? != null) {
                                            id = com.davemorrissey.labs.subscaleview.R.id.title
                                            val title = b_2.o(com.davemorrissey.labs.subscaleview.R.id.title, view) as TextView?
                                            if (title != null) {
                                                // The row's root must itself be a ConstraintLayout,
                                                // or this cast throws after all children were found.
                                                val root = view as ConstraintLayout
                                                val binding = MultiLayoutBinding(
                                                    root, breadcrumbBottom, breadcrumbLineBottom, breadcrumbLineTop,
                                                    breadcrumbTop, divider, icon, subtitle, time, title
                                                )
                                                return TimetableViewHolder(binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a nested lookup returned null; getResourceName turns the numeric ID
        // into a readable name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    /**
     * The cast is unchecked because of generic erasure, so the item type is not verified here; a
     * mismatch would surface only when DiffUtil compares items.
     */
    companion object {
        // Diff callback
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK = SelectableItemDiffCallback(28) as DiffUtil.ItemCallback<TimetableItem>
    }
}
