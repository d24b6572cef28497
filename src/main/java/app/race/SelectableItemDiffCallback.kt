/*
 * Answers DiffUtil's two questions for many list adapters, and the kind fixed at construction
 * chooses which rules apply. areItemsTheSame decides whether an old and a new entry are the same
 * row, mostly by an id, a key or the Java class. DiffUtil calls areContentsTheSame only for such
 * pairs, to decide whether the row needs rebinding, mostly by equals. Many branches cast both
 * arguments, so a list holding a type other than the one its kind expects throws
 * ClassCastException.
 */
package app.race

import androidx.recyclerview.widget.DiffUtil
import app.event.model.ListItem
import app.event.model.ParticipantStatsItem
import app.event.model.SelectableRace
import app.event.model.SelectableRanking
import app.ranking2.FilterItemData
import app.tracking.ParticipantPassingInfo
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.SelfieOverlay
import nu.veldezo.event_core.data.model.Split
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.SponsorCategory
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.event_core.data.model.TimetableItem
import nu.veldezo.event_core.feature.selfie_action.SelfieAction

/**
 * Cases 0 to 28 are spelled out and every other kind falls to the ParticipantPassingInfo rule;
 * both methods read the same kind, so their rules stay paired.
 */
class SelectableItemDiffCallback(
    val kind: Int,// selects which list's item comparison is used
    ) : DiffUtil.ItemCallback<Any>() {
    /**
     * Returning false makes DiffUtil rebind the row with the new item.
     */
    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        return when (this.kind) {
            0 -> {
                val oldListItem = (oldItem as SelectableItem<*>)
                val newListItem = (newItem as SelectableItem<*>)
                // Compares whole wrappers, so whether a selection change alone causes a rebind
                // depends on SelectableItem's equals.
                oldListItem == newListItem
            }
            1 -> oldItem == newItem
            2 -> (oldItem as SelectableRanking) == (newItem as SelectableRanking)
            3 -> oldItem == newItem
            4 -> oldItem == newItem
            5 -> (oldItem as FilterItemData) == (newItem as FilterItemData)
            6 -> oldItem == newItem
            7 -> (oldItem as SportCount) == (newItem as SportCount)
            8 -> (oldItem as SportCount) == (newItem as SportCount)
            9 -> (oldItem as ExploreHeaderComponent) == (newItem as ExploreHeaderComponent)
            10 -> (oldItem as SelfieOverlay) == (newItem as SelfieOverlay)
            // Identity, not equals: an equal but separate SelfieAction still counts as changed and
            // is rebound.
            11 -> (oldItem as SelfieAction) === (newItem as SelfieAction)
            12 -> oldItem == newItem
            13 -> (oldItem as ListItem) == (newItem as ListItem)
            14 -> oldItem == newItem
            15 -> oldItem == newItem
            16 -> (oldItem as ListShortcut) == (newItem as ListShortcut)
            17 -> oldItem == newItem
            18 -> (oldItem as ParticipantStatsItem) == (newItem as ParticipantStatsItem)
            19 -> (oldItem as Sponsor) == (newItem as Sponsor)
            20 -> (oldItem as SponsorCategory) == (newItem as SponsorCategory)
            21 -> (oldItem as SelectableRace) == (newItem as SelectableRace)
            22 -> oldItem == newItem
            23 -> oldItem == newItem
            24 -> (oldItem as ListShortcut) == (newItem as ListShortcut)
            25 -> (oldItem as Sponsor) == (newItem as Sponsor)
            26 -> oldItem == newItem
            27 -> (oldItem as TimelineHeaderComponent) == (newItem as TimelineHeaderComponent)
            28 -> (oldItem as TimetableItem) == (newItem as TimetableItem)
            else -> (oldItem as ParticipantPassingInfo) == (newItem as ParticipantPassingInfo)
        }
    }

    /**
     * Returning false makes DiffUtil treat the pair as a removal plus an insertion instead of one
     * row kept in place.
     */
    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        when (this.kind) {
            0 -> {
                val oldListItem = (oldItem as SelectableItem<*>)
                val newListItem = (newItem as SelectableItem<*>)
                // Only the wrapped value's class is compared, so any date matches any date and any
                // race matches any race; areContentsTheSame then decides whether to rebind. A null
                // item throws here through !!.
                return (oldListItem.item!!.javaClass)==(newListItem.item!!.javaClass)
            }
            1 -> {
                // Two Strings are never the same row. Otherwise Events match by eventId, e.g. an
                // old and a new Event with eventId 5 give true, and any other pair matches only
                // when both share one class.
                if(oldItem !is String || newItem !is String) {
                    if (oldItem is Event && newItem is Event) {
                        return oldItem.eventId==newItem.eventId
                    } else {
                        return oldItem.javaClass == newItem.javaClass
                    }
                }
                return false
            }
            2 -> return (oldItem as SelectableRanking).ranking.id == (newItem as SelectableRanking).ranking.id
            3 -> {
                // Same pattern as kind 1, keyed on the Participant id instead.
                if(oldItem !is String || newItem !is String) {
                    if (oldItem is Participant && newItem is Participant) {
                        return oldItem.id==newItem.id
                    } else {
                        return oldItem.javaClass == newItem.javaClass
                    }
                }
                return false
            }
            4 -> {
                // Two Lists count as the same row when their sizes match, e.g. 3 and 3 gives true
                // and 3 and 4 gives false; otherwise collections match by category and other pairs
                // by class.
                if(oldItem !is List<*> || newItem !is List<*>) {
                    if (oldItem is EventCategoryCollection && newItem is EventCategoryCollection) {
                        return oldItem.category==newItem.category
                    } else {
                        return oldItem.javaClass == newItem.javaClass
                    }
                }else{
                    return (oldItem.size == newItem.size)
                }
            }
            5 -> return (oldItem as FilterItemData).filterOption.key == (newItem as FilterItemData).filterOption.key
            6 -> {
                if (oldItem is Event && newItem is Event) {
                    return oldItem.eventId==newItem.eventId
                } else {
                    return oldItem.javaClass == newItem.javaClass
                }
            }
            7 -> return (oldItem as SportCount).key == (newItem as SportCount).key
            8 -> return (oldItem as SportCount).key == (newItem as SportCount).key
            // Headers match by class alone, so each header type acts as one fixed row.
            9 -> return (oldItem as ExploreHeaderComponent).javaClass == (newItem as ExploreHeaderComponent).javaClass
            10 -> return (oldItem as SelfieOverlay).id == (newItem as SelfieOverlay).id
            // Identity here too, so replacing an action object removes the old row and inserts a
            // new one.
            11 -> return (oldItem as SelfieAction) === (newItem as SelfieAction)
            12 -> {
                if(oldItem !is String || newItem !is String) {
                    if (oldItem is Follower && newItem is Follower) {
                        return oldItem.id==newItem.id
                    } else {
                        return oldItem.javaClass == newItem.javaClass
                    }
                }
                return false
            }
            13 -> return (oldItem as ListItem).javaClass == ( newItem as ListItem).javaClass
            14 -> return  if(oldItem !is String || newItem !is String) {
                if (oldItem is Notification && newItem is Notification) {
                    oldItem.id == newItem.id
                } else {
                    oldItem.javaClass == newItem.javaClass
                }
            }else{
                false
            }
            15 -> return oldItem.javaClass == newItem.javaClass
            16 -> return (oldItem as ListShortcut).id ==(newItem as ListShortcut).id
            // Splits match by name, so two splits that share a name are taken for one row.
            17 -> return if(oldItem is Split && newItem is Split) {
                oldItem.splitName == newItem.splitName
            } else {
                oldItem.javaClass == newItem.javaClass
            }
            18 -> return (oldItem as ParticipantStatsItem).id ==(newItem as ParticipantStatsItem).id
            // Sponsors are keyed by image URL; two sponsors with the same image are treated as one
            // row.
            19 -> return (oldItem as Sponsor).imageUrl ==(newItem as Sponsor).imageUrl
            20 -> return (oldItem as SponsorCategory).id ==(newItem as SponsorCategory).id
            21 -> return (oldItem as SelectableRace).race.id ==(newItem as SelectableRace).race.id
            22 -> {
                if(oldItem !is String || newItem !is String) {
                    if (oldItem is Participant && newItem is Participant) {
                        return oldItem.id==newItem.id
                    } else {
                        return oldItem.javaClass == newItem.javaClass
                    }
                }
                return false
            }
            23 -> {
                // Profile is tested before Participant, so each type matches on its own id; a
                // Profile next to a Participant falls to the class check.
                if (oldItem is Profile && newItem is Profile) {
                    return oldItem.id==newItem.id
                } else {
                    if (oldItem is Participant && newItem is Participant) {
                        return oldItem.id==newItem.id
                    } else {
                        return oldItem.javaClass == newItem.javaClass
                    }
                }
            }
            24 -> return (oldItem as ListShortcut).id ==(newItem as ListShortcut).id
            25 -> return (oldItem as Sponsor).imageUrl ==(newItem as Sponsor).imageUrl
            // One-line form of the String rule: two Strings never match, and any other pair
            // matches when both share a class.
            26 -> return !(oldItem is String && newItem is String) && oldItem.javaClass == newItem.javaClass
            27 -> return (oldItem as TimelineHeaderComponent).javaClass == (newItem as TimelineHeaderComponent).javaClass
            // Full equality serves as identity, so any edit to a timetable entry shows as a
            // removal plus an insertion, and areContentsTheSame then only sees equal pairs.
            28 -> return (oldItem as TimetableItem) == (newItem as TimetableItem)
            else -> return (oldItem as ParticipantPassingInfo).participant.id == (newItem as ParticipantPassingInfo).participant.id
        }
    }
}
