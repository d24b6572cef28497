package app.event.model;

import android.content.res.ColorStateList;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import event.ActiveEventHolder;

/**
 * Profile state of a participant the user follows.
 */
public final class FollowingIndicator extends TintedIcon {
    public static final FollowingIndicator FOLLOWING = new FollowingIndicator(ActiveEventHolder.tintList(), R.drawable.ic_following);

    public FollowingIndicator(ColorStateList tint, int iconRes) {
        super(tint, iconRes);
    }
}
