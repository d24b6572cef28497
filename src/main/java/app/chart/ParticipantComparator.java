/*
 * Comparator that orders Participant objects by full name for sorting, and both selector values
 * compare the same way.
 */
package app.chart;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import nu.veldezo.event_core.data.model.Participant;

public final class ParticipantComparator implements Comparator {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ ParticipantComparator(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // compareValues uses natural String order, so the order is case-sensitive, and it
                // places a null name before any non-null one.
                return ComparisonsKt.compareValues(((Participant) obj).getFullName(), ((Participant) obj2).getFullName());
            default:
                return ComparisonsKt.compareValues(((Participant) obj).getFullName(), ((Participant) obj2).getFullName());
        }
    }
}
