/*
 * Forwards a click to a callback with the adapter position of the held ViewHolder and ignores
 * clicks while the holder has no position.
 */
package app.ui.components;

import android.view.View;

import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class SelectableClickListener implements View.OnClickListener {
    public final int type;
    public final ViewHolder positionProvider;
    public final Function1 callback;

    /**
     * The type argument is stored, but every value, including 0, takes the same branch in onClick.
     */
    public SelectableClickListener(final ViewHolder adapter, final Function1 callback, final int type) {
        this.type = type;
        this.positionProvider = adapter;
        this.callback = callback;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0:
            default: {
                // Read on each click rather than cached at bind time, so the value follows the
                // holder when it is rebound to another item.
                final int itemPosition = positionProvider.getPosition();
                // -1 means the holder has no position
                if (itemPosition != -1) {
                    Integer positionValue = itemPosition;
                    callback.invoke(positionValue);
                    return;
                }
                return;
            }
        }
    }
}
