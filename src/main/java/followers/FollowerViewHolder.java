package followers;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding3.NotificationBinding;

import app.listeners.DateOfBirthTransform;

import com.google.common.util.concurrent.b_2;

public final class FollowerViewHolder extends RecyclerView.ViewHolder {

    public final NotificationBinding binding;

    public final boolean animated;

    public FollowerViewHolder(NotificationBinding binding, boolean animated, DateOfBirthTransform dateOfBirthTransform) {
        // The binding's root must be a ConstraintLayout. Any other root type throws
        // ClassCastException here.
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        this.animated = animated;
        b_2.E(this, (ImageView) binding.messageView, dateOfBirthTransform);
    }
}
