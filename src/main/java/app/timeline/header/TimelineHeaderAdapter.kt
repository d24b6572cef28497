/*
 * Adapter that shows timeline header components in a RecyclerView as three kinds of row: counter,
 * button and statistics. getItemViewType maps each component subtype to a view-type constant,
 * onCreateViewHolder inflates the matching layout or creates a ComposeView, and onBindViewHolder
 * casts the item back to the subtype that holder expects. Binding a counter row starts a job that
 * is recorded both on the holder and in the adapter's jobs list. That job is cancelled when the
 * row is bound again, when it is recycled, or, together with every other recorded job, when the
 * adapter is detached. The last item in currentList is flagged so that each row kind can show or
 * hide its trailing views.
 */
package app.timeline.header

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.shortcut.DispatchingLambda
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.button.MaterialButton
import datetime.format
import app.timeline.TimelineListener
import app.timeline2.TimelineStatisticsSection
import app.timeline2.TimerUpdateCoroutine
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import kotlinx.coroutines.Job
import app.race.SelectableItemDiffCallback
import nu.veldezo.event_core.data.model.HeaderButtonColor
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import viewholders.ViewHolders
import java.time.format.FormatStyle

class TimelineHeaderAdapter(
    private val fragment: TimelineFragment,
    val callbacks: TimelineListener,
) : ListAdapter<TimelineHeaderComponent, ViewHolder>(DIFF_CALLBACK) {

    /**
     * The when has no else branch yet compiles as an expression, so these three cases cover every
     * TimelineHeaderComponent subtype.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is TimelineHeaderComponent.Counter -> TYPE_COUNTER
            is TimelineHeaderComponent.Button -> TYPE_BUTTON
            is TimelineHeaderComponent.Statistics -> TYPE_STATISTICS
        }
    }

    /**
     * Using the supplied [holder], bind the data referenced by the item at [position].
     *
     * @param holder the view rendering of a piece of data in a particular position.
     * @param position the ordinal number of the target item within the data set.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        // True only for the final element; with three items, only position 2 gets true. It sets
        // firstView on counters, tertiaryView on buttons and is passed to the statistics section.
        val isLast = position == currentList.lastIndex

        // Bind [item] to holder
        when (holder) {
            is app.timeline2.TimelineViewModel -> {
                // The cast relies on onCreateViewHolder pairing TYPE_COUNTER with this holder
                // type; any other pairing throws ClassCastException.
                item as TimelineHeaderComponent.Counter

                // Cancel previous timer update job
                holder.updateJob?.cancel(null)

                holder.binding.firstText.text = item.title
                holder.binding.secondText.text = item.date.format(FormatStyle.MEDIUM)
                holder.binding.firstView.isVisible = isLast

                // The returned job is kept on the holder so the next bind or onViewRecycled can
                // cancel just this row's job, and in jobs so onDetachedFromRecyclerView can cancel
                // all of them at once.
                jobs += b_2.z(holder.lifecycleOwner, Lifecycle.State.RESUMED, TimerUpdateCoroutine(item.date, holder)).also { holder.updateJob = it }
            }

            is app.timeline2.TimelineButtonViewHolder -> {
                item as TimelineHeaderComponent.Button

                // A transparent background hides secondaryView; any other color shows it.
                holder.binding.secondaryView.isGone = item.backgroundColor == HeaderButtonColor.TRANSPARENT
                val button = holder.binding.primaryView as MaterialButton
                button.text = item.text
                button.setTextColor(HeaderButtonColor.getColor(holder.binding.root.context, item.textColor))
                val icon = item.icon
                if (icon != null) {
                    button.setIconResource(icon.imageRes)
                    button.iconTint = ColorStateList.valueOf(HeaderButtonColor.getColor(holder.binding.root.context, item.iconTintColor))
                } else {
                    // Holders are reused, so the icon is cleared explicitly; otherwise an icon
                    // from an earlier bind would remain.
                    button.icon = null
                }
                button.backgroundTintList = HeaderButtonColor.getColorStateList(item.backgroundColor)
                // Shown only for a non-transparent button that is also the last item; a filled
                // button at position 1 of 3 hides it.
                holder.binding.tertiaryView.isGone = item.backgroundColor == HeaderButtonColor.TRANSPARENT || !isLast
            }

            is app.timeline2.ComposeViewHolder -> {
                item as TimelineHeaderComponent.Statistics
                // setContent runs on every bind, so the composition always reflects the current
                // item and isLast.
                holder.composeView.setContent {
                    TimelineStatisticsSection(item, isLast)
                }
            }
        }
    }

    /**
     * Creates a ViewHolder that will then be bound (and not created again) to various data items.
     *
     * @param parent The ViewGroup that these ViewHolders are contained within.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // viewType comes from getItemViewType; any value other than the three constants falls back
        // to ViewHolders.create.
        return when (viewType) {
            TYPE_COUNTER -> {
                val binding = bindHeaderCounter(layoutInflater.inflate(R.layout.item_header_counter, parent, false))
                app.timeline2.TimelineViewModel(binding, fragment)
            }

            TYPE_BUTTON -> {
                val binding = bindHeaderButton(layoutInflater.inflate(R.layout.item_header_button, parent, false))
                app.timeline2.TimelineButtonViewHolder(binding, DispatchingLambda(16, this@TimelineHeaderAdapter))
            }

            TYPE_STATISTICS -> {
                val composeView = ComposeView(parent.context)
                app.timeline2.ComposeViewHolder(
                    composeView,
                )
            }

            else -> {
                ViewHolders.create(parent)
            }
        }
    }

    /**
     * Collects every job started in onBindViewHolder; entries leave the list only through clear in
     * onDetachedFromRecyclerView.
     */
    private val jobs = mutableListOf<Job>()

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        jobs.forEach { job -> job.cancel(null) }
        jobs.clear()
    }

    /**
     * Only counter holders own a job; cancelling it here stops work for a row that is being
     * reused, though the job stays in jobs until detach.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        if (holder is app.timeline2.TimelineViewModel) {
            holder.updateJob?.cancel(null)
        }
    }

    private companion object {
        private const val TYPE_COUNTER = 957830652
        private const val TYPE_BUTTON = -1377687758
        private const val TYPE_STATISTICS = -94588637

        /**
         * The cast is unchecked at runtime because of type erasure; ListAdapter uses this callback
         * to compare old and new lists.
         */
        private val DIFF_CALLBACK = SelectableItemDiffCallback(27) as DiffUtil.ItemCallback<TimelineHeaderComponent>
    }
}
