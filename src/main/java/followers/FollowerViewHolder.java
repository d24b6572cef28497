package followers;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import nu.veldezo.event_core.data.model.Follower;
import viewbinding.ItemBinding;

public final class FollowerViewHolder extends RecyclerView.ViewHolder {

    public final ItemBinding binding;

    // Whether the row also shows the follower's event name (the list spans events).
    public final boolean canRemove;

    public FollowerViewHolder(ItemBinding binding, boolean canRemove, Function1<Follower, Unit> onRemove) {
        super(binding.getRoot());
        this.binding = binding;
        this.canRemove = canRemove;
        // The remove button reports the follower shown at this row's current position.
        binding.getRemoveButton().setOnClickListener(view -> {
            int position = getBindingAdapterPosition();
            RecyclerView.Adapter<?> adapter = getBindingAdapter();
            if (position != RecyclerView.NO_POSITION && adapter instanceof ListAdapter) {
                Object item = ((ListAdapter<?, ?>) adapter).getCurrentList().get(position);
                if (item instanceof Follower) {
                    onRemove.invoke((Follower) item);
                }
            }
        });
    }
}
