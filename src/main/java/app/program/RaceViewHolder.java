/*
 * Recycler view holder for one race row. It keeps the row binding and its fragment, connects the
 * click callback in its constructor, and tints the row icon with a color state list from
 * ActiveEventHolder.
 */
package app.program;

import kotlinx.coroutines.Job;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import databinding.ItemParticipantStatsBinding;

import profile.ProfileSetupCallback;

import event.ActiveEventHolder;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

public final class RaceViewHolder extends ViewHolder {
    public static final int viewType = 0;
    public final ItemParticipantStatsBinding binding;
    public final Fragment fragment;
    /**
     * Not set in the constructor, so it stays null until assigned.
     */
    public Job listener;

    public RaceViewHolder(ItemParticipantStatsBinding binding, final Fragment fragment, ProfileSetupCallback clickListener) {
        // binding.root must be a ConstraintLayout, or this cast throws ClassCastException.
        super((ConstraintLayout)binding.root);
        this.binding = binding;
        this.fragment = fragment;
        // Hooks the callback up to this holder
        com.google.common.util.concurrent.b_2.F(this, clickListener);
        ColorStateList colorStateList = ActiveEventHolder.getColorStateList();
        ((ImageView)binding.icon).setImageTintList(colorStateList);
    }

}
