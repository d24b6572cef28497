package app.participantstats;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding4.ItemParticipantStatsBinding;

/**
 * Holder for one participant stats row; the binding root must be a ConstraintLayout or the cast
 * fails.
 */
public final class ConstraintViewHolder extends N2.v0_2 {

    public final ItemParticipantStatsBinding binding;

    public ConstraintViewHolder(ItemParticipantStatsBinding itemParticipantStatsBinding) {
        super((ConstraintLayout) itemParticipantStatsBinding.root);
        this.binding = itemParticipantStatsBinding;
    }
}
