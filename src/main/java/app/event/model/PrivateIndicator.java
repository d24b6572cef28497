/*
 * Pairs the private-icon drawable with the tint list obtained from ActiveEventHolder and exposes
 * one shared PRIVATE instance. The tint is read once, when the class initializes.
 */
package app.event.model;

import android.content.res.ColorStateList;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import event.ActiveEventHolder;

public final class PrivateIndicator extends TintedIcon {
    public static final PrivateIndicator PRIVATE = new PrivateIndicator(ActiveEventHolder.tintList(), R.drawable.ic_private);
    
    public PrivateIndicator(ColorStateList tint, int iconRes) {
        super(tint, iconRes);
    }
}
