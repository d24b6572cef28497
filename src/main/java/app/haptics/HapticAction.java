/*
 * Sends haptic feedback through the captured view when perform runs; kind only decides whether the
 * view is first cast to HapticView.
 */
package app.haptics;

import android.view.View;

import app.ui.ActionCallback;

import widgets.HapticView;

public final class HapticAction implements ActionCallback {
    public final int kind;
    public final View view;

    public HapticAction(int i10, View view) {
        this.kind = i10;
        this.view = view;
    }

    @Override // app.haptics.AppUserUpdateAdapter
    public final void perform() {
        switch (this.kind) {
            case 0:
                ((HapticView) this.view).performHapticFeedback(0);
                break;
            default:
                this.view.performHapticFeedback(0);
                break;
        }
    }
}
