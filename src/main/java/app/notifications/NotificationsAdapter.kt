/*
 * Shows a mixed list of section headers, notification kinds, an empty-state card and a loading row
 * in a RecyclerView. getItemViewType maps each item's class, or the text of a String item, to a
 * view type. onCreateViewHolder builds a holder for that type and wires its click callback, and
 * onBindViewHolder picks what to fill in by the holder's class and casts the item at that position
 * to the matching model. The three constructor callbacks are the only links outward: clickListener
 * gets tapped notifications, dismissListener fires from the empty-state card, and emptyListener
 * fires each time the loading row is bound.
 */
package app.notifications

import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.race.SelectableItemDiffCallback
import app.participantstats.ItemParticipantStatsBinding
import app.binding3.NotificationBinding
import app.paging.LoadNextViewHolder as LoadingViewHolder
import app.time.formatTime
import app.time.timeAgo
import app.ui.viewholder.ImageTintedViewHolder
import app.ui.viewholder.CardViewHolder
import app.ui.viewholder.TextOnlyViewHolder
import app.ui.viewholder.ButtonViewHolder
import app.ui.viewholder.AnalyzeButtonViewHolder
import app.ui.viewholder.LiveTrackingButtonViewHolder
import app.ui.viewholder.LiveTrackingAltButtonViewHolder
import ui.participant.during.AddParticipantViewHolder
import event.ActiveEventHolder
import coil.dispose
import coil.load
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.feature.notifications.NotificationHeader

/**
 * The list is typed Any so headers, notifications, String markers and cards can share it; items
 * are diffed by SelectableItemDiffCallback.
 */
