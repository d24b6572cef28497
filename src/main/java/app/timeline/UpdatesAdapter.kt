/*
 * Shows a mixed list of items as RecyclerView rows: header enum values, lists of shortcuts,
 * strings, ListUpdate subtypes and ChatSupport. getItemViewType maps each item to a fixed integer
 * id, chosen by its type and, for sponsors and partners, by how many entries they hold.
 * onCreateViewHolder builds the matching holder and wires its click lambdas to look up the item
 * with getItem when clicked. onBindViewHolder branches on the holder class and casts the item to
 * the type that led to that holder. The adapter shares three pieces of state across rows: two
 * Compose states read by the switch header, and scrollStates, which saves the scroll offset of
 * nested carousels in onViewRecycled and restores it on bind.
 */
package app.timeline

import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.mylaps.eventapp.harmonygenevamarathonforunicef.databinding.ItemHeaderBinding
import app.layouts.HorizontalSportsListBinding
import app.layouts.ItemUpdateGeneralBinding
import app.layouts.ItemUpdateParticipantFinishedBinding
import app.layouts.ItemUpdateParticipantStartedBinding
import app.layouts.ItemUpdateSelfieBinding
import com.mylaps.eventapp.harmonygenevamarathonforunicef.databinding.ItemUpdatesEmptyBinding
import app.race.SelectableItemDiffCallback
import app.ui.ActionCallback
import nu.veldezo.event_core.data.model.ChatSupport
import event.ActiveEventHolder
import features.FeatureViews
import datetime.formatTimestamp
import loading.RetryViewHolder
import feature.ui.ColoredTextViewHolder
import feature.ui.LayoutManagerViewHolder
import feature.ui.RecyclerViewHolder
import feature.ui.LayoutManagerProvider
import feature.ui.SelectableViewHolder
import feature.ui.FeaturedViewHolder
import feature.ui.LiveTrackingViewHolder
import feature.ui.ProgressViewHolder
import feature.ui.ImageViewHolder
import feature.ui.SelfieViewHolder
import feature.ui.NewsletterViewHolder
import feature.ui.CloseInfoViewHolder
import ui.participant.during.AddParticipantViewHolder
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType
import nu.veldezo.event_core.global.Feature
import updates.ListConverters

/**
 * onItemClick receives either the whole item or a single tapped shortcut. onRetryClick may be
 * null; it is called by the empty-state row and whenever a fallback row is bound.
 */
