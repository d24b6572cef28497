// Left out of the build (README): the Chip variant of app.ui.selfie.CheckedChangeListener reads Chip's private
// onCheckedChangeListener (R8 name `e`), a Material library internal; no caller builds the listener.
package app.ui.selfie;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

final class CheckedChangeListenerLeftOut {
    static void onCheckedChanged(Object target, CompoundButton button, boolean isChecked) {
        switch (0) {
            default:
                // Any variant other than 0 or 1 expects a Chip and forwards to its listener e only
                // when one is set.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((Chip) target).e;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(button, isChecked);
                }
                return;
        }
    }
}
