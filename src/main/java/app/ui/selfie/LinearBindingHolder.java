/*
 * Recycler view holder around an ItemParticipantStatsBinding whose root must be a LinearLayout, as
 * the cast in the constructor requires; after storing the binding it hands itself and the
 * transform to b_2.F.
 */
package app.ui.selfie;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.widget.LinearLayout;

import app.binding4.ItemParticipantStatsBinding;
import app.listeners.DateOfBirthTransform;

import com.google.common.util.concurrent.b_2;

public final class LinearBindingHolder extends ViewHolder {
    public final ItemParticipantStatsBinding binding;

    public LinearBindingHolder(ItemParticipantStatsBinding binding, DateOfBirthTransform dateOfBirthTransform) {
        super((LinearLayout) binding.rootView);
        this.binding = binding;
        b_2.F(this, dateOfBirthTransform);
    }
}
