/*
 * Stores a kind supplied by the caller next to two SwitchItem views. getRoot returns firstSwitch
 * for 0 and for every other kind value.
 */
package app.layouts;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import nu.veldezo.event_core.components.SwitchItem;

/**
 * Two switch items; the first one is the root
 */
public final class SwitchPairBinding implements ViewBinding {
    public final int kind;
    public final SwitchItem firstSwitch;
    public final SwitchItem secondSwitch;
    /**
     * Both switches share a type, so the argument order alone decides which one becomes the root.
     */
    public SwitchPairBinding(SwitchItem firstSwitch, SwitchItem secondSwitch,
            int kind) {
        this.kind = kind;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0:
                return firstSwitch;
            default:
                return firstSwitch;
        }
    }
}
