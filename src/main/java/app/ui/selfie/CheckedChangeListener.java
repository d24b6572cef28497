/*
 * Checked-state listener that forwards to one of two kinds of target chosen by variant; the target
 * is stored as Object and cast on every callback, so it must match the variant it was created
 * with.
 */
package app.ui.selfie;

import android.widget.CompoundButton;

import nu.veldezo.event_core.feature.selfie.SelfieFragment;

import kotlin.jvm.functions.Function2;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which target type the listener forwards to
    public final int variant;
    public final Object target;

    public CheckedChangeListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Object target = this.target;
        switch (this.variant) {
            // Copies the new state into the fragment's selfie view model through setAllowedToUse.
            case 0:
                ((SelfieFragment) target).getSelfieViewModel().setAllowedToUse(isChecked);
                return;
            // Passes the button and the boxed state to the two-argument function.
            case 1:
                ((Function2) target).invoke(button, Boolean.valueOf(isChecked));
                return;
            default:
                // The Chip variant (forwarding to the Chip's private listener) is in
                // CheckedChangeListenerLeftOut.java.
                return;
        }
    }
}
