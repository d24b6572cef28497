/*
 * Drives a horizontal RecyclerView list that mixes followed participants, the user's own profile,
 * a no_profile placeholder and an add-participant tile. getItemViewType maps each item to a view
 * type, onCreateViewHolder inflates and checks the matching layout, and onBindViewHolder fills the
 * holder. Progress is either set once or, while a race is running, updated by a lifecycle-bound
 * job. Each such job is kept on its holder, so a rebind or recycle cancels it, and also in
 * pendingJobs, so detaching the adapter cancels all of them.
 */
package app.timeline

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import ui.participant.during.AddParticipantViewHolder
import com.davemorrissey.labs.subscaleview.R as SubscaleR
import com.github.lzyzsd.circleprogress.DonutProgress
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.race.SelectableItemDiffCallback
import kotlinx.coroutines.Job
import feature.ui.DonutViewHolder
import feature.ui.ParticipantProgressJob
import holders.ProfileProgressJob
import holders.TimelineProfileViewHolder
import feature.ui.TimelineViewHolder
import coil.load
import app.layouts.CardContainerBinding
import app.layouts.EventItemBinding
import app.binding3.MarkerBinding
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import app.event.model.ProfileStateHolder
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import stats.ItemParticipantStatsBinding
import app.ui.ActionCallback

