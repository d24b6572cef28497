/*
 * Feeds a RecyclerView a mixed list of participants and marker strings, picking a row kind for
 * each item. The kinds are Compose rows, bound progress rows, an empty-state row with retry, and a
 * load-more row. Data comes in through submitParticipants, which appends the markers.
 * getItemViewType maps each item to a code, onCreateViewHolder turns that code into a holder, and
 * onBindViewHolder fills it. Live progress runs in coroutines tied to the fragment's lifecycle,
 * and their jobs are kept so that both recycling and detaching cancel them.
 */
package participants.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.compose.ParticipantListItem
import app.race.SelectableItemDiffCallback
import ui.participant.during.AddParticipantViewHolder
import app.holders.ViewHolders
import app.lifecycle.launchOnLifecycle
import app.list.ListCommitCallback
import app.loading.LoadMoreViewHolder
import app.participants.databinding.ItemParticipantGlobalBinding
import app.binding4.ItemParticipantStatsBinding
import coil.load
import kotlinx.coroutines.Job
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport

class ParticipantsAdapter(
    private val lifecycleOwner: Fragment,
    private val isGlobalLayout: Boolean = false,
    private val showEmptyState: Boolean = false,
    val onItemClick: (Any) -> Unit = {},
    private val onRetry: () -> Unit = {},
    private val onLoadMore: () -> Unit = {},
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    // Holds every live progress job launched while binding. It is cancelled and emptied when the
    // adapter is detached.
    private var pendingJobs = mutableListOf<Job>()

    /** Registers the list's observer with the screen's view model once the list is shown. */
    private var addObserver: ((Observer<List<Participant>>) -> Unit)? = null

    /** The search screens' form: results arrive through [addObserver], a row tap gives its participant. */
    constructor(
        lifecycleOwner: Fragment,
        addObserver: (Observer<List<Participant>>) -> Unit,
        onParticipantClick: (Participant) -> Unit,
        onRetryButtonClick: () -> Unit,
    ) : this(lifecycleOwner, onItemClick = { onParticipantClick(it as Participant) }, onRetry = onRetryButtonClick) {
        // Kept only until the first attach, where it is used once.
        this.addObserver = addObserver
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Routes each list the view model posts into submitParticipants, with no load-more row and
        // no commit callback. Clearing the field afterwards stops a later re-attach from
        // registering a second observer.
        addObserver?.invoke(Observer { submitParticipants(it) })
        addObserver = null
    }

    // A participant gives 1 with isGlobalLayout and 0 otherwise, "load_next" gives 2, "empty"
    // gives 3, and anything else gives 0. onCreateViewHolder must use the same codes.
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item is Participant -> if (isGlobalLayout) 1 else 0
            item is String && item == "load_next" -> 2
            item is String && item == "empty" -> 3
            else -> 0
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Stops progress updates from running after the list is gone.
        pendingJobs.forEach { it.cancel() }
        pendingJobs.clear()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ParticipantProgressViewHolder) {
            // A recycled row may be rebound to another participant, so its running update stops
            // here.
            holder.progressJob?.cancel()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (holder is ComposeViewHolder) {
            val participant = getItem(position) as Participant
            holder.composeView.setContent {
                ParticipantListItem(participant, holder)
            }
        } else if (holder is ParticipantProgressViewHolder) {
            val p = item as Participant
            // This is true only for the final row of the whole list. When a load_next row follows,
            // the last participant still shows its divider.
            val lastItem = currentList.size - 1 == position

            // Cancel previous progress job and reset
            holder.progressJob?.cancel()
            holder.perform()

            holder.binding.followButton.setProfileState(p)
            holder.binding.followButton.setLoading(false)

            // Event name
            p.event?.name.let {
                holder.binding.eventName.text = it
                // The event name is set even when null, and the view is hidden when the
                // participant has no event.
                holder.binding.eventName.isVisible = p.event != null
            }

            // Participant image
            p.profile?.avatarUrl?.let {
                // An image is loaded only when a URL exists; the initials are shown exactly when
                // it is null.
                holder.binding.image.load(it)
            }

            val initials = p.initials
            holder.binding.initials.text = initials
            holder.binding.initials.isVisible = p.profile?.avatarUrl == null

            // Add separator on all except for the last item
            holder.binding.divider.isVisible = lastItem.not()

            // Participant name
            holder.binding.name.text = p.getFullName()

            // Sport chip
            holder.binding.sport.apply {
                // A missing race counts as UNKNOWN, so the chip is hidden in both cases.
                when (val it = p.race?.sport ?: Sport.UNKNOWN) {
                    Sport.UNKNOWN -> {
                        isVisible = false
                    }
                    else -> {
                        setSport(it)
                        isVisible = true
                    }
                }
            }

            p.state.let { state ->
                // Progress
                when (state.raceState) {
                    // Outside a race the bar is set once from the fraction. For example, a
                    // fraction of 0.4 with max 100 gives 40.
                    RaceState.BEFORE, RaceState.AFTER -> {
                        holder.binding.progress.setProgress(
                            (p.calculateProgress().getProgressFraction() * holder.binding.progress.max).toInt()
                        )
                    }
                    RaceState.DURING -> {
                        // During a race a coroutine tied to Lifecycle.State.RESUMED updates the
                        // bar. The job is kept on the holder, for cancelling on recycle or rebind,
                        // and in pendingJobs, for cancelling on detach.
                        holder.progressJob = holder.lifecycleOwner.launchOnLifecycle(
                            Lifecycle.State.RESUMED,
                            UpdateParticipantProgressCoroutine(holder, p)
                        )
                        pendingJobs.add(holder.progressJob as Job)
                    }
                }
            }
        } else if (holder is LoadMoreViewHolder) {
            // Binding the load-more row, as it scrolls into view, asks for the next page. Each
            // rebind asks again.
            onLoadMore()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> {
                // Code 0 gets the adapter's click handler for the Compose content.
                ComposeViewHolder(
                    ComposeView(parent.context),
                    onItemClick
                )
            }
            1 -> ParticipantProgressViewHolder(
                ItemParticipantGlobalBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                ),
                lifecycleOwner,
                { onItemClick(it) }
            )
            // Code 3, the empty-state row, gets the retry action. The else branch covers code 2,
            // the load-more row.
            3 -> AddParticipantViewHolder(
                ItemParticipantStatsBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent
                ), onRetry = { onRetry() }
            )
            else -> ViewHolders.createLoadMoreViewHolder(parent)
        }

    fun submitParticipants(
        participants: List<Participant>,
        hasMore: Boolean = false,
        onList: ListCommitCallback? = null
    ) {
        // Empty input with showEmptyState gives just "empty", even when hasMore is set. Three
        // participants with hasMore give four items ending in "load_next". With neither flag set,
        // only the participants remain.
        val newList = buildList<Any> {
            addAll(participants)
            if (isEmpty() && showEmptyState) {
                add("empty")
            } else if (hasMore) {
                add("load_next")
            }
        }
        // onList is called with this adapter once the new list has been committed.
        submitList(newList) {
            onList?.onListCommitted(this)
        }
    }

    companion object {
        private val DIFF_CALLBACK = SelectableItemDiffCallback(22)
    }
}
