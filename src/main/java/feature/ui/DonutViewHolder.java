/*
 * A RecyclerView marker holder that keeps its binding and click action. It sends root clicks to a
 * SimpleClickListener built with 29 and this holder, and colors the donut progress's finished
 * stroke with the active event's progress color.
 */
package feature.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding3.MarkerBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;

import event.ActiveEventHolder;

import app.listeners.SimpleClickListener;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.timeline.ClickAction;

public final class DonutViewHolder extends ViewHolder {
    public final MarkerBinding binding;
    public final ClickAction callback;

    public DonutViewHolder(MarkerBinding markerBinding, ClickAction clickAction) {
        super((ConstraintLayout) markerBinding.root);
        this.binding = markerBinding;
        this.callback = clickAction;
        markerBinding.root.setOnClickListener(new SimpleClickListener(29, this));
        ((DonutProgress) markerBinding.secondaryView).setFinishedStrokeColor(ActiveEventHolder.getProgressColor());
    }
}
