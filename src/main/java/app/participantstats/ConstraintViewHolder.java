/*
 * RecyclerView holder for a participant stats row whose item view is the binding's root, which
 * must be a ConstraintLayout; it keeps the binding so the row can be filled later.
 */
package app.participantstats;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


public final class ConstraintViewHolder extends RecyclerView.ViewHolder {

    public final ItemParticipantStatsBinding binding;

    public ConstraintViewHolder(ItemParticipantStatsBinding itemParticipantStatsBinding) {
        super((ConstraintLayout) itemParticipantStatsBinding.rootView);
        this.binding = itemParticipantStatsBinding;
    }
}
