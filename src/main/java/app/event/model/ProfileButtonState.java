package app.event.model;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import event.ActiveEventHolder;

/**
 * State of the profile's start number button before a follow state applies: the start number icon
 * in the event's tint.
 */
public final class ProfileButtonState extends TintedIcon {
    public static final ProfileButtonState DEFAULT = new ProfileButtonState();

    private ProfileButtonState() {
        super(ActiveEventHolder.tintList(), R.drawable.ic_startnumber);
    }
}