class UpdatesAdapter(
    val onItemClick: (Any) -> Unit,
    private val onSponsorClick: (Sponsor) -> Unit,
    val onParticipantClick: (Participant) -> Unit,
    private val onRetryClick: (() -> Unit)?,
    private val headerAction: (Boolean) -> Unit,
    private val newsletterCallback: () -> Unit,
    private val selfieCallback: () -> Unit,
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Read only in onCreateViewHolder, so a change reaches only FeatureSwitchHolder instances
     * created afterwards.
     */
    val headerEnabledState = mutableStateOf(false)
    /**
     * Read in onBindViewHolder, outside the composable, so a change shows only after the row is
     * bound again through reload.
     */
    val sectionState = mutableStateOf(false)

    /**
     * Keyed by adapter position. Entries are written for every recycled LayoutManagerProvider
     * holder and are never removed, so a position keeps its last saved offset.
     */
    private val scrollStates = SparseArray<Parcelable>()

    // View types are fixed ids; unmatched items fall back to the retry holder
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // Order matters. UPDATES must be matched before the general UpdateHeaderType branch, and
        // "updates_empty" before the general String branch. Only the first element of a List is
        // checked, so an empty list gets -3, which has no case in onCreateViewHolder and falls
        // back to the retry holder. Plain strings (-5) fall back the same way.
        return when (item) {
            UpdateHeaderType.UPDATES -> -8
            is UpdateHeaderType -> -1

            is List<*> -> when (item.firstOrNull()) {
                is ListShortcut -> -2
                else -> -3
            }

            "updates_empty" -> -4
            is String -> -5

            is ListUpdate -> when (item) {
                is ListUpdate.Sponsors -> when {
                    // More than one sponsor selects the carousel; one or none selects the single
                    // row. For example, 3 sponsors give -1836117863 and 1 sponsor gives -6.
                    item.sponsors.size > 1 -> -1836117863
                    else -> -6
                }

                is ListUpdate.Partners -> when {
                    // Partners follow the same rule as sponsors and use their own pair of ids.
                    item.sponsors.size > 1 -> 1189002411
                    else -> -7
                }

                is ListUpdate.Newsletter -> 1102578873

                is ListUpdate.Selfie -> -906020504

                is ListUpdate.Featured -> -290659282

                is ListUpdate.General -> -80148248

                is ListUpdate.ParticipantStarted -> -1451494539

                is ListUpdate.ParticipantFinished -> 257846270

                is ChatSupport -> 1400103400

                else -> 0
            }

            else -> 0
        }
    }

    /**
     * Click lambdas receive the holder's position and call getItem only when clicked, so they act
     * on the current list rather than the one present at creation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        -1 -> ColoredTextViewHolder(
            ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            { position ->
                onItemClick(getItem(position))
            },
        )

        -8 -> FeatureSwitchHolder(
            ComposeView(parent.context),
            headerAction,
            headerEnabledState.value
        )

        -2 -> LayoutManagerViewHolder(
            HorizontalSportsListBinding.inflate(LayoutInflater.from(parent.context), parent),
            { shortcut ->
                onItemClick(shortcut)
            },
        )

        -4 -> AddParticipantViewHolder(
            ItemUpdatesEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            {
                // The empty-state action does nothing when no retry callback was given.
                onRetryClick?.invoke()
            },
        )

        -6 -> SelectableViewHolder.create(parent, true) { sponsor ->
            onSponsorClick(sponsor)
        }

        -7 -> SelectableViewHolder.create(parent, false) { sponsor ->
            onSponsorClick(sponsor)
        }

        -290659282 -> FeaturedViewHolder.create(parent) { position ->
            onItemClick(getItem(position))
        }

        -1451494539 -> LiveTrackingViewHolder(
            ItemUpdateParticipantStartedBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            { position ->
                val participant = (getItem(position) as ListUpdate.ParticipantStarted).participant
                // This cast holds because this holder is created only for the ParticipantStarted
                // view type.
                onParticipantClick.invoke(participant)
            },
            { position ->
                onItemClick(getItem(position))
            }
        )

        // The finished row wires only a participant click; it has no whole-item click.
        257846270 -> ProgressViewHolder(
            ItemUpdateParticipantFinishedBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            { position ->
                val participant = (getItem(position) as ListUpdate.ParticipantFinished).participant
                onParticipantClick.invoke(participant)
            }
        )

        -80148248 -> ImageViewHolder(
            ItemUpdateGeneralBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            { position ->
                onItemClick(getItem(position))
            }
        )

        -1836117863 -> RecyclerViewHolder.create(parent, true) { sponsor ->
            onSponsorClick(sponsor)
        }

        // The boolean separates partner rows (false) from sponsor rows (true), both here and for
        // SelectableViewHolder.
        1189002411 -> RecyclerViewHolder.create(parent, false) { sponsor ->
            onSponsorClick(sponsor)
        }

        -906020504 -> SelfieViewHolder(
            ItemUpdateSelfieBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            { position ->
                onItemClick(getItem(position))
            }
        )

        // Compose-backed holders start from an empty ComposeView; their content is set in
        // onBindViewHolder.
        1102578873 -> NewsletterViewHolder(
            ComposeView(parent.context),
            newsletterCallback)

        // ChatSupport rows are shown by this holder, which receives selfieCallback.
        1400103400 -> CloseInfoViewHolder(
            ComposeView(parent.context),
            selfieCallback)

        else -> RetryViewHolder.createFallback(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {

            is FeatureSwitchHolder -> {
                val type = getItem(position) as UpdateHeaderType

                // The value is read here and passed in as a plain Boolean, so the composable does
                // not observe sectionState itself.
                val currentSwitchState = sectionState.value

                holder.composeView.setContent {
                    holder.Content(type, currentSwitchState)
                }
            }

            is ColoredTextViewHolder -> {
                val type = getItem(position) as UpdateHeaderType
                holder.binding.text.setText(type.titleRes)
                // The action is visible only when directions is set. Its text comes from
                // actionTextRes and is an empty string when that is null.
                holder.binding.action.isVisible = type.directions != null

                holder.binding.action.text = type.actionTextRes?.let(holder.binding.root.context::getString).orEmpty()
            }

            is LayoutManagerViewHolder -> {
                // Only the first element's type was checked in getItemViewType; the rest of the
                // list is assumed to match.
                @Suppress("UNCHECKED_CAST")
                val shortcuts = getItem(position) as List<ListShortcut>
                // The saved offset is restored before the new list is submitted, so the carousel
                // reopens where it was left.
                scrollStates.get(position)?.also(holder.layoutManager::onRestoreInstanceState)
                holder.adapter.submitList(shortcuts)
            }

            is RecyclerViewHolder -> {
                // Any item that is not a sponsor row binds as an empty carousel rather than
                // failing the cast.
                val sponsors = when (val item = getItem(position)) {
                    is ListConverters -> item.sponsors

                    else -> emptyList()
                }

                val recyclerView = holder.binding.root

                scrollStates.get(position)?.also(holder.layoutManager::onRestoreInstanceState)

                val spacing = recyclerView.resources.getDimensionPixelSize(R.dimen.spacing_general_small)

                // Spacing is the small spacing multiplied by the gaps between sponsors. For
                // example, 4 sponsors with 8px spacing give 24px. With 0 sponsors, -1 is raised to
                // 0.
                holder.layoutManager.spacing = spacing * (sponsors.size - 1).coerceAtLeast(0)
                holder.adapter.submitList(sponsors)
            }

            is SelectableViewHolder -> {
                // The single-sponsor row always shows the first sponsor.
                val sponsor = (getItem(position) as ListConverters).sponsors.first()

                b_2.F(holder) {
                    holder.content.invoke(sponsor)
                }

                holder.binding.iconImage.load(sponsor.imageUrl)
                holder.binding.labelText.text = sponsor.category
                // The label and the divider both follow holder.selected.
                holder.binding.labelText.isVisible = holder.selected
                holder.binding.dividerView.isVisible = holder.selected
            }

            is FeaturedViewHolder -> {
                val update = getItem(position) as ListUpdate.Featured
                holder.bind(update)
            }

            is LiveTrackingViewHolder -> {
                val update = getItem(position) as ListUpdate.ParticipantStarted
                // perform is also called from onViewRecycled for holders that implement
                // ActionCallback.
                holder.perform()

                with(holder.binding) {
                    val participant = update.participant

                    // Photos and initials
                    followButton.setProfileState(participant)
                    title.text = update.title

                    // An image is loaded only when an avatar URL exists; initials are shown
                    // exactly when it does not.
                    participant.profile?.avatarUrl?.also { image.load(it) }

                    // Initials are shown when there is no image
                    val participantInitials = participant.initials
                    initials.text = participantInitials
                    initials.isVisible = participant.profile?.avatarUrl == null

                    val progress = participant.calculateProgress()
                    // The fraction is scaled to the bar's max and truncated. For example, 0.456
                    // with max 100 gives 45.
                    participantProgress.progress = (progress.getProgressFraction() * participantProgress.max).toInt()

                    // The live tracking button uses the active event color for both its text and
                    // its background tint.
                    val colorStateList = b_2.H(ActiveEventHolder.getActiveColor())

                    liveTrackingButton.setTextColor(colorStateList)
                    liveTrackingButton.backgroundTintList = b_2.H(ActiveEventHolder.getActiveColor())

                    time.text = update.publishedFrom.formatTimestamp(root.context)
                }
            }

            is ProgressViewHolder -> {
                val update = getItem(position) as ListUpdate.ParticipantFinished
                holder.perform()

                with(holder.binding) {
                    // The follow button is bound through FeatureViews for LIVE_TRACKING, and the
                    // lambda sets the participant's profile state on it.
                    FeatureViews.bindButton(followButton, arrayOf(Feature.LIVE_TRACKING), true) { button: EventProfileStateButton ->
                        button.setProfileState(update.participant)
                    }
                    val participant = update.participant

                    // Photos and initials
                    val participantInitials = participant.initials
                    initials.text = participantInitials
                    title.text = update.title

                    participant.profile?.avatarUrl?.also { image.load(it) }

                    // Initials are shown when there is no image
                    initials.isVisible = participant.profile?.avatarUrl == null

                    val progress = participant.calculateProgress()
                    participantProgress.progress = (progress.getProgressFraction() * participantProgress.max).toInt()

                    // Distance comes from the computed progress and duration from the participant.
                    distance.text = progress.formatDistance(root.context, null)
                    duration.text = participant.getFormattedTime()
                    time.text = update.publishedFrom.formatTimestamp(root.context)
                }
            }

            is ImageViewHolder -> {
                val update = getItem(position) as ListUpdate.General
                holder.perform()

                val constraintSet = ConstraintSet()
                val constraintLayout = holder.binding.root
                // The layout's current constraints are cloned so that only the card's ratio
                // changes.
                constraintSet.clone(constraintLayout)

                val imageContainer: View = holder.binding.card
                val image = holder.binding.image

                if (update.imageUrl != null) {
                    // A "1:1" ratio with height 0 lets the ratio size the card as a square. Both
                    // branches set the ratio and the height because a holder may move between rows
                    // with and without an image.
                    constraintSet.getConstraint(R.id.card).layout.dimensionRatio = "1:1"
                    constraintSet.applyTo(constraintLayout)
                    // Both branches apply the set, clear the stored set and request a layout, so
                    // the new ratio takes effect on a reused view.
                    constraintLayout.setConstraintSet(null)
                    constraintLayout.requestLayout()
                    image.visibility = View.VISIBLE
                    imageContainer.layoutParams.height = 0
                    image.load(update.imageUrl)
                } else {
                    // With no image the ratio is "0", the image is gone and the card wraps its
                    // text.
                    constraintSet.getConstraint(R.id.card).layout.dimensionRatio = "0"
                    constraintSet.applyTo(constraintLayout)
                    constraintLayout.setConstraintSet(null)
                    constraintLayout.requestLayout()
                    image.visibility = View.GONE
                    imageContainer.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                }

                // The sponsored tag follows the update's sponsored flag.
                holder.binding.sponsoredTag.isVisible = update.sponsored

                with(holder.binding) {
                    title.text = update.title
                    subtitle.text = update.subtitle
                    time.text = update.publishedFrom.formatTimestamp(root.context)
                }
            }

            is SelfieViewHolder -> {
                val update = getItem(position) as ListUpdate.Selfie
                holder.perform()

                with(holder.binding) {
                    image.load(update.imageUrl)
                    time.text = update.publishedFrom.formatTimestamp(root.context)
                }

                when {
                    // Only editable selfies keep the holder's callback.
                    update.editable -> b_2.F(holder, holder.callback)

                    else -> {
                        // The listener is cleared and clickability turned off, so a holder reused
                        // from an editable row stops reacting to taps.
                        holder.binding.root.setOnClickListener(null)
                        holder.binding.root.isClickable = false
                    }
                }
            }

            is NewsletterViewHolder -> {
                val newsletter = getItem(position) as ListUpdate.Newsletter
                // The newsletter row's content is set again on every bind with the current item.
                holder.binding.setContent {
                    holder.Content(newsletter)
                }
            }

            is CloseInfoViewHolder -> {
                holder.binding.setContent {
                    // This row takes no item data.
                    holder.Content()
                }
            }

            is RetryViewHolder -> onRetryClick?.invoke()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is LayoutManagerProvider) {
            // The nested layout manager's state is saved under the position the row held. Holders
            // that are not LayoutManagerProvider but implement ActionCallback get perform instead;
            // a holder implementing both only saves.
            scrollStates.put(holder.bindingAdapterPosition, holder.layoutManager.onSaveInstanceState())
        } else if (holder is ActionCallback) {
            holder.perform()
        }
    }

    /** Binds every row again, so the section headers pick up a new [sectionState]. */
    fun reload() {
        // Rebinds every row, which also creates a fresh read of sectionState for the switch
        // header.
        notifyDataSetChanged()
    }

    companion object {
        /**
         * One diff callback is shared by every adapter instance.
         */
        private val diffCallback = SelectableItemDiffCallback(26)
    }
}
