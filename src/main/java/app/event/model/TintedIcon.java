/*
 * Abstract base holding an immutable tint color list and a drawable resource id that subclasses
 * supply through the constructor.
 */
package app.event.model;

import android.content.res.ColorStateList;

public abstract class TintedIcon {
    public final ColorStateList tint;
    public final int iconRes;

    public TintedIcon(ColorStateList tint, int iconRes) {
        this.tint = tint;
        this.iconRes = iconRes;
    }
}
