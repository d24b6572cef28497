package app.sort;

import app.race.SelectableItem;

import util.ListUtils;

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

import text.CharsetUtils;

import stdlib.Pair;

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
                return ListUtils.compareValues(((TicketItemViewData) left).itemId, ((TicketItemViewData) right).itemId);
            case 1:
                return ListUtils.compareValues(((TicketItemViewData) left).itemId, ((TicketItemViewData) right).itemId);
            case 2:
                // Arguments are swapped, so constructors with more parameters sort first.
                return ListUtils.compareValues(((Constructor) right).getParameterTypes().length, ((Constructor) left).getParameterTypes().length);
            case 3:
                return ListUtils.compareValues(((ChatMessageContent) left).chatMessage.order, ((ChatMessageContent) right).chatMessage.order);
            case 4:
                return ListUtils.compareValues(((ChatMessageContent) left).chatMessage.order, ((ChatMessageContent) right).chatMessage.order);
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
                return ListUtils.compareValues(num, num2);
            case 6:
                return ListUtils.compareValues(((Participant) left).getFullName(), ((Participant) right).getFullName());
            case 7:
                return ListUtils.compareValues(((ParticipantPassingInfo) left).participant.state.getOrder(), ((ParticipantPassingInfo) right).participant.state.getOrder());
            case 8:
                // Uses natural ordering; both elements must be mutually comparable.
                return ((Comparable) left).compareTo((Comparable) right);
            case 9:
                return ListUtils.compareValues(((ReplayPassing) left).timeSinceStart, ((ReplayPassing) right).timeSinceStart);
            case 10:
                return ListUtils.compareValues(((Participant) left).getFullName(), ((Participant) right).getFullName());
            case 11:
                return ListUtils.compareValues(((ReplayPassing) left).timeSinceStart, ((ReplayPassing) right).timeSinceStart);
            case 12:
                return ListUtils.compareValues(((PoiGroup) ((SelectableItem) left).item).name, ((PoiGroup) ((SelectableItem) right).item).name);
            case 13:
                return ListUtils.compareValues(((Poi) ((SelectableItem) left).item).distanceOnTrack, ((Poi) ((SelectableItem) right).item).distanceOnTrack);
            case 14:
                return ListUtils.compareValues(((PurchasedItemContent) left).purchasedItemFull.getSortKey(), ((PurchasedItemContent) right).purchasedItemFull.getSortKey());
            case 15:
                return ListUtils.compareValues(((UserContactInfo) left).type.sortKey, ((UserContactInfo) right).type.sortKey);
            case 16:
                return ListUtils.compareValues(CharsetUtils.name((Charset) left), CharsetUtils.name((Charset) right));
            case 17:
                // Arguments are swapped, so pairs sort by their Float second value in descending
                // order.
                return ListUtils.compareValues((Float) ((Pair) right).second, (Float) ((Pair) left).second);
            case 18:
                // Subtraction can overflow when scores differ by more than Integer.MAX_VALUE and
                // then give the wrong sign; it is correct only for scores within that range.
                return ((ScoredItem) left).score - ((ScoredItem) right).score;
            // Any kind not listed, including negative ones, compares by Sortable.key.
            default:
                return ListUtils.compareValues(((Sortable) left).key, ((Sortable) right).key);
        }
    }
}