class TimelineAdapter(
    val fragment: TimelineFragment,
    val showEmpty: Boolean,
    val listener: TimelineObserver,
    val participantListener: TimelineCallback,
    val profileListener: TimelineCallback
) : ListAdapter<Any, ViewHolder>(DIFF_CALLBACK) {

    /**
     * Every job started for a DURING participant or profile is appended here. Entries are removed
     * only in onDetachedFromRecyclerView, which cancels and clears them all at once.
     */
    val pendingJobs = ArrayList<Job>()

    /**
     * The result selects a branch of onCreateViewHolder: Participant gives 0, Profile gives 2, the
     * exact string no_profile gives 1, and any other string or other item gives 3. Type 2 has no
     * branch of its own and falls to the else branch there, which builds the profile holder.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is Participant -> 0
        is Profile -> 2
        is String -> {
            if (item == "no_profile") {
                1
            } else {
                3
            }
        }

        else -> 3
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // The holder type, not the item, picks the branch, so each item cast relies on
        // getItemViewType and onCreateViewHolder pairing them. The add-participant holder matches
        // no branch and is not bound.
        val data = getItem(position)
        when (holder) {
            is TimelineViewHolder -> {
                val part = data as Participant

                // Cancelling the job left from the previous bind first stops a reused holder from
                // continuing to update progress for a participant it no longer shows.
                holder.job?.cancel(null)
                holder.perform()
                with(holder.binding) {
                    (mainButton as EventProfileStateButton).setProfileState(part)
                    (mainButton as EventProfileStateButton).setLoading(false)

                    // The avatar is loaded only when the participant has a profile with an avatar
                    // URL.
                    part.profile?.also { profile ->
                        profile.avatarUrl?.let {
                            statusIcon.load(it)
                        }
                    }

                    // The initials are always written but hidden whenever an avatar URL exists, so
                    // they act as a fallback only when there is no avatar to load.
                    part.initials.also {
                        (fallbackText as TextView).text = it
                        (fallbackText as TextView).isGone = part.profile?.avatarUrl != null
                    }

                    (name as TextView).text = if (part.isLinkedParticipant) (rootView as ConstraintLayout).context.getString(R.string.timeline_you) else part.fullName

                    // Setup progress
                    when (part.state.raceState) {
                        // Before or after the race the progress does not change, so it is computed
                        // once from calculateProgress and written to the donut.
                        RaceState.BEFORE, RaceState.AFTER -> {
                            part.calculateProgress().also { progress ->
                                (updateProgress as DonutProgress).progress = progress.progressFraction
                            }
                        }

                        // During the race the returned Job is stored on the holder, so the next
                        // bind or onViewRecycled can cancel it. It is also added to pendingJobs
                        // for onDetachedFromRecyclerView.
                        RaceState.DURING -> {
                            holder.job = b_2.z(
                                holder.lifecycleOwner,
                                Lifecycle.State.RESUMED,
                                ParticipantProgressJob(holder, part)
                            ).also(pendingJobs::add)
                        }
                    }
                }
            }

            is TimelineProfileViewHolder -> {
                // Profile rows always show the your-profile label instead of a name.
                val profile = data as Profile

                holder.job?.cancel(null)
                holder.perform()
                with(holder.binding) {
                    (initials as TextView).text = profile.initials

                    (name as TextView).text = (rootView as ConstraintLayout).context.getString(R.string.timeline_your_profile)

                    // Reading avatarUrl once keeps the image load and the initials visibility in
                    // agreement: the initials are hidden exactly when a URL is present.
                    val avatarUrl = profile.avatarUrl
                    avatarUrl?.let {
                        val imageView = image as ImageView
                        imageView.load(it)
                    }
                    (initials as TextView).isGone = avatarUrl != null

                    // Progress is set only when the profile has a participant; otherwise the donut
                    // is left untouched.
                    profile.participant?.also { part ->
                        // Setup progress
                        when (part.state.raceState) {
                            RaceState.BEFORE, RaceState.AFTER -> {
                                part.calculateProgress().also { progress ->
                                    (updateProgress as DonutProgress).progress = progress.progressFraction
                                }
                            }

                            // Uses the same job handling as the participant branch, but with a
                            // ProfileProgressJob for this holder.
                            RaceState.DURING -> {
                                holder.job = b_2.z(
                                    holder.lifecycleOwner,
                                    Lifecycle.State.RESUMED,
                                    ProfileProgressJob(holder, part)
                                ).also(pendingJobs::add)
                            }
                        }
                    }
                }
            }

            is DonutViewHolder -> {
                // The placeholder's button is always shown as unfollowed and not loading, whatever
                // item is bound.
                with(holder.binding) {
                    (mainButton as EventProfileStateButton).setProfileState(ProfileStateHolder.UnFollowed)
                    (mainButton as EventProfileStateButton).setLoading(false)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Each branch inflates one layout and checks its child views in a fixed order, recording
        // in missingId the ID whose lookup returned null. The initial missingId covers the one
        // lookup that has no else branch, so the exception always names the first missing view.
        when (viewType) {
            // Build views
            0 -> {
                // Participant rows get a callback built around this adapter with 0, and the holder
                // also receives the fragment.
                val callback = PositionCallback(this, 0)
                val view = LayoutInflater.from(parent.context).inflate(R.layout.horizontal_participant_item, parent, false)
                // Starts as initials because a null initials lookup is the only failure below that
                // does not overwrite it. For example, if every view except initials is found, the
                // message names R.id.initials.
                var missingId = R.id.initials
                val followButton = b_2.o(R.id.followButton, view) as EventProfileStateButton?
                if (followButton != null) {
                    val image = b_2.o(SubscaleR.id.image, view) as ImageView?
                    if (image != null) {
                        if (b_2.o(R.id.imageContainer, view) != null) {
                            val initials = b_2.o(R.id.initials, view) as TextView?
                            if (initials != null) {
                                val name = b_2.o(R.id.name, view) as TextView?
                                if (name != null) {
                                    val progress = b_2.o(R.id.progress, view) as DonutProgress?
                                    if (progress != null) {
                                        val layout = view as ConstraintLayout
                                        val binding = EventItemBinding(layout, followButton, image, initials, name, progress)
                                        return TimelineViewHolder(binding, fragment, callback)
                                    }
                                    missingId = R.id.progress
                                } else {
                                    missingId = R.id.name
                                }
                            }
                        } else {
                            missingId = R.id.imageContainer
                        }
                    } else {
                        missingId = SubscaleR.id.image
                    }
                } else {
                    missingId = R.id.followButton
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // The no_profile placeholder gets a ClickAction over both listeners instead of an
            // adapter-based callback. Its binding keeps only the follow button and the progress
            // view; the other views are just checked to exist.
            1 -> {
                val callback = ClickAction(ActionCallbacks(profileListener, participantListener), 0)
                val view = LayoutInflater.from(parent.context).inflate(R.layout.horizontal_profile_placeholder_item, parent, false)
                // Starts as progress, the only lookup in this branch without its own else.
                var missingId = R.id.progress
                val followButton = b_2.o(R.id.followButton, view) as EventProfileStateButton?
                if (followButton != null) {
                    if (b_2.o(SubscaleR.id.image, view) != null) {
                        if (b_2.o(R.id.imageContainer, view) != null) {
                            if (b_2.o(R.id.name, view) != null) {
                                val progress = b_2.o(R.id.progress, view) as DonutProgress?
                                if (progress != null) {
                                    val layout = view as ConstraintLayout
                                    val binding = MarkerBinding(layout, followButton, progress, 5)
                                    return DonutViewHolder(binding, callback)
                                }
                            } else {
                                missingId = R.id.name
                            }
                        } else {
                            missingId = R.id.imageContainer
                        }
                    } else {
                        missingId = SubscaleR.id.image
                    }
                } else {
                    missingId = R.id.followButton
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // Any item that is not a Participant, a Profile or the no_profile string lands here.
            // The five views are only checked for presence, and the binding keeps just the root
            // layout.
            3 -> {
                val callback = ClickAction(ActionCallbacks(profileListener, participantListener), 1)
                val view = LayoutInflater.from(parent.context).inflate(R.layout.horizontal_add_participant_item, parent, false)
                var missingId = R.id.progress
                if (b_2.o(R.id.followButton, view) != null) {
                    if (b_2.o(SubscaleR.id.image, view) != null) {
                        if (b_2.o(R.id.imageContainer, view) != null) {
                            if (b_2.o(R.id.name, view) != null) {
                                if (b_2.o(R.id.progress, view) != null) {
                                    val layout = view as ConstraintLayout
                                    val binding = CardContainerBinding(0, layout)
                                    // The click lambda forwards to a ClickAction that differs from
                                    // the placeholder's only by its second argument, 1 instead of
                                    // 0.
                                    return AddParticipantViewHolder(binding) { callback() }
                                }
                            } else {
                                missingId = R.id.name
                            }
                        } else {
                            missingId = R.id.imageContainer
                        }
                    } else {
                        missingId = SubscaleR.id.image
                    }
                } else {
                    missingId = R.id.followButton
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                // Reached for view type 2, the Profile rows, and for any other unlisted type. The
                // follow button must exist in the layout but is not kept in the binding.
                val callback = PositionCallback(this, 1)
                val view = LayoutInflater.from(parent.context).inflate(R.layout.horizontal_profile_participant_item, parent, false)
                // Starts as initials, the one lookup in this branch with no else of its own.
                var missingId = R.id.initials
                if (b_2.o(R.id.followButton, view) != null) {
                    val image = b_2.o(SubscaleR.id.image, view) as ImageView?
                    if (image != null) {
                        if (b_2.o(R.id.imageContainer, view) != null) {
                            val initials = b_2.o(R.id.initials, view) as TextView?
                            if (initials != null) {
                                val name = b_2.o(R.id.name, view) as TextView?
                                if (name != null) {
                                    val progress = b_2.o(R.id.progress, view) as DonutProgress?
                                    if (progress != null) {
                                        val layout = view as ConstraintLayout
                                        val binding = ItemParticipantStatsBinding(layout, image, initials, name, progress, 2)
                                        return TimelineProfileViewHolder(binding, fragment, callback)
                                    }
                                    missingId = R.id.progress
                                } else {
                                    missingId = R.id.name
                                }
                            }
                        } else {
                            missingId = R.id.imageContainer
                        }
                    } else {
                        missingId = SubscaleR.id.image
                    }
                } else {
                    missingId = R.id.followButton
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    /**
     * perform() is called on recycled holders that implement ActionCallback. Any progress job
     * still running on a timeline holder is then cancelled, so off-screen rows stop updating.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        if (holder is ActionCallback) {
            holder.perform()
        }
        when (holder) {
            is TimelineViewHolder -> holder.job?.cancel(null)

            is TimelineProfileViewHolder -> holder.job?.cancel(null)
        }
    }

    /**
     * Cancels every job started by this adapter, including those whose holders were already
     * recycled, then empties the list so a later attach starts with no tracked jobs.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        pendingJobs.forEach { it.cancel(null) }

        pendingJobs.clear()
    }

    companion object {

        /**
         * Shared diff callback for all instances, exposed as a static field for Java callers.
         */
        @JvmField
        val DIFF_CALLBACK = SelectableItemDiffCallback(23)
    }
}
