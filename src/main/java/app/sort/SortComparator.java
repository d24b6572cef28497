package app.sort;

import app.race.SelectableItem;

import kotlin.comparisons.ComparisonsKt;

import java.lang.reflect.Constructor;
import java.nio.charset.Charset;
import java.util.Comparator;

import app.tracking.ParticipantPassingInfo;

import app.chat.content.ChatMessageContent;

import app.chat.content.UserContactInfo;

import app.chat.content.PurchasedItemContent;

import app.purchase.ParticipantWithColor;

import nu.veldezo.event_core.data.model.Poi;

import nu.veldezo.event_core.data.model.ReplayPassing;

import kg.PoiGroup;

import kotlin.Pair;

import nu.veldezo.event_core.data.model.Participant;

import scoring.ScoredItem;

import ordering.Sortable;

/**
 * Each kind is a separate ordering over a different element type. Mixing kinds or element types
 * throws ClassCastException.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                return ComparisonsKt.compareValues(((TicketItemViewData) left).itemId, ((TicketItemViewData) right).itemId);
            case 1:
                return ComparisonsKt.compareValues(((TicketItemViewData) left).itemId, ((TicketItemViewData) right).itemId);
            case 2:
                // Arguments are swapped, so constructors with more parameters sort first.
                return ComparisonsKt.compareValues(((Constructor) right).getParameterTypes().length, ((Constructor) left).getParameterTypes().length);
            case 3:
                return ComparisonsKt.compareValues(((ChatMessageContent) left).chatMessage.order, ((ChatMessageContent) right).chatMessage.order);
            case 4:
                return ComparisonsKt.compareValues(((ChatMessageContent) left).chatMessage.order, ((ChatMessageContent) right).chatMessage.order);
            case 5:
                // A missing position is treated as 0, so such participants sort with or before
                // position 1.
                Integer num = ((ParticipantWithColor) left).participant.positions.value;
                if (num == null) {
                    num = 0;
                }
                Integer num2 = ((ParticipantWithColor) right).participant.positions.value;
                if (num2 == null) {
                    num2 = 0;
                }
                return ComparisonsKt.compareValues(num, num2);
            case 6:
                return ComparisonsKt.compareValues(((Participant) left).getFullName(), ((Participant) right).getFullName());
            case 7:
                return ComparisonsKt.compareValues(((ParticipantPassingInfo) left).participant.state.getOrder(), ((ParticipantPassingInfo) right).participant.state.getOrder());
            case 8:
                // Uses natural ordering; both elements must be mutually comparable.
                return ((Comparable) left).compareTo((Comparable) right);
            case 9:
                return ComparisonsKt.compareValues(((ReplayPassing) left).timeSinceStart, ((ReplayPassing) right).timeSinceStart);
            case 10:
                return ComparisonsKt.compareValues(((Participant) left).getFullName(), ((Participant) right).getFullName());
            case 11:
                return ComparisonsKt.compareValues(((ReplayPassing) left).timeSinceStart, ((ReplayPassing) right).timeSinceStart);
            case 12:
                return ComparisonsKt.compareValues(((PoiGroup) ((SelectableItem) left).item).name, ((PoiGroup) ((SelectableItem) right).item).name);
            case 13:
                return ComparisonsKt.compareValues(((Poi) ((SelectableItem) left).item).distanceOnTrack, ((Poi) ((SelectableItem) right).item).distanceOnTrack);
            case 14:
                return ComparisonsKt.compareValues(((PurchasedItemContent) left).purchasedItemFull.getSortKey(), ((PurchasedItemContent) right).purchasedItemFull.getSortKey());
            case 15:
                return ComparisonsKt.compareValues(((UserContactInfo) left).type.sortKey, ((UserContactInfo) right).type.sortKey);
            case 16:
                return ComparisonsKt.compareValues(((Charset) left).name(), ((Charset) right).name());
            case 17:
                // Arguments are swapped, so pairs sort by their Float second value in descending
                // order.
                return ComparisonsKt.compareValues((Float) ((Pair) right).getSecond(), (Float) ((Pair) left).getSecond());
            case 18:
                // Subtraction can overflow when scores differ by more than Integer.MAX_VALUE and
                // then give the wrong sign; it is correct only for scores within that range.
                return ((ScoredItem) left).score - ((ScoredItem) right).score;
            // Any kind not listed, including negative ones, compares by Sortable.key.
            default:
                return ComparisonsKt.compareValues(((Sortable) left).key, ((Sortable) right).key);
        }
    }
}
