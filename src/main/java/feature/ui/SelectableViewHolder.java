/*
 * A RecyclerView holder for a sponsor row that keeps its binding, a selected flag and the click
 * content function. create inflates the row into the parent without attaching it, then builds the
 * binding by looking up the image, title and divider views by id.
 */
package feature.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nu.veldezo.event_core.data.model.Sponsor;

import app.layouts.DividerIconBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class SelectableViewHolder extends ViewHolder {
    public final DividerIconBinding binding;
    public final Function1 content;
    public final boolean selected;
    public static final int TYPE = 0;

    public SelectableViewHolder(DividerIconBinding dividerIconBinding, boolean selected, Function1 content) {
        super(dividerIconBinding.getRoot());
        this.binding = dividerIconBinding;
        this.selected = selected;
        this.content = content;
    }

    /** A sponsor row (logo, category and its divider); [content] gets the sponsor when clicked. */
    public static SelectableViewHolder create(ViewGroup parent, boolean selected, Function1<Sponsor, Unit> content) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // still given so its layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timeline_sponsor, parent, false);
        // The root is cast to ConstraintLayout, so the layout's top element must be one; the final
        // 0 is passed through to the binding unchanged.
        DividerIconBinding binding = new DividerIconBinding((ConstraintLayout) view, (ImageView) view.findViewById(R.id.image),
                (TextView) view.findViewById(R.id.title), view.findViewById(R.id.titleDivider), 0);
        return new SelectableViewHolder(binding, selected, content);
    }
}
