package app.event.model;

import android.content.res.ColorStateList;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import event.ActiveEventHolder;

/**
 * Profile state of a public participant the user does not follow (yet).
 */
public final class ProfileStateHolder extends TintedIcon {
    public static final ProfileStateHolder UnFollowed = new ProfileStateHolder(ActiveEventHolder.tintList(), R.drawable.ic_follow);

    public ProfileStateHolder(ColorStateList tint, int iconRes) {
        super(tint, iconRes);
    }
}
