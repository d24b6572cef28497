/*
 * Serves as a restart block that repeats a call to RankingContentPart2.Compare with the
 * participant, index and selection flag it captured.
 */
package app.chart;

import runtime.ComposeFlags;
import runtime.Composer;

import kotlin.Unit;

import nu.veldezo.event_core.data.model.Participant;

import kotlin.jvm.functions.Function2;

public final class ParticipantContentLambda implements Function2 {
    public final Participant participant;
    public final int index;
    public final boolean isSelected;
    public final int changed;
    public final int defaults;

    public ParticipantContentLambda(Participant participant, int index, boolean isSelected, int changed, int defaults) {
        this.participant = participant;
        this.index = index;
        this.isSelected = isSelected;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Sets bit 1 on the stored changed flags before passing them through
        // ComposeFlags.updateChangedFlags, so the repeated call is marked as a restart.
        int updatedChanged = ComposeFlags.updateChangedFlags(this.changed | 1);
        RankingContentPart2.Compare(this.participant, this.index, this.isSelected, composer, updatedChanged, this.defaults);
        // The second argument is ignored, and the result is always Unit.
        return Unit.INSTANCE;
    }
}
