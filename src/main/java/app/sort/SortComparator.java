/*
 * Provides one Comparator class whose kind field chooses among nineteen orderings: cases 0 to 18
 * each cast both operands to a known type, and any other kind value goes to the default branch and
 * compares Sortable keys. Most cases use ComparisonsKt.compareValues, which places null before any
 * non-null value. Cases 2 and 17 pass right before left, which reverses their order.
 */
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

public final class SortComparator implements Comparator {
    /**
     * Set once at construction, this field decides every compare call, and each operand must have
     * the type that kind expects or the cast throws.
     */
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
                // Descending by parameter count, so a constructor with 3 parameters comes before
                // one with 1.
                return ComparisonsKt.compareValues(((Constructor) right).getParameterTypes().length, ((Constructor) left).getParameterTypes().length);
            case 3:
                return ComparisonsKt.compareValues(((ChatMessageContent) left).getChatMessage().getSortOrder(), ((ChatMessageContent) right).getChatMessage().getSortOrder());
            case 4:
                return ComparisonsKt.compareValues(((ChatMessageContent) left).getChatMessage().getSortOrder(), ((ChatMessageContent) right).getChatMessage().getSortOrder());
            case 5:
                // A missing overall position counts as 0, so participants without a position sort
                // before position 1.
                Integer num = ((ParticipantWithColor) left).getParticipant().getPositions().getOverall();
                if (num == null) {
                    num = 0;
                }
                Integer num2 = ((ParticipantWithColor) right).getParticipant().getPositions().getOverall();
                if (num2 == null) {
                    num2 = 0;
                }
                return ComparisonsKt.compareValues(num, num2);
            case 6:
                return ComparisonsKt.compareValues(((Participant) left).getFullName(), ((Participant) right).getFullName());
            case 7:
                // Orders by the declaration order of the participant's state enum.
                return ComparisonsKt.compareValues(((ParticipantPassingInfo) left).getParticipant().getState().ordinal(), ((ParticipantPassingInfo) right).getParticipant().getState().ordinal());
            case 8:
                // Uses natural ordering, and both operands must be mutually Comparable.
                return ((Comparable) left).compareTo((Comparable) right);
            case 9:
                return ComparisonsKt.compareValues(((ReplayPassing) left).getTimeSinceStart(), ((ReplayPassing) right).getTimeSinceStart());
            case 10:
                return ComparisonsKt.compareValues(((Participant) left).getFullName(), ((Participant) right).getFullName());
            case 11:
                return ComparisonsKt.compareValues(((ReplayPassing) left).getTimeSinceStart(), ((ReplayPassing) right).getTimeSinceStart());
            case 12:
                return ComparisonsKt.compareValues(((PoiGroup) ((SelectableItem) left).getItem()).getName(), ((PoiGroup) ((SelectableItem) right).getItem()).getName());
            case 13:
                return ComparisonsKt.compareValues(((Poi) ((SelectableItem) left).getItem()).getDistanceOnTrack(), ((Poi) ((SelectableItem) right).getItem()).getDistanceOnTrack());
            case 14:
                return ComparisonsKt.compareValues(((PurchasedItemContent) left).getPurchasedItemFull().getPurchasedItem().sortOrder, ((PurchasedItemContent) right).getPurchasedItemFull().getPurchasedItem().sortOrder);
            case 15:
                return ComparisonsKt.compareValues(((UserContactInfo) left).type.sortKey, ((UserContactInfo) right).type.sortKey);
            case 16:
                return ComparisonsKt.compareValues(((Charset) left).name(), ((Charset) right).name());
            case 17:
                // The second component of the pair must be a Float, and the larger value comes
                // first, so 0.9 sorts before 0.4.
                return ComparisonsKt.compareValues((Float) ((Pair) right).getSecond(), (Float) ((Pair) left).getSecond());
            case 18:
                // Returns the raw difference of the scores, so scores 7 and 3 give 4 and the
                // higher score comes later.
                return ((ScoredItem) left).score - ((ScoredItem) right).score;
            default:
                return ComparisonsKt.compareValues(((Sortable) left).key, ((Sortable) right).key);
        }
    }
}