class NotificationsAdapter(

    private val clickListener: (Notification) -> Unit,
    val dismissListener: () -> Unit,
    private val emptyListener: () -> Unit,

    ) : ListAdapter<Any, RecyclerView.ViewHolder>(
    SelectableItemDiffCallback(14)
) {
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            // For String markers, "load_next" becomes the loading row, and any other text, such as
            // "empty", gets the empty-state card type.
            item is String -> when (item) {
                "load_next" -> NOTIFICATION_LOAD_NEXT
                else -> NOTIFICATION_ADD
            }

            item is NotificationHeader -> NOTIFICATION_HEADER
            item is Notification.General -> NOTIFICATION_GENERAL
            item is Notification.OfficialResults -> NOTIFICATION_OFFICIAL_RESULTS
            item is Notification.ParticipantStarted -> NOTIFICATION_PARTICIPANT_STARTED
            item is Notification.ParticipantPassed -> NOTIFICATION_PARTICIPANT_PASSED
            item is Notification.ParticipantFinished -> NOTIFICATION_PARTICIPANT_FINISHED
            item is Notification.Article -> NOTIFICATION_ARTICLE
            // A CardItem shares the String card's view type, so both build an
            // AddParticipantViewHolder; an item of any other class gets -1.
            item is CardItem -> NOTIFICATION_ADD
            else -> -1
        }
    }

    /**
     * Types 2 and -1 have no branch of their own and fall to else, so both get a loading row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        NOTIFICATION_HEADER -> TextOnlyViewHolder(inflateNotificationHeader(parent))
        // The lambda handed to this holder only calls dismissListener and reads no item.
        NOTIFICATION_ADD -> AddParticipantViewHolder(ItemParticipantStatsBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
            dismissListener()
        }
        // General and article rows share the general layout; only articles get a click lambda.
        NOTIFICATION_GENERAL -> CardViewHolder(NotificationBinding.inflateGeneral(LayoutInflater.from(parent.context), parent))
        // In these click lambdas the holder passes an Int that is used as the item's position; the
        // item there must be a Notification or the cast throws.
        NOTIFICATION_OFFICIAL_RESULTS -> ButtonViewHolder(inflateOfficialResults(parent)) {
            clickListener(getItem(it) as Notification)
        }
        // Started, passed and finished rows share the participant layout and differ only in holder
        // class, which is what onBindViewHolder switches on.
        NOTIFICATION_PARTICIPANT_STARTED -> LiveTrackingAltButtonViewHolder(NotificationBinding.inflateParticipant(LayoutInflater.from(parent.context), parent)) {
            clickListener(getItem(it) as Notification)
        }
        NOTIFICATION_PARTICIPANT_PASSED -> LiveTrackingButtonViewHolder(NotificationBinding.inflateParticipant(LayoutInflater.from(parent.context), parent)) {
            clickListener(getItem(it) as Notification)
        }
        NOTIFICATION_PARTICIPANT_FINISHED -> AnalyzeButtonViewHolder(NotificationBinding.inflateParticipant(LayoutInflater.from(parent.context), parent)) {
            clickListener(getItem(it) as Notification)
        }
        NOTIFICATION_ARTICLE -> ImageTintedViewHolder(NotificationBinding.inflateGeneral(LayoutInflater.from(parent.context), parent)) {
            clickListener(getItem(it) as Notification)
        }
        else -> LoadingViewHolder.create(parent)
    }

    /**
     * Chooses the branch by holder class rather than view type, then casts the item at position to
     * the model that holder was created for; a mismatch throws ClassCastException. A String item
     * such as "empty" fails the as? cast in the card branch, so neither text is set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            // Reaching the loading row requests the next page
            is LoadingViewHolder -> emptyListener()
            // The empty-state card shows its title and description.
            is AddParticipantViewHolder -> (getItem(position) as? CardItem)?.let { card ->
                (holder.viewBinding as ItemParticipantStatsBinding).statValue.setText(card.title)
                holder.viewBinding.statDescription.setText(card.description)
            }
            is TextOnlyViewHolder -> {
                // Header items carry a string resource id, and setText with an Int resolves it
                // from resources.
                holder.binding.secondText.setText((getItem(position) as NotificationHeader).textRes)
            }
            is CardViewHolder -> {
                holder.binding.apply {
                    (getItem(position) as Notification.General).let { notification ->

                        imageView.let { imageView ->
                            imageView.dispose()
                            // dispose cancels any image request still running for this recycled
                            // view, and clearing the drawable stops the previous row's image
                            // showing while the new one loads.
                            imageView.setImageDrawable(null)

                            // A notification without its own image falls back to the active
                            // event's logo; if neither exists imageUrl is null.
                            val imageUrl = notification.imageUrl ?: ActiveEventHolder.activeEvent.value?.logoUrl
                            imageUrl?.let { imageUrl ->
                                imageView.load(imageUrl) {}
                            }

                            // The image and its spacer show only when a URL exists; for example,
                            // no notification image and no active event hides both.
                            imageView.isVisible = imageUrl != null
                            spaceView.isVisible = imageUrl != null
                        }

                        titleView.text = notification.title
                        messageView.text = notification.message

                        // The time is shown relative to now, using the view's context to build the
                        // text.
                        timeView.text = notification.createdAt.timeAgo(root.context)

                        // The indicator marks unread notifications: it is visible only while
                        // readAt is null.
                        indicatorView.isVisible = notification.readAt == null
                    }
                }
            }
            is ButtonViewHolder -> {
                holder.binding.apply {
                    (getItem(position) as Notification.OfficialResults).let { notification ->
                        imageView.let { imageView ->
                            imageView.dispose()
                            imageView.setImageDrawable(null)

                            val imageUrl = notification.imageUrl ?: ActiveEventHolder.activeEvent.value?.logoUrl
                            imageUrl?.let { imageUrl ->
                                imageView.load(imageUrl)
                            }

                            imageView.isVisible = imageUrl != null
                            spaceView.isVisible = imageUrl != null
                        }

                        titleView.text = notification.title

                        // Official results show a formatted time instead of the relative time the
                        // other kinds use.
                        timeView.text = notification.createdAt.formatTime()

                        indicatorView.isVisible = notification.readAt == null
                    }
                }
            }
            is LiveTrackingAltButtonViewHolder -> {
                holder.binding.apply {
                    (getItem(position) as Notification.ParticipantStarted).let { notification ->

                        imageView.let { imageView ->
                            imageView.dispose()
                            imageView.setImageDrawable(null)

                            // Participant rows have no fallback image: with no avatar URL the view
                            // stays cleared and the initials below show instead.
                            notification.participant.profile?.avatarUrl?.let { imageUrl ->
                                imageView.load(imageUrl) {}
                            }
                        }

                        titleView.text = notification.participant.initials
                        // Initials and avatar are exclusive: titleView is visible only when the
                        // participant has no avatar URL.
                        titleView.isVisible = notification.participant.profile?.avatarUrl == null

                        // The notification's title goes in the message view because the title view
                        // holds initials.
                        messageView.text = notification.title

                        timeView.text = notification.createdAt.timeAgo(root.context)

                        indicatorView.isVisible = notification.readAt == null
                    }
                }
            }
            is AnalyzeButtonViewHolder -> {
                holder.binding.apply {
                    (getItem(position) as Notification.ParticipantFinished).let { notification ->
                        imageView.let { imageView ->
                            imageView.dispose()
                            imageView.setImageDrawable(null)

                            notification.participant.profile?.avatarUrl?.let { imageUrl ->
                                imageView.load(imageUrl)
                            }
                        }

                        titleView.text = notification.participant.initials
                        titleView.isVisible = notification.participant.profile?.avatarUrl == null

                        messageView.text = notification.title

                        timeView.text = notification.createdAt.timeAgo(root.context)

                        indicatorView.isVisible = notification.readAt == null
                    }
                }
            }
            is LiveTrackingButtonViewHolder -> {
                holder.binding.apply {
                    (getItem(position) as Notification.ParticipantPassed).let { notification ->

                        imageView.let { imageView ->
                            imageView.dispose()
                            imageView.setImageDrawable(null)

                            notification.participant.profile?.avatarUrl?.let { imageUrl ->
                                imageView.load(imageUrl)
                            }
                        }

                        titleView.text = notification.participant.initials
                        titleView.isVisible = notification.participant.profile?.avatarUrl == null

                        messageView.text = notification.title

                        timeView.text = notification.createdAt.timeAgo(root.context)

                        indicatorView.isVisible = notification.readAt == null
                    }
                }
            }
            is ImageTintedViewHolder -> {
                holder.binding.apply {
                    (getItem(position) as Notification.Article).let { notification ->
                        imageView.let { imageView ->
                            imageView.dispose()
                            imageView.setImageDrawable(null)

                            val imageUrl = notification.imageUrl ?: ActiveEventHolder.activeEvent.value?.logoUrl
                            imageUrl?.let { imageUrl ->
                                imageView.load(imageUrl) {}
                            }

                            imageView.isVisible = imageUrl != null
                            spaceView.isVisible = imageUrl != null
                        }

                        titleView.text = notification.title
                        messageView.text = notification.message

                        timeView.text = notification.createdAt.timeAgo(root.context)

                        indicatorView.isVisible = notification.readAt == null
                    }
                }
            }
        }
    }

    /**
     * Each view type id must differ from the others and from -1, since onCreateViewHolder matches
     * on them by value; NOTIFICATION_LOAD_NEXT has no branch there and reaches the else that
     * builds the loading row.
     */
    companion object {

        private val NOTIFICATION_HEADER = 1
        private val NOTIFICATION_LOAD_NEXT = 2
        private val NOTIFICATION_ADD = 3
        private val NOTIFICATION_GENERAL = -80148248
        private val NOTIFICATION_OFFICIAL_RESULTS = 1677025954
        private val NOTIFICATION_PARTICIPANT_STARTED = -1451494539
        private val NOTIFICATION_PARTICIPANT_PASSED = -1535193348
        private val NOTIFICATION_PARTICIPANT_FINISHED = 257846270
        private val NOTIFICATION_ARTICLE = -732377866

    }
}
