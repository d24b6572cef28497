/*
 * Immutable value that describes one menu entry by its id, its icon and title resource ids, and a
 * visibility flag. equals compares all four fields and hashCode mixes the same four, so equal
 * items always hash alike.
 */
package app.main;

import app.hash.ValueHelpers;

public final class MenuItemDefinition {
    public final int iconResId;
    public final int id;
    public final boolean shouldShow;
    public final int titleResId;

    public MenuItemDefinition(int id, int iconResId, int titleResId, boolean shouldShow) {
        this.id = id;
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.shouldShow = shouldShow;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MenuItemDefinition)) {
            return false;
        }
        MenuItemDefinition menuItemDefinition = (MenuItemDefinition) other;
        return this.id == menuItemDefinition.id && this.iconResId == menuItemDefinition.iconResId && this.titleResId == menuItemDefinition.titleResId && this.shouldShow == menuItemDefinition.shouldShow;
    }

    @Override
    public final int hashCode() {
        int iHashCode = Integer.hashCode(this.id);
        // Folds id, then iconResId, then titleResId through ValueHelpers.hashCombineInt with 31,
        // and adds the shouldShow hash last.
        return Boolean.hashCode(this.shouldShow) + ValueHelpers.hashCombineInt(this.titleResId, ValueHelpers.hashCombineInt(this.iconResId, iHashCode * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "MenuItemDefinition(id=" + this.id + ", iconResId=" + this.iconResId + ", titleResId=" + this.titleResId + ", shouldShow=" + this.shouldShow + ")";
    }
}
